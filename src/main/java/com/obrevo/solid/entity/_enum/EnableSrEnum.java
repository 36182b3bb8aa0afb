package com.obrevo.solid.entity._enum;

/**
 * The enableSuperResolution value the game-start info (6449) carries: 1 when super resolution loaded, 0 when not.
 */
public enum EnableSrEnum {
    ENABLE(1),
    DISABLE(0);

    public final int value;

    EnableSrEnum(int value) {
        this.value = value;
    }
}
