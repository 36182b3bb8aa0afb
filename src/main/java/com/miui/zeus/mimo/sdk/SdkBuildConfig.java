/*
 * Holds compile-time build flags, set for a non-debug release build, and a package-name string.
 */
package com.miui.zeus.mimo.sdk;

public final class SdkBuildConfig {
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";

    // auth aidl
    public static final String AUTH_AIDL_PACKAGE = "com.miui.zeus.auth.aidl";
}
