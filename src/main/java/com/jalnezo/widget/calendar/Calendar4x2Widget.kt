/*
 * Renders a 4x2 home-screen widget that lists today's calendar events beside a month grid, and
 * redraws when the date or the calendar data changes. onCreate registers a date-change broadcast
 * callback and, if calendar permission is held at that moment, a content observer; both call
 * notifyWidget, and onDestroy removes them. onUpdateView reads its settings from the style, using
 * a copy with a fixed accent in night mode. It queries today's events and picks one of four event
 * layouts by count, or a permission message. It then builds the weekday header, the day grid with
 * today highlighted, and the month number. onClick checks permission again, then runs the
 * configured launch command or opens the calendar app.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.CalendarItemTable as CalendarUtils
import unnamed.BroadcastDispatcher
import unnamed.PermissionUtils
import unnamed.WidgetResources
import unnamed.LayoutIntents as ClickIntentUtils
import unnamed.BrowserLauncher as SystemLauncher
import unnamed.WidgetStyle
import unnamed.WidgetInfo3 as SDKWidgetMetadata
import unnamed.ColorUtils
import unnamed.SingleTitleWidgetLayout as Calendar2x2Item0Binding
import unnamed.DualItemWidgetLayout as TwoEventsItemBinding
import unnamed.ThreeItemListWidget as ThreeEventsItemBinding
import unnamed.SingleItemWidget as Calendar4x2Item0Binding
import unnamed.FrameItemWidget as Calendar4x2Item1Binding
import unnamed.CalendarWidgetView as Calendar4x2Binding
import unnamed.CalendarDayCellView as HolidayCardCellBinding
import unnamed.AppGridView as CalendarGridViews
import unnamed.WidgetDesign2 as BindDesign
import unnamed.RemoteContext as LayoutRemoteViews
import unnamed.AppContextHolder
import unnamed.WidgetHelper as FontColorUtils
import unnamed.ByteFormatter
import unnamed.SquareImageRemoteViews as BackgroundViews
import com.nlf.calendar.Lunar
import unnamed.WidgetView as WidgetRemoteViews

/**
 * Catalog metadata for the widget; previewWidth and previewHeight give the 4 by 2 cell size that
 * the preview image and layout are drawn for.
 */
@SDKWidgetMetadata(
    widgetId = 97,
    widgetName = "日历日程#2",
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = "",
    searchId = 1097,
    tags = ["日历", "事件", "日程"]
)
/**
 * Links the widget to Calendar4x2WidgetDesign, whose pages create the lunar, first-day, accent,
 * font-size, data-source and launch settings that onUpdateView and onClick read back from the
 * style.
 */
