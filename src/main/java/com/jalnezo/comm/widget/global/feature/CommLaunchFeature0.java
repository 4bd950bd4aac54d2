/*
 * Launch slot bound to style key "launch_0". The title constructor fills the inherited title, and
 * readLaunch0Title returns the stored string, or null when none is stored.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

public class CommLaunchFeature0 extends AbsCommLaunchFeature {
    public CommLaunchFeature0(String title) {
        this.title = title;
    }

    public CommLaunchFeature0() {
    }

    @Override
    public final String getStyleKey() {
        return "launch_0";
    }

    public static String readLaunch0Title(WidgetStyle style) {
        return style.get((String) null, String.class, "launch_0");
    }
}
