package com.rensarix.fino.consume;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensarix.fino.consume";
  public static final String BUILD_TYPE = "release";
}
