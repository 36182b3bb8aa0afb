package com.obrevo.entities;

/**
 * Report hosts selectable in debug SDK builds; NULL (no url) means the default host.
 */
public enum PassUrlEnum {
    NULL(""),
    DEV(""),
    OBREVO_DEV(""),
    MIHOYO_ONLINE(""),
    JIN_SHAN_ONLINE("");

    public final String url;

    PassUrlEnum(String url) {
        this.url = url;
    }
}
