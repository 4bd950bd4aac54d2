/*
 * Defines the customization screen for the system panel card as four pages, for background, font,
 * panel content and preset styles. Each page is created with addPage, filled with feature classes
 * or configured feature instances, then committed. The defaults given here match the fallbacks
 * CardSystemPanelWidget.onUpdateView uses when it reads those values back from the style.
 */
package com.jalnezo.widget.system.panel

import android.os.Build
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.system.panel.feat.BrandPanelCustomFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class CardSystemPanelWidgetDesign  : WidgetDesign() {
    override fun onCreateFragment() {
        // 设置背景
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // Background colour, picture and alpha are added as classes; radius is built with the same
        // default radius the widget uses for its background.
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        bgPage.addFeatureClass(CommBgAlphaFeature::class.java)
        bgPage.addFeature(
            CommBgRadiusFeature(
                true,
                BackgroundDefaults.defaultRadius
            )
        )
        // Each page is committed after all of its features are added, before the next page is
        // started.
        bgPage.commit()

        // 文本属性
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        fontPage.addFeatureClass(CommFontAlphaFeature::class.java)


        // The 12 here equals the default that onUpdateView passes to readProgress, so an unset
        // style and this control start at the same size.
        fontPage.addFeature(
            CommTemplateProgress0Feature(
                getString(R.string.design_panel_font_size),
                12,
                5,
                30,
                false
            )
        )
        fontPage.commit()

        // 系统面板设置
        val panelPage = addPage(R.drawable.ic_tab_align, getString(R.string.design_panel))
        //自定义文本
        panelPage.addFeature(
            CommTextContentFeature(
                getString(R.string.custom_text),
                getString(R.string.app_name)
            )
        )
        //设置设备型号
        panelPage.addFeature(
            CommTemplateString0Feature(
                "设备型号",
                Build.DEVICE, null
            )
        )
        // Plate colour with an alpha option; the widget reads it with getColorWithAlpha to tint
        // icons.
        panelPage.addFeature(
            CommTemplateColor0Feature(
                getString(R.string.design_plate_color),
                true,
                getString(R.string.design_plate_alpha)
            )
        )
        // Adds the brand option that onUpdateView checks through BrandPanelCustomFeature.isBrand.
        panelPage.addFeatureClass(BrandPanelCustomFeature::class.java)
        panelPage.commit()

        //预设样式
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The last page holds only the preset style feature for this panel.
        stylePage.addFeatureClass(CommSystemPanelPreStyleFeature::class.java)
        stylePage.commit()
    }
}
