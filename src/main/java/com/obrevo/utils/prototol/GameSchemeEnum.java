package com.obrevo.utils.prototol;

import android.text.TextUtils;

/**
 * How the cloud runs the game: a PC (x86) game or an Android (arm) game. Read from the start
 * message's "schemeType".
 */
public enum GameSchemeEnum {
    X86_GAME("X86"),
    ARM_GAME("ARM"),
    UNKNOW_GAME_SCHEME("");

    private final String schemeType;

    GameSchemeEnum(String schemeType) {
        this.schemeType = schemeType;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public static GameSchemeEnum create(String schemeType) {
        for (GameSchemeEnum value : values()) {
            if (value != UNKNOW_GAME_SCHEME && TextUtils.equals(value.schemeType, schemeType)) {
                return value;
            }
        }
        return UNKNOW_GAME_SCHEME;
    }
}
