package com.rensarix.fino.flow;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.rensarix.fino.flow";
  public static final String buildType = "release";
}
