package rus.uzb.razgovornik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "rus.kz.razgovornik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rus_kz";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
}
