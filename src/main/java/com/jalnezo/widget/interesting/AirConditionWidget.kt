/*
 * Draws an air-conditioner widget that the user switches on and off, with the on/off state kept in
 * the widget store. A click on the parent layout runs the configured launch command, and a click
 * on any other view flips the state and redraws the widget. When the unit is on, the drawing uses
 * the mode and temperature from the style and renders the number as two text bitmaps in a digital
 * font; when it is off, it shows "OFF" and clears the other images.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.FontManager
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.AirConditionModeFeature
import com.jalnezo.widget.interesting.feature.AirConditionTempFeature
import unnamed.AirConditionLayout
import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import unnamed.DrawableUtils
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 125, widgetName = "0元空调", widgetDescription = "",
    previewWidth = 4, previewHeight = 2, needWidth = 4, needHeight = 2, searchId = 1125
)
@WidgetDesign2(AirConditionWidgetDesign::class)
class AirConditionWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Defaults to true, so a new widget starts switched on.
     */
    private var status: Boolean
        get() = store.getBoolean(STATUS, true)
        set(b) {
            store.putBoolean(STATUS, b)
        }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val res = viewId
        // Only the parent layout launches; every other view id, such as the temperature layout or
        // the status image, falls through to the toggle.
        if (res == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            // An empty or null command does nothing.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else {
            status = !status
            // The redraw comes after the store write, so onUpdateView reads the new state.
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Every mode other than "warm" counts as cooling, which selects the snowflake and the
        // plain wind image.
        val isWarm = AirConditionModeFeature.mode(style) == "warm"
        val remoteContext = RemoteContext(res, R.layout.appwidget_constellation_air_condition)
        val binding = AirConditionLayout(remoteContext)
        if (status) {
            val tempStyle = AirConditionTempFeature.getStyle(style)

            // split the temperature into integer and fractional parts
            val strsTemp: Array<String> = tempStyle.toString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // For example, a value that prints as 26.5 gives a head of "26" and a tail of "5"; the
            // string form must contain a dot for index 1 to exist.
            val tempFirst = strsTemp[0]
            val tempLast = strsTemp[1]

            binding.airConditionImg.setImageResource(R.drawable.appwidget_constellation_air_condition_on)
            binding.tempHeadImg.setImageBitmap(
                DrawableUtils.createTextBitmap(
                    context,
                    tempFirst, 16, Color.WHITE, FontManager.getFont(context, "ds_digital.ttf")
                )
            )
            // The tail is drawn at size 12 against the head's 16, so the fractional part appears
            // smaller.
            binding.tempTailImg.setImageBitmap(
                DrawableUtils.createTextBitmap(
                    context,
                    DialogClickRouter.concat(".", tempLast), 12, Color.WHITE, FontManager.getFont(context, "ds_digital.ttf")
                )
            )
            binding.statusImg.setImageResource(if (isWarm) R.drawable.appwidget_constellation_ic_sun else R.drawable.appwidget_constellation_ic_snowflake)
            binding.airConditionWindImg.setImageResource(if (isWarm) R.drawable.appwidget_constellation_air_condition_warm_wind else R.drawable.appwidget_constellation_air_condition_wind)
        } else {
            binding.airConditionImg.setImageResource(R.drawable.appwidget_constellation_air_condion_off)
            // Clears the temperature bitmaps so a previous on-state reading does not remain
            // visible.
            binding.tempHeadImg.setImageBitmap(null)
            binding.tempTailImg.setImageBitmap(null)
            binding.statusImg.setImageBitmap(
                DrawableUtils.createTextBitmap(
                    context, "OFF", 16, Color.WHITE, FontManager.getFont(context, "ds_digital.ttf")
                )
            )
            binding.airConditionWindImg.setImageBitmap(null)
        }

        // These click bindings run after both branches, so the views stay clickable whichever
        // state was drawn.
        DialogActionHandler.setLinearLayoutIntent(binding.tempLayout)
        DialogClickRouter.setIntentClickListener(binding.statusImg)

        DialogActionHandler.setRelativeLayoutIntent(binding.parentLayout)
        return binding.remoteViews
    }

    companion object {
        private const val STATUS = "status"
    }
}
