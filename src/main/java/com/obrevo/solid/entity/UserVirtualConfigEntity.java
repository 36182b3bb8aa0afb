package com.obrevo.solid.entity;

/**
 * One virtual key config of the user (or a default one) as listed by the config server; its
 * content is fetched by id.
 */
public class UserVirtualConfigEntity {
    public String id;
    public String name;
    public String mappingType;
    public boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMappingType() {
        return mappingType;
    }

    public void setMappingType(String mappingType) {
        this.mappingType = mappingType;
    }
}
