/*
 * Stand-in for the virtual-control library's helper (outside code): keeps the toast callback the
 * streaming service gives it, through which the library would show its messages. The stand-in
 * library has no messages of its own, so it never calls it. (Typed Object, so that this stand-in
 * needs no class of the source tree.)
 */
package com.wl_times.virtual_control;

public final class PriraTroUtils {

    private static volatile Object toastCallback;

    private PriraTroUtils() {
    }

    public static void setToastCallback(Object callback) {
        toastCallback = callback;
    }
}
