/*
 * Builds the widget's settings screen in three tabbed pages: background corner radius; square
 * shape, gravity and padding; and an info page with a source tip. Each page is closed with end()
 * after its features are added.
 */
package com.jalnezo.widget.news

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.WidgetDesign

class DoubanMov4x2WidgetDesign : WidgetDesign() {

    /**
     * Always true, so the design screen shows login tips for this widget.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeatureClass(CommBgRadiusFeature::class.java)
        bgPage.end()
        val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The square shape feature is created with true, and gravity and padding follow on the
        // same page.
        squarePage.addFeature(CommSquareFeature(true))
        squarePage.addFeature(CommAndroidSquareGravityFeature())
        squarePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        squarePage.end()
        val infoPage = addPage(R.drawable.ic_tab_info, R.string.design_info)
        infoPage.addFeature(CommWidgetTipFeature(getString(R.string.cikeee_source_tips)))
        infoPage.end()
    }
}
