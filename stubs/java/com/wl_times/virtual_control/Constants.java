/*
 * Stand-in for the virtual-control library's settings (outside code): the tenant's
 * virtual-control size ratio, which the app copies in from its tenant configuration.
 */
package com.wl_times.virtual_control;

public final class Constants {
    public static float vcRPercent = 0f;

    private Constants() {
    }
}
