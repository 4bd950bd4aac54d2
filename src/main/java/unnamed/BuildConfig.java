package unnamed;

/**
 * Build-time keys of the app. The open-platform app ids are given at run time through the system
 * properties raccoon.wx.appid and raccoon.yx.appid.
 */
public final class BuildConfig {
    public static final String WX_APP_ID = System.getProperty("raccoon.wx.appid", "");
    public static final String YX_APP_ID = System.getProperty("raccoon.yx.appid", "");

    private BuildConfig() {
    }
}
