/*
 * Two decoder categories, hardware and software, each with a display label and a numeric code.
 * findDecoderMediaCodecInfo switches on the constant and logs its label.
 */
package com.obrevo.media.utils;

import androidx.annotation.NonNull;

public enum DecoderTypeEnum {
    HARDWARE("硬解", 1),
    SOFTWARE("软解", 2);

    public String name;
    public int type;

    DecoderTypeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The setters change the single shared enum constant, so any change is seen by every user in
     * the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "DecoderTypeEnum{" + "name='" + name + '\'' + ", type=" + type + '}';
    }
}
