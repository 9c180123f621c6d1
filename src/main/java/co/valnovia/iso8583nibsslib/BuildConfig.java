package co.valnovia.iso8583nibsslib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "co.valnovia.iso8583nibsslib";
  public static final String BUILD_TYPE = "debug";
}
