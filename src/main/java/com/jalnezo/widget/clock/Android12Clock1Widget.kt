/*
 * Draws an Android 12 style analog clock widget in a black or white layout chosen from the
 * boolean_0 style flag. onUpdateView can reset that flag, reads the square, gravity and padding
 * settings, builds a RemoteContext from the chosen layout and fills it through a
 * HotSearchItemLayout wrapper, placing the background image in its contentView. onClick rereads
 * the style at tap time and launches the saved command for parent_layout.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardAnalogAndroid12WhitePreviewBinding

import unnamed.DialogActionHandler
import unnamed.HotSearchItemLayout
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 70,
    searchId = 1070,
    widgetName = "安卓12模拟时钟#1",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
)
@WidgetDesign2(Android12Clock1WidgetDesign::class)
class Android12Clock1Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * With true as the fallback, a style that has nothing saved gets the black layout, and false
     * selects white.
     */
    private fun getLayout(style: WidgetStyle): Int {
        val modeBlack = CommTemplateBoolean0Feature.isBoolean0Checked(style, true) // 默认背景黑色
        return if (modeBlack) R.layout.appwidget_clock_card_analog_android12_black
        else R.layout.appwidget_clock_card_analog_android12_white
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
     * The preview always uses the white binding, whatever boolean_0 holds. It only swaps in bv,
     * applied against res.context with no parent, as the background content.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding =
            AppwidgetClockCardAnalogAndroid12WhitePreviewBinding.inflate(LayoutInflater.from(res.context))
        val bv = SquareImageRemoteViews(res, false, true)
        bv.imageView.setBackground(res)
        val rv1 = bv.apply(res.context, null)
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(rv1)
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // This write comes before getLayout(style) and the other reads below, so later reads in
        // this update see the reset style.
        if (res.resetBoolean0) {
            style.put("boolean_0", true) // 默认背景深色
        }
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        // 8 matches the padding value given to the progress feature in
        // Android12Clock1WidgetDesign, and it is converted from dp before it is set on titleView.
        val padding = CommTemplateProgress0Feature.readProgress(style, 8)
        val bv = SquareImageRemoteViews(res, false, true)
        bv.imageView.setBackground(res)
        val rv2 = RemoteContext(res, getLayout(style))
        // The wrapper is built over rv2 and exposes the child views used below, and its context is
        // what the method returns.
        val views = HotSearchItemLayout(rv2, 0)
        views.contentView.removeAllViews()
        views.contentView.addView(bv)
        views.wgtViewLayout.setGravity(gravity)
        views.squareImage.setVisibility(if (square) View.VISIBLE else View.GONE)
        views.titleView.setPadding(WidgetHelper.dpToPx(context, padding))
        DialogActionHandler.setRelativeLayoutIntent(views.parentLayout)
        return views.context
    }

}
