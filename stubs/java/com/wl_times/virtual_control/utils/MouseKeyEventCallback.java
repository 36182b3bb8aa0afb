/*
 * Stand-in for the virtual-control library's mouse/keyboard event callback (outside code). The
 * library's controls would report mouse and key events through it; the app's implementations add
 * nothing to it.
 */
package com.wl_times.virtual_control.utils;

public interface MouseKeyEventCallback {
}
