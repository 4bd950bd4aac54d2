/*
 * Builds the style editor for CardChronometerWidget as tabbed pages for background, font, timer
 * icon color and square shape. Each feature writes keys into the WidgetStyle that
 * CardChronometerWidget.onUpdateView reads later, and the defaults given here line up with the
 * fallbacks used there, such as the caption string and the 30 and 14 text sizes.
 */
package com.jalnezo.widget.chronometer

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.chronometer.feature.IconColorFeature

import unnamed.MessageBuilder
import unnamed.WidgetDesign

class CardChronometerWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // Each page is filled inside apply and closed with end() before the next addPage call.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            end()
        }
        // The font page holds the caption text, the font color with its alpha (default 255), the
        // time text size and the caption text size.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // 摸鱼时间
            addFeature(CommTextContentFeature(getString(R.string.touch_fish_ing)))
            // 字体颜色
            addFeature(CommTemplateColor0Feature(getString(R.string.design_font_color), true, getString(R.string.design_alpha), 255))
            // 时间字体大小
            addFeature(CommTemplateProgress0Feature(getString(R.string.design_timer_font_size), 30, 10, 50, true))
            // 提示字体大小
            addFeature(CommFontSizeFeature(14, 0, 30, getString(R.string.design_timer_phrase_font_size)))
            end()
        }
        // IconColorFeature stores chronometer_icon_color, which onUpdateView applies as the color
        // filter on the play/pause button.
        addPage(R.drawable.ic_tab_timer, getString(R.string.design_timer)).apply {
            // 图标颜色
            addFeatureClass(IconColorFeature::class.java)
            end()
        }
        // 通用特性
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }
}
