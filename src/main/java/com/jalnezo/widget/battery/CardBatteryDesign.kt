/*
 * Builds the design screen as a sequence of tabbed pages: style, background, font, square and
 * touch. Each page is created with addPage, filled with feature classes or configured feature
 * instances, and then built. The background and square pages are built through helper calls
 * (addClassesAndBuild and addSquareFeature) rather than a direct build call.
 */
package com.jalnezo.widget.battery

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.battery.feature.LayoutSizeFeature

import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class CardBatteryDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val pageStyle = addPage(R.drawable.ic_tab_shape, R.string.design_style)
        pageStyle.addFeature(LayoutSizeFeature::class.java)
        pageStyle.build()
        val pageBg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        pageBg.addFeature(CommBgColorFeature::class.java)
        pageBg.addFeature(CommBgPictureFeature::class.java)
        // The alpha and radius features are added through this helper together with the build of
        // pageBg, so no separate pageBg.build() follows.
        UpdateDialogClickListener.addClassesAndBuild(pageBg, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        val pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pageFont.addFeature(CommFontColorFeature::class.java)
        pageFont.addFeature(CommFontAlphaFeature::class.java)
        // This is passed as an instance with the numbers 24, 12 and 36 and a battery-info label,
        // rather than as a class like the other font features.
        pageFont.addFeature(
            CommFontSizeFeature(
                24,
                12,
                36,
                getString(R.string.design_battery_info_font_size)
            )
        )
        pageFont.build()

        val pageSquare = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        // The false argument and both feature classes are handed to the helper, which also
        // receives the square page.
        MessageBuilder.addSquareFeature(
            false,
            pageSquare,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        val pageTouch = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The click-action label passed here names the launch command that the widget's onClick
        // runs.
        pageTouch.addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
        pageTouch.build()
    }
}
