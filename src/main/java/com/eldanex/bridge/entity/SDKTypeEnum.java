package com.eldanex.bridge.entity;

import android.text.TextUtils;

/**
 * Whether the SDK runs as built (NoHotfix) or with a hot-fix patch loaded (Hotfix).
 */
public enum SDKTypeEnum {
    _null("", "编译出错"),
    NoHotfix("NoHotfix", "无热修复sdk"),
    Hotfix("Hotfix", "热修复sdk");

    public String name;
    public String desc;

    SDKTypeEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Matches on the name field. A null or unknown name returns _null.
     */
    public static SDKTypeEnum create(String name) {
        for (SDKTypeEnum type : values()) {
            if (TextUtils.equals(name, type.name)) return type;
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
