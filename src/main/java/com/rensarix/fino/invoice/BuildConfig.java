package com.rensarix.fino.invoice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensarix.fino.invoice";
  public static final String BUILD_TYPE = "release";
}
