/*
 * Compile-time constants naming the build type, a disabled debug flag and an AIDL package name.
 */
package com.miui.zeus.mimo.sdk;

public final class MsaConstants {

    public static final String buildType = "release";

    public static final boolean debugEnabled = false;

    public static final String aidlPackageName = "com.msa.sdk.core.aidl";

}
