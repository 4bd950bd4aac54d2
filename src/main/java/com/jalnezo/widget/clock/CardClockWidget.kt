/*
 * Shows a clock card with time, date and weekday text clocks over a square image background.
 * onUpdateView builds the live remote layout from the style: it sets gravity, the optional square,
 * font color and sizes, time zone and time format, then registers empty click intents on three
 * views. onClick receives those view ids and launches the title stored in the matching launch
 * feature. onItemPreviewView inflates a separate fix binding for the preview list and applies the
 * same size offsets as the live view.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardFixBinding
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 46,
    searchId = 1046,
    widgetName = "桌面时间#6",
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
)
@WidgetDesign2(value = CardClockDesign::class)
class CardClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Clicks are routed by view id: the clock text uses the first launch feature's title and the
     * date area uses the second. A null or empty title does nothing, and any other id, including
     * parent_layout, is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.clock_tv) {
            val title = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(title)) {
                LaunchUtils.launch(context, title)
            }
        } else if (viewId == R.id.date_area_layout) {
            val title = CommLaunchFeature1.readLaunch1Title(style)
            if (!TextUtils.isEmpty(title)) {
                LaunchUtils.launch(context, title)
            }
        }
    }

    /**
     * The preview list gets an ordinary inflated view instead of remote views, so colors and sizes
     * are set directly on the bound text views.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val style = res.style
        val bgView = SquareImageRemoteViews(res, false, true)
        val context = res.context
        val layoutInflater = LayoutInflater.from(context)
        val layoutBinding = AppwidgetClockCardFixBinding.inflate(layoutInflater)
        var fontColor = WidgetHelper.getChipFontColor(res)
        // All sizes derive from one base size with a default of 14. The clock is base + 10 and the
        // week is base - 2, so a base of 14 gives 24, 14 and 12 dip.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val clockFontSize = fontSize + 10
        val weekFontSize = fontSize - 2
        val imageView = bgView.imageView
        // In preview mode the background takes the preview color and the text keeps the chip font
        // color. Otherwise the image is filtered with 0x30FFFFFF and the text is forced to white.
        if (res.preview) {
            imageView.setColorFilter(res.previewBgColor)
        } else {
            imageView.setColorFilter(0x30FFFFFF)
            fontColor = Color.WHITE
        }
        layoutBinding.bgLayout.removeAllViews()
        layoutBinding.bgLayout.addView(bgView.apply(context, null))

        layoutBinding.clockTv.setTextColor(fontColor)
        layoutBinding.clockTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, clockFontSize.toFloat())

        layoutBinding.dateTv.setTextColor(fontColor)
        layoutBinding.dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())

        layoutBinding.weekTv.setTextColor(fontColor)
        layoutBinding.weekTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, weekFontSize.toFloat())
        return layoutBinding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val rv = RemoteContext(res, R.layout.appwidget_clock_card)

        // When the style holds no value, the square defaults to off and gravity defaults to
        // top-left.
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val fontColor = WidgetHelper.getChipFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // These offsets repeat the ones in onItemPreviewView, so change both together to keep the
        // preview and the live widget the same size.
        val clockFontSize = fontSize + 10
        val weekFontSize = fontSize - 2
        val timeZone = CommTimeZoneFeature.getTimeZone(style)
        val timeFormat = ClockTextFormatFeature.getFormat(style, "HH:mm")

        val bgView = SquareImageRemoteViews(res, false, true).apply {
            setBackground(imageViewId, res)
        }
        // bg_layout is emptied before the new background is added, so each update leaves exactly
        // one background child.
        rv.removeAllViews(R.id.bg_layout)
        rv.addView(R.id.bg_layout, bgView)

        // 布局重心
        rv.setGravity(R.id.wgt_view_layout, gravity)

        // 方块显示
        rv.setViewVisibility(R.id.square, if (square) View.VISIBLE else View.GONE)

        rv.setTextColor(R.id.clock_tv, fontColor)
        rv.setTextViewTextSize(R.id.clock_tv, TypedValue.COMPLEX_UNIT_DIP, clockFontSize.toFloat())
        rv.setTextColor(R.id.date_tv, fontColor)
        rv.setTextViewTextSize(R.id.date_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        rv.setTextColor(R.id.week_tv, fontColor)
        rv.setTextViewTextSize(R.id.week_tv, TypedValue.COMPLEX_UNIT_DIP, weekFontSize.toFloat())

        // 时区
        rv.setTextClockTimeZone(R.id.clock_tv, timeZone)
        // All three text clocks share the zone, so the date and weekday change over at the same
        // moment as the time.
        rv.setTextClockTimeZone(R.id.date_tv, timeZone)
        rv.setTextClockTimeZone(R.id.week_tv, timeZone)

        // Only clock_tv gets the style's format; date_tv and week_tv keep whatever format they
        // already have.
        rv.setTextClockFormat(R.id.clock_tv, timeFormat)

        // parent_layout is made clickable here, but onClick takes no action for its id.
        rv.setOnClickListener(R.id.parent_layout, Intent())
        rv.setOnClickListener(R.id.clock_tv, Intent())
        rv.setOnClickListener(R.id.date_area_layout, Intent())
        return rv
    }
}
