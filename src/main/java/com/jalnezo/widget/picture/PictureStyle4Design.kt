/*
 * Declares the settings pages that PictureStyle4Widget names in its WidgetDesign2 annotation:
 * pictures plus an image padding slider, background color, alpha and radius, and three click
 * actions. Each page is opened with addPage, filled inside apply, and closed with finish before
 * the next one starts. The click features are added in the same order as indices 0, 1 and 2 in the
 * widget's onClick.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import unnamed.WidgetDesign

class PictureStyle4Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_picture, R.string.design_img).apply {
            val image1File = getString(R.string.no_1_picture)
            add(CommPicture1Feature(image1File,2,3))

            val image2File = getString(R.string.no_2_picture)
            add(CommPicture2Feature(image2File,2,3))

            val image3File = getString(R.string.no_3_picture)
            add(CommPicture3Feature(image3File,2,3))


            val singePaddingTitle = getString(R.string.picture_save_white)
            // The 8 matches the fallback the widget passes to
            // CommTemplateProgress0Feature.readProgress, where the stored value becomes dp of
            // padding around each picture.
            add(CommTemplateProgress0Feature(singePaddingTitle, 8, 0, 30, false))
        }.finish()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addClass(CommBgColorFeature::class.java)
            add(CommBgAlphaFeature(0))
            add(CommBgRadiusFeature(null))
        }.finish()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            val imageOnclick = getString(R.string.click_no_1_picture)
            add(CommLaunchFeature(imageOnclick))

            val image2Onclick = getString(R.string.click_no_2_picture)
            add(CommLaunchFeature0(image2Onclick))

            val image3Onclick = getString(R.string.click_no_3_picture)
            add(CommLaunchFeature1(image3Onclick))
        }.finish()
    }

}
