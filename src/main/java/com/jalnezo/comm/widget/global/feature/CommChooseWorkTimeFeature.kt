/*
 * Lets the user set a work start and end time for a widget style, stored as zero-padded "HH:mm"
 * strings under two keys. Companion helpers convert between these strings and (hour, minute)
 * pairs, and callers supply the defaults "09:00" and "18:00". Tapping either row opens a
 * CardDatePickerDialog preset to the stored value. The chosen millis are reduced to hour and
 * minute, and for the end time they are checked against the start. The value is then written to
 * the style and notifyStyle is called. onStyleChange copies both stored strings into the two
 * detail texts.
 */
package com.jalnezo.comm.widget.global.feature

import java.util.Calendar

import com.example.raccoon.dialogwidget.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureChooseWorkTimeBinding

import com.dalsatec.core.utils.ToastUtils

import unnamed.WidgetStyle

class CommChooseWorkTimeFeature : AbsVBFeature<CommViewFeatureChooseWorkTimeBinding>() {

    companion object {
        const val STYLE_START_KEY = "work_start_time"
        const val STYLE_END_KEY = "work_end_time"

        /**
         * 都是HH：mm 格式
         */
        fun getStartStr(style: WidgetStyle, defaultVal: String): String {
            return style.getVal(defaultVal, String::class.java, STYLE_START_KEY)
        }

        /**
         * 都是HH：mm 格式
         */
        fun getEndStr(style: WidgetStyle, defaultVal: String): String {
            return style.getVal(defaultVal, String::class.java, STYLE_END_KEY)
        }

        /**
         * Expects the value in "HH:mm" form; for example, "09:00" gives (9, 0).
         */
        fun getStart(style: WidgetStyle, defaultVal: String): Pair<Int, Int> {
            val strArray = getStartStr(style, defaultVal).split(":")
            return Pair(strArray[0].toInt(), strArray[1].toInt())
        }

        fun getEnd(style: WidgetStyle, defaultVal: String): Pair<Int, Int> {
            val strArray = getEndStr(style, defaultVal).split(":")
            return Pair(strArray[0].toInt(), strArray[1].toInt())
        }

        /**
         * %02d pads single digits, so (9, 5) is stored as "09:05" and reads back unchanged through
         * getStart.
         */
        fun applyStart(style: WidgetStyle, pair: Pair<Int, Int>) {
            val hour = String.format("%02d", pair.first)
            val minute = String.format("%02d", pair.second)
            style.put(STYLE_START_KEY, "$hour:$minute")
        }

        fun applyEnd(style: WidgetStyle, pair: Pair<Int, Int>) {
            val hour = String.format("%02d", pair.first)
            val minute = String.format("%02d", pair.second)
            style.put(STYLE_END_KEY, "$hour:$minute")
        }
    }

    /** Picks the start time; it is stored as it is, even past the saved end. */
    fun onStartTimeClick(style: WidgetStyle) {
        chooseTime(
            getString(R.string.pick_target_time),
            getStart(
                style,
                "09:00"
            )
        ) { time ->
            val hhmm = getHHmm(time)
            applyStart(style, hhmm)
            notifyStyle()
        }
    }

    override fun onInit(style: WidgetStyle) {
        // Fills both texts from the stored values before the click handlers are attached.
        onStyleChange(style)
        vb.startClickLayout.setOnClickListener {
            onStartTimeClick(style)
        }
        vb.endClickLayout.setOnClickListener { onEndTimeClick(style) }
    }

    /** The end time is picked; one not after the start is refused. */
    fun onEndTimeClick(style: WidgetStyle) {
        chooseTime(
            getString(R.string.pick_target_time),
            getEnd(
                style,
                "18:00"
            )
        ) { time ->
            val endPair = getHHmm(time)
            // Read when the choice is made, so a start time changed earlier in this session is
            // used.
            val startPair = getStart(
                style,
                "09:00"
            )
            // Compares minutes since midnight. A start of 09:00 is 540; an end of 18:00 is 1080
            // and is accepted. An end of 09:00 is 540, which is not greater, so a toast is shown.
            // An end past midnight such as 01:00 is 60 and is also refused.
            val startTimeMinutes = startPair.first * 60 + startPair.second
            val endTimeMinutes = endPair.first * 60 + endPair.second
            if (startTimeMinutes < endTimeMinutes) {
                applyEnd(style, endPair)
                notifyStyle()
            } else {
                ToastUtils.showToast(
                    context.getString(
                        R.string.work_time_validation
                    )
                )
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val startTime = getStartStr(style, "09:00")
        vb.startDetailTv.text = startTime
        val endTime = getEndStr(style, "18:00")
        vb.endDetailTv.text = endTime
    }

    private fun chooseTime(title: String, defaultVal: Pair<Int, Int>, listener: (time: Long) -> Unit) {
        // Only hour and minute are preset; the date and seconds stay at the current moment, and
        // getHHmm reads back only hour and minute.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, defaultVal.first)
        calendar.set(Calendar.MINUTE, defaultVal.second)
        CardDatePickerDialog.Builder(context)
            .showBackNow(false)
            .showFocusDateInfo(false)
            .setTitle(title)
            // only the hour and minute wheels
            .setDisplayType(
                3,
                4
            )
            .setOnChoose(getString(R.string.done)) { time ->
                listener.invoke(time)
            }
            .setDefaultTime(calendar.timeInMillis).build()
            .show()
    }

    /**
     * Uses the default Calendar time zone, the same one chooseTime used to build the preset, so
     * the hour and minute round-trip unchanged.
     */
    private fun getHHmm(time: Long): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val min = calendar[Calendar.MINUTE]
        return Pair(hour, min)
    }
}
