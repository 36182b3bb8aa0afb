/*
 * Crash categories, each with a display label and a numeric code of 4, 5 or 6; the constructor
 * takes the label first, then the code.
 */
package com.eldanex.wlcg_catchcrash.entity;

import androidx.annotation.Keep;

@Keep
public enum CrashTypeEnum {
    JAVA_CRASH("java崩溃", 4),
    NATIVE_CRASH("native崩溃", 5),
    ANR("anr", 6);

    public final int value;
    public final String name;

    CrashTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
