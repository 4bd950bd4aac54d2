/*
 * Sets up the picture widget's design screen as three pages: picture source, scaling, alpha and
 * corner radius; square shape with gravity and padding; and tap behavior with a tip and a launch
 * command. PictureWidget reads several of these feature values back from the style when it builds
 * its views.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.picture.feature.NewImageFeature
import com.jalnezo.widget.picture.feature.NewImageScaleFeature
import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class PictureWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {

        val pageOne = addPage(R.drawable.ic_tab_picture , R.string.design_img)

        pageOne.addFeature(NewImageFeature::class.java)
        pageOne.addFeature(NewImageScaleFeature::class.java)

        UpdateDialogClickListener.addClassesAndBuild(pageOne,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val pageTwo = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        MessageBuilder.addSquareFeature(false, pageTwo,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )

        val pageThree = addPage(R.drawable.ic_tab_touch_app,R.string.design_touch_event)

        // The tip says the random swap works only in folder mode, which matches PictureWidget
        // hiding random_click_layout when mode is 1.
        pageThree.addFeatureInstance(
            CommWidgetTipFeature(
                getString(R.string.click_left_picture),
                "执行随机换图动作，仅在「文件夹模式」可用。"
            )
        )
        // The launch command chosen here is what onClick passes to LaunchUtils when click_layout
        // is tapped.
        pageThree.addFeatureInstance(CommLaunchFeature(getString(R.string.design_click_img_action)))

        pageThree.commit()
    }
}
