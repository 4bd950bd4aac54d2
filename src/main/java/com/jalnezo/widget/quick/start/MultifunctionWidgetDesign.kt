/*
 * Defines the settings screen for a widget as five tabbed pages: background, font, panel, shape
 * and system panel style. Each page comes from addPage with a tab icon and title. Feature controls
 * are added to it either as a class or as a ready-made instance carrying its own starting values,
 * and build() then completes the page. The shape page is the exception: it is handed to
 * MessageBuilder.addSquareFeature together with the feature classes it should hold, instead of
 * being filled and built here.
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.BackgroundDefaults
import unnamed.MessageBuilder
import unnamed.WidgetDesign

/**
 * Uses only the page-building calls inherited from WidgetDesign and keeps no state of its own.
 */
class MultifunctionWidgetDesign : WidgetDesign() {
    /**
     * Follows the same steps for each page: addPage returns a page object, also() adds the
     * features in display order, and build() completes it.
     */
    override fun onCreateFragment() {

        // =============== 背景设置 ==============
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addFeatureClass(CommBgColorFeature::class.java)
            it.addFeatureClass(CommBgPictureFeature::class.java)
            it.addFeatureClass(CommBgAlphaFeature::class.java)
            // The radius control starts from BackgroundDefaults.defaultRadius. QuickAppWidget
            // falls back to that same constant when it reads a radius, so the design default and
            // the render default stay equal.
            it.addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        }.build()


        // =============== 字体设置 ==============
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also {
            it.addFeatureClass(CommFontColorFeature::class.java)
            it.addFeatureClass(CommFontAlphaFeature::class.java)
            // In QuickAppWidgetDesign the same constructor shape takes 12, 0, 56, and
            // QuickAppWidget reads that progress with fallback 12. So here 10 is likely the
            // starting font size, with 5 and 30 as its bounds.
            it.addFeatureInstance(CommTemplateProgress1Feature(
                getString(R.string.design_panel_font_size),
                10,
                5,
                30,
                false
            ))

        }.build()

        // ============== 面板设置 ============
        addPage(R.drawable.ic_tab_align, getString(R.string.design_panel)).also {
            // This is the panel's only control, a colour picker with a second titled setting and
            // the value 255.
            it.addFeatureInstance(
                CommTemplateColor0Feature(
                    getString(R.string.design_panel_color),
                    true,
                    getString(R.string.design_panel_color_alpha),
                    255
                )
            )
        }.build()


        // =============== 形状设置 =====================
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // ==================== 系统面板风格 =============
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            // The shape page above is passed unbuilt to MessageBuilder.addSquareFeature with false
            // and the gravity and padding feature classes. This last page holds a single
            // preset-style feature.
            it.addFeatureClass(CommSystemPanelPreStyleFeature::class.java)
        }.build()

    }
}
