package com.eldanex.wlcg_catchcrash;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.eldanex.wlcg_catchcrash";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_RELEASE = true;
  public static final String sdkChannel = "Main";
  public static final String sdkType = "NoHotfix";
}
