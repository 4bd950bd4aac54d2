/*
 * Defines a dropdown setting for a single-line or double-line text display. The selected option is
 * stored in a widget style under KEY as a string, and getSelectedValue reads it back as an Int.
 */
package com.jalnezo.widget.todo.feature

import com.jalnezo.comm.widget.global.feature.AbsDropdownSelectorFeature
import com.jalnezo.comm.widget.global.feature.DropdownOption
import unnamed.WidgetStyle

/**
 * 文本显示行数Feature（单行/双行）
 */
class QuadrantTextLineFeature(title: String) : AbsDropdownSelectorFeature(title) {

    companion object {
        const val KEY = "quadrant_text_line"

        @JvmStatic
        fun getSelectedValue(style: WidgetStyle): Int {
            // The value is stored as a string and parsed with toInt, so an absent value gives 1. A
            // stored string that is not a number makes toInt throw.
            return style.getValue(null, String::class.java, KEY)?.toInt() ?: 1
        }
    }

    override fun getStyleKey(): String = KEY

    override val options: List<DropdownOption> get() = listOf(
        DropdownOption("单行显示", "1"),
        DropdownOption("双行显示", "2")
    )
}
