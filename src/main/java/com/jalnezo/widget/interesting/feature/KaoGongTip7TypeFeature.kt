/*
 * Makes the CheckBoxes in flowLayout behave as a single-choice group for the question type, each
 * box's type being its tag parsed as an Int. The shared listener refuses unchecks, and when a box
 * is checked it clears the others and saves that box's tag through notifyStyle. onInit and
 * onStyleChange set each box from the stored type. Because changing isChecked fires the listener,
 * every programmatic change either detaches it first or attaches it only afterwards.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding

import unnamed.Logger
import unnamed.WidgetStyle

class KaoGongTip7TypeFeature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding>() {

    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("isChecked=${isChecked}")
            // The uncheck is reverted with the listener detached so the revert does not call back
            // in; nothing is saved.
            if (isChecked.not()) {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // 不能反选 -> 恢复
                return
            }
            // clearAllCheck also unchecks this box, so it is checked again afterwards with the
            // listener detached.
            clearAllCheck()
            buttonView.setOnCheckedChangeListener(null)
            buttonView.isChecked = true
            buttonView.setOnCheckedChangeListener(this)
            // A missing tag gives "null" from toString, and a non-numeric tag fails toIntOrNull;
            // both map to type 0.
            val tip = buttonView.tag.toString().toIntOrNull() ?: 0
            vb.tipTv.visibility = View.VISIBLE
            notifyStyle(
                KaoGongTip7TypeFeature.STYLE_KEY,
                tip
            )
        }
    }

    override fun onInit(style: WidgetStyle) {
        val questionType = getQuestionType(style)
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child: View = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                val tip = child.tag.toString().toIntOrNull() ?: 0
                // isChecked is set before the listener is attached, so restoring the stored state
                // saves nothing. With the default type 0, the box tagged 0 starts checked.
                child.isChecked = tip == questionType
                child.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    /**
     * Here the listener is already attached, so it is detached around each change.
     */
    override fun onStyleChange(style: WidgetStyle) {
        val questionType = getQuestionType(style)
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child: View = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                child.setOnCheckedChangeListener(null)
                val tip = child.tag.toString().toIntOrNull() ?: 0
                child.isChecked = tip == questionType
                child.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    private fun clearAllCheck() {
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child: View = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                child.setOnCheckedChangeListener(null)
                child.isChecked = false
                child.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    private fun hasCheck(): Boolean {
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child: View = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                if (child.isChecked) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val STYLE_KEY: String = "question_type"

        fun getQuestionType(style: WidgetStyle): Int {
            return style.getVal(0, Int::class.java, STYLE_KEY)
        }

        /**
         * Writes the type straight into the style without notifyStyle.
         */
        fun apply(style: WidgetStyle, questionType: Int) {
            style.setVal(STYLE_KEY, questionType)
        }
    }

}
