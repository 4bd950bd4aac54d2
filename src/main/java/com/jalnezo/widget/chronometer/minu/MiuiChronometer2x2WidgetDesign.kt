/*
 * Gives the stopwatch widget's design screen a single font page holding a text-content feature
 * whose default is the touch_fish_ing string.
 */
package com.jalnezo.widget.chronometer.minu

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.WidgetDesign

class MiuiChronometer2x2WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            addFeature(CommTextContentFeature(getString(R.string.touch_fish_ing)))
        }.finishPage()
    }

}
