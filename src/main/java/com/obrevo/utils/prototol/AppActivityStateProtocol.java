package com.obrevo.utils.prototol;

import android.content.Context;

/**
 * Answers whether the foreground activity is in multi-window mode.
 */
public interface AppActivityStateProtocol {
    boolean isInMultiWindowMode();

    void register(Context application);

    void unRegister(Context application);
}
