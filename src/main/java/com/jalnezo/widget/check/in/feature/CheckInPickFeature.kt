/*
 * Lets the user choose a check-in item for the widget. A click opens CheckInPickActivity with the
 * widget serial id. On an OK result, the returned checkin_uuid is saved to the widget style under
 * STYLE_KEY, and get reads that same key back from a WidgetStyle.
 */
package com.jalnezo.widget.check.`in`.feature

import android.app.Activity
import android.content.Intent

import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature
import com.jalnezo.widget.check.`in`.activity.CheckInPickActivity

import unnamed.WidgetStyle

class CheckInPickFeature : CommTemplatePureClickFeature(false, "打卡项管理&选择") {

    companion object {
        private const val STYLE_KEY = "pick_checkin_uuid"

        fun get(style: WidgetStyle): String? {
            return style.read(null, String::class.java, STYLE_KEY)
        }
    }

    override fun onClick() {
        val intent = Intent(context, CheckInPickActivity::class.java)
        intent.putExtra("_widget_serial_id", superFragment.serialId)
        superFragment.startForResult(intent) { resultCode, data -> onPicked(resultCode, data) }
    }

    fun onPicked(resultCode: Int?, data: Intent) {
            if (resultCode != null && resultCode == Activity.RESULT_OK) {
                // If the checkin_uuid extra is absent, getStringExtra gives null and that null is
                // what gets passed on.
                notifyStyle(STYLE_KEY, data.getStringExtra("checkin_uuid"))
            }
    }
}
