/*
 * Dropdown feature for choosing which span the life progress #3 widget shows, stored under the
 * style key life_3_time_type. The overrides give the base selector its key and four options, and
 * getSelectedValue reads the choice back from any style.
 */
package com.jalnezo.widget.time.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.AbsDropdownSelectorFeature
import com.jalnezo.comm.widget.global.feature.DropdownOption
import unnamed.AppContextHolder
import unnamed.WidgetStyle

/**
 * 人生进度条#3 显示的进度（人生/年/月/日）
 */
class Life3TimeTypeFeature : AbsDropdownSelectorFeature(AppContextHolder.get().getString(R.string.life_3_time_type)) {

    companion object {
        const val KEY = "life_3_time_type"

        /**
         * One of "life", "year", "month" and "day", or null when nothing has been picked.
         */
        @JvmStatic
        fun getSelectedValue(style: WidgetStyle): String? {
            // The null default is what makes an unset key come back as null.
            return style.getValue(null, String::class.java, KEY)
        }
    }

    override fun getStyleKey(): String = KEY

    /**
     * Built anew on each access, so the labels follow the current string resources while the
     * stored values stay the fixed words.
     */
    override val options: List<DropdownOption>
        get() = listOf(
            DropdownOption(getString(R.string.life_3_time_type_life), "life"),
            DropdownOption(getString(R.string.life_3_time_type_year), "year"),
            DropdownOption(getString(R.string.life_3_time_type_month), "month"),
            DropdownOption(getString(R.string.life_3_time_type_day), "day")
        )
}