@BindDesign(value = Calendar4x2WidgetDesign::class)
class Calendar4x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    //日期变化广播监听
    private val broadcastCall: BroadcastDispatcher.BroadcastCallback =
        object : BroadcastDispatcher.BroadcastCallback {
            // Any other action reaching this callback is ignored; only a date change forces a
            // redraw, which moves the today highlight and the event list to the new day.
            override fun call(context: Context, intent: Intent) {
                //广播监听
                if (Intent.ACTION_DATE_CHANGED == intent.action) {
                    notifyWidget()
                }
            }
        }

    /**
     * 1 周一为第一天
     * 0 周日为第一天（默认）
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        //Boolean1
        return if (CommTemplateBoolean1Feature.isBoolean1Checked(style)) 1 else 0
    }

    /**
     * Without calendar permission the tap opens the design screen on the design_calendar tab,
     * where CalendarPermissionFeature is placed, and shows a toast instead of launching anything.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!PermissionUtils.checkWidgetPermissions(context, CalendarUtils.CALENDAR_PERMISSIONS)) {
            startDesignActivityCheckTab(
                context,
                context.getString(R.string.design_calendar)
            )
            toast(R.string.calendar_permissions_are_not_authorized)
            return
        }
        //启动配置的应用或快捷方式
        val command = CommLaunchFeature.getCmd(getStyle())
        // An empty launch command falls back to opening the calendar app.
        if (!TextUtils.isEmpty(command)) {
            LaunchUtils.launch(context, command)
        } else {
            SystemLauncher.openCalendar(context)
        }
    }

    /**
     * 注册广播和内容观察者监听
     */
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        //广播监听
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        // The date broadcast is registered whether or not permission is held, so the widget still
        // redraws at day change and keeps showing the permission message.
        BroadcastDispatcher.instance.register(intentFilter, broadcastCall)
        //日历事件监听注册
        if (PermissionUtils.checkWidgetPermissions(context, CalendarUtils.CALENDAR_PERMISSIONS)) {
            // Handler() with no arguments binds to the Looper of the calling thread, so onChange
            // is delivered on that thread.
            val handler = Handler()
            contentObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    notifyWidget()
                }
            }
            // The observed URI comes from the data source read from the style at this point.
            val calendarDataSourceBean = CalendarDataSourceFeature.readDataSource(getStyle())
            CalendarUtils.registerObserver(
                context,
                CalendarUtils.dataSourceUri(calendarDataSourceBean),
                contentObserver
            )
        }
    }

    /**
     * 取消广播监听
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback object registered in onCreate, which is why it is held in
        // a field rather than created inline.
        BroadcastDispatcher.instance.unregister(broadcastCall)
        // contentObserver is null when permission was missing at creation, so the safe call skips
        // unregistering an observer that was never registered.
        contentObserver?.let { CalendarUtils.unregisterObserver(context, it) }
    }

    /**
     * Widget预览主界面显示
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        // The preview is a fixed drawable chosen by res.isNight, not a rendering of the live
        // layout.
        val view = ScalableImageView(AppContextHolder.get())
        view.setScalableType(ScalableType.CENTER_TOP_CROP)
        if (res.isNight) {
            view.setImageResource(R.drawable.appwidget_calendar_4x2_preview_night)
        } else {
            view.setImageResource(R.drawable.appwidget_calendar_4x2_preview)
        }
        return view
    }

    /**
     * 主界面显示
     */
    override fun onUpdateView(res: WidgetResources): WidgetRemoteViews {
        // In night mode the style is cloned before putColor so the stored res.style keeps the
        // user's accent; in day mode the original is used and nothing is written to it.
        val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style
        // The night-mode accent is written into a copy of the style, so every later read of the
        // accent in this pass returns this fixed value.
        if (res.isNight) {
            //夜间模式时使用默认强调色
            CommTemplateColor0Feature.putColor(style, 0xE6DC4D0E.toInt())
        }
        // fontColor50 is the secondary color for event times: alpha is capped at 0xff * 0.6 = 153
        // while the RGB bits are kept, e.g. 0xFF333333 becomes 0x99333333, and a color with alpha
        // 153 or less, such as 0x80FFFFFF, is used unchanged.
        val fontColor = FontColorUtils.getChipFontColor(res)
        val fontColor50 = if (Color.alpha(fontColor) > 0xff * 0.6f) {
            val alpha = 0xff * 0.6f
            val alphaColor = (alpha.toInt() shl 24) + (0xffffff and fontColor)
            alphaColor
        } else fontColor

        // Accent color from the style, falling back to RGB 0xDC4D0E with alpha 230; it colors the
        // remaining-count line and today's cell background.
        val color = CommTemplateColor0Feature.getColorWithAlpha(
            style, 0xDC4D0E, 230
        )
        val calendar = Calendar.getInstance()
        // lunarDate is built once per update from the current time; lunarDate.solar.day supplies
        // today's day of month for the grid highlight below.
        val lunarDate = Lunar(calendar.time)
        val bean = BackgroundViews(res, false, true)
        bean.imageView.setBackground(res)

        val viewImpl = LayoutRemoteViews(res, R.layout.appwidget_calendar_4x2)
        val viewWrapper = Calendar4x2Binding(viewImpl)
        viewWrapper.wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.readGravity(style, 51))
        // bgLayout is cleared before adding the new background so repeated updates do not stack
        // background views.
        viewWrapper.bgLayout.removeAllViews()
        viewWrapper.bgLayout.addView(bean)

        // holder receives the chosen event layout; every branch below assigns it, so the later
        // holder!! cannot fail.
        var holder: LayoutRemoteViews? = null

        // Permission is checked again on every render, so revoking it switches the event area to
        // the not-authorized message at the next update.
        if (PermissionUtils.checkWidgetPermissions(context, CalendarUtils.CALENDAR_PERMISSIONS)) {
            //在这里执行数据的查询工作
            val source = CalendarDataSourceFeature.readDataSource(style)
            // Only the list size and the first two entries are read, however many events today
            // has.
            val calenderBeans =
                CalendarUtils.getCalenderToday(context, CalendarUtils.dataSourceUri(source))
            // Layout choice by count: 0 shows a no-events message, 1 and 2 show each title with
            // its time, and 3 or more show the first two plus a summary line; with 5 events the
            // summary format receives 5 - 2 = 3.
            when (calenderBeans.size) {
                0 -> {
                    holder = LayoutRemoteViews(res, R.layout.appwidget_calendar_4x2_item_0)
                    val contentViewImpl = Calendar4x2Item0Binding(holder)
                    val content = context.getString(R.string.today_not_event)
                    contentViewImpl.titleView.setText(content)
                    contentViewImpl.titleView.setTextColor(fontColor)
                    holder = contentViewImpl.host
                }

                1 -> {
                    holder = LayoutRemoteViews(res, R.layout.appwidget_calendar_4x2_item_1)
                    val contentViewImpl = Calendar4x2Item1Binding(holder)
                    var content = calenderBeans[0].eventTitle
                    contentViewImpl.titleView.setText(content)
                    contentViewImpl.titleView.setTextColor(fontColor)
                    content = calenderBeans[0].formatTime
                    contentViewImpl.timeView.setText(content)
                    contentViewImpl.timeView.setTextColor(fontColor50)
                    holder = contentViewImpl.host
                }

                2 -> {
                    holder = LayoutRemoteViews(res, R.layout.appwidget_calendar_4x2_item_2)
                    val contentViewImpl = TwoEventsItemBinding(holder, 1)
                    var content = calenderBeans[0].eventTitle
                    contentViewImpl.itemTitle1.setText(content)
                    contentViewImpl.itemTitle1.setTextColor(fontColor)
                    content = calenderBeans[0].formatTime
                    contentViewImpl.itemTime1.setText(content)
                    contentViewImpl.itemTime1.setTextColor(fontColor50)
                    content = calenderBeans[1].eventTitle
                    contentViewImpl.itemTitle2.setText(content)
                    contentViewImpl.itemTitle2.setTextColor(fontColor)
                    content = calenderBeans[1].formatTime
                    contentViewImpl.itemTime2.setText(content)
                    contentViewImpl.itemTime2.setTextColor(fontColor50)
                    holder = contentViewImpl.host
                }

                else -> {
                    holder = LayoutRemoteViews(res, R.layout.appwidget_calendar_4x2_item_3)
                    val contentViewImpl = ThreeEventsItemBinding(holder, 1)
                    var content = calenderBeans[0].eventTitle
                    contentViewImpl.titleView1.setText(content)
                    contentViewImpl.titleView1.setTextColor(fontColor)
                    content = calenderBeans[0].formatTime
                    contentViewImpl.timeView1.setText(content)
                    contentViewImpl.timeView1.setTextColor(fontColor50)
                    content = calenderBeans[1].eventTitle
                    contentViewImpl.titleView2.setText(content)
                    contentViewImpl.titleView2.setTextColor(fontColor)
                    content = calenderBeans[1].formatTime
                    contentViewImpl.timeView2.setText(content)
                    contentViewImpl.timeView2.setTextColor(fontColor50)

                    val format = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.today_have_n_event_format),
                        calenderBeans.size - 2
                    )
                    contentViewImpl.titleView3.setText(format)
                    // The summary line uses the accent color instead of fontColor, setting it
                    // apart from the event rows.
                    contentViewImpl.titleView3.setTextColor(color)
                    holder = contentViewImpl.host
                }
            }
        } else {
            // Without permission the event area reuses the 2x2 single-title layout to show the
            // not-authorized message.
            holder = LayoutRemoteViews(res, R.layout.appwidget_calendar_2x2_item_0)
            val contentViewImpl = Calendar2x2Item0Binding(holder)
            val content =
                context.getString(R.string.calendar_permissions_are_not_authorized)
            contentViewImpl.itemTitle1.setText(content)
            contentViewImpl.itemTitle1.setTextColor(fontColor)
            holder = contentViewImpl.host
        }
        viewWrapper.calendarEventLayout.removeAllViews()
        // Clearing before adding keeps exactly one event layout in calendarEventLayout across
        // updates.
        viewWrapper.calendarEventLayout.addView(holder!!)
        //日历自定义控件

        val showLunar = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        // The fallbacks 14, 8 and 70 match the first numbers given to the Progress0, Progress1 and
        // Progress2 features in the design, and showLunar falls back to false as Boolean0 does
        // there.
        val calendarFontSp =
            CommTemplateProgress0Feature.readProgress(style, 14)
        val lunarFontSp =
            CommTemplateProgress1Feature.readProgress(style, 8)
        val monthFontSp =
            CommTemplateProgress2Feature.readProgress(style, 70)
        val calendarFirstDay = getCalendarFirstDay(style)
        //绘制星期几
        //星期背景透明度
        val weekBgColor = ColorUtils.withAlpha(fontColor, 0x1a)
        // The weekday strip background is fontColor passed through ColorUtils.withAlpha with 0x1a,
        // so it follows the text color but stays faint.
        viewWrapper.weekBgImage.setColorFilterWidthAlpha(weekBgColor)
        // Slot i shows weekNames[(first + i) % 7]: with first day 0, slot 0 shows weekNames[0];
        // with first day 1, slot 0 shows weekNames[1] and slot 6 wraps to weekNames[0].
        for (i in 0..6) {
            viewWrapper.host.setTextViewText(
                weekNameTvIds[i],
                weekNames[(calendarFirstDay + i) % 7]
            )
            viewWrapper.host.setTextColor(weekNameTvIds[i], fontColor)
        }
        //绘制日期格子信息
        val tables: List<CalendarItem> =
            CalendarUtils.getCalendarItemTable(getCalendarFirstDay(style))
        // The grid has 7 columns and tables.size / 7 rows, e.g. 42 items make 6 rows; the lambda
        // builds one cell per item and returns null for a null item, leaving that position without
        // a cell view.
        val calendarRemoteView = CalendarGridViews(
            res, { id: Int, calendarItem: CalendarItem? ->
                if (null != calendarItem) {
                    val holder = LayoutRemoteViews(res, R.layout.appwidget_calendar_holiday_card_cell)
                    val cellView = HolidayCardCellBinding(holder)
                    val day = calendarItem.day
                    cellView.dayTv.setText(day)
                    cellView.dayTv.setTextColor(fontColor)
                    cellView.dayTv.setTextSize(calendarFontSp.toFloat())
                    cellView.lunarTv.setText(calendarItem.lunarDay)
                    cellView.lunarTv.setTextColor(fontColor)
                    cellView.lunarTv.setTextSize(lunarFontSp.toFloat())
                    //农历显示/隐藏
                    cellView.lunarTv.visibility = if (showLunar) View.VISIBLE else View.GONE
                    // solarTag is today's day of month as text, e.g. "5", compared with
                    // calendarItem.day; isCurrentMonth is also required, so a "5" from the
                    // previous or next month shown in the grid is not highlighted.
                    val solarTag = StringBuilder().append(lunarDate.solar.day).append("")
                    if (calendarItem.isCurrentMonth && TextUtils.equals(
                            solarTag,
                            calendarItem.day
                        )
                    ) {
                        //日期刚好和今天匹配-需要显示出来
                        val dateStr = ByteFormatter.contrastColor(ByteFormatter.inverse(color))
                        cellView.dayBgImage.setColorFilterWidthAlpha(color)
                        cellView.dayTv.setTextColor(dateStr)
                        cellView.lunarTv.setTextColor(dateStr)
                    } else {
                        //隐藏日期背景
                        cellView.dayBgImage.setImageAlpha(0)
                    }
                    return@CalendarGridViews cellView.host
                }
                null
            }, 7, tables.size / 7
        )
        //适配器
        calendarRemoteView.fillGrid(tables)
        //显示日历
        viewWrapper.wrapCalendar.removeAllViews()
        viewWrapper.wrapCalendar.addView(calendarRemoteView)
        //月份-MM-两个数字
        val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("MM", Locale.getDefault())
        // The month number uses the Progress2 size and fontColor with alpha 0x33, fainter than the
        // grid text; the "MM" pattern pads to two digits, e.g. March gives "03".
        viewWrapper.monthTv.setTextSize(monthFontSp.toFloat())
        viewWrapper.monthTv.setTextColor(ColorUtils.withAlpha(fontColor, 0x33))
        viewWrapper.monthTv.setText(simpleDateFormat.format(Date()))
        //绑定全局跳转点击事件
        ClickIntentUtils.setRelativeLayoutIntent(viewWrapper.parentLayout)
        //事件区域和日历区域设置空点击Intent
        viewWrapper.calendarEventLayout.setOnClickListener(Intent())
        viewWrapper.wrapCalendar.setOnClickListener(Intent())
        return viewWrapper.host
    }

    /**
     * weekNameTvIds lists the seven header TextView ids in slot order, and weekNames is indexed by
     * (first day + slot) % 7, so index 0 starts the week when the first day is 0.
     */
    companion object {
        //1-7
        var weekNameTvIds: IntArray = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7
        )

        //0-6
        var weekNames: Array<String> = arrayOf<String>("日", "一", "二", "三", "四", "五", "六")
    }

    /**
     * Assigned only in onCreate when permission is held, and otherwise stays null, which onDestroy
     * checks.
     */
    private var contentObserver: ContentObserver? = null
}
