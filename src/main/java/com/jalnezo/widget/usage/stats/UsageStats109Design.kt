/*
 * Builds the settings screen of UsageStats109Widget as four pages: settings, icon, background and
 * font. Each page is opened with addPage, filled inside apply, and closed with finishPage. The
 * features written in a block therefore belong to that page alone. The settings page groups the
 * permission, app-choice and layout-size features.
 */
package com.jalnezo.widget.usage.stats

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.usage.stats.feature.AppUsageLayoutSizeFeature
import unnamed.WidgetDesign

/**
 * The pages of UsageStats109Widget, from what it reads: usage access, which apps (the list type
 * and the picked apps), the full or mini layout (layout_size), the icon pack, the background and
 * the text colour.
 */
class UsageStats109Design : WidgetDesign() {
    override fun onCreateFragment() {
        // Usage access is added first, ahead of the list type, the app picker and the layout size.
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            addFeature(CommAppUsageStatsPermissionFeature::class.java)
            addFeature(AppListShowTypeFeatureView::class.java)
            // The picker is passed as an instance built with 0, unlike the class references around
            // it.
            addFeature(CommPickMultipleAppFeature(0))
            addFeature(AppUsageLayoutSizeFeature::class.java)
        }.finishPage()

        // The icon pack sits alone on its own page, titled with design_icon.
        addPage(R.drawable.ic_tab_apps, R.string.design_icon).apply {
            addFeature(CommAppIconPackFeature::class.java)
        }.finishPage()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The corner radius comes last on the background page, after colour, picture and
            // alpha.
            addFeature(CommBgRadiusFeature::class.java)
        }.finishPage()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
        }.finishPage()
    }
}
