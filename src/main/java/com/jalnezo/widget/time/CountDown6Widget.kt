/*
 * Renders a countdown widget whose face shows a label, a day count toward a target time and that
 * target formatted as yyyy-MM-dd, all styled from the saved style. onCreate registers
 * broadcastCall for ACTION_DATE_CHANGED with BroadcastDispatcher, and onDestroy unregisters that
 * same instance, so the two calls must stay paired. While registered, each date change calls
 * notifyWidget to ask for a redraw. onUpdateView reads gravity, a shape flag, font size, label
 * text and target time from the style and writes them into a RemoteContext built on the countdown
 * layout. A tap runs the launch command stored by CommLaunchFeature, if one is set.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.TargetDateFeature

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.BroadcastDispatcher
import unnamed.DayCounter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.RemoteContext

@WidgetInfo3(
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2,
    searchId = 1122,
    tags = ["倒计时", "生日"],
    widgetDescription = "",
    widgetId = 122,
    widgetName = "倒计时#6"
)
@WidgetDesign2(CountDown6Design::class)
class CountDown6Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        // An empty or missing command means a tap does nothing.
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        // broadcastCall is a property set up at construction, so it already exists here; onDestroy
        // must pass this same object to unregister.
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_time_count_down_6_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Each reader falls back to the given default when the style has no value: top-left
        // gravity, the flag off and size 30.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val isCircle = CommSquareFeature.isSquareWithDefault(style, false)
        val fontSize = CommFontSizeFeature.getFontSize(style, 30)

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        // This one flag both chooses the background form here and shows or hides the shape view
        // below.
        squareImageRemoteViews.imageView.setBackground(res, isCircle)

        val rvContext = RemoteContext(res, R.layout.appwidget_time_countdown_6)
        // Clearing bg_layout first leaves the new background as its only child after each update.
        rvContext.removeAllViews(R.id.bg_layout)
        rvContext.addView(R.id.bg_layout, squareImageRemoteViews)

        rvContext.setGravity(R.id.wgt_view_layout, gravity)

        rvContext.setViewVisibility(R.id.shape, if (isCircle) View.VISIBLE else View.GONE)
        val textColor = WidgetHelper.getChipFontColor(res)
        rvContext.setTextColor(R.id.time_name_tv, textColor)
        rvContext.setTextColor(R.id.day_num_tv, textColor)
        rvContext.setTextColor(R.id.day_tv, textColor)
        rvContext.setTextColor(R.id.time_detail_tv, textColor)

        // The day count uses the full size and the other three labels are 14 smaller, so the
        // default 30 gives them 16.
        val fontSizeSub = fontSize - 14
        rvContext.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSizeSub.toFloat())
        rvContext.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        rvContext.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, fontSizeSub.toFloat())
        rvContext.setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_DIP, fontSizeSub.toFloat())

        // Reads the text_content entry and falls back to the there_is_still_this_year_left string;
        // the cast assumes the stored value is a String.
        val str = style.getValue(
            context.getString(R.string.there_is_still_this_year_left),
            String::class.java,
            "text_content"
        ) as String
        rvContext.setTextViewText(R.id.time_name_tv, str)

        // The literal is the default handed to getTargetTime; the same value feeds both the day
        // count and the date text, so the two always agree.
        val time = TargetDateFeature.getTargetTime(style, 1704038400000)
        rvContext.setTextViewText(R.id.day_num_tv, DayCounter.daysUntil(time).toString())
        rvContext.setTextViewText(
            R.id.time_detail_tv,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        )

        rvContext.setOnClickListener(R.id.parent_layout, Intent())

        return rvContext
    }

    private val broadcastCall = BroadcastDispatcher.BroadcastCallback { context: Context, intent: Intent ->
        if (intent.action == Intent.ACTION_DATE_CHANGED) {
            notifyWidget()
        }
    }

}
