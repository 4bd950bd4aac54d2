/*
 * Builds the traffic widget's settings screen as five pages, each created with addPage and filled
 * with features in display order. The values these features store are what NetworkStats2Widget
 * reads from style: template colours 0 and 1 for sent and received traffic, background, font
 * colour and size, square mode and gravity, and the launch command for a click.
 */
package com.jalnezo.widget.system.panel

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

/**
 * 今日流量 设置
 */
class NetworkStats2WidgetDesign : WidgetDesign() {
    
    override fun onCreateFragment() {
        // --------- 基础-------- ⬇️
        val basePage = addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting))
        // Listed first because a missing usage-stats permission makes the widget show prompts and
        // send every click to this screen.
        basePage.addFeatureClass(CommAppUsageStatsPermissionFeature::class.java)
        basePage.addFeature(CommWidgetTipFeature(getString(R.string.network_stats_tips)))
        // 色彩
        basePage.addFeature(CommTemplateColor0Feature(getString(R.string.up_color)))
        basePage.addFeature(CommTemplateColor1Feature(getString(R.string.down_color)))
        basePage.finish()
        // --------- 背景 -------- ⬇️
        val bgPage = addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title))
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        bgPage.addFeatureClass(CommBgAlphaFeature::class.java)
        // Uses the same BackgroundDefaults.defaultRadius as the widget's own background.
        bgPage.addFeature(CommBgRadiusFeature(
            true, BackgroundDefaults.defaultRadius))
        bgPage.finish()
        // --------- 字体 -------- ⬇️
        val fontPage = addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title))
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        // The value 26 matches the default font size that onUpdateView reads through
        // CommFontSizeFeature.
        DialogActionHandler.registerFontSizeFeature(true, 26, 18, 32, fontPage)
        // --------- 布局设计 -------- ⬇️
        val squarePage = addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)
        )
        // The value false matches the isSquareWithDefault default in onUpdateView, so the square
        // view starts hidden.
        squarePage.addFeature(CommSquareFeature(false))
        // Without a stored choice, onUpdateView falls back to Gravity.LEFT or Gravity.TOP for this
        // setting.
        squarePage.addFeature(CommAndroidSquareGravityFeature())
        squarePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        squarePage.finish()
        // --------- 点击动作 -------- ⬇️
        val clickPage = addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event))
        // The top tap itself is handled in onClick by flipping net_type between mobile data and
        // Wi-Fi.
        clickPage.addFeature(CommWidgetTipFeature(
                getString(R.string.networkstats_2_click_top_switch)))
        // onClick launches the command stored here when bottom_layout is clicked; if it is left
        // empty, the network operator settings open instead.
        clickPage.addFeature(CommLaunchFeature(
                getString(R.string.click_top_action)))
        clickPage.finish()
    }
}
