/*
 * Renders a widget that shows how far time has run through a configured life span, the current
 * year, the current month and the current day, with a single bar chosen on the design page. Each
 * refresh reads the style, inflates the layout again, computes all four ratios from the current
 * date and writes the remaining amount as text. A stored "show_type" flag decides whether that
 * text is a count or a percentage, and tapping the top area flips the flag and redraws. A
 * date-change broadcast, registered in onCreate and removed in onDestroy, triggers a redraw when
 * the date changes so the values keep up.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.Life3TimeTypeFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import java.text.MessageFormat
import java.util.Date
import java.util.Locale
import unnamed.BroadcastDispatcher
import unnamed.DayCounter
import unnamed.WidgetHelper as FontColorHelper
import unnamed.LifeProgressBarWidget
import unnamed.LayoutIntents
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SolarDateUtils
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 人生进度条
 */
@WidgetInfo3(
    searchId = 1182,
    widgetId = 182,
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    tags = ["倒计时"],
    widgetName = "人生进度条#3",
    widgetDescription = ""
)
@WidgetDesign2(LifeProgressStyle3Design::class)
class LifeProgressStyle3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * A missing key counts as "num", so percentages appear only after the first toggle.
     */
    private fun isShowNumType(): Boolean {
        return store.getString("show_type", "num") == "num"
    }

    /**
     * Persists the opposite mode and returns it. The next onUpdateView picks up the change through
     * isShowNumType.
     */
    private fun switchType(): String {
        if (store.getString("show_type", "num") == "num") {
            store.putString("show_type", "per")
            return "per"
        } else {
            store.putString("show_type", "num")
            return "num"
        }
    }

    /**
     * A tap on the top area only toggles the mode and redraws. A tap anywhere else opens the URL
     * from the launch feature, and an empty URL does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.top_layout) {
            switchType()
            notifyWidget()
            return
        }
        val url = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(url)) {
            LaunchUtils.launch(context, url)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * Held in a field so that the same instance given to register can later be given to
     * unregister.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Falls back to top-left alignment and to a non-square background when the style holds no
        // value.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val startDate = LifeDateFeature.getStartDate(style)
        val endDate = LifeDateFeature.getEndDate(style)

        // 字体颜色配置
        val fontColor = FontColorHelper.getChipFontColorWithAlpha(res, 0xffffff)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)

        val squareRv = SquareImageRemoteViews(res, false, true)
        squareRv.imageView.setBackground(res, true, if (isSquare) 1f else 0f)
        val remoteContext = RemoteContext(res, R.layout.appwidget_time_life_progress_style_3)
        val rv = LifeProgressBarWidget(remoteContext)
        // Existing children are cleared before the single background view is added.
        rv.bgLayout.apply {
            removeAllViews()
            addView(squareRv)
        }
        rv.wgtViewLayout.setGravity(gravity)
        rv.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // All four bars are hidden first, and then only the one named by the saved type is shown.
        // A missing selection falls back to "life", and any value outside the four cases leaves
        // every bar hidden.
        rv.progressLifeBar.setViewGone()
        rv.progressYearBar.setViewGone()
        rv.progressMonthBar.setViewGone()
        rv.progressDayBar.setViewGone()

        val timeType = Life3TimeTypeFeature.getSelectedValue(style) ?: "life"
        when(timeType) {
            "life" -> rv.progressLifeBar.setViewVisible()
            "year" -> rv.progressYearBar.setViewVisible()
            "month" -> rv.progressMonthBar.setViewVisible()
            "day" -> rv.progressDayBar.setViewVisible()
        }

        // startDay is today's midnight and next is the following midnight. Both are built from
        // current's date with the time set to zero, so together they bracket the present moment.
        val current = Solar(Date())
        val next = Solar(current.year, current.month, current.day, 0, 0, 0).next(1)
        val startDay = Solar(current.year, current.month, current.day, 0, 0, 0)
        val year = current.year
        val month = current.month
        val day = current.day
        // Compares the day-of-year index with the number of days in the year. For example, index
        // 73 of 365 gives 73*100/365 = 20, so the text reads "292天" or "80%".
        val yearDayIndex = SolarUtil.getDaysInYear(year, month, day)
        val yearAllDay = SolarUtil.getDaysOfYear(year)
        val yearPer = yearDayIndex * 100 / yearAllDay
        val yearText = if (isShowNumType()) MessageFormat.format("{0}天", yearAllDay - yearDayIndex) else MessageFormat.format("{0}%", 100 - yearPer)
        rv.yearTv.setText(yearText)
        // Every bar is drawn at no less than 15, even when the real share is lower, while the text
        // keeps the true value.
        rv.yearProgressPb.setProgress(if (yearPer < 15) 15 else yearPer)

        // Counts whole days from the start date to now and from the start date to the end date.
        // For example, 25 of 100 gives 25, shown as "75天" or "75%".
        val dayProgress = DayCounter.daysBetween(startDate, System.currentTimeMillis()).toInt()
        var dayTotal = DayCounter.daysBetween(startDate, endDate).toInt()
        // 避免除以零
        if (dayTotal == 0) {
            dayTotal = 1
        }

        val lifeDayPer = dayProgress * 100 / dayTotal
        val lifeDayText = if (isShowNumType()) MessageFormat.format("{0}天", dayTotal - dayProgress) else MessageFormat.format("{0}%", 100 - lifeDayPer)
        rv.lifeTv.setText(lifeDayText)
        rv.lifeProgressPb.setProgress(if (lifeDayPer < 15) 15 else lifeDayPer)

        // For example, day 10 of a 30-day month gives 10*100/30 = 33, so the text reads "20天" or
        // "67%".
        val monthAllDay = SolarUtil.getDaysOfMonth(year, month)
        val monthPer = day * 100 / monthAllDay
        val monthText = if (isShowNumType()) MessageFormat.format("{0}天", monthAllDay - day) else MessageFormat.format("{0}%", 100 - monthPer)
        rv.monthTv.setText(monthText)
        rv.monthProgressPb.setProgress(if (monthPer < 15) 15 else monthPer)

        // Millisecond gaps become whole minutes before the ratio is taken. At 06:00, 360 minutes
        // have passed, so dayPer = 360*100/1440 = 25, and 1080 minutes remain, shown as "18.0时" or
        // "75%".
        val dayDiff = (SolarDateUtils.toDate(next).time - SolarDateUtils.toDate(current).time).toInt() / 60000
        val dayPer = (SolarDateUtils.toDate(current).time - SolarDateUtils.toDate(startDay).time).toInt() / 60000 * 100 / 1440
        val dayText = if (isShowNumType()) {
            val hour = dayDiff / 60f
            String.format(Locale.getDefault(), "%.1f时", hour)
        } else {
            MessageFormat.format("{0}%", 100 - dayPer)
        }
        rv.dayTv.setText(dayText)
        rv.dayProgressPb.setProgress(if (dayPer < 15) 15 else dayPer)

        // 设置文字颜色
        rv.lifeTitleTv.setTextColor(fontColor)
        rv.yearTitleTv.setTextColor(fontColor)
        rv.monthTitleTv.setTextColor(fontColor)
        rv.dayTitleTv.setTextColor(fontColor)
        rv.lifeTv.setTextColor(fontColor)
        rv.yearTv.setTextColor(fontColor)
        rv.monthTv.setTextColor(fontColor)
        rv.dayTv.setTextColor(fontColor)
        // The same dp size goes to all eight title and value texts.
        rv.lifeTitleTv.setTextSizeDp(fontSize.toFloat())
        rv.yearTitleTv.setTextSizeDp(fontSize.toFloat())
        rv.monthTitleTv.setTextSizeDp(fontSize.toFloat())
        rv.dayTitleTv.setTextSizeDp(fontSize.toFloat())
        rv.lifeTv.setTextSizeDp(fontSize.toFloat())
        rv.yearTv.setTextSizeDp(fontSize.toFloat())
        rv.monthTv.setTextSizeDp(fontSize.toFloat())
        rv.dayTv.setTextSizeDp(fontSize.toFloat())

        // The top and bottom areas get empty intents, and onClick tells them apart by view id.
        LayoutIntents.setRelativeLayoutIntent(rv.parentLayout)
        rv.topLayout.setOnClickListener(Intent())
        rv.bottomLayout.setOnClickListener(Intent())
        return rv.remoteViews
    }
}
