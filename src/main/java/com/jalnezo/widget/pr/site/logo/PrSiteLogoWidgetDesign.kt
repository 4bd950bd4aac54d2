/*
 * Builds the settings screen for PrSiteLogoWidget as three pages: text and font, square layout,
 * and touch action. Each page is opened with addPage, given an icon and title, and filled with
 * features. Each feature is added either as a class or as a configured instance. These features
 * edit the same style keys that the widget reads in onUpdateView and onClick.
 */
package com.jalnezo.widget.pr.site.logo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class PrSiteLogoWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        var builder: WidgetDesign.PageBuilder

        builder = addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title),
        )
        builder.addFeatureClass(LeftTextContentFeature::class.java)
        builder.addFeatureClass(RightTextContentFeature::class.java)
        // The first argument, 20, equals the fallback font size that the widget passes to
        // getFontSize.
        builder.addFeature(CommFontSizeFeature(20, 20, 40))
        builder.addFeatureClass(CommBgRadiusFeature::class.java)
        builder.build()

        builder = addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title),
        )
        // The false passed first matches the widget's own square default in isSquareWithDefault.
        MessageBuilder.addSquareFeature(
            false,
            builder,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        builder = addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event),
        )
        // The label comes from the execute_action string, and the command this feature stores is
        // what onClick launches.
        builder.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        builder.build()
    }
}
