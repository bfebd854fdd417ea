package com.rensarix.fino.flow;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensarix.fino.flow";
  public static final String BUILD_TYPE = "release";
}
