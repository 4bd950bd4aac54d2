/*
 * Builds the customisation screen for BubbleTouchFishWidget as five pages: background, font, head
 * image, alignment and touch action. Each page is created by addPage with an icon and a title.
 * Features are added inside apply, and build() ends each page. Features given as classes are added
 * with no arguments, while instances carry constructor arguments. The widget reads back the
 * settings these features store, such as the radius in onUpdateView and the launch command in
 * onClick.
 */
package com.jalnezo.widget.touch.fish

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import unnamed.WidgetDesign

class BubbleTouchFishWidgetDesign  : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius feature is added as a prepared instance with these arguments.
            // CardTouchFishWidgetDesign adds the same feature by class instead.
            addPreparedFeature(
                CommBgRadiusFeature(
                    true,
                    4
                )
            )
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            // The bold feature is built with the argument 0 rather than added by class.
            addFeatureInstance(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFeature(CommHeadPictureFeature::class.java)
            // The head size feature is an instance built with the arguments 50 and 50.
            addFeatureInstance(CommHeadSizeFeature(50, 50))
            build()
        }


        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The command chosen here is what CommLaunchFeature.getCmd returns in
            // BubbleTouchFishWidget.onClick.
            addFeatureInstance(CommLaunchFeature(getString(R.string.design_click_action)))
            build()
        }


    }
}
