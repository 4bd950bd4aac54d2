/*
 * Builds the settings screen for the sixth app-usage-statistics widget as five pages: settings,
 * icon, background, font and touch. Each page is started with addPage (a tab icon and title),
 * filled by chained addFeature calls and ended with build(). Features are passed either as a class
 * or as an instance built with a resource string. AppUsageStats6Widget reads the resulting style
 * back, for example the app list show type and the launch app.
 */
package com.jalnezo.widget.usage.stats

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import unnamed.WidgetDesign

class AppUsageStats6Design : WidgetDesign() {

    override fun onCreateFragment() {
        // The usage-access permission feature comes first because the widget cannot show data
        // without that permission. The show type chosen here is read by the widget's onUpdateView
        // through AppListShowTypeFeatureView.getAppShowType.
        addPage(R.drawable.ic_tab_setting, R.string.design_setting)
            .addFeature(CommAppUsageStatsPermissionFeature::class.java)
            .addFeature(AppListShowTypeFeatureView::class.java)
            .build()

        addPage(R.drawable.ic_tab_apps, R.string.design_icon)
            .addFeature(CommAppIconPackFeature::class.java)
            .addFeature(AppShapeFeature())
            .addFeature(AppIconRoundFeature(getString(R.string.design_app_radius)))
            .build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            .addFeature(CommBgColorFeature::class.java)
            .addFeature(CommBgPictureFeature::class.java)
            .addFeature(CommBgAlphaFeature::class.java)
            .divider()
            .build()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFeature(CommFontColorFeature::class.java)
            .addFeature(CommFontSizeFeature::class.java)
            .build()

        // The app set by CommLaunchFeature here is what the widget launches when its total-time
        // text (count_tv) is tapped.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .addFeature(CommLaunchFeature(getString(R.string.click_usage_stats_6_right)))
            .build()

    }
}
