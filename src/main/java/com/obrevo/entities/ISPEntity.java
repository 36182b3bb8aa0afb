/*
 * Describes one network line by its type, region and city, plus extra tag, selection and other
 * text, and identifies lines only by type, region and city so they can serve as set or map keys.
 * Getters turn null into an empty string, while equals, hashCode and toString use the raw fields.
 */
package com.obrevo.entities;

import java.io.Serializable;
import java.util.Objects;

import unnamed.StringConcat;

/**
 * isp网络信息实体类
 */
public class ISPEntity implements Serializable {
    private String type;//线路类型
    private String other;
    private String region;//区域
    private String city;//城市
    private String tag;//标签
    private String selectType;//是否被选中

    /**
     * Compares the raw fields, not the getters, so an entity with a null city does not equal one
     * whose city is the empty string, even though getCity returns "" for both; tag, other and
     * selectType play no part.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (obj != null && getClass() == obj.getClass()) {
            ISPEntity entity = (ISPEntity) obj;
            isEquals = Objects.equals(city, entity.city)
                    && Objects.equals(region, entity.region)
                    && Objects.equals(type, entity.type);
        }
        return isEquals;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getOther() {
        return other == null ? "" : other;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public String getSelectType() {
        return selectType == null ? "" : selectType;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Hashes the same three fields that equals compares, so equal entities always get the same
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(city, region, type);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringConcat.appendTwo(new StringBuilder("ISPEntity{type='").append(type)
                .append("', other='").append(other)
                .append("', region='").append(region)
                .append("', city='").append(city)
                .append("', tag='").append(tag)
                .append("', selectType='"), selectType, "'}");
    }
}
