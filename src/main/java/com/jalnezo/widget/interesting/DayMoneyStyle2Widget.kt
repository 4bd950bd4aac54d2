/*
 * Renders a home-screen widget showing today's earned pay, a countdown to the end of the workday
 * and a month calendar. onUpdateView reads style settings such as font size, colors, work start
 * and end, salary, work days and overtime rate, then picks a work status and fills a
 * CalendarWidgetLayout, with calendar cells built by buildDayCell inside an AppGridView. Two
 * values in store carry state between renders: the time the start area was tapped and whether the
 * amount is shown. onClick changes these and calls notifyWidget to redraw. onCreate registers a
 * date-change callback, which onDestroy unregisters.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import unnamed.AppContextHolder
import unnamed.AppGridView
import unnamed.AlphaConverter
import unnamed.BroadcastDispatcher
import unnamed.CalendarItemTable
import unnamed.CalendarWidgetLayout
import unnamed.ColorUtils
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetDesign2(DayMoneyStyle2Design::class)
@WidgetInfo3(
    widgetId = 166,
    widgetName = "牛马薪资#2",
    widgetDescription = "",
    tags = ["实用", "牛马", "工作", "工资"],
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1166,
    needVip = true
)
class DayMoneyStyle2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Builds the whole view again on every call, and nothing from an earlier render is reused.
     * Each branch below therefore sets both visibility and content for the views it touches.
     */
    override fun onUpdateView(widgetResources: WidgetResources): WidgetView {
        val style = widgetResources.style
        // Every text size is derived from this value, which defaults to 14. With 14, the title,
        // status, countdown and start-time texts get 12, the amount 26, the emoji 40 and the
        // after-work title 10.
        val textSize = CommFontSizeFeature.getFontSize(style, 14)
        val textColor = WidgetHelper.getChipFontColor(widgetResources)
        val chipColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xDC4D0E, 255)
        val showLunar = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        // The spacing value (default 8) is passed to buildDayCell as the lunar text size of each
        // cell.
        val spacing = CommTemplateProgress1Feature.readProgress(style, 8)
        val monthIconSize = CommTemplateProgress2Feature.readProgress(style, 70)
        // This is 0 or 1, and it offsets the weekday header labels below.
        val calendarFirstDay = this.getCalendarFirstDay(style)

        val calendar = Calendar.getInstance()
        // Wraps the current date and is handed to every cell so that today's cell can be
        // highlighted by its day number.
        val solarDate = Solar(calendar)
        val context = RemoteContext(widgetResources, R.layout.appwidget_interesting_day_money_style_2)
        val contextCompat = CalendarWidgetLayout(context)
        val roundBoxIntent = SquareImageRemoteViews(widgetResources, false, true)
        roundBoxIntent.imageView.setBackground(widgetResources)
        // The background container is cleared first, so the background is not added a second time
        // on later renders.
        contextCompat.bgLayout.removeAllViews()
        contextCompat.bgLayout.addView(roundBoxIntent)

        contextCompat.dayMoneyTitle.setTextColor(textColor)
        contextCompat.dayMoneyAmount.setTextColor(textColor)
        contextCompat.workStatus.setTextColor(textColor)
        contextCompat.chronometer.setTextColor(textColor)
        contextCompat.computerEmoji.setTextColor(textColor)
        contextCompat.beforeWorkTimeTv.setTextColor(textColor)
        contextCompat.beforeWorkStartWorkTv.setTextColor(textColor)
        contextCompat.afterWorkTitleTv.setTextColor(textColor)

        contextCompat.dayMoneyTitle.setTextSizeDp((textSize - 2).toFloat())
        contextCompat.dayMoneyAmount.setTextSizeDp((textSize + 12).toFloat())
        contextCompat.workStatus.setTextSizeDp((textSize - 2).toFloat())
        contextCompat.chronometer.setTextSizeDp((textSize - 2).toFloat())
        contextCompat.computerEmoji.setTextSizeDp((textSize + 26).toFloat())
        contextCompat.beforeWorkTimeTv.setTextSizeDp((textSize - 2).toFloat())

        contextCompat.afterWorkTitleTv.setTextSizeDp((textSize - 4).toFloat())

        // getStart returns an hour/minute pair, defaulting to 09:00. getEnd below defaults to
        // 18:00.
        val workTime = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val startHour = workTime.first
        val startMinute = workTime.second

        val workTime2 = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        val endHour = workTime2.first
        val endMinute = workTime2.second
        // The style lookup result is nullable and is unwrapped with !! when passed to
        // calculateCurrentMoney. A null here would throw there.
        val monthlySalary =
            style.getValue(5000.0f, Float::class.java, "float_0") as Float?
        val workDaysPerMonth = CommTemplateInt0Feature.readInt(style, 22)
        val overtimeRate =
            style.getValue(2.0f, Float::class.java, "float_1") as Float?

        var workStatus = DayMoneyComm.getWorkStatus(startHour, startMinute, endHour, endMinute)
        // The clock-based status is adjusted by the stored tap time. If the start area was tapped
        // today, a clock status of BEFORE_WORK becomes WORKING. If it was not tapped today,
        // including the stored default of 0, the status is forced to BEFORE_WORK even after the
        // end time. So AFTER_WORK can only be shown on a day the user tapped. Example: at 10:00
        // with no tap today, the before-work layout shows.
        if (DateUtils.isToday(clickStartTime)) {
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) workStatus =
                DayMoneyComm.WorkStatus.WORKING
        } else {
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }

        // The two emoji images are hidden before work, show party faces after work, and show cow
        // and horse faces while working.
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                contextCompat.cowImg.setViewGone()
                contextCompat.horseImg.setViewGone()
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                contextCompat.cowImg.setViewVisible()
                contextCompat.horseImg.setViewVisible()
                contextCompat.cowImg.setImageResource(R.drawable.appwidget_interesting_img_partying_face_1f973)
                contextCompat.horseImg.setImageResource(R.drawable.appwidget_interesting_img_rolling_on_the_floor_laughing_1f923)
            }
            else -> {
                contextCompat.cowImg.setViewVisible()
                contextCompat.horseImg.setViewVisible()
                contextCompat.cowImg.setImageResource(R.drawable.appwidget_interesting_img_cow_face_1f42e)
                contextCompat.horseImg.setImageResource(R.drawable.appwidget_interesting_img_horse_face_1f434)
            }
        }

        // The working layout and the before-work layout are mutually exclusive: exactly one is
        // visible for any status.
        if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
            contextCompat.workingLayout.setVisibility(View.GONE)
        } else {
            contextCompat.workingLayout.setVisibility(View.VISIBLE)
        }

        if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
            contextCompat.beforeWorkLayout.setVisibility(View.VISIBLE)
        } else {
            contextCompat.beforeWorkLayout.setVisibility(View.GONE)
        }

        val startWorkTime = CommChooseWorkTimeFeature.getStartStr(style, "09:00")
        // The label is the configured start time string followed by the day_money_work_end string
        // resource.
        contextCompat.beforeWorkTimeTv.setText(startWorkTime + this.context.getString(R.string.day_money_work_end))
        val currentSalary = DayMoneyComm.calculateCurrentMoney(
            startHour,
            startMinute,
            endHour,
            endMinute,
            monthlySalary!!,
            workDaysPerMonth,
            overtimeRate!!
        )
        // For example, 1234.5 is formatted as "¥1,234.50" and 0 as "¥0.00".
        val format: NumberFormat = DecimalFormat("¥#,##0.00")
        contextCompat.dayMoneyAmount.setText(format.format(currentSalary))
        // When hidden, the formatted amount is replaced by a fixed mask. Tapping the amount flips
        // this flag in onClick.
        if (!this.isShowAmount) {
            contextCompat.dayMoneyAmount.setText("¥***.**")
        }
        // Only the working status (the else branch) shows the live countdown. After work, a fixed
        // off-work text replaces it.
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                contextCompat.workStatus.setViewGone()
                contextCompat.chronometer.setViewGone()
                contextCompat.afterWorkTitleTv.setViewGone()
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                contextCompat.workStatus.setViewVisible()
                contextCompat.workStatus.setText(this.context.getString(R.string.day_money_work_off))
                contextCompat.chronometer.setViewGone()
                contextCompat.afterWorkTitleTv.setViewGone()
            }
            else -> {
                contextCompat.workStatus.setViewGone()
                updateCountdown(contextCompat, endHour, endMinute)
            }
        }

        // An alpha of 26 out of 255 gives the weekday header strip about a 10% tint of the text
        // color.
        contextCompat.weekBgLayout.setColorFilterWidthAlpha(ColorUtils.withAlpha(textColor, 26))
        val weekdays = weekNames
        for (i in 0..6) {
            // Header labels are rotated by the first-day offset. With an offset of 1, column 0
            // shows Monday and column 6 shows (6+1)%7 = 0, Sunday.
            contextCompat.remoteViews.setTextViewText(weekNameTvIds.get(i), weekdays.get((i + calendarFirstDay) % 7))
            contextCompat.remoteViews.setTextColor(weekNameTvIds.get(i), textColor)
        }

        val items = CalendarItemTable.getCalendarItemTable(getCalendarFirstDay(style))
        // The grid has 7 columns and items.size / 7 rows, and each cell is built by buildDayCell
        // with a radius of 0.
        val calendarGridView = AppGridView<CalendarItem>(
            widgetResources,
            { _, item ->
                buildDayCell(
                    widgetResources, textColor, textSize, spacing, showLunar, solarDate, chipColor, 0, item
                )
            }, 7, items.size / 7
        )
        calendarGridView.fillGrid(items)
        contextCompat.wrapCalendar.removeAllViews()
        contextCompat.wrapCalendar.addView(calendarGridView)

        // The two-digit month, for example "05", is drawn behind the calendar at about 20% opacity
        // (51/255), sized by monthIconSize.
        val dateFormat: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
        contextCompat.monthTv.setTextSize(monthIconSize.toFloat())
        contextCompat.monthTv.setTextColor(ColorUtils.withAlpha(textColor, 51))
        contextCompat.monthTv.setText(dateFormat.format(Date()))

        // Each tap target gets an empty Intent. onClick tells the targets apart only by view id,
        // and parentLayout falls into its final refresh branch.
        contextCompat.dayMoneyAmount.setOnClickListener(Intent())
        contextCompat.parentLayout.setOnClickListener(Intent())
        contextCompat.wrapCalendar.setOnClickListener(Intent())
        contextCompat.beforeWorkLayout.setOnClickListener(Intent())
        contextCompat.workingLayout.setOnClickListener(Intent())
        return contextCompat.remoteViews
    }

    override fun onCreate(widgetResources: WidgetResources) {
        super.onCreate(widgetResources)
        // A date change is what resets the day. After midnight the stored tap time is no longer
        // today, so the redraw returns to BEFORE_WORK.
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback instance that was registered. That is why the callback is
        // kept in a field and not created inline.
        BroadcastDispatcher.unregister(broadcastCall)
    }

    private val broadcastCall: BroadcastDispatcher.BroadcastCallback = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * Dispatches on the tapped view id. Every branch except the calendar branch ends in
     * notifyWidget, so the widget redraws with any changed store values.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.before_work_layout) {
            // Storing the current time makes DateUtils.isToday true for the rest of the day, which
            // switches the status from before-work to working.
            clickStartTime = System.currentTimeMillis()
            notifyWidget()
        } else if (viewId == R.id.working_layout) {
            // Only redraws, which recomputes the amount and resets the countdown base from the
            // current time.
            notifyWidget()
        } else if (viewId == R.id.wrap_calendar) {
            // Opens whatever launch target is configured in the style.
            LaunchUtils.launch(context, CommLaunchFeature.get(getStyle()))
        } else if (viewId == R.id.day_money_amount) {
            setShowAmount(!this.isShowAmount)
            notifyWidget()
        } else {
            notifyWidget()
        }
    }

    /**
     * The array is rebuilt from string resources on each access. Index 0 is Sunday, which the
     * header rotation in onUpdateView relies on.
     */
    private val weekNames: Array<String>
        private get() {
            val res = context
            return arrayOf(
                res.getString(R.string.day_money_week_sunday),
                res.getString(R.string.day_money_week_monday),
                res.getString(R.string.day_money_week_tuesday),
                res.getString(R.string.day_money_week_wednesday),
                res.getString(R.string.day_money_week_thursday),
                res.getString(R.string.day_money_week_friday),
                res.getString(R.string.day_money_week_saturday),
            )
        }

    /**
     * The value is kept in store under "click_start2", so it survives redraws. The default of 0 is
     * never today, which means no tap has been made.
     */
    private var clickStartTime: Long
        /*

            点击上班开始 记录开始时间
     */
        private get() {
            return store.getLong("click_start2", 0)
        }
        private set(time) {
            store.putLong(time, "click_start2")
        }

    /**
     * Defaults to true, so the amount is visible until the user taps it.
     */
    private val isShowAmount: Boolean
        private get() {
            return store.getBoolean("show_amount", true)
        }


    private fun setShowAmount(show: Boolean) {
        store.putBoolean("show_amount", show)
    }


    /**
     * The picker preview is a fixed image and does not depend on the style.
     */
    override fun onItemPreviewView(widgetResources: WidgetResources): View {
        val imageView = ImageView(AppContextHolder.get())
        imageView.setImageResource(R.drawable.appwidget_interesting_img_daymoneystyle2widget_984x464_1748223098704_preview)
        return imageView
    }

    /**
     * Returns 1 when the option is checked, which makes the headers start on Monday, and 0
     * otherwise, which starts them on Sunday.
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        return if (CommTemplateBoolean1Feature.isBoolean1Checked(style)) 1 else 0
    }

    /**
     * Sets a counting-down chronometer to end at today's configured end time.
     */
    private fun updateCountdown(binding: CalendarWidgetLayout, endHour: Int, endMinute: Int) {

        val calendar = Calendar.getInstance()
        val currentTimeInMillis = calendar.getTimeInMillis()
        calendar[Calendar.HOUR_OF_DAY] = endHour
        calendar[Calendar.MINUTE] = endMinute
        // Zeroing seconds and milliseconds makes the countdown reach zero exactly at the end
        // minute.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // 计算下班时间与当前时间的差值（毫秒）
        val endTimeInMillis = calendar.getTimeInMillis()
        // Example: at 15:30 with an end time of 18:00, diffMillis is 9,000,000.
        val diffMillis = endTimeInMillis - currentTimeInMillis

        binding.afterWorkTitleTv.setViewVisible()
        binding.chronometer.setViewVisible()
        binding.chronometer.setChronometerCountDown(true)
        // A chronometer's base is measured on the elapsedRealtime clock, so the wall-clock
        // difference is added to elapsedRealtime. In the example above, the display starts at
        // 2:30:00 and counts down.
        binding.chronometer.setChronometer(
            SystemClock.elapsedRealtime() + diffMillis,
            "%s",
            true
        )
    }

    companion object {
        /**
         * These are the seven weekday header views in column order, indexed 0 to 6 by the header
         * loop.
         */
        var weekNameTvIds: IntArray = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7,
        )


        /**
         * Inflates one calendar cell showing the day number and the lunar day. It returns null for
         * a null item, so no cell content is produced for that slot.
         */
        fun buildDayCell(
            res: WidgetResources,
            textColor: Int,
            dayTextSize: Int,
            lunarTextSize: Int,
            showLunar: Boolean,
            date: Solar,
            chipColor: Int,
            radius: Int,
            calendarItem: CalendarItem?
        ): RemoteViews? {
            if (calendarItem == null) return null
            val content =
                RemoteContext(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)
            val map: MutableMap<Int, Any> = HashMap()
            map.put(R.id.parent_layout, RVRelativeLayout(content, R.id.parent_layout))
            val wrapLayout = RVImageView(content, R.id.square)
            map.put(R.id.square, wrapLayout)
            val bgImageView = RVImageView(content, R.id.calendar_day_bg_img)
            map.put(R.id.calendar_day_bg_img, bgImageView)
            val dayTextView = RVTextView(content, R.id.calendar_day_tv)
            map.put(R.id.calendar_day_tv, dayTextView)
            val lunarTextView = RVTextView(content, R.id.calendar_lunar_tv)
            map.put(R.id.calendar_lunar_tv, lunarTextView)
            dayTextView.setText(calendarItem.day)
            dayTextView.setTextColor(textColor)
            dayTextView.setTextSize(dayTextSize)

            lunarTextView.setText(calendarItem.lunarDay)
            lunarTextView.setTextColor(textColor)
            lunarTextView.setTextSize(lunarTextSize)
            // Lunar text is hidden rather than emptied when the option is off.
            lunarTextView.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
            // Today is the current-month item whose day string equals the Solar day number as
            // text. On the 5th, that means an exact match with "5".
            if (calendarItem.isCurrentMonth && "${date.day}" == calendarItem.day) {
                val color = AlphaConverter.convert(chipColor)
                // In today's cell, the background takes the chip color while both texts take the
                // converted chip color.
                bgImageView.setColorFilterWidthAlpha(chipColor)
                dayTextView.setTextColor(color)
                lunarTextView.setTextColor(color)
            } else {
                // All other cells make their background image fully transparent, so only today's
                // cell shows a chip.
                bgImageView.setImageAlpha(0)
            }
            return content
        }
    }
}
