/*
 * Renders a 2×2 clock home-screen widget and handles taps on it. onUpdateView reads the stored
 * style and uses one Analog2222 flag to pick both the light or dark layout and the matching
 * background color. It then puts a square background image into that layout and wires parentLayout
 * for clicks. onClick re-reads the style on each tap and launches the configured command.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.databinding.AppwidgetClock2222DarkFixBinding
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign2 as DesignClass
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetLayoutBuilder
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * searchId here is widgetId plus 1000 (74 becomes 1074), the same offset the other clock widgets
 * use; the size is fixed at 2×2, with resizing turned off in both directions.
 */
@WidgetInfo(
    searchId = 1074,
    widgetId = 74,
    widgetName = "时钟#2",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2,
    canVerResize = false,
    canHorResize = false,
)
@DesignClass(Clock2222WidgetDesign::class)
class Clock2222Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    private fun getLayout(style: WidgetStyle): Int {
        return if (Analog2222StyleFeature.isAnalog2222Enabled(style)) R.layout.appwidget_clock_2222_light else R.layout.appwidget_clock_2222_dark
    }

    /**
     * Only a tap on parent_layout does anything; a null or empty command from the launch feature
     * is skipped, because TextUtils.isEmpty is true for both.
     */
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

    /**
     * The preview always inflates the dark-fix binding, whatever the stored style says.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return AppwidgetClock2222DarkFixBinding.inflate(LayoutInflater.from(res.context)).root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // This write runs before every read of the style, so when the reset flag is set, the
        // layout and color choices below see false, provided the style feature reads this key.
        if(res.resetAnalogStyle) style.put("analog_2222_style", false)
        val square = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        // Background color follows the 2222 flag that picks the layout, so the light layout
        // gets a white background.
        val bgColor = if(Analog2222StyleFeature.isAnalog2222Enabled(style)) Color.WHITE else BackgroundDefaults.nightBgColor
        // 255 is fully opaque on Android's 0–255 alpha scale.
        val bgAlpha = 255
        val squareImageRemoteViews = SquareImageRemoteViews(res, true, true)
        squareImageRemoteViews.imageView.setBackground(res, bgColor, bgAlpha, BackgroundDefaults.defaultRadius, true)
        val context = RemoteContext(res, getLayout(style))
        return WidgetLayoutBuilder(context, 1).apply {
            // Clearing bgLayout first leaves the new background as its only child after each
            // update.
            bgLayout.removeAllViews()
            bgLayout.addView(squareImageRemoteViews)
            viewLayout.setGravity(gravity)
            squareImage.setVisibility(if(square) View.VISIBLE else View.GONE)
            DialogActionHandler.setRelativeLayoutIntent(parentLayout)
        }.remoteViews
    }
}
