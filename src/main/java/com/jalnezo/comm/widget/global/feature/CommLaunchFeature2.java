/*
 * Launch slot whose style key is "launch_app_pkg_2"; it has no static reader, and neither
 * constructor sets a title.
 */
package com.jalnezo.comm.widget.global.feature;

public class CommLaunchFeature2 extends AbsCommLaunchFeature {

    public CommLaunchFeature2() {
    }

    public CommLaunchFeature2(int value) {
    }

    @Override
    public final String getStyleKey() {
        return "launch_app_pkg_2";
    }
}
