/*
 * Builds the widget's design screen as two pages: an image page with a tip and the GIF chooser,
 * and a touch page with the launch setting that GifWidget.onClick reads. Each page is finished
 * with build(), and only the image page calls configure() first.
 */
package com.jalnezo.widget.gif

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.gif.feature.ChooseGifFeature
import unnamed.WidgetDesign

class GifWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val p1 = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        p1.add(CommWidgetTipFeature(getString(R.string.design_gif_tip)))
        p1.addFeatureClass(ChooseGifFeature::class.java)
        p1.configure()
        p1.build()

        val p4 = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        p4.add(CommLaunchFeature(getString(R.string.design_click_img_action)))
        p4.build()
    }
}
