package xyz.midelio.data;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "xyz.midelio.data";
    public static final String BUILD_TYPE = "release";
    public static final String BASE_URL = "https://backend.example/";
}
