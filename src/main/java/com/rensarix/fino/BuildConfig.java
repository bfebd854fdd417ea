package com.rensarix.fino;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensarix.fino";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 210;
  public static final String VERSION_NAME = "3.5.2";
  public static final String BUILD_TIME = "2026/05/11 14:43:00";
}
