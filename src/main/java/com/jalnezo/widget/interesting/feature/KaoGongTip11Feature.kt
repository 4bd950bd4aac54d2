/*
 * Keeps two groups of CheckBoxes, one in difficultyFlowLayout and one in numberCountFlowLayout, in
 * sync with two integer entries of a WidgetStyle, and makes each group act as a single-choice
 * group. Each CheckBox's tag is parsed as the integer it stands for. onInit and onStyleChange tick
 * the box whose tag matches the stored value. The two listeners handle taps: they clear the group,
 * keep the tapped box ticked and report its value through notifyStyle. Whenever a box is changed
 * in code, its listener is detached first so that the change does not re-enter the listener.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip11Binding

import unnamed.Logger
import unnamed.WidgetStyle

class KaoGongTip11Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip11Binding>() {

    companion object {
        const val DIFFICULTY_KEY = "difficulty"
        const val NUMBER_COUNT_KEY = "number_count"

        /**
         * Reads the stored difficulty with 0 passed to getVal. The tag fallback in the listener
         * and in both sync loops also uses 0, so keep them equal when changing either.
         */
        fun getDifficulty(style: WidgetStyle): Int {
            return style.getVal(0, Int::class.java, DIFFICULTY_KEY)
        }

        /**
         * Reads the stored number count with 2 passed to getVal, matching the fallback of 2 used
         * when a number-count tag does not parse.
         */
        fun getNumberCount(style: WidgetStyle): Int {
            return style.getVal(2, Int::class.java, NUMBER_COUNT_KEY)
        }

        /**
         * Writes the value straight into the style; unlike the listeners, it does not call
         * notifyStyle.
         */
        fun applyDifficulty(style: WidgetStyle, difficulty: Int) {
            style.setVal(DIFFICULTY_KEY, difficulty)
        }

        fun applyNumberCount(style: WidgetStyle, numberCount: Int) {
            style.setVal(NUMBER_COUNT_KEY, numberCount)
        }
    }

    /**
     * A tap that ticks a box clears every box in the group, re-ticks this one, and reports its tag
     * value. A tap that unticks the already-ticked box is undone, so the group never ends up with
     * no choice and nothing is reported.
     */
    private val onDifficultyCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("difficulty isChecked=$isChecked")
            if (isChecked) {
                // This also unticks the tapped box, which is why the next three lines tick it
                // again with the listener detached.
                clearAllDifficultyCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // A tag of "3" reports 3; a tag that does not parse as an integer reports 0.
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
                val count = buttonView.tag.toString().toIntOrNull() ?: 2
                notifyStyle(NUMBER_COUNT_KEY, count)
            } else {
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Children that are not CheckBoxes are skipped. Each listener is detached while the box is
     * unticked, so clearing the group fires no callbacks, and it is reattached afterwards.
     */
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
     * Sets each box's initial state from the style, then attaches the listeners, so setting the
     * state does not call them on a first bind.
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
     * Brings the boxes in line with a style that changed elsewhere. Listeners are detached around
     * each assignment so that the sync does not call notifyStyle again. If no tag matches the
     * stored value, every box in that group is left unticked.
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
