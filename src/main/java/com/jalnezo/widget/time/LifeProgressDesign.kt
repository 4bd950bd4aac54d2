/*
 * Defines a customisation editor as five pages added in order: timer, background, font, shape and
 * touch. Each page is created by addPage with an icon and a title, then filled with features,
 * either by class or as configured instances. Most pages are finished with build(); the shape page
 * is instead passed to MessageBuilder.addSquareFeature together with the gravity and padding
 * feature classes.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.time.feature.LifeDateFeature

import unnamed.MessageBuilder
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import unnamed.WidgetDesign

class LifeProgressDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val timerPage = addPage(
            R.drawable.ic_tab_timer,
            R.string.design_timer
        )
        timerPage.addFeatureClass(LifeDateFeature::class.java)
        timerPage.build()

        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        // add returns the page, so calls chain and end in build; on the same page it can be mixed
        // with addFeatureClass.
        bgPage.add(CommBgAlphaFeature::class.java).add(CommBgRadiusFeature::class.java).build()

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        fontPage.add(CommFontSizeFeature(true, 12, 6, 24)).build()

        // The shape page is created inline as an argument, and what happens to it from there is up
        // to addSquareFeature.
        MessageBuilder.addSquareFeature(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Both click-related features get their labels from string resources, which getString
        // resolves when the pages are created.
        touchPage.addFeature(CommWidgetTipFeature(getString(R.string.click_top_action), getString(R.string.life_progress_num_show_style)))
        touchPage.addFeature(CommLaunchFeature(getString(R.string.click_bottom_action)))
        touchPage.build()
    }
}
