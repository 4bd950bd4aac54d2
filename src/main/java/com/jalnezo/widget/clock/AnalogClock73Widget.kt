/*
 * Renders an analog clock widget whose hour text, background, padding, square placement and tap
 * action come from the saved style. onUpdateView reads each setting with a fallback default,
 * builds a RemoteContext from the analog_73 layout and applies the settings to its wrapped child
 * views. onItemPreviewView builds an inflated preview from the same color setting plus
 * res.bgColor. onClick rereads the style through getStyle() when parent_layout is tapped and runs
 * the command stored for CommLaunchFeature, so the command is read at tap time rather than kept
 * from the last update.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardAnalog73PreviewBinding

import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 73,
    searchId = 1073,
    widgetName = "时钟#3",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
)
@WidgetDesign2(AnalogClock73WidgetDesign::class)
class AnalogClock73Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Only R.id.parent_layout is handled, and other view ids fall through the when with no effect.
     * A command that TextUtils.isEmpty judges null or empty launches nothing.
     */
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
     * The preview reads the same color setting as onUpdateView at alpha 255 and tints the
     * background with res.bgColor. It leaves out square, gravity, font size and padding.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val style = res.style
        val color = CommTemplateColor0Feature.getColorWithAlpha(style, res.color, 255)
        val binding = AppwidgetClockCardAnalog73PreviewBinding.inflate(LayoutInflater.from(res.context))
        binding.bgLayout.backgroundTintList = ColorStateList.valueOf(res.bgColor)
        binding.analogHour.setTextColor(color)
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        // Left (3) or top (48) combine to 51, the fallback when no gravity is saved.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val color = CommTemplateColor0Feature.getColorWithAlpha(style, res.color, 255)
        // 46 is also the first value given to CommFontSizeFeature in the design, and the 0 below
        // matches the first number given to its progress feature.
        val fontSize = CommFontSizeFeature.getFontSize(style, 46)
        val padding = CommTemplateProgress0Feature.readProgress(style, 0)
        val bv = SquareImageRemoteViews(res, false, true)
        bv.imageView.setBackground(res)
        val rv = RemoteContext(res, R.layout.appwidget_clock_card_analog_73)
        val views = mutableMapOf<Int, RVView>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val squareImage = RVImageView(rv, R.id.square)
        views[R.id.square] = squareImage
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val analogHour = RVTextClock(rv, R.id.analog_hour)
        views[R.id.analog_hour] = analogHour
        val analogClockLayout = RVFrameLayout(rv, R.id.analog_clock_layout)
        views[R.id.analog_clock_layout] = analogClockLayout
        val analogClock = RVAnalogClock(rv, R.id.analog_clock)
        views[R.id.analog_clock] = analogClock
        val wgtTopLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout
        // Clearing bg_layout first leaves bv, whose image carries the background from res, as the
        // one child added here.
        bgLayout.removeAllViews()
        bgLayout.addView(bv)
        wgtViewLayout.setGravity(gravity)
        squareImage.setVisibility(if (square) View.VISIBLE else View.GONE)
        analogHour.setTextColor(color)
        analogHour.setTextSize(fontSize)
        // The progress value is taken as dp and converted to pixels before it is applied as
        // padding around the clock.
        analogClockLayout.setPadding(WidgetHelper.dpToPx(context, padding))
        parentLayout.setOnClickListener(Intent())
        return rv
    }

}
