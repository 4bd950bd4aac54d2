/*
 * Same as the slot-0 variant but keyed "launch_1"; readLaunch1Title returns the string saved
 * there, or null when none is stored.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

public class CommLaunchFeature1 extends AbsCommLaunchFeature {

    public CommLaunchFeature1(String title) {
        this.title = title;
    }

    public CommLaunchFeature1() {
    }

    @Override
    public final String getStyleKey() {
        return "launch_1";
    }

    public static String readLaunch1Title(WidgetStyle style) {
        return style.get((String) null, String.class, "launch_1");
    }
}
