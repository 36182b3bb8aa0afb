/*
 * Pairs the app's foreground and background states with integer codes, 0 when resumed and 1 when
 * paused.
 */
package com.obrevo.mobile.entity;

public enum StateSyncEnum {
    ON_RESUME(0, "app切到前台"),
    ON_PAUSE(1, "app切到后台"),
    ;
    public final int value;
    public final String explain;


    StateSyncEnum(int value, String explain) {
        this.value = value;
        this.explain = explain;
    }

    @Override
    public String toString() {
        return "{" +
                "value=" + value +
                ", explain='" + explain + '\'' +
                '}';
    }
}
