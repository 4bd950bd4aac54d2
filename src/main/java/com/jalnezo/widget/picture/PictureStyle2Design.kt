/*
 * Builds the settings screen for a two-picture widget style from four pages. The pages cover the
 * pictures, the background, the square shape and tap behaviour. The picture page pairs a left and
 * a right picture with three numeric progress settings that carry their own labels. The background
 * page takes color, alpha and radius feature types. The square page is built by a shared helper
 * rather than inline. The touch page gives each picture its own launch feature, so taps on the two
 * sides can be configured separately.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.MessageBuilder
import unnamed.WidgetDesign

class PictureStyle2Design : WidgetDesign() {
    override fun onCreateFragment() {
        // Left and right pictures use distinct feature classes, CommPicture1Feature and
        // CommPicture2Feature, each labelled from string resources.
        addPage(R.drawable.ic_tab_picture, R.string.design_img).run {
            addFeature(CommPicture1Feature(getString(R.string.left_picture)))
            addFeature(CommPicture2Feature(getString(R.string.right_picture)))
            // The three progress features are distinct classes, so each labelled setting is
            // handled separately; their numeric arguments are passed as given.
            addFeature(
                CommTemplateProgress0Feature(
                    getString(R.string.picture_save_white),
                    6,0,30,false
                )
            )
            addFeature(
                CommTemplateProgress1Feature(
                    getString(R.string.left_picture_scale),
                    7,3,10,false
                )
            )
            addFeature(
                CommTemplateProgress2Feature(
                    getString(R.string.right_picture_scale),
                    7,3,10,
                )
            )
            endPage()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFeatureType(CommBgColorFeature::class.java)
            addFeatureType(CommBgAlphaFeature::class.java)
            addFeatureType(CommBgRadiusFeature::class.java)
            endPage()
        }
        // The new page is handed directly to MessageBuilder.addSquareFeature along with the
        // gravity and padding feature types, instead of being filled in a run block like the
        // others.
        MessageBuilder.addSquareFeature(false,addPage(R.drawable.ic_tab_shape, R.string.design_square_title), CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            // CommLaunchFeature and CommLaunchFeature0 are separate classes, giving the left and
            // right pictures their own launch settings.
            addFeature(CommLaunchFeature(getString(R.string.click_left_picture)))
            addFeature(CommLaunchFeature0(getString(R.string.click_right_picture)))
            endPage()
        }
    }
}
