/*
 * Builds the customization screen for one calendar widget style as four pages: background, font,
 * square shape and touch action. Each page comes from addPage, gets its features, and ends with
 * build(). The shape page is different: it is not built here but handed to
 * MessageBuilder.addSquareFeature together with the gravity and padding feature classes.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class CalendarStyle4WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // Unlike the other background features, radius is added as an instance, built with
            // true and the shared default radius from BackgroundDefaults.
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontSizeFeature::class.java)
            addFeature(CommFontColorFeature::class.java)
            // The accent colour picker gets false as its second argument and no alpha label,
            // unlike the picker in CalendarStyle5Design.
            addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            build()
        }

        // No build() is called on this page here; addSquareFeature receives the unbuilt page,
        // false, and the two feature classes to place on it.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }

    }
}
