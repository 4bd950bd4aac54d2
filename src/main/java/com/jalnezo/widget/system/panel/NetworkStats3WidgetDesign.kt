/*
 * Defines the widget's customization screen as five tabbed pages: settings, background, font,
 * square layout and tap action. Each page is filled with feature objects. Several defaults here
 * match the ones read in NetworkStats3Widget.onUpdateView, such as the 50 GB allowance, font size
 * 26 and square mode off.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.WidgetDesign
import unnamed.DialogActionHandler

class NetworkStats3WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).run {

            // Usage-access permission control; onClick opens this screen whenever that permission
            // is missing.
            addFeatureClass(CommAppUsageStatsPermissionFeature::class.java)

            addFeature(CommWidgetTipFeature(getString(R.string.network_stats_tips)))

            // Monthly allowance in GB; its default of 50 equals the default onUpdateView reads
            // from float_0 before converting it to bytes.
            addFeature(CommTemplateFloat0Feature(getString(R.string.month_count_gb), 50f))

            // Supplies the colour that onUpdateView uses to tint the title flag and progress
            // image, falling back to red_300 there.
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))

            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {

            addFeatureClass(CommBgColorFeature::class.java)

            addFeature(CommBgPictureFeature(0))

            addFeature(CommBgAlphaFeature(0))

            addFeature(CommBgRadiusFeature(null))

            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).run {
            addFeatureClass(CommFontColorFeature::class.java)
            // The 26 passed here equals the default font size that onUpdateView uses when none is
            // stored.
            DialogActionHandler.registerFontSizeFeature(false, 26, 18, 32, this)
        }

        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).run {
            // Square mode starts off, matching the false default of isSquare in onUpdateView.
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).run {
            // onClick runs the launch command set here in place of opening the network operator
            // settings.
            addFeature(CommLaunchFeature())
            build()
        }
    }
}
