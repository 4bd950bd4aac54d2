/*
 * Renders a 2x2 home-screen month calendar and lets the user page between months. The shown month
 * is kept in the widget store as "year" and a 0-based "month". The previous, next and current
 * buttons in onClick and the onTimeline hook write it and then call notifyWidget, and
 * getYearAndMonth reads it back with today as the fallback. onUpdateView reads the style settings
 * defined on the design pages and fills the header and the week names, then builds a 7-column grid
 * whose cells come from buildCalendarCell. A date-change callback is registered in onCreate and
 * removed in onDestroy, and it refreshes the widget so the today highlight follows the date.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import unnamed.AppGridView
import unnamed.BroadcastDispatcher
import unnamed.ByteFormatter
import unnamed.CalendarDayView
import unnamed.CalendarItemTable
import unnamed.CalendarMonthView
import unnamed.ColorUtils
import unnamed.WidgetDesign2 as DesignClass
import unnamed.LayoutIntents as ImageIntentHelper
import unnamed.LayoutIntents as LayoutIntentHelper
import unnamed.ContextIntentFactory as SolarDateUtils
import com.nlf.calendar.Lunar
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 115,
    searchId = 1115,
    widgetName = "日历#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["日历", "日期"],
)
/**
 * Ties the widget to Calendar1Style2x2WidgetDesign, whose pages define the style values read back
 * in onUpdateView and onClick.
 */
