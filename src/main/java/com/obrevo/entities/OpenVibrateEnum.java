/*
 * Vibration types parsed from a text value, each with the key it matches and a Chinese
 * explanation.
 */
package com.obrevo.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum OpenVibrateEnum {
    NULL("null", "解析震动类型失败"),
    WAVE("Waveform", "波形震动"),
    ONE_SHOT("OneShot", "Oneshot震动"),
    PRE_BAKED("Prebaked", "Prebaked震动");

    public final String key;
    public final String explain;

    OpenVibrateEnum(String key, String explain) {
        this.key = key;
        this.explain = explain;
    }

    /**
     * Returns the first constant, in declaration order, whose key is a prefix of the value, so
     * "OneShot:50" gives ONE_SHOT; null, empty or unmatched input gives NULL.
     */
    public static OpenVibrateEnum create(String value) {
        if (!TextUtils.isEmpty(value)) {
            OpenVibrateEnum[] okEnums = OpenVibrateEnum.values();
            for (OpenVibrateEnum enumItem : okEnums) {
                if (value.startsWith(enumItem.key)) return enumItem;
            }
        }
        return NULL;
    }

    @NonNull
    @Override
    public String toString() {
        return "VibrateEnum{" +
                "key='" + key + '\'' +
                ", explain='" + explain + '\'' +
                '}';
    }
}
