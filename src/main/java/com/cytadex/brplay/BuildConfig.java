package com.cytadex.brplay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cytadex.brplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ply";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.4.434";
  public static final String appBranch = "ply";
  public static final String corporation = "examplecorp";
  public static final String subBranch = "main";
}
