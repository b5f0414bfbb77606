package com.game.vivo;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.adriver.xchbds.mi";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "mi";
    public static final int VERSION_CODE = 10000;
    public static final String VERSION_NAME = "1.0.0";
}
