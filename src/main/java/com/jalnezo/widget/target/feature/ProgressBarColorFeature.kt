/*
 * Lets the user pick the progress bar color from the buttons inside btnWrap and keeps the choice
 * in the widget style under a single key. onInit gives every child of btnWrap a click listener
 * that calls handleButtonClick. That method deselects all buttons, selects the clicked one and
 * sends the button's tag string to notifyStyle as the new value. onStyleChange reads the stored
 * color back through getColor and selects the button whose name matches it, so a stored value
 * shows as selected only if it is one of the five names in its when branches.
 */
package com.jalnezo.widget.target.feature

import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.target.databinding.AppwidgetTargetViewFeatureProgressBarColorBinding
import unnamed.WidgetStyle

/**
 * 进度条颜色
 */
class ProgressBarColorFeature :
    AbsVBFeature<AppwidgetTargetViewFeatureProgressBarColorBinding>() {
    companion object {
        const val STYLE_KEY = "progress_bar_color"
        /**
         * Passed to getValue in getColor along with STYLE_KEY.
         */
        const val DEF_FAL = "teal"

        fun apply(
            style: WidgetStyle, color: String?
        ) {
            style.setValue(STYLE_KEY, color)
        }

        fun getColor(style: WidgetStyle): String {
            return style.getValue(DEF_FAL, String::class.java, STYLE_KEY)
        }

        @JvmStatic
        fun handleButtonClick(feature: ProgressBarColorFeature, view: View) {
            // Clearing first keeps only one button selected after a click.
            feature.clearAllSelect()
            view.isSelected = true
            feature.notifyStyle(STYLE_KEY, view.tag.toString())
        }
    }

    private fun clearAllSelect() {
        // Every child is visited; the reverse order has no effect on the result.
        for (i in vb.btnWrap.childCount - 1 downTo 0) {
            val child = vb.btnWrap.getChildAt(i)
            child.isSelected = false
        }
    }

    override fun onInit(style: WidgetStyle) {
        for (i in vb.btnWrap.childCount - 1 downTo 0) {
            val child = vb.btnWrap.getChildAt(i)
            child.setOnClickListener { handleButtonClick(this, it) }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val color = getColor(style)
        clearAllSelect()
        // clearAllSelect ran first, so an unknown value such as "green" leaves every button
        // deselected.
        when (color) {
            "red" -> vb.red.isSelected = true
            "blue" -> vb.blue.isSelected = true
            "grey" -> vb.grey.isSelected = true
            "teal" -> vb.teal.isSelected = true
            "white" -> vb.white.isSelected = true
        }
    }
}
