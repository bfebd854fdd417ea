package com.rensarix.moduleconnection;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.rensarix.moduleconnection";
  public static final String BUILD_TYPE = "release";
}
