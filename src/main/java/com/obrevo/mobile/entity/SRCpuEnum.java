/*
 * Maps a CPU type string to a known chipset entry with a numeric value and a Chinese label, and
 * uses other (-100) for anything unmatched.
 */
package com.obrevo.mobile.entity;

import android.text.TextUtils;

public enum SRCpuEnum {

    other(-100, "null", "其他cpu"),

    _888(0, "qcom-888", "骁龙888"),

    _8gen1(1, "qcom-8gen1", "骁龙8gen1"),

    _8gen2(2, "qcom-8gen2", "骁龙8gen2"),

    _8gen3(3, "qcom-8gen3", "骁龙8gen3");



    public final int value;

    public final String cpuType;

    public final String desc;

    SRCpuEnum(int value, String cpuType, String desc) {
        this.value = value;
        this.cpuType = cpuType;
        this.desc = desc;
    }

    /**
     * Linear scan with exact, case-sensitive TextUtils.equals. Null or "QCOM-888" matches nothing
     * and returns other, while "qcom-888" returns _888.
     */
    public static SRCpuEnum create(String cpu) {
        for (SRCpuEnum e : values()) {
            if (TextUtils.equals(cpu, e.cpuType)) {
                return e;
            }
        }
        return other;
    }
}
