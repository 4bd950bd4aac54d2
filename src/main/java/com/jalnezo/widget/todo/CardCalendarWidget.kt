/*
 * Renders a month calendar of to-dos as a home-screen widget, with a header showing done/total
 * counts and the shown year-month, a weekday row, and a list of day cells filled by the inner
 * adapter. The shown month lives in the widget store under "year" and "month", kept 0-based like
 * Calendar.MONTH. The arrow and title clicks rewrite those keys and call notifyWidget;
 * onUpdateView then redraws the header, and MyAdapter rebuilds the cells through getData. Cell
 * counts and header totals come from WidgetTodoDatabase, filtered by widgetSerialId. A
 * date-changed broadcast is registered in onCreate and removed in onDestroy, and it triggers a
 * redraw so the today highlight follows the clock.
 */
package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.databinding.AppwidgetTodoCardCalendarBinding
import com.jalnezo.widget.todo.db.WidgetTodoDatabase
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Calendar
import java.util.Locale
import unnamed.AlphaConverter
import unnamed.AppContextHolder
import unnamed.BroadcastDispatcher
import unnamed.BroadcastDispatcher.BroadcastCallback
import unnamed.CalendarCell
import unnamed.DayTodoListFragment
import unnamed.ContextIntentFactory.getCalendarList as buildMonthDays
import unnamed.ContextIntentFactory.getLunarDayOrFestival as getLunarText
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.CalendarTodoActivity as TodoDetailFragment
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.getChipFontColor
import unnamed.toDate

/**
 * Asks for a 4x2 cell area; the linked design class supplies the settings pages whose values
 * onUpdateView and assign read back through style.
 */
@WidgetInfo(widgetId = 17, searchId = 1017,
    widgetName = "清单日历",
    previewWidth = 4, previewHeight = 2, needWidth = 4, needHeight = 2, widgetDescription = "")
