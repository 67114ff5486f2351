package com.lanmevo.photoblur;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanmevo.photoblur";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22082102;
  public static final String VERSION_NAME = "22.08.21";
}
