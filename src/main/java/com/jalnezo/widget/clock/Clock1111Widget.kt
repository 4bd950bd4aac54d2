/*
 * Shows a fixed-size clock whose hour and minute sit in separate text clocks, in a light or dark
 * layout chosen by the analog style flag. onUpdateView clears that flag in preview mode and reads
 * square, gravity, background color, time format and zone. It then builds the background, binds
 * the layout through ClockWeatherLayout, and splits the format at the colon to feed the hour and
 * minute views. It also sets the zone on the time, date, year and weather clocks. A tap on
 * parent_layout launches the configured command.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.databinding.AppwidgetClock1111DarkFixBinding
import com.jalnezo.widget.clock.feature.Analog1111StyleFeature
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.BackgroundDefaults
import unnamed.ClockWeatherLayout
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 81,
    searchId = 1081,
    widgetName = "时钟#1",
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    canHorResize = false,
    canVerResize = false,
)
@WidgetDesign2(value = Clock1111WidgetDesign::class)
class Clock1111Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The light layout is used when the analog style is enabled and the dark one otherwise;
     * isSquare here holds that flag, not CommSquareFeature.
     */
    private fun getLayout(style: WidgetStyle): Int {
        val isSquare = Analog1111StyleFeature.isAnalog1111Enabled(style)
        return if (isSquare) R.layout.appwidget_clock_1111_light else R.layout.appwidget_clock_1111_dark
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.style
        when (viewId) {
            R.id.parent_layout -> {
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }

    /**
     * Always inflates the dark fix layout, whatever the style holds.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val context = res.context
        val inflater = LayoutInflater.from(context)
        return AppwidgetClock1111DarkFixBinding.inflate(inflater).root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        if (res.preview) {
            // This writes into the style object itself, so every later read in this call sees
            // false, including the background default below and getLayout.
            style["analog_1111_style"] = false
        }
        // Unlike the card clock, the square defaults to shown here.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        // With no stored color, the background follows the analog flag: white when it is enabled,
        // BackgroundDefaults.nightBgColor when it is not.
        val bgColor = CommBgColorFeature.readColor(
            style,
            if (Analog1111StyleFeature.isAnalog1111Enabled(style)) Color.WHITE else BackgroundDefaults.nightBgColor
        )
        // Alpha is fixed at 255 and the corner radius comes from the defaults; neither is read
        // from the style.
        val bgAlpha = 255
        val cornerBorder = BackgroundDefaults.defaultRadius

        val timeFormat = ClockTextFormatFeature.getFormat(style, "HH:mm")
        // The format needs a colon with text on both sides. "HH:mm" splits to ["HH", "mm"], where
        // index 0 feeds the hour views and index 1 the minute views. "h:mm:ss" gives three parts,
        // and only the first two are used.
        val timeFormats = timeFormat.split(":".toRegex()).dropLastWhile {
            it.isEmpty()
        }.toTypedArray()
        val timeZone = CommTimeZoneFeature.getTimeZone(style)

        val bgView = SquareImageRemoteViews(res, true, true).apply {
            imageView.setBackground(
                res,
                bgColor,
                bgAlpha,
                cornerBorder,
                true
            )
        }

        val layout = getLayout(style)
        val rv = RemoteContext(res, layout)
        val binding = ClockWeatherLayout.bind(rv)
        val remoteViews = binding.remoteViews
        // bg_layout is emptied first, so only this background remains in it.
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(bgView)

        // 布局重心
        binding.wgtViewLayout.setGravity(gravity)
        // 方块显示
        binding.iconView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // hour and hour_next share the hour part of the format, and minute and minute_next share
        // the minute part.
        remoteViews.setTextClockFormat(R.id.hour, timeFormats[0])
        remoteViews.setTextClockFormat(R.id.hour_next, timeFormats[0])
        remoteViews.setTextClockFormat(R.id.minute, timeFormats[1])
        remoteViews.setTextClockFormat(R.id.minute_next, timeFormats[1])

        // 时区
        binding.curTimeView.setTimeZone(timeZone)
        (binding.curDateView as RVTextClock).setTimeZone(timeZone)
        (binding.curYearView as RVTextClock).setTimeZone(timeZone)
        (binding.curWeaView as RVTextClock).setTimeZone(timeZone)

        // The parent_layout click goes through DialogActionHandler rather than setOnClickListener,
        // and onClick handles that id.
        DialogActionHandler.setRelativeLayoutIntent(binding.parentLayout)
        return remoteViews
    }
}
