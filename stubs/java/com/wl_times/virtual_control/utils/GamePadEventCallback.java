/*
 * Stand-in for the virtual-control library's gamepad event callback (outside code). The library's
 * controls would report gamepad events through it; the app's implementations add nothing to it.
 */
package com.wl_times.virtual_control.utils;

public interface GamePadEventCallback {
}
