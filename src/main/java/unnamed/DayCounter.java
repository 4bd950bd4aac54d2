package unnamed;

import android.text.TextUtils;

/**
 * Which vendor system the device runs, for the permission pages that differ by vendor.
 */
public final class DayCounter {
    /**
     * Brands whose systems open the list of notification-policy apps instead of the app's own page.
     */
    public static final String[] BRAND_NAMES = {"huawei", "honor"};

    /**
     * MIUI or HyperOS, which have their own app-permission editor.
     */
    public static boolean isVendorRom() {
        return !TextUtils.isEmpty(WidgetHelper.getSystemProperty("ro.miui.ui.version.name"))
                || !TextUtils.isEmpty(WidgetHelper.getSystemProperty("ro.mi.os.version.name"));
    }

    /**
     * Whether the vendor's optimisation is on (the default), under which its permission editor
     * applies.
     */
    public static boolean isVendorOptimizationEnabled() {
        return !"false".equals(WidgetHelper.getSystemProperty("persist.sys.miui_optimization"));
    }

    /**
     * HarmonyOS.
     */
    public static boolean isSpecialRom() {
        return !TextUtils.isEmpty(WidgetHelper.getSystemProperty("hw_sc.build.platform.version"));
    }
}
