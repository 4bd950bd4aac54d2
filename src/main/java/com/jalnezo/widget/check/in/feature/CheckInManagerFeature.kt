/*
 * Opens CheckInManagerActivity for this widget when clicked, passing the widget's serial id along.
 */
package com.jalnezo.widget.check.`in`.feature

import android.content.Intent

import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature
import com.jalnezo.widget.check.`in`.activity.CheckInManagerActivity

class CheckInManagerFeature : CommTemplatePureClickFeature(false, "打卡项管理") {

    override fun onClick() {
        val intent = Intent(context, CheckInManagerActivity::class.java)
        intent.putExtra("_widget_serial_id", superFragment.serialId)
        // The empty callback means that coming back from the management screen changes nothing
        // here.
        superFragment.startForResult(intent) { _, _ -> }
    }
}
