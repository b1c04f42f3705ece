package im.zego.digitalmobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "im.zego.digitalmobile";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.example";
  public static final String VERSION = "1.4.0.88";
}
