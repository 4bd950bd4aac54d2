/*
 * Builds a five-page design screen laid out like KaoGongTip10Design, with square and gravity
 * features added to the shape page and an extra touch-action page. The content page adds a
 * KaoGongTip11Feature instance rather than a class reference. The background page ends through
 * buildWithClasses rather than a separate finish().
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip11Feature
import unnamed.DialogActionHandler
import unnamed.WidgetDesign
import unnamed.buildWithClasses

class KaoGongTip11Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            it.addFeature(
                KaoGongTip11Feature()
            )
            it.finish()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addFeature(
                CommPaperBgFeature::class.java
            )
            // Adds the colour, picture, alpha and radius background features and builds the page in
            // one call.
            it.buildWithClasses(
                CommBgColorFeature::class.java, CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            it.addFeature(
                CommTemplateColor0Feature(getString(R.string.accent_color), false)
            )
            it.addFeature(CommFontColorFeature::class.java)
            // This is the same registration as in KaoGongTip10Design, with 30, 20 and 50 in place
            // of 24, 14 and 30.
            DialogActionHandler.registerFontSizeFeature(false, 30, 20, 50, it)
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).also {
            // Square, gravity and padding share one page, and CommSquareFeature is constructed
            // with true.
            it.addFeature(CommSquareFeature(true))
            it.addFeature(CommAndroidSquareGravityFeature())
            it.addFeature(CommWgtPaddingFeature::class.java)
            it.finish()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).also {
            // Only this page registers a click action, and its single launch feature is labelled
            // with execute_action.
            val string = getString(R.string.execute_action)
            it.addFeature(CommLaunchFeature(string))
            it.finish()
        }
    }

}
