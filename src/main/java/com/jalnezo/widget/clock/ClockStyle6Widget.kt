/*
 * Draws a 2 by 2 clock widget. onUpdateView reads a text colour, font size and content gravity
 * from the widget's style, places a fixed square background image behind the layout and styles the
 * time text. onClick runs the launch command stored in the same style. Neither method keeps state
 * between calls.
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
import unnamed.DialogActionHandler
import unnamed.PaddedAnalogClockWidgetAlt
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.RemoteContext as WidgetRemoteViews
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registration data: widget id 185 with search id 1185, and a 2 by 2 cell size both when placed
 * and in the preview.
 */
@WidgetInfo(
    widgetId = 185,
    searchId = 1185,
    widgetName = "宕机猫时钟#2",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewWidth = 2,
    previewHeight = 2,
)
/**
 * The settings pages for this widget come from ClockStyle4Design, which this widget shares with
 * ClockStyle7Widget.
 */
@WidgetDesignClass(ClockStyle4Design::class)
class ClockStyle6Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Only taps reported with R.id.parent_layout do anything. A null or empty command is skipped,
     * since TextUtils.isEmpty returns true for both.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val styleInfo = style
        if (viewId == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(styleInfo)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val styleInfo = res.style
        // This colour comes from the font colour feature, with BackgroundDefaults.defaultColor()
        // as the fallback, and is applied to the time text below.
        var bgColor = CommFontColorFeature.readColor(styleInfo, BackgroundDefaults.defaultColor())
        val fontSize = CommFontSizeFeature.getFontSize(styleInfo, 14)
        // With no stored gravity, the content sits at the top left.
        val gravity = CommAndroidSquareGravityFeature.readGravity(styleInfo, Gravity.TOP or Gravity.LEFT)

        // 背景
        val wgtBg = SquareImageRemoteViews(res, true, true)
        wgtBg.imageView.setBackground(
            res, 1f,
            R.drawable.appwidget_clock_style_6_bg
        )

        val widgetView = WidgetRemoteViews(res, R.layout.appwidget_clock_style_6)
        val layout = PaddedAnalogClockWidgetAlt(widgetView)
        // bgLayout is cleared first so that wgtBg ends up as its only child.
        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(wgtBg)

        layout.wgtViewLayout.setGravity(gravity)

        // 时间文本
        layout.hmTc.setTextSizeDp(fontSize.toFloat())
        layout.hmTc.setTextColor(bgColor)
        DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)
        return layout.remoteViews
    }
}
