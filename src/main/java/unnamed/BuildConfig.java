package unnamed;

/**
 * Build values: the WeChat open-platform app IDs of this app and of its sister package. The IDs
 * here are placeholders; a release build puts the registered ones in their place.
 */
public final class BuildConfig {
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String YX_APP_ID = "wx0000000000000001";
}
