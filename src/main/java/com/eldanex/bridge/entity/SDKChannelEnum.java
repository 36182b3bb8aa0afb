/*
 * Maps a channel name string to one of four constants, each carrying a display description.
 */
package com.eldanex.bridge.entity;

import android.text.TextUtils;

public enum SDKChannelEnum {
    _null(""    ,"编译出错"),
    ARM("ARM"   , "ARM主线sdk"),
    Kwai("Kwai" , "快手sdk"),
    Huanta("Huanta"   , "幻塔sdk");

    public String name;
    public String desc; //备注

    private SDKChannelEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Scans the constants in declaration order and compares names by content with
     * TextUtils.equals. A null or unrecognized name matches nothing and falls through to _null.
     */
    public static SDKChannelEnum create(String name){
        for (SDKChannelEnum sdk : SDKChannelEnum.values()) {
            if(TextUtils.equals(name , sdk.name)) return sdk;
        }
        return _null;
    }

    @Override
    public String toString() {
        return "SDKTypeEnum{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
