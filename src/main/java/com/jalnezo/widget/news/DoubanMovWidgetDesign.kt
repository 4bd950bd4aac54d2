/*
 * Sets up the daily-movie widget's design screen with three tab pages: background corner radius,
 * shape and info. The shape page holds square mode, gravity and padding, and the info page shows a
 * source tip. Each page is closed with end(), and needLoginTips returns true.
 */
package com.jalnezo.widget.news

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.WidgetDesign

class DoubanMovWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeatureClass(CommBgRadiusFeature::class.java)
            end()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // The true default matches onUpdateView's isSquareWithDefault(style, true), so with no
            // stored choice this page and the rendering agree.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            end()
        }
        addPage(R.drawable.ic_tab_info, R.string.design_info).apply {
            addFeature(CommWidgetTipFeature(getString(R.string.cikeee_source_tips)))
            end()
        }
    }

    override fun needLoginTips(): Boolean {
        return true
    }
}
