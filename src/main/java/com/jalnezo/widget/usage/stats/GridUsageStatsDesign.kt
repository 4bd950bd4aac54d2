/*
 * Builds the settings pages of a widget design as four tabs: app, background, font and shape. Each
 * addPage call returns a page that receives feature classes in the order they should appear, and
 * most pages are closed with finish.
 */
package com.jalnezo.widget.usage.stats

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsGridColFeature

import unnamed.MessageBuilder
import unnamed.WidgetDesign

class GridUsageStatsDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val appTab = addPage(R.drawable.ic_tab_apps, R.string.design_app_title)
        // The usage-access permission feature is added first on the app tab, ahead of the column,
        // display-type, app picker and icon pack options.
        appTab.addFeature(CommAppUsageStatsPermissionFeature::class.java)
        appTab.addFeature(AppUsageStatsGridColFeature::class.java)
        appTab.addFeature(AppListShowTypeFeatureView::class.java)
        appTab.addFeature(CommPickMultipleAppFeature::class.java)
        appTab.addFeature(CommAppIconPackFeature::class.java)
        appTab.finish()

        val bgTab = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgTab.addFeature(CommBgColorFeature::class.java)
        bgTab.addFeature(CommBgAlphaFeature::class.java)
        // addPadding is called after the two background features, so padding follows the colour
        // and alpha controls.
        bgTab.addPadding()
        bgTab.finish()

        val fontTab = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontTab.addFeature(CommFontColorFeature::class.java)
        fontTab.addFeature(CommFontAlphaFeature::class.java)
        fontTab.addFeature(CommFontSizeFeature::class.java)
        fontTab.finish()

        val shapeTab = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        // The shape page is handed to MessageBuilder.addSquareFeature with false plus the gravity
        // and padding feature classes, and has no finish call here, unlike the other three pages.
        MessageBuilder.addSquareFeature(false, shapeTab,
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
    }
}
