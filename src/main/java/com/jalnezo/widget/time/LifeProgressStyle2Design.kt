/*
 * Defines a five-page editor: settings, background, font, shape and touch, each made by addPage
 * and closed with build(). Unlike LifeProgressDesign, it begins with a settings page. That page
 * holds a text-content feature whose default comes from life_progress_2_def, plus a timer type, a
 * life date and a colour labelled progress_block_color. It also builds the shape page itself from
 * the square, gravity and padding features.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.TimerTypeFeature

import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import unnamed.WidgetDesign

class LifeProgressStyle2Design : WidgetDesign() {
    override fun onCreateFragment() {
        val settingPage = addPage(R.drawable.ic_tab_setting, R.string.design_setting)
        settingPage.addFeature(CommTextContentFeature(getString(R.string.life_progress_2_def)))
        settingPage.addFeatureClass(TimerTypeFeature::class.java)
        settingPage.addFeatureClass(LifeDateFeature::class.java)
        settingPage.addFeature(CommTemplateColor0Feature(getString(R.string.progress_block_color), false))
        settingPage.build()

        // register chains the way add does, so all four background features are attached in one
        // expression before build.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).register(CommBgColorFeature::class.java).register(CommBgPictureFeature::class.java).register(CommBgAlphaFeature::class.java).register(CommBgRadiusFeature::class.java).build()

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        fontPage.add(CommFontSizeFeature(true, 12, 6, 24)).build()

        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        // The square and gravity features are passed as instances constructed with true, rather
        // than as classes.
        shapePage.addFeature(CommSquareFeature(true))
        shapePage.addFeature(CommAndroidSquareGravityFeature(true))
        shapePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        shapePage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Here the launch feature takes no label, unlike the labelled one in LifeProgressDesign.
        touchPage.addFeature(CommLaunchFeature())
        touchPage.build()
    }
}
