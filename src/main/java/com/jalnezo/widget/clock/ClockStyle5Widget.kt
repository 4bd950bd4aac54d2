/*
 * Renders a 2×2 clock widget with a fixed drawable background and a text clock whose color and
 * size come from the style, and launches a command on tap. Unlike the other clock widgets, it has
 * a single layout with no light or dark choice, and it reads no square setting.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.text.TextUtils
import android.view.Gravity

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign2 as DesignClass
import unnamed.DialogActionHandler
import unnamed.PaddedAnalogClockWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * searchId keeps the pattern of widgetId plus 1000: 184 becomes 1184.
 */
@WidgetInfo(
    searchId = 1184,
    widgetId = 184,
    widgetName = "宕机猫时钟#1",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2
)
@DesignClass(ClockStyle5Design::class)
class ClockStyle5Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        when(viewId) {
            R.id.parent_layout -> {
                val cmd = CommLaunchFeature.getCmd(style)
                if(!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // With no stored color, the font falls back to BackgroundDefaults.defaultFontColor(); the
        // size falls back to 14, which is also the first value ClockStyle5Design gives the size
        // feature.
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val bg = SquareImageRemoteViews(res, true, true)
        // The background comes from the appwidget_clock_style_5_bg drawable rather than from a
        // color and alpha, so no background color or alpha is read from the style.
        bg.imageView.setBackground(res, 1f, R.drawable.appwidget_clock_style_5_bg)
        val context = RemoteContext(res, R.layout.appwidget_clock_style_5)
        return PaddedAnalogClockWidget(context).apply {
            // Clearing bgLayout first keeps the new background as its only child.
            bgLayout.removeAllViews()
            bgLayout.addView(bg)
            wgtViewLayout.setGravity(gravity)
            hmTc.setTextSizeDp(fontSize)
            hmTc.setTextColor(fontColor)
            DialogActionHandler.setRelativeLayoutIntent(parentLayout)
        }.remoteViews
    }
}
