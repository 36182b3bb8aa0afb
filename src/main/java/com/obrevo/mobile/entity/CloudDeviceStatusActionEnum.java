/*
 * Maps the action string of a cloud device-status message (gps, ime, notch) to a constant. create
 * turns an incoming string back into a constant and never returns null.
 */
package com.obrevo.mobile.entity;

import android.text.TextUtils;

/**
 * cloud device action
 */
public enum CloudDeviceStatusActionEnum {
    NULL("", "防止空"),
    GPS("gps", "云端需要gps数据"),
    IME("ime", "传递给云端输入法高度等参数"),
    NOTCH("notch", "传递给云端异形屏参数"),

    ;
    public String action;
    public String desc;

    CloudDeviceStatusActionEnum(String action, String desc) {
        this.action = action;
        this.desc = desc;
    }

    /**
     * Linear scan with TextUtils.equals; any action that matches no constant, null included,
     * yields NULL, so create("wifi") returns NULL.
     */
    public static CloudDeviceStatusActionEnum create(String action) {
        for (CloudDeviceStatusActionEnum statusEnum : values()) {
            if(TextUtils.equals(statusEnum.action, action)){
                return statusEnum;
            }
        }
        return CloudDeviceStatusActionEnum.NULL;
    }

    @Override
    public String toString() {
        return "{" +
                "action='" + action + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
