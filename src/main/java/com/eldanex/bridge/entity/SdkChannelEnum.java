package com.eldanex.bridge.entity;

import android.text.TextUtils;

/**
 * The channel the SDK is built for. It decides the tenant-config host and whether the virtual
 * controls (PriraTro) are registered.
 */
public enum SdkChannelEnum {
    MAIN("Main", "主线sdk", false, false),
    MI("Mi", "小米sdk", true, true),
    CLOUD_GENSHIN("CloudGenshin", "云原神sdk", false, false);

    public final String name;
    public final String desc;
    public final boolean needPriraTro;
    public final boolean useNewPriraTro;

    SdkChannelEnum(String name, String desc, boolean needPriraTro, boolean useNewPriraTro) {
        this.name = name;
        this.desc = desc;
        this.needPriraTro = needPriraTro;
        this.useNewPriraTro = useNewPriraTro;
    }

    /**
     * Matches on the name field. A null or unknown name gives MAIN.
     */
    public static SdkChannelEnum create(String name) {
        for (SdkChannelEnum channel : values()) {
            if (TextUtils.equals(name, channel.name)) {
                return channel;
            }
        }
        return MAIN;
    }

    @Override
    public String toString() {
        return "SdkChannelEnum{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
