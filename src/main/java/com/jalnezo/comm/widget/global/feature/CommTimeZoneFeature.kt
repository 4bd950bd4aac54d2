/*
 * Lets the user choose a time zone for a widget style, stored as a zone ID under the "time_zone"
 * key. The set button opens TimeZoneListActivity through superFragment.launchForResult, and
 * onTimeZonePicked stores the returned ID. The reset button stores the default ID instead.
 * onStyleChange shows the display name of the stored zone.
 */
package com.jalnezo.comm.widget.global.feature

import android.app.Activity
import android.content.Intent
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.ViewFeatureClockTimezoneBinding
import java.util.TimeZone
import unnamed.WidgetStyle as StyleState

class CommTimeZoneFeature : AbsVBFeature<ViewFeatureClockTimezoneBinding> {

    companion object {
        const val STYLE_KEY = "time_zone"
        /**
         * Read once, when the companion is first initialised, so a later change of the device's
         * default zone does not update it.
         */
        val DEF_VAL = TimeZone.getDefault().id

        fun apply(style: StyleState, timeZone: String?) {
            style.putVal(STYLE_KEY, timeZone)
        }

        fun getTimeZone(style: StyleState): String {
            return style.getVal(DEF_VAL, String::class.java, STYLE_KEY)
        }
    }

    constructor() {}

    override fun onInit(style: StyleState) {
        vb.resetTimezoneBtn.setOnClickListener {
            notifyStyle(STYLE_KEY, DEF_VAL)
        }
        vb.setTimezoneBtn.setOnClickListener { launchTimeZonePicker() }
    }

    fun launchTimeZonePicker() {
        val intent = Intent(context, TimeZoneListActivity::class.java)
        superFragment.launchForResult(intent) { resultCode: Int, data: Intent? -> onTimeZonePicked(resultCode, data) }
    }

    fun onTimeZonePicked(resultCode: Int, data: Intent?) {
                // A cancelled pick or a null result leaves the style unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    notifyStyle(STYLE_KEY, data.getStringExtra("TIMEZONE_ID"))
                }
    }


    override fun onStyleChange(style: StyleState) {
        vb.content.text = TimeZone.getTimeZone(getTimeZone(style)).displayName
    }


}
