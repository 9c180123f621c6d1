package co.renmeto.traction;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.renmeto.traction";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24001;
  public static final String VERSION_NAME = "2.4.001";
  public static final String BASE_URL = "https://backend.example/";
}