@WidgetDesignClass(CardCalendarWidgetDesign::class)
class CardCalendarWidget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Header TextView ids in column order. onUpdateView walks this array and weekNames
         * together by index, so each must hold seven entries.
         */
        var weekNameTvIds = intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)

        /**
         * Labels start at Sunday, so index 0 is Sunday; this is why a first-day offset of 0 means
         * a Sunday start.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
    }

    // 0 = week starts on Sunday, 1 = week starts on Monday
    private fun getCalendarFirstDay(style: WidgetStyle) : Int {
        // A missing key defaults to "sunday". Any stored value other than "sunday" or "monday"
        // also gives 0, so the grid falls back to a Sunday start. The result serves both as a
        // label offset and as the start argument of buildMonthDays.
        if (style.getValue("sunday", String::class.java, "calendar_first_day") == "sunday") {
            return 0
        } else if (style.getValue("sunday", String::class.java, "calendar_first_day") == "monday") {
            return 1
        } else {
            return 0
        }
    }

    /**
     * Builds one cell for each slot that buildMonthDays returns for the stored month. Null slots
     * become blank placeholders with inMonth false and time 0, which assign later uses to skip the
     * today highlight and the click extra.
     */
    private fun getData(style: WidgetStyle): List<CalendarCell> {
        // Today's date only supplies the fallbacks used when the store has no "year" or "month"
        // yet.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 10)
        }
        val list = mutableListOf<CalendarCell>()
        // The stored month is 0-based, so 1 is added before the call; a stored 0 asks for January.
        val days = buildMonthDays(store.getInt("year", calendar.get(Calendar.YEAR)),
            store.getInt("month", calendar.get(Calendar.MONTH)) + 1, getCalendarFirstDay(style))
        days.forEach { solarDay ->
            if (solarDay != null) {
                val dayOfMonth = solarDay.day
                val date = solarDay.toDate()
                // Runs one query per in-month day and counts only this widget's items at that
                // day's timestamp.
                val dayTodoCount = WidgetTodoDatabase.getInstance().todoItemDao()
                    .countOnDate(date.time, widgetSerialId)
                val lunar = getLunarText(solarDay.year, solarDay.month, dayOfMonth)
                val calendarCell = CalendarCell(dayOfMonth.toString(), lunar, date.time, dayTodoCount.toInt(), true)
                list.add(calendarCell)
            } else {
                val calendarCell = CalendarCell("", "", 0L, 0, false)
                list.add(calendarCell)
            }
        }

        return list
    }

    /**
     * Held in a field so that onDestroy unregisters the same callback instance that onCreate
     * registered.
     */
    private val broadcastCall = object : BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * Taking the widget out of favorites also deletes every to-do row stored under this
     * widgetSerialId.
     */
    override fun onCancelFavorite() {
        super.onCancelFavorite()
        WidgetTodoDatabase.getInstance().todoItemDao().clearWidget(widgetSerialId)
    }

    /**
     * The adapter name is ignored; every list request, including the "calendar" list set in
     * onUpdateView, gets a new MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The count text opens the day to-do list. The other ids below either move the stored
        // month or refresh.
        if (viewId == R.id.calendar_event_count_tv) {
            SDKFunctionActivity.launchFragment(context, intent, DayTodoListFragment::class.java)
        } else {
            if (viewId == R.id.calendar_month_down_btn) {
                // Day is pinned to 10 before the stored year and month are applied. With today's
                // day kept, March 31 set to February would roll over into March under lenient
                // Calendar rules.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 10)
                    set(Calendar.YEAR, store.getInt("year", get(Calendar.YEAR)))
                    set(Calendar.MONTH, store.getInt("month", get(Calendar.MONTH)))
                    // add carries into the year: stored 2024/0 (January) becomes 2023/11, and both
                    // values are written back below.
                    add(Calendar.MONTH, -1)
                }

                store.putInt(calendar.get(Calendar.YEAR), "year")
                store.putInt(calendar.get(Calendar.MONTH), "month")
                notifyWidget()
            } else if (viewId == R.id.current_day_tv) {
                // Jumps back to the current month by overwriting both stored keys with today's
                // values.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 10)
                }
                store.putInt(calendar.get(Calendar.YEAR), "year")
                store.putInt(calendar.get(Calendar.MONTH), "month")
                notifyWidget()
            } else if (viewId == R.id.calendar_month_up_btn) {
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 10)
                    set(Calendar.YEAR, store.getInt("year", get(Calendar.YEAR)))
                    set(Calendar.MONTH, store.getInt("month", get(Calendar.MONTH)))
                    // Going forward carries the same way: stored 2023/11 becomes 2024/0.
                    add(Calendar.MONTH, 1)
                }
                store.putInt(calendar.get(Calendar.YEAR), "year")
                store.putInt(calendar.get(Calendar.MONTH), "month")
                notifyWidget()
            } else if (viewId == R.id.empty_layout) {
                // Tapping the empty view forces a full refresh instead of just notifying.
                forceRefreshWidget()
            }
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.parent_layout) {
            // Out-of-month cells send an Intent without this extra, so -1 comes back and no detail
            // screen opens.
            val time = intent.getLongExtra("time", -1)
            if (time != -1L) {
                SDKFunctionActivity.launchFragment(context, intent, TodoDetailFragment::class.java)
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        // Listens only for date changes, so the highlighted day moves at midnight without user
        // input.
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }


    /**
     * Builds the outer view: the background, the header, the weekday row and the list shell. The
     * day cells come later from MyAdapter.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val isNeedSquare = CommSquareFeature.isSquareWithDefault(style, false)
        // 布局挂载
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, 51)
        // The square background view is placed into bg_layout below. The square marker view is
        // shown only when the style asks for a square shape.
        val square = SquareImageRemoteViews(res, false, true).apply {
            imageView.setBackground(res, isNeedSquare)
        }
        val remoteViews = RemoteContext(res, R.layout.appwidget_todo_card_calendar).apply {
            removeAllViews(R.id.bg_layout)
            addView(R.id.bg_layout, square)
            setGravity(R.id.wgt_view_layout, gravity)
            setViewVisibility(R.id.square, if (isNeedSquare) View.VISIBLE else View.GONE)
        }
        val fontColor = res.getChipFontColor()
        val fontSize = CommTemplateProgress0Feature.readProgress(style, 14)
        remoteViews.setColorFilter(R.id.calendar_event_img, fontColor)
        remoteViews.setTextColor(R.id.calendar_event_count_tv, fontColor)
        remoteViews.setColorFilter(R.id.calendar_month_down_btn, fontColor)
        remoteViews.setTextColor(R.id.current_day_tv, fontColor)
        remoteViews.setColorFilter(R.id.calendar_month_up_btn, fontColor)
        // Both counts cover all of this widget's items, not just the shown month; for example, 3
        // done of 8 shows "3/8 待办".
        val totalCount = WidgetTodoDatabase.getInstance().todoItemDao().countTotal(widgetSerialId)
        val doneCount = WidgetTodoDatabase.getInstance().todoItemDao().countDone(widgetSerialId)
        remoteViews.setTextViewText(R.id.calendar_event_count_tv, String.format(Locale.getDefault(),
            "%d/%d 待办", doneCount, totalCount))
        val firstDay = getCalendarFirstDay(style)
        for (i in 0 until 7) {
            // Labels are rotated by firstDay. With a Monday start (1), column 0 shows "一" and
            // column 6 wraps to (6 + 1) % 7 = 0, which is "日".
            remoteViews.setTextViewText(weekNameTvIds[i], weekNames[(i + firstDay) % 7])
            remoteViews.setTextColor(weekNameTvIds[i], fontColor)
            remoteViews.setTextViewTextSize(weekNameTvIds[i], TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        }
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 10)
        }

        // Uses the same keys and fallbacks as getData, so the title matches the grid; the month is
        // shown 1-based.
        val currentYear = res.store.getInt("year", calendar.get(Calendar.YEAR))
        val currentMonth = res.store.getInt("month", calendar.get(Calendar.MONTH))
        remoteViews.setTextViewText(R.id.current_day_tv, String.format(Locale.getDefault(), "%d-%d", currentYear,
            currentMonth + 1))
        // 设置列表适配器
        remoteViews.setListAdapter(R.id.calendar_list, "calendar")
        // 绑定滚动
        remoteViews.setScrollPosition(R.id.calendar_list, 0)
        remoteViews.setEmptyView(R.id.calendar_list, R.id.empty_layout)
        // Notifies the list of this widget id so that its cells reload together with the redrawn
        // header.
        notifyWidgetListView(res.widgetId, R.id.calendar_list)

        // These get empty intents because onClick and onItemClick tell the targets apart by viewId
        // alone. The time for a day cell is added per cell in assign.
        remoteViews.setOnClickListener(R.id.calendar_month_down_btn, Intent())
        remoteViews.setOnClickListener(R.id.current_day_tv, Intent())
        remoteViews.setOnClickListener(R.id.calendar_month_up_btn, Intent())
        remoteViews.setOnClickListener(R.id.empty_layout, Intent())
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.calendar_event_count_tv, Intent())
        return remoteViews
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(AppContextHolder.get()).apply {
            setScalableType(ScalableType.CENTER_TOP_CROP)
        }
        // Picks the night or day preview image to match the host theme.
        if (res.night) {
            imageView.setImageResource(R.drawable.appwidget_todo_img_card_preview_night)
        } else {
            imageView.setImageResource(R.drawable.appwidget_todo_img_card_preview)
        }
        return imageView
    }

    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = super.onDesignPreviewView(res)
        // The design preview reuses the widget layout and fills its list with a local adapter
        // limited by setPageSize(5).
        val binding = AppwidgetTodoCardCalendarBinding.bind(view)
        val listAdapter = ListWidgetAdapter(res, MyAdapter())
        listAdapter.setPageSize(5)
        binding.calendarList.adapter = listAdapter
        return view
    }

    /**
     * Inner class so that getData can reach this widget's store and widgetSerialId.
     */
    inner class MyAdapter : RemoteListAdapter<CalendarCell>() {
        override fun onDataSetChanged(res: WidgetResources): List<CalendarCell> {
            return getData(res.style)
        }

        /**
         * Styles a single day cell. Font sizes fall back to 14 and 10, the same defaults the
         * design page offers.
         */
        override fun assign(res: WidgetResources, pos: Int, item: CalendarCell): WidgetView {
            val style = res.style
            val remoteViews = RemoteContext(res, R.layout.appwidget_todo_card_calendar_cell, pos)
            val fontColor = res.getChipFontColor()
            val featureFontSize = CommTemplateProgress0Feature.readProgress(style, 14)
            val lunarFontSize = CommTemplateProgress1Feature.readProgress(style, 10)

            val dayText = item.dayText
            val timestamp = item.time
            val inMonth = item.inMonth
            remoteViews.setTextViewText(R.id.calendar_day_tv, dayText)
            remoteViews.setTextViewText(R.id.calendar_lunar_tv, item.lunar)
            remoteViews.setTextViewTextSize(R.id.calendar_day_tv, TypedValue.COMPLEX_UNIT_DIP, featureFontSize.toFloat())
            remoteViews.setTextViewTextSize(R.id.calendar_lunar_tv, TypedValue.COMPLEX_UNIT_DIP, lunarFontSize.toFloat())
            // The lunar line is hidden unless "show_lunar" is set to true.
            if (style.getValue(false, Boolean::class.java, "show_lunar")) {
                remoteViews.setViewVisibility(R.id.calendar_lunar_tv, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.calendar_lunar_tv, View.GONE)
            }
            // Only in-month cells can be highlighted; placeholders carry time 0.
            if (inMonth && DateUtils.isToday(timestamp)) {
                val alphaBgColor = AlphaConverter.toAlphaColor(fontColor)
                remoteViews.setTextColor(R.id.calendar_day_tv, alphaBgColor)
                remoteViews.setTextColor(R.id.calendar_lunar_tv, alphaBgColor)

                // The highlight tint defaults to opaque black and its alpha to 128, the same alpha
                // default that CardCalendarWidgetDesign offers for the today colour.
                val bgColor = CommTemplateColor0Feature.getColor(style, 0xFF000000.toInt())
                remoteViews.setColorFilter(R.id.calendar_day_bg_img, bgColor)
                remoteViews.setImageAlpha(R.id.calendar_day_bg_img, style.getValue(128, Int::class.java, "template_color_alpha_0"))
            } else {
                remoteViews.setTextColor(R.id.calendar_day_tv, fontColor)
                remoteViews.setTextColor(R.id.calendar_lunar_tv, fontColor)
                // Alpha 0 hides the highlight image, so only today's cell shows a background.
                remoteViews.setImageAlpha(R.id.calendar_day_bg_img, 0)
            }
            // The marker appears for any day with one or more to-dos, whatever the count is.
            if (item.todoCount == 0) {
                remoteViews.setViewVisibility(R.id.todo_flag_img, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.todo_flag_img, View.VISIBLE)
            }
            if (inMonth) {
                val intent = Intent().putExtra("time", timestamp)
                remoteViews.setOnClickListener(R.id.parent_layout, intent)
            } else {
                remoteViews.setOnClickListener(R.id.parent_layout, Intent())
            }
            return remoteViews
        }
    }


}
