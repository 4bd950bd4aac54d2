/*
 * Shows the short constellation view: only the summary text and the update time. Both come from
 * the "data" JSON in widgetStore, parsed with Gson. The close image finishes the task.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationConstellationSummaryBinding
import unnamed.BaseBindingFragment2

class ConstellationSummaryFragment : BaseBindingFragment2<AppwidgetConstellationConstellationSummaryBinding>(), View.OnClickListener {

    override fun onInit() {
        vb.closeImg.setOnClickListener(this)

        val string: String? = widgetStore.getString("data", null)
        val constellation: Constellation? = Gson().fromJson(string, Constellation::class.java)
        // With no stored or parsable data the views keep their layout text.
        if (constellation != null) {
            vb.summary.text = constellation.summary
            vb.infoTv.text =
                getString(R.string.constellation_update_time_format, constellation.datetime)
        }
    }
    override fun onClick(v: View) {
        if (v === vb.closeImg) {
            // The activity check keeps requireActivity from throwing when the fragment is
            // detached.
            if (activity != null) {
                requireActivity().finishAndRemoveTask()
            }
        }
    }

}
