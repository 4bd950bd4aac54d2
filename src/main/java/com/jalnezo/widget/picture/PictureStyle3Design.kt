/*
 * Declares the settings pages used by PictureStyle3Widget: pictures, background, square shape and
 * touch action, added in that order. Each page collects its features and then calls build(). The
 * exception is the shape page, which is handed to MessageBuilder.addSquareFeature together with
 * the gravity and padding feature classes. The widget reads the square flag, the gravity and the
 * CommLaunchFeature command from the style these pages edit.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class PictureStyle3Design : WidgetDesign() {

    override fun onCreateFragment() {
        // PAGE 0 ==========================================================
        addPage(R.drawable.ic_tab_picture, R.string.design_img).apply {
            // Three picture entries, each labelled from a string resource.
            addFeature(CommPicture1Feature(getString(R.string.no_1_picture)))
            addFeature(CommPicture2Feature(getString(R.string.no_2_picture)))
            addFeature(CommPicture3Feature(getString(R.string.no_3_picture)))
            // build() runs only after every addFeature call on the page has finished.
            build()
        }
        // PAGE 0 ==========================================================

        // PAGE 1 ==========================================================
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            // The color feature is added by class. Alpha and radius are added as instances, with
            // starting arguments 0 and null.
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature(0))
            addFeature(CommBgRadiusFeature(null))
            build()
        }
        // PAGE 1 ==========================================================

        // PAGE 2 ==========================================================
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
        // PAGE 2 ==========================================================

        // PAGE 3 ==========================================================
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Supplies the command that PictureStyle3Widget.onClick launches through
            // CommLaunchFeature.getCmd when parent_layout is clicked.
            addFeature(CommLaunchFeature())
            build()
        }
        // PAGE 3 ==========================================================
    }
}
