/*
 * Plain mutable holder pairing an AdSettings object with an ad id and an ad type string.
 */
package com.miui.zeus.mimo.sdk;

public final class AdConfigHolder {
    public AdSettings config;
    public String adId;
    public String adType;
}
