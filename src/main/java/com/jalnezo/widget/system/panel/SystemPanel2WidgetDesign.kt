/*
 * Builds the customization screen for the system panel widget as five tabbed pages: background,
 * font, panel color, square layout and preset style. Each page is created by addPage, filled with
 * features either by class or as configured instances, and finalized with commit(). The defaults
 * passed to the instances match the fallbacks that SystemPanel2Widget.onUpdateView uses when
 * reading the same style.
 */
package com.jalnezo.widget.system.panel

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class SystemPanel2WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background, getString(R.string.design_bg_title)
        ).apply {
            // Features added by class are created without arguments. Those that need labels or
            // defaults are added as instances.
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // This uses the same default radius as the background square drawn in onUpdateView.
            addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            commit()
        }

        addPage(
            R.drawable.ic_tab_font, getString(R.string.design_font_title)
        ).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            // The default of 14 matches the fallback in
            // CommTemplateProgress1Feature.readProgress(style, 14) in the widget.
            addFeatureInstance(CommTemplateProgress1Feature(getString(R.string.design_panel_font_size), 14, 5, 30, false))
            commit()
        }

        addPage(
            R.drawable.ic_tab_align, getString(R.string.design_panel)
        ).apply {
            // The default alpha of 255 matches the fallback in getColorWithAlpha when the widget
            // reads the panel color.
            addFeatureInstance(CommTemplateColor0Feature(getString(R.string.design_panel_color), true, getString(R.string.design_panel_color_alpha), 255))
            commit()
        }

        addPage(
            R.drawable.ic_tab_align, getString(R.string.design_square_title)
        ).apply {
            // The default of false matches isSquareWithDefault(style, false). The square view
            // therefore stays hidden until the user enables it.
            addFeatureInstance(CommSquareFeature(false))
            addFeatureInstance(CommAndroidSquareGravityFeature())
            addFeature(CommWgtPaddingFeature::class.java)
            commit()
        }

        addPage(
            R.drawable.ic_tab_style, getString(R.string.design_style)
        ).apply {
            addFeature(CommSystemPanelPreStyleFeature::class.java)
            commit()
        }
    }
}
