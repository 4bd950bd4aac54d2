/*
 * Builds the settings screen of the bubble usage-stats widget as five tabbed pages: app,
 * background, font, head and alignment. Each page comes from addPage with a tab icon and title,
 * receives its features, and is then closed. Most pages close with finishPage, but the app page
 * passes its last two feature classes to UpdateDialogClickListener.addClassesAndBuild instead.
 * Features are added either as classes or as instances built here with constructor arguments.
 */
package com.jalnezo.widget.usage.stats

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature

import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class BubbleUsageStatsDesign : WidgetDesign() {

    override fun onCreateFragment() {
        // app页
        val appPage = addPage(R.drawable.ic_tab_apps, R.string.design_app_title)
        // The permission feature is placed on the app page because the widget shows only a
        // permission message until usage access is granted.
        appPage.addFeature(CommAppUsageStatsPermissionFeature::class.java)
        // BubbleUsageStatsWidget reads this feature's setting through isStatsSingleApp and
        // getAppPackageName to choose between one app and the total.
        appPage.addFeature(UsageStatsTypeFeature::class.java)
        // The text-format feature supplies the "text_format" value that the widget uses to build
        // its label, and the icon-pack feature supplies the pack used to load the app icon.
        UpdateDialogClickListener.addClassesAndBuild(
            appPage,
            AppUsageStatsTextFormatFeature::class.java,
            CommAppIconPackFeature::class.java
        )

        // 背景页
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        bgPage.addCustomFeature(CommBgRadiusFeature(true, 4))
        bgPage.finishPage()

        // 文字页
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeatureInstance(CommFontBoldFeature(0))
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        fontPage.addFeature(CommFontSizeFeature::class.java)
        fontPage.finishPage()

        // 头像页
        val headPage = addPage(R.drawable.ic_tab_head, R.string.design_head)
        // The widget reads this setting through ShowHeadTypeFeature.isAppHead to decide whether to
        // set the image itself.
        headPage.addFeature(ShowHeadTypeFeature::class.java)
        headPage.addFeature(CommHeadPictureFeature::class.java)
        headPage.addFeatureInstance(CommHeadSizeFeature(50, 50))
        headPage.finishPage()

        // 对齐页
        val alignPage = addPage(R.drawable.ic_tab_align, R.string.design_align)
        // Both gravity features go on one page, so horizontal and vertical alignment are set
        // together.
        alignPage.addFeature(CommLayoutGravityFeature::class.java)
        alignPage.addFeature(CommLayoutGravityVerFeature::class.java)
        alignPage.finishPage()
    }
}
