/*
 * Two decoder kinds, each with a display name and a numeric code. DecodeUtils switches on the
 * constant itself, not on these fields.
 */
package com.obrevo.mobile.entity;

public enum DecoderTypeEnum {


    HARDWARE("硬解", 1),
    SOFTWARE("软解", 2);


    public String name;
    public int type;


    private DecoderTypeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }


    public String getName() {
        // Returns "" instead of null, since setName can store null.
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }


    /**
     * The setters change the single shared enum constant for the whole process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "DecoderTypeEnum{" +
                "name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
