/*
 * Builds the customisation screen for CardTouchFishWidget as four pages: background, font, square
 * layout and touch action. Each page is added with an icon and a title, filled inside apply, and
 * closed with build(). The widget reads these settings back from its style, such as the font size,
 * boldness, gravity and launch command in onUpdateView and onClick.
 */
package com.jalnezo.widget.touch.fish

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign

class CardTouchFishWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // Radius is added by class here. CardTouchFishWidget.onItemPreviewView calls
            // resetRadius on the style each time it builds the item view.
            addFeature(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            // The bold feature is an instance built with the argument 0, and its value is read by
            // CommFontBoldFeature.isBold in onUpdateView.
            addFeatureInstance(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The gravity chosen here is what CommAndroidSquareGravityFeature.readGravity returns
            // in onUpdateView, with LEFT or TOP as the fallback.
            addFeature(CommAndroidSquareGravityFeature::class.java)
            addFeature(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The launch feature takes the execute_action string as its title, and its command is
            // what CardTouchFishWidget.onClick reads through getCmd.
            addFeatureInstance(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }


    }
}
