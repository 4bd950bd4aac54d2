/*
 * Fills the larger constellation summary view from the JSON saved in widgetStore under "data". The
 * JSON is parsed with Gson into a Constellation, which supplies the summary, update time, overall
 * percentage, friend sign, lucky color and lucky number. The close image ends the whole task.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationConstellationSummary2Binding
import unnamed.BaseBindingFragment2

class ConstellationSummary2Fragment : BaseBindingFragment2<AppwidgetConstellationConstellationSummary2Binding>(), View.OnClickListener {
    override fun onInit() {
        vb.closeImg.setOnClickListener(this)

        val string: String? = widgetStore.getString("data", null)
        // A missing key gives a null string, and Gson returns null for it. The if below then
        // leaves every view at its layout default.
        val constellation: Constellation? = Gson().fromJson(string, Constellation::class.java)
        if (constellation != null) {
            vb.summary.text = constellation.summary

            vb.infoTv.text =
                getString(R.string.constellation_update_time_format, constellation.datetime)
            // The overall value gets a percent sign, so 85 shows as "85%".
            vb.allPerTv.text = constellation.all.toString() + "%"
            vb.friendTv.text = constellation.qfriend
            vb.luckyColorTv.text = constellation.color
            vb.luckyNumTv.text = constellation.number.toString()
        }
    }


    override fun onClick(v: View) {
        if (v === vb.closeImg) {
            // requireActivity throws once the fragment is detached, so it is called only while
            // activity is still set.
            if (activity != null) {
                requireActivity().finishAndRemoveTask()
            }
        }
    }
}
