/*
 * Renders the 2×2 text-clock widget and launches a command on tap. onUpdateView reads one light
 * flag from the style and derives three things from it: the layout, the background color and the
 * fallback font color. It then applies the stored font color and size to the clock view taken from
 * the layout. onClick re-reads the style on each tap.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign2 as DesignClass
import unnamed.DialogActionHandler
import unnamed.MultiLayoutWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * This info leaves canVerResize and canHorResize unset, unlike Clock2222Widget, which turns both
 * off.
 */
@WidgetInfo(
    searchId = 1183,
    widgetId = 183,
    widgetName = "反方的钟",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2
)
@DesignClass(ClockStyle4Design::class)
class ClockStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    
    private fun getLayout(style: WidgetStyle): Int {
        return if (Analog2222StyleFeature.isAnalog2222Enabled(style)) R.layout.appwidget_clock_style_4_light else R.layout.appwidget_clock_style_4_dark
    }

    /**
     * Tap handling matches Clock2222Widget: only parent_layout reacts, and a null or empty command
     * launches nothing.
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

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The reset write comes before lightStyle is computed, so when the flag is set, the layout
        // and colors below follow a false value, provided the style feature reads this key.
        if(res.resetAnalogStyle) style.put("analog_2222_style", false)
        val square = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val lightStyle = Analog2222StyleFeature.isAnalog2222Enabled(style)
        val bgColor = if(lightStyle) Color.WHITE else BackgroundDefaults.nightBgColor
        val bgAlpha = 255
        // A stored font color wins; otherwise the light layout falls back to the fixed ARGB value
        // and the dark layout falls back to nightFontColor.
        val fontColor = CommFontColorFeature.readColor(style, if(lightStyle) Color.parseColor("#FF212121") else BackgroundDefaults.nightFontColor)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val bg = SquareImageRemoteViews(res, true, true)
        bg.imageView.setBackground(res, bgColor, bgAlpha, BackgroundDefaults.defaultRadius, true)
        val context = RemoteContext(res, getLayout(style))
        return MultiLayoutWidget(context, 0).apply {
            bgLayout.removeAllViews()
            bgLayout.addView(bg)
            wgtViewLayout.setGravity(gravity)
            squareImg.setVisibility(if(!square) View.GONE else View.VISIBLE)
            // The cast throws ClassCastException unless both the light and dark layouts put an
            // RVTextClock in tertiaryView; after the cast Kotlin smart-casts textClock, so
            // setTextSizeDp needs no second cast.
            val textClock = tertiaryView
            (textClock as RVTextClock).setTextColor(fontColor)
            textClock.setTextSizeDp(fontSize)
            DialogActionHandler.setRelativeLayoutIntent(parentLayout)
        }.remoteViews
    }
}
