/*
 * Defines the settings pages for CreativeWidget102. onCreateFragment adds the pages in the order
 * listed: background, colours, font sizes, clock, shape and touch. Each page collects features,
 * either as classes through addClass or as configured instances through addFeature, and is then
 * closed with build() or buildWithClasses. The values these features store are what
 * CreativeWidget102.onUpdateView reads back, through the same feature classes.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign
import unnamed.buildWithClasses

class CreativeWidget102Design : WidgetDesign() {
    override fun onCreateFragment() {
        // Colour and picture are added one by one, and buildWithClasses adds alpha and radius
        // while building the page.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addClass(CommBgColorFeature::class.java)
            addClass(CommBgPictureFeature::class.java)
            buildWithClasses(
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }
        // Color0, Color1 and Color2 hold the hour, minute and date colours, which the widget reads
        // back as hour_font_color, minute_font_color and date_font_color. Only Color0 receives the
        // extra true argument.
        addPage(R.drawable.ic_tab_palette, R.string.design_color).apply {
            addFeature(
                CommTemplateColor0Feature(
                    getString(R.string.design_hour_font_color)
                    , true
                    , getString(R.string.design_hour_font_alpha)
                )
            )
            addFeature(
                CommTemplateColor1Feature(
                    getString(R.string.design_minute_font_color)
                    , getString(R.string.design_minute_font_alpha)
                )
            )
            addFeature(
                CommTemplateColor2Feature(
                    getString(R.string.design_date_font_color)
                    , getString(R.string.design_date_font_alpha)
                )
            )
            build()
        }
        // The first number in each feature matches the fallback the widget reads with: 50 for the
        // hour from Progress0, 50 for the minute from Progress2, and 20 for the date from
        // Progress1. The widget treats this as its text size in dp.
        addPage(R.drawable.ic_tab_font, R.string.design_font_size_title).apply {
            addFeature(
                CommTemplateProgress0Feature(
                    getString(R.string.hour_font_size),
                    50,
                    20,
                    100,
                    false
                )
            )
            addFeature(
                CommTemplateProgress2Feature(
                    getString(R.string.minute_font_size),
                    50,
                    20,
                    100
                )
            )
            addFeature(
                CommTemplateProgress1Feature(
                    getString(R.string.design_date_font_size),
                    20,
                    14,
                    40,
                    false
                )
            )
            build()
        }
        // Builds the clock page straight from the time format and time zone feature classes,
        // without an apply block.
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).buildWithClasses(
            CommHourMinuteTimeFormatFeature::class.java,
            CommTimeZoneFeature::class.java
        )
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // CommSquareFeature(true) agrees with the widget's isSquareWithDefault(styleInfo,
            // true), so the widget starts out square. CommAndroidSquareGravityFeature provides the
            // gravity that the widget falls back to top left for.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addClass(CommWgtPaddingFeature::class.java)
            build()
        }
        // The command that CommLaunchFeature stores here is what CreativeWidget102.onClick runs
        // when the parent layout is tapped.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addClass(CommLaunchFeature::class.java)
            build()
        }
    }
}
