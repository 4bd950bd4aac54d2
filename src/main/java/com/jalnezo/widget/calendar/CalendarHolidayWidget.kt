/*
 * A home-screen calendar widget that draws the current month as a grid with a week header, a big
 * month number and a side panel. The side panel shows either today's lunar details or up to three
 * holiday countdown rows. onUpdateView rebuilds every view from the style settings each time it
 * runs. onCreate registers a date-change listener that calls notifyWidget, so the grid and panel
 * are redrawn when the day rolls over, and onDestroy unregisters that same listener. A tap on the
 * calendar layout runs the launch command saved in the style, if one is set.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Calendar
import java.util.Date
import unnamed.AppContextHolder
import unnamed.AppGridView
import unnamed.BroadcastDispatcher
import unnamed.CalendarDayCellView
import unnamed.CalendarItemTable
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import unnamed.CalendarLunarInfoView
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.HolidayItem
import unnamed.HolidayUtils
import com.nlf.calendar.Lunar
import unnamed.PayHolidayItemView
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as UseDesign
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@UseDesign(CalendarHolidayWidgetDesign::class)
@WidgetInfo(
    searchId = 1061,
    widgetId = 61,
    widgetName = "日历",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    tags = ["日历", "节日", "假期"]
)
class CalendarHolidayWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Held in a field so that the very same callback instance is passed to register in onCreate
     * and to unregister in onDestroy. Only ACTION_DATE_CHANGED triggers a redraw; any other action
     * delivered here is ignored.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * Returns the column offset used to rotate the week header: 1 when the style's Boolean1 option
     * is checked, 0 otherwise.
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        // true : 周一作为每周第一天
        // false: 周日作为每周第一天
        return if (CommTemplateBoolean1Feature.isBoolean1Checked(style)) 1 else 0
    }

    /**
     * Only R.id.calendar_layout is handled. TextUtils.isEmpty treats both null and "" as empty, so
     * with no command configured the tap does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.calendar_layout -> {
                val cmdRoot = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmdRoot)) {
                    LaunchUtils.launch(context, cmdRoot)
                }
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * Static preview for the widget picker, with a separate drawable for night mode.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(AppContextHolder.get())
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_calendar_holiday_preview_night else R.drawable.appwidget_calendar_holiday_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style

        // 背景
        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(res)

        // 日历设计视图
        val calendarView =
            CalendarLunarInfoView(RemoteContext(res, R.layout.appwidget_calendar_holiday_card))
        val remoteViews = calendarView.host
        // The background container is cleared before adding, so repeated updates never stack
        // several backgrounds.
        calendarView.bgLayout.removeAllViews()
        calendarView.bgLayout.addView(squareImageRemoteViews)

        // 公历
        val solarDate = Solar(Calendar.getInstance())
        // 星期
        var weekNameTvId: Int
        var weekNameTvIndex = 0

        // 显示农历
        val showLunar = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)

        // 日字体大小
        val dayFontSize = CommTemplateProgress0Feature.readProgress(style, 14)
        // 农历字体大小
        val lunarFontSize = CommTemplateProgress1Feature.readProgress(style, 8)

        // 字体颜色
        val fontColor = WidgetHelper.getChipFontColor(res)

        // 日历月份文字大小
        val calendarMonthFontSize = CommTemplateProgress2Feature.readProgress(style, 70)
        // 日历月份文字颜色
        val calendarMonthFontColor = CommTemplateColor1Feature.getColorWithAlpha(style, 0x607D8B, 51)
        // 根据设置决定第一天是星期一还是星期天
        val calendarFirstDay = getCalendarFirstDay(style)
        // 显示星期
        while (weekNameTvIndex < 7) {
            // weekNames starts at Sunday, so the offset rotates the header. With calendarFirstDay
            // = 1, slot 0 shows weekNames[1] "一" and slot 6 shows weekNames[(6+1)%7] =
            // weekNames[0] "日".
            weekNameTvId = weekNameTvIds[weekNameTvIndex]
            remoteViews.setTextViewText(
                weekNameTvId,
                weekNames[(weekNameTvIndex + calendarFirstDay) % 7]
            )
            remoteViews.setTextColor(weekNameTvId, fontColor)
            weekNameTvIndex++
        }
        // The table is built with the same first-day flag as the header, so its cells follow the
        // same week start as the header columns.
        val itemDataArray = CalendarItemTable.getCalendarItemTable(getCalendarFirstDay(style))

        // 表格日历
        val appGridView = AppGridView(
            res, { index: Int, item: CalendarItem? ->
                item?.let {
                    val weekDayView = CalendarDayCellView(
                        RemoteContext(res, R.layout.appwidget_calendar_holiday_card_cell)
                    )
                    // 日期
                    weekDayView.dayTv.text = item.day
                    weekDayView.dayTv.setTextColor(fontColor)
                    weekDayView.dayTv.setTextSize(dayFontSize)
                    // 农历
                    weekDayView.lunarTv.text = item.lunarDay
                    weekDayView.lunarTv.setTextColor(fontColor)
                    weekDayView.lunarTv.setTextSize(lunarFontSize)
                    weekDayView.lunarTv.visibility =
                        if (showLunar) View.VISIBLE else View.GONE
                    item.run {
                        // A cell counts as today only if it is in the current month and its day
                        // text equals today's number. On the 5th, "5" matches only the
                        // current-month cell, and a padding cell from a neighbouring month that
                        // also reads "5" stays plain.
                        if (isCurrentMonth && solarDate.day.toString() + "" == item.day) {
                            // 今日日期
                            var dayBgColor = CommTemplateColor0Feature.getColor(
                                style, Color.BLACK
                            )
                            weekDayView.dayBgImage.setColorFilter(dayBgColor)
                            // 透明度
                            val dayBgAlpha = style.readValue(128, Int::class.java, "template_color_alpha_0")
                            // The alpha is read directly from the "template_color_alpha_0" key,
                            // with a default of 128. That default matches the alpha given to
                            // CommTemplateColor0Feature in the design.
                            weekDayView.dayBgImage.setImageAlpha(dayBgAlpha)
                        } else {
                            // Every non-today cell gets alpha 0, so its background image is fully
                            // hidden.
                            weekDayView.dayBgImage.setImageAlpha(0)
                        }
                    }
                    weekDayView.host
                }
            },
            7,
            itemDataArray.size / 7
        )
        appGridView.fillGrid(itemDataArray)
        // Cleared before adding for the same reason as the background: each update replaces the
        // grid rather than appending to it.
        calendarView.wrapCalendar.removeAllViews()
        calendarView.wrapCalendar.addView(appGridView)

        // 显示当前月份
        calendarView.monthTv.setTextSize(calendarMonthFontSize)
        calendarView.monthTv.setTextColor(calendarMonthFontColor)
        // The month is shown as a bare number with no padding; March shows "3".
        calendarView.monthTv.text = solarDate.month.toString()

        // 显示农历、节假日
        val boolean2 = style.readValue(false, Boolean::class.java, "boolean_2")
        if (boolean2) {
            calendarView.lunarInfoLayout.setViewVisible()
            calendarView.holidayInfoLayout.setViewGone()
            // emoji
            calendarView.emojiImage.setImageResource(weekEmojis[Solar().week])
            // 农历
            val date = Lunar.fromDate(Date())
            // 日期
            calendarView.dateDetailTv.setTextColor(fontColor)
            val month = date.solar.month
            val day = date.solar.day
            // The year's stem and branch indices are shifted by one because LunarUtil's GAN and
            // ZHI tables are read from index 1. An index pair of (0, 0) therefore reads GAN[1] and
            // ZHI[1], giving a two-character year name.
            val year = "" + LunarUtil.GAN[date.yearGanIndex + 1] + LunarUtil.ZHI[date.yearZhiIndex + 1]
            val lunarMonth = date.monthInChinese + "月"
            // trimIndent strips the shared indentation and the blank first and last lines, leaving
            // two lines. For 12 May the first line is "5月12", and the second is the stem-branch
            // year plus "年", a space, then the lunar month name with "月".
            val dateDetail = """
                    ${month}月${day}
                    ${year}年 $lunarMonth
                    """.trimIndent()
            calendarView.dateDetailTv.text = dateDetail
            // 农历日改色
            calendarView.dateTc.setTextColor(fontColor)
        } else {
            calendarView.lunarInfoLayout.setViewGone()
            calendarView.holidayInfoLayout.setViewVisible()
            calendarView.holidayInfoContextLayout.removeAllViews()
            calendarView.holidayTitleTv.setTextColor(fontColor)
            // Counts the transparent filler rows added after the real ones. It keeps its starting
            // value of 3 when the list is empty, so that case shows one message row followed by
            // three fillers.
            var showEmpty = 3
            val holidayCountDownDataArray = HolidayUtils.getHolidayCountDown()
            if (holidayCountDownDataArray.isEmpty()) {
                // 空的数据
                val holidayCountDownDataItemView =
                    PayHolidayItemView(RemoteContext(res, R.layout.appwidget_calendar_holiday_card_child), 0)
                holidayCountDownDataItemView.rootLayout.setBackgroundColor(-769226)
                (holidayCountDownDataItemView.firstView as RVTextView).text = "今年已无假期" //休息日名称
                (holidayCountDownDataItemView.firstView as RVTextView).setTextColor(fontColor)
                (holidayCountDownDataItemView.secondView as RVTextView).text = "期待新的一年" //休息日日期
                (holidayCountDownDataItemView.secondView as RVTextView).setTextColor(fontColor)
                (holidayCountDownDataItemView.thirdView as RVTextView).visibility =
                    View.GONE //相隔天数
                (holidayCountDownDataItemView.fourthView as RVTextView).visibility =
                    View.GONE //休息几天
                calendarView.holidayInfoContextLayout.addView(holidayCountDownDataItemView.host)
            } else {
                // At most three holidays are shown. With 5 entries, showEmpty is 0 and three rows
                // are drawn; with 2 entries, showEmpty is 1, so two real rows and one filler are
                // drawn.
                showEmpty =
                    if (holidayCountDownDataArray.size > 3) 0 else 3 - holidayCountDownDataArray.size
                for (index in 0 until 3 - showEmpty) {
                    val holidayCountDownData =
                        holidayCountDownDataArray[index] as HolidayItem
                    val holidayCountDownDataItemView =
                        PayHolidayItemView(RemoteContext(res, R.layout.appwidget_calendar_holiday_card_child), 0)
                    holidayCountDownDataItemView.rootLayout.setBackgroundColor(-769226)
                    (holidayCountDownDataItemView.firstView as RVTextView).text =
                        holidayCountDownData.holiday.name //休息日名称
                    (holidayCountDownDataItemView.firstView as RVTextView).setTextColor(fontColor)
                    (holidayCountDownDataItemView.secondView as RVTextView).text =
                        holidayCountDownData.holiday.date //休息日日期
                    (holidayCountDownDataItemView.secondView as RVTextView).setTextColor(fontColor)
                    (holidayCountDownDataItemView.thirdView as RVTextView).text =
                        "" + holidayCountDownData.days //相隔天数
                    (holidayCountDownDataItemView.thirdView as RVTextView).setTextColor(fontColor)
                    (holidayCountDownDataItemView.thirdView as RVTextView).visibility =
                        View.VISIBLE
                    (holidayCountDownDataItemView.fourthView as RVTextView).setTextColor(
                        fontColor
                    ) //休息几天
                    (holidayCountDownDataItemView.fourthView as RVTextView).visibility =
                        View.VISIBLE
                    calendarView.holidayInfoContextLayout.addView(holidayCountDownDataItemView.host)
                }
            }
            // 透明占位项
            for (index in 0 until showEmpty) {
                // Filler rows reuse the real row layout with every text transparent. The panel
                // therefore takes the same row space as real entries, without visible content.
                val holidayCountDownDataItemView =
                    PayHolidayItemView(RemoteContext(res, R.layout.appwidget_calendar_holiday_card_child), 0)
                (holidayCountDownDataItemView.firstView as RVTextView).setTextColor(Color.TRANSPARENT)
                (holidayCountDownDataItemView.secondView as RVTextView).setTextColor(Color.TRANSPARENT)
                (holidayCountDownDataItemView.thirdView as RVTextView).setTextColor(Color.TRANSPARENT)
                (holidayCountDownDataItemView.fourthView as RVTextView).setTextColor(Color.TRANSPARENT)
                calendarView.holidayInfoContextLayout.addView(holidayCountDownDataItemView.host)
            }
        }
        DialogActionHandler.setRelativeLayoutIntent(calendarView.parentLayout)
        // 绑定点击事件
        val calendarIntent = Intent()
        // The click carries an empty Intent. Handling happens in onClick, which reacts only to
        // R.id.calendar_layout.
        calendarView.calendarLayout.setOnClickListener(calendarIntent)
        return remoteViews
    }

    companion object {
        /**
         * Index 0 is Sunday, matching the week numbering of Solar and the rotation done in
         * onUpdateView. These companion arrays are shared by every instance of the widget.
         */
        var weekNames =
            arrayOf("日", "一", "二", "三", "四", "五", "六")
        /**
         * The seven header text view ids, in left-to-right column order.
         */
        var weekNameTvIds =
            intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)
        var weekEmojis =
            intArrayOf(R.drawable.img_week_7_emoji, R.drawable.img_week_1_emoji, R.drawable.img_week_2_emoji, R.drawable.img_week_3_emoji, R.drawable.img_week_4_emoji, R.drawable.img_week_5_emoji, R.drawable.img_week_6_emoji)
    }
}
