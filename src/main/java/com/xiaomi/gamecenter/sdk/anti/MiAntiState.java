package com.xiaomi.gamecenter.sdk.anti;

/**
 * The anti-addiction state handed to a MiAntiStateChangeListener. This program registers no such
 * listener and reads nothing from it.
 */
public class MiAntiState {
}
