package com.melsaro.mobilepoker;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melsaro.winpokerapp";
    public static final String APP_NAME = "WinPoker";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "standard";
    public static final int VERSION_CODE = 2011314;
    public static final String VERSION_NAME = "2.1.13.14 WinPoker";
    public static final String APP_VERSION = "2.1.13.14";
}
