/*
 * Editor feature for the target date, a millisecond long stored under target_date. onInit hides
 * the date type group, wires the row to onChooseDateClick and shows the current value;
 * onStyleChange redraws the date text, and a pick goes back through notifyStyle.
 */
package com.jalnezo.widget.time.feature

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureChooseDateBinding
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.WidgetStyle

/**
 * 目标日期
 */
class TargetDateFeature : AbsVBFeature<AppwidgetTimeViewFeatureChooseDateBinding>() {

    companion object {
        const val STYLE_KEY = "target_date"

        @JvmStatic
        fun getTargetTime(style: WidgetStyle, def: Long): Long {
            return style.get(def, Long::class.java, STYLE_KEY)
        }

        /**
         * A tap on the date row opens the picker on the stored date.
         */
        @JvmStatic
        fun onChooseDateClick(feature: TargetDateFeature, style: WidgetStyle, view: View) {
            // With no date stored the picker starts at the current time; a choice is written under
            // target_date.
            CardDatePickerDialog.Builder(feature.context)
                .setTitle(feature.getString(R.string.pick_target_time))
                .setChooseDateModel(1)
                .setDisplayType(0, 1, 2)
                .setDefaultTime(getTargetTime(style, System.currentTimeMillis()))
                .setOnChoose(feature.getString(android.R.string.ok)) { feature.notifyStyle(STYLE_KEY, it) }
                .build()
                .show()
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.featureTitleTv.setText(R.string.pick_target_time)
        vb.dateTypeGroup.visibility = View.GONE
        vb.clickLayout.setOnClickListener { onChooseDateClick(this, this.style, it) }
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        // -1 stands for an unset date: any negative result shows no_pick, while 0 and above are
        // formatted as yyyy-MM-dd.
        val time = getTargetTime(style, -1)
        vb.detailTv.text = if (time < 0) getString(R.string.no_pick)
        else SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
    }
}
