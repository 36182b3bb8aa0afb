/*
 * Names why video switched between landscape and portrait: no reason, a ResetDecoder message, or a
 * remote resolution change, each with an int code.
 */
package com.obrevo.mobile.entity;

public enum SwitchVideoTypeEnum {
    NULL(0, "无"),
    RESET_DECODER(1, "收到ResetDecoder进行横竖屏切换"),
    REMOTE_RESOLUTION_CHANGE(2, "远端机器分辨率变了进行横竖屏切换"),
    ;
    public final int value;
    public final String explain;

    SwitchVideoTypeEnum(int value, String explain) {
        this.value = value;
        this.explain = explain;
    }

    /**
     * Returns the first constant whose value equals the code, else NULL; create(2) gives
     * REMOTE_RESOLUTION_CHANGE, and create(5) gives NULL.
     */
    public static SwitchVideoTypeEnum create(int value) {
        for (SwitchVideoTypeEnum videoTypeEnum : values()) {
            if (videoTypeEnum.value == value) {
                return videoTypeEnum;
            }
        }
        return NULL;
    }


    @Override
    public String toString() {
        return "SwitchVideoTypeEnum{" +
                "value=" + value +
                ", explain='" + explain + '\'' +
                '}';
    }
}
