package com.xiaomi.httpdns;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    @Deprecated
    public static final String APPLICATION_ID = "com.xiaomi.httpdns";

    public static final String LIBRARY_PACKAGE_NAME = "com.xiaomi.httpdns";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "internal";
    public static final int VERSION_CODE = 1000170;
    public static final String VERSION_NAME = "internal-1.0.170-snapshot";
}
