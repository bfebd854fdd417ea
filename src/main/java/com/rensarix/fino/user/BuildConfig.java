package com.rensarix.fino.user;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensarix.fino.user";
  public static final String BUILD_TYPE = "release";
}
