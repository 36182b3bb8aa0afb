package com.obrevo.solid.entity._enum;

import android.util.Base64;

/**
 * Base64 flags for each kind of AES text: data from the PaaS, data kept on the device, and
 * parameters sent to the PaaS (one line, no wrapping).
 */
public enum Base64ModeEnum {
    DECRYPT_DATA_FROM_PAAS(Base64.DEFAULT),
    LOCAL_ENCRYPT_DECRYPT(Base64.DEFAULT),
    SEND_PARAMS_TO_PAAS(Base64.NO_WRAP);

    public final int mode;

    Base64ModeEnum(int mode) {
        this.mode = mode;
    }
}
