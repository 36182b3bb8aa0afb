package com.eldanex.bridge.entity;

/**
 * Transport of the game stream. The value is what the start message and the reports carry: 0 TCP, 1 UDP.
 */
public enum ConnectTypeEnum {
    TCP(0),
    UDP(1),
    WEB_TRANSPORT(2);

    public final int value;

    ConnectTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives null.
     */
    public static ConnectTypeEnum create(int value) {
        for (ConnectTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
