package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's own settings store (dark mode, privacy consent, vibration, ...); on first start App
 * moves the old BackgroundDefaults.PREFS_NAME_MAIN preferences into it. MMKV is its own editor,
 * so editor is the same store.
 */
public final class AppPreferences2 {
    public static final MMKV mmkv = MMKV.mmkvWithID("app_settings");
    /**
     * Writes through editor go straight to the store, with no commit or apply step.
     */
    public static final MMKV editor = mmkv;
}
