package unnamed;

/**
 * App-wide defaults for widget backgrounds and the switches read at start: night mode and its
 * colours, the default corner radius, the old preference file names and the analytics channel.
 */
public final class BackgroundDefaults {
    public static final String PREFS_NAME_MAIN = "com.example.raccoon.dialogwidget_preferences";
    public static final String PREFS_NAME_SECONDARY = "widget_preferences";
    public static final String UMENG_CHANNEL = "comm";

    // corner radius in dp
    public static final int defaultRadius = 16;
    public static final int DEFAULT_RADIUS = defaultRadius;

    // the UI_MODE_NIGHT bits while dark mode is enabled in the settings, else 0
    public static int nightMode = 0;
    /**
     * Opaque ARGB colours.
     */
    public static int nightBgColor = 0xFF1A1A1B;
    public static int nightFontColor = 0xFFFFFFFF;

    public static boolean isDarkMode() {
        // Only UI_MODE_NIGHT_YES counts as dark; the default 0 and UI_MODE_NIGHT_NO mean light.
        return nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public static int defaultFontColor() {
        // Light mode always uses opaque black.
        return isDarkMode() ? nightFontColor : 0xFF000000;
    }

    public static int defaultColor() {
        return defaultFontColor();
    }

    // set to 3 when the user agrees on the main screen
    public static boolean isPrivacyAgreed() {
        // A missing key reads as 0, so anything but 3 means not agreed.
        return AppPreferences2.mmkv.getInt("privacy_policy", 0) == 3;
    }

    // analytics start only after the privacy agreement
    public static boolean isUmengEnabled() {
        return isPrivacyAgreed();
    }
}
