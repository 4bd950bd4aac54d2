/*
 * Builds the design editor for this check-in widget as four tabbed pages: check-in (item pick,
 * accent color, click tip), background, font and shape. Three pages are filled inside apply and
 * finished with build(), while the background page is handed to
 * DialogClickDispatcher.registerFourClasses together with four background feature classes.
 * CheckInStyle2Widget.onUpdateView reads the chosen values back from the widget style, falling
 * back to its own defaults when a value is not set.
 */
package com.jalnezo.widget.check.`in`

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.check.`in`.feature.CheckInPickFeature
import unnamed.DialogClickDispatcher
import unnamed.WidgetDesign

class CheckInStyle2Design : WidgetDesign() {
    /**
     * Returns true, matching CheckInStyle2Widget.onClick, which opens LoginDialogFragment instead
     * of any check-in screen while RaccoonComm.isLogin() is false.
     */
    override fun needLoginTips(): Boolean = true

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_check_in, getString(R.string.design_check)).apply {
            addFeatureClass(CheckInPickFeature::class.java)
            // The widget reads this color through CommTemplateColor0Feature.getColor, with
            // blue_400 as its fallback, to tint the days that were checked in.
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeature(
                CommWidgetTipFeature(
                    getString(R.string.tips), getString(R.string.check_in_style_2_click_tips)
                )
            )
        }.build()
        // The background page is not built here with apply and build(); the page and four feature
        // classes are passed to registerFourClasses instead.
        DialogClickDispatcher.registerFourClasses(
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontSizeFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The widget reads these with defaults of square on and gravity LEFT or TOP, so the
            // true arguments line up with those defaults.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature(true))
            addFeatureClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}
