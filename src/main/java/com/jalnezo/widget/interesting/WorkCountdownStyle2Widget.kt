/*
 * Renders a home-screen widget that shows a countdown to the end of the workday beside a month
 * calendar. onUpdateView reads the style settings and works out a work status from the configured
 * start and end times plus a stored tap timestamp. It then shows one of three layouts and fills a
 * seven-column calendar grid. Tapping the before-work layout stores the current time and refreshes
 * the widget, which is what lets the working countdown appear. A date-change broadcast, registered
 * in onCreate and removed in onDestroy, refreshes the widget again so that yesterday's tap stops
 * counting.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AppContextHolder as AppContext
import unnamed.AppwidgetInterestingWorkCountdownStyle2Binding
import unnamed.WidgetView as BaseRemoteViews
import unnamed.SquareImageRemoteViews as BgRemoteViews
import unnamed.BroadcastDispatcher as BroadcastCenter
import unnamed.CalendarItemTable as CalendarUtils
import unnamed.WidgetHelper as FontColorUtils
import unnamed.RemoteContext as LayoutRemoteViews
import unnamed.AppGridView as RemoteGridView
import com.nlf.calendar.Solar
import unnamed.WidgetDesign2 as WidgetDesign
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources as WidgetRes
import unnamed.WidgetStyle
import unnamed.setLinearLayoutIntent as bindClick
import unnamed.AlphaConverter
import unnamed.setRelativeLayoutIntent as setupParentLayout
import unnamed.withAlpha

@WidgetInfo(
    widgetId = 167,
    previewHeight = 2,
    previewWidth = 4,
    needVip = true,
    searchId = 1167,
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    widgetName = "下班倒计时#2",
    tags = ["实用","工作","时间","倒计时"]
)
@WidgetDesign(WorkCountdownStyle2Design::class)
class WorkCountdownStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Indexed 0 to 6 starting from weekNames[0]; the header rotates this array by the
         * calendar's first day instead of reordering it.
         */
        var weekNames = arrayOf(
            "日", "一", "二", "三", "四", "五", "六"
        )
        /**
         * Header cell ids in display order from left to right. The header loop walks index 0..6
         * over both this array and weekNames, so each must hold seven entries.
         */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7
        )
    }

    /**
     * Holds a single entry, so random() in onUpdateView always returns the same emoji;
     * afterWorkEmojis works the same way.
     */
    private val beforeWorkEmojis = arrayOf(
        "\uD83D\uDCBB"
    )

    private val afterWorkEmojis = arrayOf(
        "\uD83C\uDF89"
    )

    /**
     * Only ACTION_DATE_CHANGED triggers a refresh. On the new day the stored tap time no longer
     * passes DateUtils.isToday, so the widget returns to the before-work layout.
     */
    private val broadcastCall = object : BroadcastCenter.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (Intent.ACTION_DATE_CHANGED == intent.action) {
                // 刷新UI界面
                notifyWidget()
            }
        }
    }

    /**
     * Only two view ids are handled; a tap with any other viewId does nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when(viewId) {
            R.id.before_work_layout -> {
                // Recording the current time is what lifts the status out of BEFORE_WORK on the
                // refresh that follows.
                setClickStartTime(System.currentTimeMillis())
                // 刷新UI界面
                notifyWidget()
            }
            R.id.wrap_calendar -> {
                LaunchUtils.launch(context, CommLaunchFeature.get(style))
            }
        }
    }

    override fun onCreate(res: WidgetRes) {
        super.onCreate(res)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        // The same callback object must be passed to unregister in onDestroy so the dispatcher
        // stops calling this widget.
        BroadcastCenter.instance.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastCenter.instance.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetRes): View {
        val imageView = ImageView(AppContext.get())
        imageView.setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle2widget_984x464_1748218342189_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetRes): BaseRemoteViews {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val textColor = FontColorUtils.getChipFontColor(res)
        val bgColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xDC4D0E, 0xFF)
        val showLunar = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        val lunarSize = CommTemplateProgress1Feature.readProgress(style, 8)
        val monthSize = CommTemplateProgress2Feature.readProgress(style, 70)
        val calendarFirstDay = getCalendarFirstDay(style)
        val isGirl = CommGenderFeature.isGirl(style)

        // solarDate.day is later compared with each calendar cell's day text to find today's cell.
        val calendar = Calendar.getInstance()
        val solarDate = Solar(calendar)

        val remoteViews = LayoutRemoteViews(res, R.layout.appwidget_interesting_work_countdown_style_2)
        val binding = AppwidgetInterestingWorkCountdownStyle2Binding(remoteViews).apply {
            val bgViews = BgRemoteViews(res, false, true)
            bgViews.imageView.setBackground(res)
            bgLayout.removeAllViews()
            bgLayout.addView(bgViews)
            workStatusTitle.setTextColor(textColor)
            chronometer.setTextColor(textColor)
            afterWorkTitleTv.setTextColor(textColor)
            afterWorkTc.setTextColor(textColor)
            workStatusTitle.setTextSizeDp(fontSize.toFloat())
            // The chronometer uses fontSize + 6 and the after-work title uses fontSize + 2; with
            // the default of 14 that gives 20 and 16.
            chronometer.setTextSizeDp((fontSize + 6).toFloat())
            afterWorkTitleTv.setTextSizeDp((fontSize + 2).toFloat())
            afterWorkTc.setTextSizeDp(fontSize.toFloat())
        }

        // 获取上下班时间
        val (startHour, startMinute) = CommChooseWorkTimeFeature.getStart(style,
            "09:00"
        )
        val (endHour, endMinute) = CommChooseWorkTimeFeature.getEnd(style,
            "18:00"
        )
        // With no stored tap the timestamp reads as 0, which is never today, so the status is
        // forced to BEFORE_WORK even after hours. With a tap today, only BEFORE_WORK is raised to
        // WORKING; a clock-derived WORKING or AFTER_WORK is kept.
        var workStatus = DayMoneyComm.getWorkStatus(startHour, startMinute, endHour, endMinute)
        // 如果今天手动上班过了，就不显示上班前状态
        if (DateUtils.isToday(getClickStartTime())) {
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                workStatus = DayMoneyComm.WorkStatus.WORKING
            }
        } else {
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }
        // Each branch makes exactly one of the three layouts visible and hides the other two;
        // workStatusImg is shown only while working.
        when(workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.beforeWorkEmoji.text = beforeWorkEmojis.random()
                binding.workStatusImg.setViewGone()
                binding.beforeWorkLayout.setViewVisible()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewGone()
            }

            DayMoneyComm.WorkStatus.WORKING -> {
                // Picks the picture from the time left. For example, with an end time of 18:00 at
                // 17:30 there are 30 minutes left, which is under the one-hour cutoff, so the
                // running image is used.
                binding.workStatusImg.setImageResource(getBackgroundDrawable(isGirl, calculateTimeToEnd(endHour, endMinute)))
                binding.workStatusImg.setViewVisible()
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewVisible()
                binding.afterWorkLayout.setViewGone()
                updateCountdown(binding, endHour, endMinute)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.afterWorkEmoji.text = afterWorkEmojis.random()
                binding.workStatusImg.setViewGone()
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewVisible()
            }

            else -> {}
        }

        binding.beforeWorkLayout.bindClick()
        binding.workingLayout.bindClick()
        binding.afterWorkLayout.bindClick()


        binding.weekBgLayout.setColorFilterWidthAlpha(textColor.withAlpha(26))
        // With calendarFirstDay 1 the header starts at weekNames[1] and index 6 wraps to
        // weekNames[0]; with 0 the header starts at weekNames[0].
        for (index in 0..6) {
            binding.remoteViews.setTextViewText(weekNameTvIds[index], weekNames[(index + calendarFirstDay) % 7])
            binding.remoteViews.setTextColor(weekNameTvIds[index], textColor)
        }

        // 月历
        val list = CalendarUtils.getCalendarItemTable(getCalendarFirstDay(style))
        val cellColor = textColor
        val recyclerView =
            RemoteGridView<CalendarItem>(
                res,
                cell@{ _, data ->
                    if (data == null) return@cell null

                    // A null item yields a null cell. Every other item gets its own cell layout
                    // with day and lunar text, and the lunar text is hidden unless showLunar is
                    // set.
                    val remoteViews = LayoutRemoteViews(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)
                    val arr = HashMap<Int, Any>()
                    arr[R.id.parent_layout] = RVRelativeLayout(remoteViews, R.id.parent_layout)
                    arr[R.id.square] = RVImageView(remoteViews, R.id.square)
                    val dayBgImg = RVImageView(remoteViews, R.id.calendar_day_bg_img)
                    arr[R.id.calendar_day_bg_img] = dayBgImg
                    val dayTv = RVTextView(remoteViews, R.id.calendar_day_tv)
                    arr[R.id.calendar_day_tv] = dayTv
                    val lunarTv = RVTextView(remoteViews, R.id.calendar_lunar_tv)
                    arr[R.id.calendar_lunar_tv] = lunarTv
                    dayTv.setText(data.day)
                    dayTv.setTextColor(cellColor)
                    dayTv.setTextSize(fontSize)
                    lunarTv.setText(data.lunarDay)
                    lunarTv.setTextColor(cellColor)
                    lunarTv.setTextSize(lunarSize)
                    lunarTv.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
                    // 高亮当天
                    if (data.isCurrentMonth && "${solarDate.day}" == data.day) {
                        // 节假日卡片背景 自动调节文字颜色
                        val cellTxtColor = AlphaConverter.convert(bgColor)
                        // Today is the current-month item whose day text equals the solar day
                        // number; the isCurrentMonth check stops the same number in a neighbouring
                        // month's cell from matching. The cell text color is derived from bgColor
                        // so it sits on that tint.
                        dayBgImg.setColorFilterWidthAlpha(bgColor)
                        dayTv.setTextColor(cellTxtColor)
                        lunarTv.setTextColor(cellTxtColor)
                    } else {
                        // Other cells keep the background view but set it fully transparent.
                        dayBgImg.setImageAlpha(0)
                    }

                    return@cell remoteViews
                }, 7, list.size / 7
            )
        recyclerView.fillGrid(list)
        // Clearing the container before adding the grid stops repeated updates from stacking
        // grids, just as bgLayout is cleared before its background is added.
        binding.wrapCalendar.removeAllViews()
        binding.wrapCalendar.addView(recyclerView)

        // The "MM" pattern gives a two-digit month, such as 03, drawn at the monthSize setting in
        // the text color at alpha 51.
        val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
        binding.monthTv.setTextSize(monthSize)
        binding.monthTv.setTextColor(textColor.withAlpha(51))
        binding.monthTv.text = monthFormat.format(Date())
        binding.parentLayout.setupParentLayout()
        binding.wrapCalendar.setOnClickListener(Intent())
        return binding.remoteViews
    }

    /**
     * Returns 1 when the Boolean1 template option is checked and 0 otherwise. This value is the
     * offset applied to weekNames and the one passed to the calendar table.
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        val isBoolean1Checked = CommTemplateBoolean1Feature.isBoolean1Checked(style)
        return if(isBoolean1Checked) 1 else 0
    }

    /**
     * The one-hour cutoff is inclusive. A negative timeToEnd, meaning the end time has passed,
     * also falls under it and selects the running image.
     */
    private fun getBackgroundDrawable(isGirl: Boolean, timeToEnd: Long): Int {
        return if (timeToEnd <= TimeUnit.HOURS.toMillis(1)) {
            // 跑步去下班
            if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_run_girl_style_1
            else R.drawable.appwidget_interesting_img_work_countdown_run_boy_style_1
        } else {
            // 坐着工作
            if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_desktop_girl_style_1
            else R.drawable.appwidget_interesting_img_work_countdown_desktop_boy_style_1
        }
    }

    /**
     * The chronometer counts down by itself toward elapsedRealtime + timeToEnd, so the seconds
     * tick without onUpdateView running again.
     */
    private fun updateCountdown(
        binding: AppwidgetInterestingWorkCountdownStyle2Binding,
        endHour: Int,
        endMinute: Int
    ) {
        val timeToEnd = calculateTimeToEnd(endHour, endMinute)

        binding.chronometer.setChronometerCountDown(true)
        binding.chronometer.setChronometer(
            SystemClock.elapsedRealtime() + timeToEnd,
            "%s",
            true
        )
    }

    /**
     * 获取点击开始上班的时间
     */
    private fun getClickStartTime(): Long {
        // Returns 0 when nothing has been stored, and DateUtils.isToday rejects that value.
        return getStore().getLong("click_start", 0)
    }

    /**
     * 设置点击开始上班的时间
     */
    private fun setClickStartTime(time: Long) {
        getStore().putLong(time, "click_start")
    }

    /**
     * Takes today's date set to the end hour and minute, with seconds and milliseconds zeroed, and
     * subtracts the current time. At 17:30:15 with an end of 18:00 this returns 1,785,000 ms;
     * after 18:00 the result is negative.
     */
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis

        calendar.apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis - currentTime
    }
}
