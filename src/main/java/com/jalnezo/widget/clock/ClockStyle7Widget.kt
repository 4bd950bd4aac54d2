/*
 * Draws another 2 by 2 clock widget in the same way as ClockStyle6Widget, but with its own layout,
 * background drawable and the ClockWeatherLayout2 binding. Each update reads the colour, font size
 * and gravity from the style, puts the square background image into bgLayout and styles
 * dateTimeTv. A tap on the parent layout runs the launch command saved in the style, if there is
 * one.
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
import unnamed.ClockWeatherLayout2
import unnamed.DialogActionHandler
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.RemoteContext as WidgetRemoteViews
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registration data: widget id 186 with search id 1186, and a 2 by 2 size both when placed and in
 * the preview.
 */
@WidgetInfo(
    widgetId = 186,
    searchId = 1186,
    widgetName = "宕机狗时钟",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewWidth = 2,
    previewHeight = 2,
)
@WidgetDesignClass(ClockStyle4Design::class)
class ClockStyle7Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Any view id other than R.id.parent_layout is ignored. When no command is stored, the empty
     * check returns early and nothing is launched.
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
        // The fallback is BackgroundDefaults.defaultColor(), and the value ends up as the text
        // colour of dateTimeTv.
        var bgColor = CommFontColorFeature.readColor(styleInfo, BackgroundDefaults.defaultColor())
        // Without a stored size the text is 14, which is passed to setTextSizeDp as 14f.
        val fontSize = CommFontSizeFeature.getFontSize(styleInfo, 14)
        val gravity = CommAndroidSquareGravityFeature.readGravity(styleInfo, Gravity.TOP or Gravity.LEFT)

        // 背景
        val wgtBg = SquareImageRemoteViews(res, true, true)
        wgtBg.imageView.setBackground(
            res, 1f,
            R.drawable.appwidget_clock_style_7_bg
        )

        val widgetView =
            WidgetRemoteViews(res, R.layout.appwidget_clock_style_7)
        // Binds the inflated appwidget_clock_style_7 layout, passing 0 as the second argument.
        val layout = ClockWeatherLayout2(widgetView, 0)
        // Emptying bgLayout before adding wgtBg leaves the square background image as its single
        // child.
        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(wgtBg)

        layout.wgtViewLayout.setGravity(gravity)

        // 时间文本
        layout.dateTimeTv.setTextSizeDp(fontSize.toFloat())
        layout.dateTimeTv.setTextColor(bgColor)
        DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)
        return layout.remoteViews
    }
}
