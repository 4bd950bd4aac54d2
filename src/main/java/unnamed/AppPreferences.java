package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The widgets' settings store; on first start App moves the old
 * BackgroundDefaults.PREFS_NAME_SECONDARY preferences into it.
 */
public final class AppPreferences {
    /**
     * The store opens when the class first loads, so MMKV.initialize must have run before that.
     */
    public static final MMKV mmkv = MMKV.mmkvWithID("widget_settings");
}
