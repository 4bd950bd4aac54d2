/*
 * Renders a desk fan whose blade layout depends on a speed kept in the widget's store. Taps on the
 * speed button step that speed and then call notifyWidget. onUpdateView reads the speed, picks a
 * blade layout and switch image, and also writes a switch_on flag that the next render reads back.
 * Taps anywhere else run the launch command set up in FanWidgetDesign.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 123,
    widgetName = "清凉风扇",
    previewHeight = 2,
    previewWidth = 2,
    widgetDescription = "",
    searchId = 1123,
    needHeight = 2,
    needWidth = 2,
)
@WidgetDesign2(FanWidgetDesign::class)
class FanWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Builds the whole view again on each call: background and square frame first, then a blade
     * child layout chosen by speed, then day or night artwork. Because switch_on is written here,
     * rendering has a side effect: a render at speed 0 uses up the flag.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The square frame is on unless the style says otherwise, which matches the
        // CommSquareFeature(true) default offered in FanWidgetDesign.
        val hasSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val remoteView = RemoteContext(res, R.layout.appwidget_constellation_fan)

        val view = SquareImageRemoteViews(res, true, true)
        view.imageView.setBackground(res, true, if (hasSquare) 1f else -1f)
        // RemoteViews.addView appends a child, so the container is cleared first; otherwise each
        // update would stack another background on the last.
        remoteView.removeAllViews(R.id.bg_layout)
        remoteView.addView(R.id.bg_layout, view)

        remoteView.setViewVisibility(R.id.square, if (hasSquare) View.VISIBLE else View.GONE)
        // Gravity falls back to top-left when the style stores none.
        remoteView.setGravity(R.id.wgt_view_layout, CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT))

        val view2: RemoteViews
        // Speeds 1 to 3 each get their own blade layout and switch image and mark the fan as
        // running; any other value, including 0, takes the off branch.
        when (getSpeed()) {
            1 -> {
                flagSwitch(true)
                view2 = RemoteContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_1)
                remoteView.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_on_1)
            }
            2 -> {
                flagSwitch(true)
                view2 = RemoteContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_2)
                remoteView.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_on_2)
            }
            3 -> {
                flagSwitch(true)
                view2 = RemoteContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_3)
                remoteView.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_on_3)
            }
            else -> {
                // Switched off: play the stopping layout once, then stay static
                if (getSwitch()) {
                    // Example: at speed 3 the flag is true. A tap moves the speed to 0, so this
                    // render sees the flag, clears it and shows the _0 layout. Every later render
                    // at speed 0 finds false and uses the static layout until a speed from 1 to 3
                    // sets the flag again.
                    flagSwitch(false)
                    view2 = RemoteContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_0)

                } else {
                    view2 = RemoteContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_static)
                }
                remoteView.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_off)
            }
        }
        if (res.isNight) {
            // The blade image lives in the child layout, so it is set on view2 before view2 is
            // attached; the front and back images belong to the main layout.
            view2.setImageViewResource(R.id.img, R.drawable.appwidget_constellation_img_fan_flabellum_night)
            remoteView.setImageViewResource(R.id.fan_after_img, R.drawable.appwidget_constellation_img_fan_after_night)
            remoteView.setImageViewResource(R.id.fan_before_img, R.drawable.appwidget_constellation_img_fan_before_night)
        } else {
            view2.setImageViewResource(R.id.img, R.drawable.appwidget_constellation_img_fan_flabellum)
            remoteView.setImageViewResource(R.id.fan_after_img, R.drawable.appwidget_constellation_img_fan_after)
            remoteView.setImageViewResource(R.id.fan_before_img, R.drawable.appwidget_constellation_img_fan_before)
        }
        // Cleared for the same reason as bg_layout, so only one blade layout is ever attached.
        remoteView.removeAllViews(R.id.fan_flabllum_layout)
        remoteView.addView(R.id.fan_flabllum_layout, view2)

        // Both listeners carry an empty Intent; onClick tells the two apart only by viewId.
        remoteView.setOnClickListener(R.id.parent_layout, Intent())
        remoteView.setOnClickListener(R.id.speed_btn, Intent())
        return remoteView
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Returns early so a speed tap never also runs the launch command.
        if (viewId == R.id.speed_btn) {
            upSpeed()
            notifyWidget()
            return
        }

        val cmd = CommLaunchFeature.getCmd(getStyle())
        // TextUtils.isEmpty is true for both null and an empty string, so with no command set a
        // tap does nothing.
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    private fun getSpeed(): Int {
        // Defaults to 1, so before any speed is stored the fan renders as running.
        return getStore().getInt("speed", 1)
    }

    private fun flagSwitch(flag: Boolean) {
        getStore().putBoolean("switch_on", flag)
    }

    private fun getSwitch(): Boolean {
        return getStore().getBoolean("switch_on", false)
    }

    // Cycles 1 -> 2 -> 3 -> 0 (off) -> 1
    private fun upSpeed() {
        // Reads with the same default of 1 as getSpeed, so on a fresh widget the next value
        // computed is 2.
        val speed = getStore().getInt("speed", 1)
        getStore().putInt(if (speed == 3) 0 else speed + 1, "speed")
    }
}