@DesignClass(Calendar1Style2x2WidgetDesign::class)
class Calendar1Style2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Indexed by day of week with 0 as Sunday, the same indexing as Solar.week; onUpdateView
         * picks entries by (column + first day) % 7.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        /**
         * One header TextView per grid column, left to right; the column index selects the id, not
         * the weekday.
         */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4,
            R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7,
        )

        /**
         * Builds one grid cell, or returns null for an empty slot. dateTextSize sizes the day
         * number and lunarTextSize sizes the lunar line. itemTextColor is the dimmed weekend
         * color, and index is not read.
         */
        private fun buildCalendarCell(
            res: WidgetResources,
            dateTextSize: Int,
            textColor: Int,
            lunarTextSize: Int,
            curDate: Solar,
            todayBgColor: Int,
            itemTextColor: Int,
            showLunar: Boolean,
            index: Int,
            item: CalendarItem?,
        ): RemoteViews? {
            if (item == null) return null
            val view = CalendarDayView(RemoteContext(res, R.layout.appwidget_calendar_style_1_2x2_cell))
            view.dayText.setText(item.day)
            view.dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize.toFloat())
            // Only cells of the shown month get lunar text. Padding days from neighboring months
            // get an empty string, so their lunar line stays blank even when showLunar is on.
            if (item.isCurrentMonth) {
                val date1 = Date(item.time)
                val date = Solar(date1)
                view.lunarText.setText(SolarDateUtils.getLunarDayOrFestival(date.year, date.month, date.day))
                // Alpha 102 of 255, about 40%, dims the lunar line against the day number.
                view.lunarText.setTextColor(ColorUtils.applyAlpha(textColor, 102))
                view.lunarText.setTextSize(lunarTextSize)
            } else {
                view.lunarText.setText("")
            }
            // Today is matched by year, month and day-of-month text within the current-month cells.
            // The day text is compared as a string, so the formats must stay aligned, e.g. "7" and not "07".
            if (item.isCurrentMonth && "${curDate.day}" == item.day &&
                Solar(Date(item.time)).let { it.year == curDate.year && it.month == curDate.month }
            ) {
                // The today text color is derived from todayBgColor through ByteFormatter, and it
                // overrides the dimmed lunar color set above.
                val todayFontColor =
                    ByteFormatter.contrastColor(ByteFormatter.inverse(todayBgColor))
                view.dayText.setTextColor(todayFontColor)
                view.lunarText.setTextColor(todayFontColor)
                // Tints the cell's background image with the today color. Other cells set its
                // alpha to 0 instead, so the same layout serves both.
                view.dayBgImage.setColorFilterWidthAlpha(todayBgColor)

            } else {
                // 星期六星期日
                val date1 = Date(item.time)
                val date = Solar(date1)
                // Solar.week is 0 for Sunday and 6 for Saturday, so weekend day numbers get the
                // dimmed item color, as the weekend header names do.
                val dayOfWeek = date.week
                if (dayOfWeek == 0 || dayOfWeek == 6) {
                    view.dayText.setTextColor(itemTextColor)
                } else {
                    view.dayText.setTextColor(textColor)
                }
                view.dayBgImage.setImageAlpha(0)
            }
            // Applied last and to every cell, so turning the lunar line off hides it on today's
            // cell too; the text set above is kept either way.
            view.lunarText.setVisibility(if (showLunar) View.VISIBLE else View.GONE)

            return view.remoteViews
        }
    }

    /**
     * Checked gives 1, the weekNames index of 一, so weeks start on Monday; unchecked gives 0,
     * Sunday. The same value offsets the header and is passed to CalendarItemTable.
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        val isChecked = CommTemplateBoolean1Feature.isBoolean1Checked(style)
        return if (isChecked) 1 else 0
    }

    /**
     * Falls back to the current year and 0-based Calendar month when the store has no entry, for
     * example before any button press.
     */
    private fun getYearAndMonth(): Bundle {
        val calendar = Calendar.getInstance()
        val bundle = Bundle()
        bundle.putInt("year", getStore().getInt("year", calendar.get(Calendar.YEAR)))
        bundle.putInt("month", getStore().getInt("month", calendar.get(Calendar.MONTH)))
        return bundle
    }

    /**
     * Previous and next shift the stored month by one, and current resets it to today's month. Any
     * other view id runs the launch command from the style, if one is set.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.pre_btn) {
            val calendar = Calendar.getInstance()
            // Day 10 is set before year and month so a day such as 31 cannot roll over when moving
            // into a shorter month. With the lenient Calendar, January 31 set to February would
            // become March.
            calendar.set(Calendar.DAY_OF_MONTH, 10)
            calendar.set(
                Calendar.YEAR, getStore().getInt("year", calendar.get(Calendar.YEAR))
            )
            calendar.set(
                Calendar.MONTH, getStore().getInt("month", calendar.get(Calendar.MONTH))
            )
            // Calendar.add carries across years, e.g. stored 2024 month 0 (January) becomes 2023
            // month 11.
            calendar.add(Calendar.MONTH, -1)
            // Written back as the 0-based Calendar month, the same form getYearAndMonth returns.
            getStore().setInt(calendar.get(Calendar.YEAR), "year")
            getStore().setInt(calendar.get(Calendar.MONTH), "month")
            notifyWidget()
        } else if (viewId == R.id.next_btn) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 10)
            calendar.set(
                Calendar.YEAR, getStore().getInt("year", calendar.get(Calendar.YEAR))
            )
            calendar.set(
                Calendar.MONTH, getStore().getInt("month", calendar.get(Calendar.MONTH))
            )
            // Same carry the other way: stored 2024 month 11 becomes 2025 month 0.
            calendar.add(Calendar.MONTH, +1)
            getStore().setInt(calendar.get(Calendar.YEAR), "year")
            getStore().setInt(calendar.get(Calendar.MONTH), "month")
            notifyWidget()
        } else if (viewId == R.id.cur_btn) {
            val calendar = Calendar.getInstance()
            getStore().setInt(calendar.get(Calendar.YEAR), "year")
            getStore().setInt(calendar.get(Calendar.MONTH), "month")
            notifyWidget()
        } else {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * Rebuilds the widget only on a date change, so the today cell and the visibility of the
     * current-month button follow the new day.
     */
    private val broadcastCall: BroadcastDispatcher.BroadcastCallback = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget();
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // 注册广播监听
        BroadcastDispatcher.instance.register(
            IntentFilter(Intent.ACTION_DATE_CHANGED),
            broadcastCall
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback object registered in onCreate, so date changes stop
        // reaching this instance.
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.CENTER_CROP)
        if (res.isNightMode) {
            imageView.setImageResource(R.drawable.appwidget_calendar_img_preview_1_style_2x2_night)
        } else {
            imageView.setImageResource(R.drawable.appwidget_calendar_img_preview_1_style_2x2)
        }
        return imageView
    }

    /**
     * Each timeline pass resets the shown month to the current one before the base handling, so a
     * month the user paged to does not survive it.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        val instance = Calendar.getInstance()
        getStore().setInt(instance.get(Calendar.YEAR), "year")
        getStore().setInt(instance.get(Calendar.MONTH), "month")
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val fontColor = WidgetHelper.getChipFontColor(res)
        val style = res.style
        val fontAlpha = CommFontAlphaFeature.readAlpha(style, 255)
        // Weekend names and days use the font color with alpha capped at 153, e.g. font alpha 255
        // gives 153 and font alpha 100 stays 100.
        val itemColor = ColorUtils.applyAlpha(fontColor, min(fontAlpha, 153))
        val viewTextSize = CommTemplateProgress1Feature.readProgress(style, 11)
        // The lunar line size is derived from the main text size, e.g. the default 11 sp gives 6
        // sp; it is passed to buildCalendarCell as lunarTextSize.
        val wgtDateTextSize = viewTextSize - 5
        val wgtMonthTextSize = CommTemplateProgress0Feature.readProgress(style, 18)
        val wgtShengxiaoYearTextSize = CommTemplateProgress2Feature.readProgress(style, 8)
        val theme = res.context.getColor(R.color.colorAccent)
        // The today background falls back to the app accent color at full alpha.
        val wgtTodayBgColor = CommTemplateColor1Feature.getColorWithAlpha(style, theme, 255)
        // The lunar line is shown unless the style turns it off.
        val checked = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        val monthViewWgt = SquareImageRemoteViews(res, false, true)
        monthViewWgt.imageView.setBackground(res)

        val monthView = CalendarMonthView(RemoteContext(res, R.layout.appwidget_calendar_style_1_2x2))
        val monthWgtRemoteViews = monthView.remoteViews
        // Cleared before adding so the container holds only this background view.
        monthView.bgLayout.removeAllViews()
        monthView.bgLayout.addView(monthViewWgt)
        monthView.wgtViewLayout.setGravity(gravity)
        monthView.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        monthView.monthText.setTextColor(fontColor)
        monthView.monthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, wgtMonthTextSize.toFloat())

        monthView.extraText.setTextColor(fontColor)
        monthView.extraText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, wgtShengxiaoYearTextSize.toFloat()
        )

        val yearAndMonth = getYearAndMonth()
        // The stored month is 0-based and Solar takes 1-based, e.g. stored 0 becomes January
        // (1). Day 10 only anchors the month.
        val monthEnd = yearAndMonth.getInt("month") + 1
        val yearEnd = yearAndMonth.getInt("year")
        val newDate = Solar(yearEnd, monthEnd, 10)

        // The header shows the 1-based month number followed by the localized month suffix.
        val newLunarDate = newDate.month.toString() + context.getString(R.string.month)
        monthView.monthText.setText(newLunarDate)
        val newChineseDate = Lunar(newDate)
        val taiText = newDate.year.toString() + context.getString(R.string.year)
        // The zodiac animal of the anchor day's lunar year (SHENGXIAO starts with an empty entry).
        val shengxiaoText = LunarUtil.SHENGXIAO[newChineseDate.yearZhiIndex + 1]
        val lineBreakText = shengxiaoText + "\n" + taiText
        monthView.extraText.setText(lineBreakText)

        monthView.preBtn.setColorFilter(fontColor)
        monthView.preBtn.setImageAlpha(fontAlpha)

        monthView.curBtn.setColorFilter(fontColor)
        monthView.curBtn.setImageAlpha(fontAlpha)

        monthView.nextBtn.setColorFilter(fontColor)
        monthView.nextBtn.setImageAlpha(fontAlpha)

        val oldDate = Solar(Date())
        // The back-to-current button is hidden while the shown month is already the current one;
        // both sides compare 1-based Solar months.
        if (oldDate.year == yearEnd && oldDate.month == monthEnd) {
            monthView.curBtn.setVisibility(View.GONE)
        } else {
            monthView.curBtn.setVisibility(View.VISIBLE)
        }

        val weekFirstDay = getCalendarFirstDay(style)
        for (i in 0..6) {
            // Rotates the header by the first-day offset. With Monday first (1), column 0 shows 一
            // and column 6 wraps to 日 (index 0).
            val day = (i + weekFirstDay) % 7
            monthWgtRemoteViews.setTextViewText(weekNameTvIds[i], weekNames[day])
            monthWgtRemoteViews.setTextViewTextSize(
                weekNameTvIds[i],
                TypedValue.COMPLEX_UNIT_SP,
                viewTextSize.toFloat()
            )
            // Sunday (0) and Saturday (6) headers use the dimmed item color, matching the weekend
            // day cells.
            if (day == 0 || day == 6) {
                monthWgtRemoteViews.setTextColor(weekNameTvIds[i], itemColor)
            } else {
                monthWgtRemoteViews.setTextColor(weekNameTvIds[i], fontColor)
            }
        }

        // Today is read once per update and shared by every cell.
        val currentDate = Solar(Calendar.getInstance())
        // The table uses the same first-day offset as the header. The grid takes 7 columns and
        // size / 7 rows, e.g. 42 entries give 6 rows.
        val itemList = CalendarItemTable.getCalendarItemTable(yearEnd, monthEnd, getCalendarFirstDay(style))
        // Each call of this lambda builds one cell. viewTextSize sizes the day numbers,
        // wgtDateTextSize sizes the lunar line, and checked switches the lunar line on or off.
        val layout = AppGridView(
            res, { index: Int, item: CalendarItem? ->
                buildCalendarCell(
                    res,
                    viewTextSize,
                    fontColor,
                    wgtDateTextSize,
                    currentDate,
                    wgtTodayBgColor,
                    itemColor,
                    checked,
                    index,
                    item
                )
            }, 7, itemList.size / 7
        )
        layout.fillGrid(itemList)
        monthView.wrapCalendar.removeAllViews()
        monthView.wrapCalendar.addView(layout)

        // Click targets are attached here. onClick tells them apart by view id, and a root-layout
        // click falls through to the launch branch.
        LayoutIntentHelper.setRelativeLayoutIntent(monthView.parentLayout)
        ImageIntentHelper.setIntentClickListener(monthView.preBtn)
        ImageIntentHelper.setIntentClickListener(monthView.curBtn)

        monthView.nextBtn.setOnClickListener(Intent())
        return monthWgtRemoteViews
    }
}
