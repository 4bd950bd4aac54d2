package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature
import unnamed.WidgetDesign

/**
 * Provides two settings pages for QuickAppWidget. The first holds the app to launch, icon padding,
 * corner radius and widget padding. The second holds whether a custom background is used, plus its
 * colour and picture.
 */
class QuickAppWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {

        // ========= DESIGN_01 ===========
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            // QuickAppWidget reads the chosen app from "launch_app_package_name".
            it.addFeatureClass(QuickAppLaunchAppFeature::class.java)
            // The 12 here equals the fallback QuickAppWidget passes to readProgress, so a widget
            // with no saved value renders with the same padding the slider shows.
            it.addFeatureInstance(
                CommTemplateProgress0Feature(
                    getString(R.string.design_app_padding),
                    12,
                    0,
                    56,
                    false
                )
            )
            it.addFeatureClass(CommBgRadiusFeature::class.java)
            it.addFeatureClass(CommWgtPaddingFeature::class.java)
        }.build()

        // ========= DESIGN_02 ===========
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            // When this switch is on, QuickAppWidget draws the background from the colour and
            // picture features below. When it is off, those features do not affect the square,
            // which is derived from the app icon.
            it.addFeatureInstance(
                CommAllowCustomBgFeature(
                    getString(R.string.bg_color)
                )
            )
            it.addFeatureClass(CommBgColorFeature::class.java)
            it.addFeatureClass(CommBgPictureFeature::class.java)
        }.build()
    }
}
