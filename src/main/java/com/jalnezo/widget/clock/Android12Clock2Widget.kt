/*
 * Draws a second Android 12 analog clock widget whose layout color is picked from the integer
 * clock_style setting. onUpdateView reads the square, gravity and padding settings, builds a
 * RemoteContext from that layout, wraps it in a PhotoClockLayout and sets the background image
 * into its topLayout. The preview inflates the black binding as it is. onClick rereads the style
 * at tap time to launch the command saved for parent_layout.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardAnalogAndroid122BlackPreviewBinding

import unnamed.DialogActionHandler
import unnamed.PhotoClockLayout
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 71,
    searchId = 1071,
    widgetName = "安卓12模拟时钟#2",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
)
@WidgetDesign2(Android12Clock2WidgetDesign::class)
class Android12Clock2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    private fun getLayout(style: WidgetStyle): Int {
        // The value is read as an Int under clock_style with 0 as the fallback. 1 to 7 pick white,
        // blue, brown, green, pink, purple and yellow, while 0 or any other number, such as 9 or
        // -1, falls to black.
        val clockStyle = style.get(0, Int::class.java, "clock_style") as Int
        return when {
            clockStyle == 1 -> R.layout.appwidget_clock_card_analog_android12_2_white
            clockStyle == 2 -> R.layout.appwidget_clock_card_analog_android12_2_blue
            clockStyle == 3 -> R.layout.appwidget_clock_card_analog_android12_2_brown
            clockStyle == 4 -> R.layout.appwidget_clock_card_analog_android12_2_green
            clockStyle == 5 -> R.layout.appwidget_clock_card_analog_android12_2_pink
            clockStyle == 6 -> R.layout.appwidget_clock_card_analog_android12_2_purple
            clockStyle == 7 -> R.layout.appwidget_clock_card_analog_android12_2_yellow
            else -> R.layout.appwidget_clock_card_analog_android12_2_black
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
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
     * No style is applied to the preview, so it shows the black layout even when clock_style picks
     * another color.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding =
            AppwidgetClockCardAnalogAndroid122BlackPreviewBinding.inflate(LayoutInflater.from(res.context))
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        if (res.resetBoolean0) {
            style.put("boolean_0", true)
        }
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        // The padding defaults to 8, is converted from dp and goes on picBgView.
        val padding = CommTemplateProgress0Feature.readProgress(style, 8)
        val rv2 = RemoteContext(res, getLayout(style))
        val views = PhotoClockLayout(rv2, 0)
        val bv = SquareImageRemoteViews(res, false, true)
        bv.imageView.setBackground(res)
        views.picBgView.setPadding(WidgetHelper.dpToPx(context, padding))
        // topLayout is cleared before bv is added, so the background image from res is the one
        // child set here.
        views.topLayout.removeAllViews()
        views.topLayout.addView(bv)
        // Gravity falls back to left or top (51) and is applied to wgtViewLayout, and the square
        // image shows only when the square flag is set.
        views.wgtViewLayout.setGravity(gravity)
        views.squareImage.setVisibility(if (square) View.VISIBLE else View.GONE)
        DialogActionHandler.setRelativeLayoutIntent(views.parentLayout)
        return views.context
    }

}
