/*
 * Callback with a single no-argument method, exitGame, that returns nothing.
 */
package com.xiaomi.gamecenter.sdk.anti;

public interface OnExitProcessListener {
    void exitGame();
}
