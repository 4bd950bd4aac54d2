/*
 * Shows a work-countdown widget with a month calendar beside it, and routes taps on it. onCreate
 * registers a date-change callback that redraws the widget, and onDestroy removes it. onUpdateView
 * reads the style and picks one of three work states, which sets which layout is visible. It then
 * builds the weekday header, a grid of calendar cells from createCalendarCell and the month
 * number. The stored "click_start" time is shared state: onClick writes it when the before-work
 * layout is tapped, and the next update reads it to decide whether the workday has begun.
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
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.AlphaConverter
import unnamed.AppContextHolder
import unnamed.AppGridView
import unnamed.WidgetDesign2 as BindDesign
import unnamed.BroadcastDispatcher
import unnamed.CalendarItemTable
import unnamed.ColorUtils
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.WorkTimeWidget2
import unnamed.setRelativeLayoutIntent

/*
下班倒计时 4式样
 */
@WidgetInfo(
    widgetId = 169,
    tags = ["实用", "工作", "时间", "倒计时"],
    widgetName = "下班倒计时#4",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    previewWidth = 4,
    previewHeight = 2,
    needVip = true,
    searchId = 1169,
)
@BindDesign(WorkCountdownStyle4Design::class)
class WorkCountdownStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(
    context, widgetSerialId
) {
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Refreshing on a date change makes the "clicked today" check and the highlighted calendar
        // day roll over at midnight without user action.
        BroadcastDispatcher.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback object registered in onCreate, so the two calls must stay
        // paired.
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * The property initializer runs when the object is built, so the callback already exists by
     * the time onCreate registers it.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View = ImageView(AppContextHolder.get()).also {
        it.setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle4widget_984x464_1748936864977_preview)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // region 初始化样式
        val style = res.getStyle()
        val fontSize = CommFontSizeFeature.getFontSize(style, 16)
        val fontColor = WidgetHelper.getChipFontColor(res)
        val cellTextColor = CommTemplateColor0Feature.getColorWithAlpha(
            style, 0xDC4D0E, 0xFF
        )
        val showWeek = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        val dayOfMonthSize = CommTemplateProgress1Feature.readProgress(style, 8)
        val monthSize = CommTemplateProgress2Feature.readProgress(style, 70)
        // Weekday offset of 0 or 1, used to rotate the header names.
        val firstDayOfWeekIndex = getCalendarFirstDay(style)
        val isGirl = CommGenderFeature.isGirl(style)
        // endregion

        // region 初始化数据
        val today = Calendar.getInstance()
        val solarDate = Solar(today)
        // endregion

        // region 初始化组件
        val views = RemoteContext(res, R.layout.appwidget_interesting_work_countdown_style_4)
        // Every later change goes through this binding into one RemoteViews, which is returned at
        // the end.
        val binding = WorkTimeWidget2(views)
        // endregion

        // region 初始化元素
        val squareBgLayout = SquareImageRemoteViews(res, false, true)
        squareBgLayout.imageView.setBackground(res)
        // Clearing first keeps repeated updates from stacking one background view on top of
        // another.
        binding.bgLayout.removeAllViews()
        binding.bgLayout.addView(squareBgLayout)
        binding.chronometer.setTextColor(fontColor)
        binding.workTimeTitleTv.setTextColor(fontColor)
        binding.startWorkTv.setTextColor(fontColor)
        binding.startWorkBtn.setTextColor(fontColor)
        binding.afterWorkTitleTv.setTextColor(fontColor)
        // Other text sizes follow the chosen size; with the default 16 they become 12, 12, 10 and
        // 14 dp.
        binding.chronometer.setTextSizeDp(fontSize.toFloat())
        binding.workTimeTitleTv.setTextSizeDp(fontSize - 4f)
        binding.startWorkTv.setTextSizeDp(fontSize - 4f)
        binding.startWorkBtn.setTextSizeDp(fontSize - 6f)
        binding.afterWorkTitleTv.setTextSizeDp(fontSize - 2f)
        // endregion

        // region 初始化逻辑
        val start = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val startHour = start.first
        val startMinute = start.second
        val end = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        val endHour = end.first
        val endMinute = end.second
        // At 19:00 with no tap recorded today, the BEFORE_WORK branch below still wins, so
        // AFTER_WORK is shown only after a tap on the same day.
        var status = DayMoneyComm.getWorkStatus(startHour, startMinute, endHour, endMinute)
        // A tap recorded today moves BEFORE_WORK to WORKING. With no tap today, including the
        // default stored value 0, the status is forced to BEFORE_WORK whatever the clock says.
        if (DateUtils.isToday(getClickStartTime())) {
            if (status == DayMoneyComm.WorkStatus.BEFORE_WORK) status = DayMoneyComm.WorkStatus.WORKING
        } else {
            status = DayMoneyComm.WorkStatus.BEFORE_WORK
        }
        // Status picture depends on both the work state and the gender setting.
        binding.statusImg.setImageResource(DayMoneyComm.getStatusStyle2Img(status, isGirl))
        val workTimeLayout = binding.workTimeLayout
        val beforeWorkLayout = binding.beforeWorkLayout
        // Each branch shows exactly one of the three areas and hides the other two.
        when (status) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> { // 上班前
                binding.afterWorkTitleTv.setViewGone()
                workTimeLayout.setViewGone()
                beforeWorkLayout.setViewVisible()
                // Shows the configured start hour and minute through the format string resource.
                binding.startWorkTv.setText(
                    String.format(
                        Locale.getDefault(),
                        context.getString(R.string.work_countdown_start_work_format),
                        start.first,
                        start.second
                    )
                )
            }
            DayMoneyComm.WorkStatus.WORKING -> { // 上班中
                binding.afterWorkTitleTv.setViewGone()
                workTimeLayout.setViewVisible()
                beforeWorkLayout.setViewGone()
                // The countdown is started only in the working state; the other states leave the
                // chronometer hidden inside a gone layout.
                updateCountdown(binding, endHour, endMinute)
            }
            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.afterWorkTitleTv.setViewVisible()
                workTimeLayout.setViewGone()
                beforeWorkLayout.setViewGone()
            }
        }

        // 日历
        beforeWorkLayout.setOnClickListener(Intent())
        binding.weekBgLayout.setColorFilterWidthAlpha(ColorUtils.withAlpha(fontColor, 0x1A))
        // Header slot i gets name index (i + firstDayOfWeekIndex) % 7; with offset 1, slot 0 gets
        // index 1 and slot 6 wraps to index 0. The ids and names come from
        // WorkCountdownStyle2Widget.
        for (i in 0 until 7) {
            binding.remoteViews.setTextViewText(
                WorkCountdownStyle2Widget.weekNameTvIds[i],
                WorkCountdownStyle2Widget.weekNames[(i + firstDayOfWeekIndex) % 7]
            )
            binding.remoteViews.setTextColor(WorkCountdownStyle2Widget.weekNameTvIds[i], fontColor)
        }

        // Row count is items.size / 7; for example, 42 items give 6 rows.
        val items = CalendarItemTable.build(getCalendarFirstDay(style))
        val gridCells = AppGridView(
            res,
            { _, item: CalendarItem? ->
                createCalendarCell(res, fontColor, fontSize, dayOfMonthSize, showWeek, solarDate, cellTextColor, 1, item)
            },
            7,
            items.size / 7
        )
        gridCells.fillGrid(items)
        binding.wrapCalendar.removeAllViews()
        binding.wrapCalendar.addView(gridCells)

        // With "MM", March is written as "03".
        val monthNamePattern = "MM"
        val monthNameFormat: DateFormat = SimpleDateFormat(monthNamePattern, Locale.getDefault())

        binding.monthTv.setTextSize(monthSize)
        binding.monthTv.setTextColor(ColorUtils.withAlpha(fontColor, 0x33))
        binding.monthTv.setText(monthNameFormat.format(Date()))
        binding.parentLayout.setRelativeLayoutIntent()
        // Taps here reach onClick with R.id.wrap_calendar, which launches the configured target.
        binding.wrapCalendar.setOnClickListener(Intent())
        // endregion

        return binding.remoteViews
    }

    /**
     * Returns 1 when the template boolean 1 is checked and 0 otherwise. The header loop and
     * CalendarItemTable.build both use this value.
     */
    private fun getCalendarFirstDay(style: WidgetStyle) = if (CommTemplateBoolean1Feature.isBoolean1Checked(style)) 1 else 0

    /**
     * Returns 0 when nothing is stored, and DateUtils.isToday(0) is false, so a fresh widget
     * starts in BEFORE_WORK.
     */
    private fun getClickStartTime() = getStore().getLong("click_start", 0)
    private fun setClickStartTime(startTime: Long) {
        // Writes under the same "click_start" key that getClickStartTime reads.
        getStore().putLong(startTime, "click_start")
    }

    /**
     * A tap on the before-work area stores the current time and redraws, so the status check can
     * turn BEFORE_WORK into WORKING. A tap on the calendar opens the launch target from the
     * current style.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
            notifyWidget()
        } else if (viewId == R.id.wrap_calendar) {
            LaunchUtils.launch(context, CommLaunchFeature.get(getStyle()))
        }
    }

    // 时间倒计时
    private fun updateCountdown(binding: WorkTimeWidget2, workEndHour: Int, workEndMinute: Int) {
        val delay = calculateTimeToEnd(workEndHour, workEndMinute) // 毫秒
        binding.chronometer.setChronometerCountDown(true)
        // The chronometer counts down to elapsedRealtime plus the remaining time, so it keeps
        // ticking between widget updates.
        binding.chronometer.setChronometer(SystemClock.elapsedRealtime() + delay, "%s", true)
    }

    /**
     * Sets today's date to endHour:endMinute:00.000 and subtracts the current time. At 17:30:00
     * with an end of 18:00 this gives 1,800,000 ms; after the end time the result is negative.
     */
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, endHour)
        calendar.set(Calendar.MINUTE, endMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val end = calendar.timeInMillis
        val delay = end - now
        return delay
    }

    companion object {
        var weekNameTvIds = intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")

        // 构建日历格子，空位返回 null
        private fun createCalendarCell(
            res: WidgetResources,
            fontColor: Int,
            dayOfMonthSize: Int,
            lunarSize: Int,
            showLunar: Boolean,
            solarDate: Solar,
            todayFontColor: Int,
            todayBgAlpha: Int,
            model: CalendarItem?
        ): RemoteViews? {
            // A null item is an empty grid slot and produces no cell view.
            model ?: return null
            val cellViews = RemoteContext(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)
            RVRelativeLayout(cellViews, R.id.parent_layout)
            RVImageView(cellViews, R.id.square)
            val calendarDayBgImg = RVImageView(cellViews, R.id.calendar_day_bg_img)
            val dayTv = RVTextView(cellViews, R.id.calendar_day_tv)
            val lunarTv = RVTextView(cellViews, R.id.calendar_lunar_tv)
            dayTv.setText(model.day)
            dayTv.setTextColor(fontColor)
            dayTv.setTextSize(dayOfMonthSize)
            lunarTv.setText(model.lunarDay)
            lunarTv.setTextColor(fontColor)
            lunarTv.setTextSize(lunarSize)
            lunarTv.setVisibility(if (showLunar) View.VISIBLE else View.GONE)
            // Compares the cell's day text with today's day number as a string; for example, "5"
            // matches solarDate.day 5, and only cells in the current month qualify.
            if (model.isCurrentMonth && model.day == solarDate.day.toString()) {
                val todayColor = AlphaConverter.convert(todayFontColor)
                calendarDayBgImg.setColorFilterWidthAlpha(todayFontColor)
                dayTv.setTextColor(todayColor)
                lunarTv.setTextColor(todayColor)
            } else {
                // Alpha 0 hides the highlight background on every cell that is not today.
                calendarDayBgImg.setImageAlpha(0)
            }
            return cellViews
        }
    }
}
