/*
 * Gives a WidgetStyle two integer settings, a difficulty and a number count, each chosen through a
 * row of CheckBoxes that behaves like a radio group. The value of each box comes from its tag
 * parsed as an integer. A tap goes through a listener that unticks the whole row, re-ticks the
 * tapped box and passes its value to notifyStyle. A style change coming from outside flows the
 * other way: onStyleChange compares each tag with the stored value and ticks only the matching
 * box. The companion reads and writes the same two style keys for callers that work on a style
 * directly.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip12Binding

import unnamed.Logger
import unnamed.WidgetStyle

class KaoGongTip12Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip12Binding>() {

    companion object {
        const val DIFFICULTY_KEY = "difficulty"
        const val NUMBER_COUNT_KEY = "number_count"

        /**
         * The 0 given to getVal is the same value the tag parsing falls back to. If the two
         * differ, a box with an unparsable tag and the stored value would disagree.
         */
        fun getDifficulty(style: WidgetStyle): Int {
            return style.getVal(0, Int::class.java, DIFFICULTY_KEY)
        }

        /**
         * The stored count and an unparsable number-count tag both resolve to 2 here.
         */
        fun getNumberCount(style: WidgetStyle): Int {
            return style.getVal(2, Int::class.java, NUMBER_COUNT_KEY)
        }

        fun applyDifficulty(style: WidgetStyle, difficulty: Int) {
            style.setVal(DIFFICULTY_KEY, difficulty)
        }

        /**
         * Changes only the style entry; the CheckBoxes follow only when onStyleChange runs.
         */
        fun applyNumberCount(style: WidgetStyle, numberCount: Int) {
            style.setVal(NUMBER_COUNT_KEY, numberCount)
        }
    }

    /**
     * Unticking the selected box is reverted rather than reported, so exactly one box stays
     * selected after any tap.
     */
    private val onDifficultyCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("difficulty isChecked=$isChecked")
            if (isChecked) {
                clearAllDifficultyCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // For example, a box tagged "1" sends 1 under DIFFICULTY_KEY, while an untagged or
                // non-numeric tag sends 0.
                val index = buttonView.tag.toString().toIntOrNull() ?: 0
                notifyStyle(DIFFICULTY_KEY, index)
            } else {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    private val onNumberCountCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("numberCount isChecked=$isChecked")
            if (isChecked) {
                clearAllNumberCountCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // A number-count box tagged "4" sends 4; a tag that fails to parse sends 2.
                val count = buttonView.tag.toString().toIntOrNull() ?: 2
                notifyStyle(NUMBER_COUNT_KEY, count)
            } else {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    private fun clearAllDifficultyCheck() {
        for (i in vb.difficultyFlowLayout.childCount - 1 downTo 0) {
            vb.difficultyFlowLayout.getChildAt(i).let {
                if (it is CheckBox) {
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = false
                    it.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
                }
            }
        }
    }

    /**
     * Walks the row from the last child to the first, unticking each CheckBox with its listener
     * removed so that onCheckedChanged does not fire once per box.
     */
    private fun clearAllNumberCountCheck() {
        for (i in vb.numberCountFlowLayout.childCount - 1 downTo 0) {
            vb.numberCountFlowLayout.getChildAt(i).let {
                if (it is CheckBox) {
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = false
                    it.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
                }
            }
        }
    }

    /**
     * Ticks each box first and attaches its listener afterwards, so filling in the initial state
     * reports nothing.
     */
    override fun onInit(style: WidgetStyle) {
        val difficulty = getDifficulty(style)
        val numberCount = getNumberCount(style)

        for (i in vb.difficultyFlowLayout.childCount - 1 downTo 0) {
            vb.difficultyFlowLayout.getChildAt(i).let {
                if (it is CheckBox) {
                    it.isChecked = (it.tag.toString().toIntOrNull() ?: 0) == difficulty
                    it.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
                }
            }
        }

        for (i in vb.numberCountFlowLayout.childCount - 1 downTo 0) {
            vb.numberCountFlowLayout.getChildAt(i).let {
                if (it is CheckBox) {
                    it.isChecked = (it.tag.toString().toIntOrNull() ?: 2) == numberCount
                    it.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
                }
            }
        }
    }

    /**
     * Same matching as onInit, but listeners are already attached by now, so each one is removed
     * during the assignment to keep a style update from being echoed back through notifyStyle.
     */
    override fun onStyleChange(style: WidgetStyle) {
        val difficulty = getDifficulty(style)
        val numberCount = getNumberCount(style)

        for (i in vb.difficultyFlowLayout.childCount - 1 downTo 0) {
            vb.difficultyFlowLayout.getChildAt(i).let {
                if (it is CheckBox) {
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = (it.tag.toString().toIntOrNull() ?: 0) == difficulty
                    it.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
                }
            }
        }

        for (i in vb.numberCountFlowLayout.childCount - 1 downTo 0) {
            vb.numberCountFlowLayout.getChildAt(i).let {
                if (it is CheckBox) {
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = (it.tag.toString().toIntOrNull() ?: 2) == numberCount
                    it.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
                }
            }
        }
    }
}
