/*
 * Fixed build constants: a tool package name, the release build type, and debugging disabled.
 */
package com.miui.zeus.mimo.sdk;

public final class SdkBuildConfig2 {
    public static final String MSA_TOOL_PACKAGE = "com.msa.sdk.tool";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
}
