package com.rensarix.fino.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.rensarix.fino.base";
  public static final String BUILD_TYPE = "release";
  public static final String CONFIG_FILE_NAME = "config.json";
}
