/*
 * Editor feature for the start and end of a life span, stored as epoch millisecond longs under
 * life_start_date and life_end_date. The static getters fill in defaults, so a missing value still
 * yields a date; the date rows and the pickers both read through them. A tap on either row opens a
 * picker preset to the current value, and a choice goes out through notifyStyle under that row's
 * key.
 */
package com.jalnezo.widget.time.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureLifeDateBinding
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.WidgetStyle

/**
 * 人生的开始和结束日期
 */
class LifeDateFeature : AbsVBFeature<AppwidgetTimeViewFeatureLifeDateBinding>() {

    companion object {
        const val START_KEY = "life_start_date"
        const val END_KEY = "life_end_date"

        // 2000-01-01, until the user picks a birthday
        private fun defaultStart(): Long = Calendar.getInstance().apply { clear(); set(2000, 0, 1) }.timeInMillis

        @JvmStatic
        fun getStartDate(style: WidgetStyle): Long {
            return style.get(defaultStart(), Long::class.java, START_KEY)
        }

        /**
         * Eighty years after the start date, until the user picks an end.
         */
        @JvmStatic
        fun getEndDate(style: WidgetStyle): Long {
            val start = getStartDate(style)
            // The end default tracks the stored start: a start of 1990-03-15 gives 2070-03-15
            // while no end is saved, and it moves whenever the start changes.
            val def = Calendar.getInstance().apply { timeInMillis = start; add(Calendar.YEAR, 80) }.timeInMillis
            return style.get(def, Long::class.java, END_KEY)
        }
    }

    override fun onInit(style: WidgetStyle) {
        // The listeners read this.style when tapped, not the style handed to onInit, so they see
        // later edits.
        vb.startClickLayout.setOnClickListener { pick(START_KEY, getStartDate(this.style)) }
        vb.endClickLayout.setOnClickListener { pick(END_KEY, getEndDate(this.style)) }
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        vb.startDetailTv.text = format.format(Date(getStartDate(style)))
        vb.endDetailTv.text = format.format(Date(getEndDate(style)))
    }

    private fun pick(key: String, current: Long) {
        CardDatePickerDialog.Builder(context)
            .setTitle(getString(R.string.pick_target_time))
            .setDisplayType(0, 1, 2)
            .setDefaultTime(current)
            .setOnChoose(getString(android.R.string.ok)) { notifyStyle(key, it) }
            .build()
            .show()
    }
}
