/*
 * Click handler for one palette swatch: it sends its fixed colour to the owning launch-app feature
 * as the new "launch_app_bg_color" style value.
 */
package com.jalnezo.widget.quick.start.feature;

import android.view.View;

// 点击颜色改变背景色
public final class BgColorClickListener implements View.OnClickListener {

    public final QuickAppLaunchAppFeature feature;
    public final int color;

    public BgColorClickListener(QuickAppLaunchAppFeature feature, int color) {
        this.feature = feature;
        this.color = color;
    }

    @Override
    public final void onClick(View v) {
        feature.notifyStyle("launch_app_bg_color", Integer.valueOf(color));
    }
}
