/*
 * Builds the settings screen of the card usage-stats widget as five tabbed pages: app, background,
 * font, square and info. The app page starts with the usage-permission feature and the app-list
 * display type. It then passes the multiple-app picker and icon-pack features to
 * UpdateDialogClickListener.addClassesAndBuild, which closes the page. The background page is
 * closed the same way with its alpha and radius features, while the font and info pages end with
 * finishPage. The square page is created inline and handed, together with its gravity and padding
 * feature classes, to MessageBuilder.addSquareFeature.
 */
package com.jalnezo.widget.usage.stats

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView

import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class CardUsageStatsDesign : WidgetDesign() {

    override fun onCreateFragment() {
        // app页
        val appPage = addPage(R.drawable.ic_tab_apps, R.string.design_app_title)
        // The permission feature comes first on the app page, ahead of the list type and app
        // picker.
        appPage.addFeature(CommAppUsageStatsPermissionFeature::class.java)
        appPage.addFeature(AppListShowTypeFeatureView::class.java)
        UpdateDialogClickListener.addClassesAndBuild(
            appPage,
            CommPickMultipleAppFeature::class.java,
            CommAppIconPackFeature::class.java
        )

        // 背景页
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgPictureFeature::class.java)
        // Alpha and radius are passed as classes to the shared builder, which closes the
        // background page.
        UpdateDialogClickListener.addClassesAndBuild(
            bgPage,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        // 文字页
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        fontPage.addFeature(CommFontSizeFeature::class.java)
        fontPage.finishPage()

        // 方块页
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // 用户须知
        val infoPage = addPage(R.drawable.ic_tab_info, R.string.design_info)
        // The info page shows only a fixed tip, built from the usage-stats tip string resource.
        infoPage.addFeatureInstance(CommWidgetTipFeature(getString(R.string.design_usage_stats_tip)))
        infoPage.finishPage()
    }
}
