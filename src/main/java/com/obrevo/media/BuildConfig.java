package com.obrevo.media;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.obrevo.media";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_RELEASE = true;
  public static final String sdkType = "NoHotfix";
  public static final String sdkChannel = "Main";
}
