package com.obrevo.solid.entity;

/**
 * A virtual key config with its content (the key layout JSON).
 */
public class UserVirtualConfigContentEntity extends UserVirtualConfigEntity {
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
