package com.telbelia.sdb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telbelia.sdb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 271;
  public static final String VERSION_NAME = "1.24.1";
  public static final boolean LOG_DEBUG = false;
}
