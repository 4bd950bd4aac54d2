/*
 * Renders a 2x2 home-screen widget that shows today's date, weekday and month above a list built
 * from today's calendar events. onCreate subscribes to date-change broadcasts. When calendar
 * permission is held, it also registers a content observer on the chosen data source; both
 * subscriptions call notifyWidget, and onDestroy removes them. onUpdateView builds remote views
 * and picks the item layout by permission and event count. onItemPreviewView inflates ordinary
 * views filled with sample events. Colours and layout options come from the style that
 * Calendar2x2WidgetDesign edits.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendar2x2FixBinding
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendar4x2Item3Binding as AppwidgetCalendar2x2Item3Binding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.BackgroundDefaults
import unnamed.CalendarItemTable
import unnamed.BroadcastDispatcher
import unnamed.PermissionUtils
import unnamed.WidgetResources
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.BrowserLauncher
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.SingleTitleWidgetLayout
import unnamed.ItemTimeWidgetLayout
import unnamed.DualItemWidgetLayout
import unnamed.ThreeItemListWidget
import unnamed.CalendarWidget
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.SquareImageRemoteViews
import unnamed.WidgetView

/**
 * The design annotation ties this widget to Calendar2x2WidgetDesign, whose pages write the style
 * values read below. The info annotation holds its id, 2x2 preview size, search id, name and tags.
 */
@WidgetDesignClass(Calendar2x2WidgetDesign::class)
@WidgetInfo(widgetId = 79, previewWidth = 2, previewHeight = 2, searchId = 1079, widgetName = "日历日程#1", widgetDescription = "", tags = ["日历","事件","日程"])
class Calendar2x2Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    /**
     * Handles taps in three ordered steps, each returning early. Without calendar permission it
     * opens the design screen on the tab titled design_calendar and shows a toast. Otherwise a
     * non-empty launch command saved through CommLaunchFeature wins. Only when no command is set
     * is the calendar opened through BrowserLauncher. viewId is not consulted, so every tap
     * follows this same path.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!PermissionUtils.hasPermission(context, CalendarItemTable.calendarPermission)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_calendar))
            toast(R.string.calendar_permissions_are_not_authorized)
            return
        }
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }
        BrowserLauncher.openCalendar(context)
    }
    /**
     * The date-change callback is registered regardless of permission. The content observer is
     * created only when permission is already held at this point, so calendar edits reach
     * notifyWidget only if permission existed when onCreate ran.
     */
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        BroadcastDispatcher.instance.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
        if (PermissionUtils.hasPermission(context, CalendarItemTable.calendarPermission)) {
            // Handler() posts the observer's callbacks to the looper of the thread running
            // onCreate. The instance is kept in contentObserver so onDestroy can unregister
            // exactly this object.
            contentObserver =object: ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    notifyWidget()
                }
            }
            // The data source is read from the style once, here, so the observer watches the
            // source chosen at creation time.
            CalendarItemTable.registerObserver(context, CalendarItemTable.dataSourceName(CalendarDataSourceFeature.readDataSource(getStyle())), contentObserver)
        }
    }
    /**
     * As a property, this is initialised during construction, so it already exists when onCreate
     * registers it despite being declared below. The action check keeps any other delivered intent
     * from triggering notifyWidget.
     */
    private val broadcastCall = BroadcastDispatcher.BroadcastCallback {
            context, intent ->
            if(intent.action == Intent.ACTION_DATE_CHANGED){
                notifyWidget()
            }
    }
    /**
     * Stays null when permission was missing in onCreate.
     */
    private var contentObserver: ContentObserver? = null
    /**
     * Unregisters the same callback and observer instances that onCreate registered; the let guard
     * skips the observer when none was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.instance.unregister(broadcastCall)
        contentObserver?.let {
            CalendarItemTable.unregisterObserver(context, it)
        }
    }
    /**
     * Builds an ordinary inflated View with fixed sample events instead of real calendar data, so
     * it needs no permission. It first rewrites the style: the radius is reset,
     * android_square_gravity is forced to CENTER and square_gravity is removed, all before the
     * gravity is read back for parentLayout.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val style = res.style
        val context = res.context
        val calendarWidgetStyle = res.style
        CommBgRadiusFeature.resetRadius(calendarWidgetStyle)
        style.putInt("android_square_gravity", Gravity.CENTER)
        style.remove("square_gravity")
        val bgRadius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
        val dayOfMonthAndWeekTextColor = WidgetHelper.getChipFontColor(res)
        var weekTextColorAlpha153 = dayOfMonthAndWeekTextColor
        // Caps the secondary text alpha at 153 (0x99) while keeping the RGB. For example,
        // 0xFFFFFFFF becomes 0x99FFFFFF, while a colour already at alpha 0x80 is used unchanged.
        if (Color.alpha(dayOfMonthAndWeekTextColor) > 153) {
            weekTextColorAlpha153 = (dayOfMonthAndWeekTextColor and 0xFFFFFF) or 0x99000000.toInt()
        }
        val monthTextColor = CommTemplateColor0Feature.getColorWithAlpha(style, 14437646, 230)
        val viewBinding2x2 = AppwidgetCalendar2x2FixBinding.inflate(LayoutInflater.from(context))
        viewBinding2x2.parentLayout.gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP.or(Gravity.LEFT))
        viewBinding2x2.bgImg.setImageResource(WidgetHelper.getBubbleBackground(bgRadius))
        // OR-ing with 0xFF000000 forces full opacity onto the saved background colour, so any
        // stored alpha is ignored for this tint.
        viewBinding2x2.bgImg.setColorFilter(0xFF000000.toInt() or CommBgColorFeature.readColor(calendarWidgetStyle, res.defaultBgColor))
        viewBinding2x2.dayOfMonth.setTextColor(dayOfMonthAndWeekTextColor)
        viewBinding2x2.week.setTextColor(weekTextColorAlpha153)
        // Abbreviated month name of the current date in the default locale.
        viewBinding2x2.month.text =  SimpleDateFormat("MMM", Locale.getDefault()).format(Date())
        viewBinding2x2.month.setTextColor(monthTextColor)
        // The sample always uses the three-row item layout: two events and a tip line in the
        // accent colour, matching the else branch of onUpdateView.
        val viewBinding2x2Item3 = AppwidgetCalendar2x2Item3Binding.inflate(LayoutInflater.from(context))
        viewBinding2x2Item3.itemTitle1.setText(R.string.calendar_preview_event_1)
        viewBinding2x2Item3.itemTitle1.setTextColor(dayOfMonthAndWeekTextColor)
        viewBinding2x2Item3.itemTime1.text="00:00 - 23:58"
        viewBinding2x2Item3.itemTime1.setTextColor(weekTextColorAlpha153)
        viewBinding2x2Item3.itemTitle2.setText(R.string.sit_back)
        viewBinding2x2Item3.itemTitle2.setTextColor(dayOfMonthAndWeekTextColor)
        viewBinding2x2Item3.itemTime2.text="23:58 - 23:59"
        viewBinding2x2Item3.itemTime2.setTextColor(weekTextColorAlpha153)
        viewBinding2x2Item3.itemTitle3.setText(R.string.calendar_preview_event_tip)
        viewBinding2x2Item3.itemTitle3.setTextColor(monthTextColor)
        viewBinding2x2.container.removeAllViews()
        viewBinding2x2.container.addView(viewBinding2x2Item3.root)
        return viewBinding2x2.root
    }
    /**
     * Rebuilds the whole remote view tree on every update: the background and square frame from
     * the style, the date header, and then one item layout inserted into containerLayout.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The accent colour is written back before it is read below, so monthTextColor and the
        // summary row pick up the restored value.
        if (res.resetColor) {
            CommTemplateColor0Feature.putColor(style, -421769970)
        }
        val dayOfMonthAndWeekTextColor = WidgetHelper.getChipFontColor(res)//日历天字体颜色
        var weekTextColorAlpha153 = dayOfMonthAndWeekTextColor//星期字体透明度60%
        // Same alpha cap as in the preview, so both render secondary text alike.
        if (Color.alpha(dayOfMonthAndWeekTextColor) > 153) {
            weekTextColorAlpha153 = (dayOfMonthAndWeekTextColor and 0xFFFFFF) or 0x99000000.toInt()
        }
        val monthTextColor = CommTemplateColor0Feature.getColorWithAlpha(style, 14437646, 230)
        // Defaults to true, matching CommSquareFeature(true) on the design page. When it is off,
        // squareView becomes GONE and takes no space.
        val squareMode = CommSquareFeature.isSquareWithDefault(style, true)
        val squareGravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.TOP.or(Gravity.LEFT))
        val squareImageRemoteViews = SquareImageRemoteViews(res, true, true)
        squareImageRemoteViews.imageView.setBackground(res, true, 1f)
        val rootContext = RemoteContext(res, R.layout.appwidget_calendar_2x2)
        val calendarWidgetLayout = CalendarWidget(rootContext, 0)
        calendarWidgetLayout.viewLayout.setGravity(CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP.or(Gravity.LEFT)))
        // Clearing bgLayout first keeps repeated updates from stacking background views.
        calendarWidgetLayout.bgLayout.removeAllViews()
        calendarWidgetLayout.bgLayout.addView(squareImageRemoteViews)
        calendarWidgetLayout.viewLayout.setGravity(squareGravity)
        calendarWidgetLayout.squareView.setVisibility(if(squareMode) View.VISIBLE else View.GONE)
        calendarWidgetLayout.dayOfMonthClock.setTextColor(dayOfMonthAndWeekTextColor)
        (calendarWidgetLayout.weekView as RVTextClock).setTextColor(weekTextColorAlpha153)
        calendarWidgetLayout.monthView.setText(SimpleDateFormat("MMM", Locale.getDefault()).format(Date()))
        calendarWidgetLayout.monthView.setTextColor(monthTextColor)
        // Without permission, the single-title layout shows the same not-authorized text as the
        // toast in onClick, and no calendar query runs.
        val itemContext: RemoteContext = if (!PermissionUtils.hasPermission(context, CalendarItemTable.calendarPermission)) {
            val itemRes0 = RemoteContext(res, R.layout.appwidget_calendar_2x2_item_0)
            SingleTitleWidgetLayout(itemRes0) .also {
                val content = context.getString(R.string.calendar_permissions_are_not_authorized)
                val itemTitleView = it.itemTitle1
                itemTitleView.setText(content)
                itemTitleView.setTextColor(weekTextColorAlpha153)
            }.context
        } else {
            // The data source is read from the style again on every update, unlike the observer
            // registration in onCreate.
            val todayCalendarEvent = CalendarItemTable.getTodayEvents(context, CalendarItemTable.dataSourceName(CalendarDataSourceFeature.readDataSource(style)))
            // Zero events shows a no-events line. One and two events show that many title/time
            // rows. Any larger count shows the first two plus a summary row. Each branch reads
            // only indices it knows exist, never past index 1.
            when (todayCalendarEvent.size) {
                0 -> {
                    val itemRes0 = RemoteContext(res, R.layout.appwidget_calendar_2x2_item_0)
                    SingleTitleWidgetLayout(itemRes0) .also {
                        val content = context.getString(R.string.today_not_event)
                        val itemTitleView = it.itemTitle1
                        itemTitleView.setText(content)
                        itemTitleView.setTextColor(weekTextColorAlpha153)
                    }.context
                }
                1 -> {
                    val itemRes1 = RemoteContext(res, R.layout.appwidget_calendar_2x2_item_1)
                    ItemTimeWidgetLayout(itemRes1).also {
                        val content = todayCalendarEvent[0].eventTitle
                        val itemTitleView = it.itemTitle1
                        itemTitleView.setText(content)
                        itemTitleView.setTextColor(dayOfMonthAndWeekTextColor)
                        val time = todayCalendarEvent[0].formatTime
                        val itemTimeView = it.itemTime1
                        itemTimeView.setText(time)
                        itemTimeView.setTextColor(weekTextColorAlpha153)
                    }.context
                }
                2 -> {
                    val itemRes2 = RemoteContext(res, R.layout.appwidget_calendar_2x2_item_2)
                    DualItemWidgetLayout(itemRes2, 0).also {
                        val content = todayCalendarEvent[0].eventTitle
                        val itemTitleView = it.itemTitle1
                        itemTitleView.setText(content)
                        itemTitleView.setTextColor(dayOfMonthAndWeekTextColor)
                        val time = todayCalendarEvent[0].formatTime
                        val itemTimeView = it.itemTime1
                        itemTimeView.setText(time)
                        itemTimeView.setTextColor(weekTextColorAlpha153)
                        val content2 = todayCalendarEvent[1].eventTitle
                        val itemTitleView2 = it.itemTitle2
                        itemTitleView2.setText(content2)
                        itemTitleView2.setTextColor(dayOfMonthAndWeekTextColor)
                        val time2 = todayCalendarEvent[1].formatTime
                        val itemTimeView2 = it.itemTime2
                        itemTimeView2.setText(time2)
                        itemTimeView2.setTextColor(weekTextColorAlpha153)
                    }.context
                }
                else -> {
                    val itemRes3 = RemoteContext(res, R.layout.appwidget_calendar_2x2_item_3)
                    ThreeItemListWidget(itemRes3, 0).also {
                        val content = todayCalendarEvent[0].eventTitle
                        val itemTitleView = it.titleView1
                        itemTitleView.setText(content)
                        itemTitleView.setTextColor(dayOfMonthAndWeekTextColor)
                        val time = todayCalendarEvent[0].formatTime
                        val itemTimeView = it.timeView1
                        itemTimeView.setText(time)
                        itemTimeView.setTextColor(weekTextColorAlpha153)

                        val content2 = todayCalendarEvent[1].eventTitle
                        val itemTitleView2 = it.titleView2
                        itemTitleView2.setText(content2)
                        itemTitleView2.setTextColor(dayOfMonthAndWeekTextColor)
                        val time2 = todayCalendarEvent[1].formatTime
                        val itemTimeView2 = it.timeView2
                        itemTimeView2.setText(time2)
                        itemTimeView2.setTextColor(weekTextColorAlpha153)
                        // The summary counts the events not listed. With 5 events today, 5 - 2 = 3
                        // is formatted into today_have_n_event_format and drawn in the accent
                        // colour.
                        val content3 = String.format(Locale.getDefault(), context.getString(R.string.today_have_n_event_format), todayCalendarEvent.size - 2)
                        val itemTitleView3 = it.titleView3
                        itemTitleView3.setText(content3)
                        itemTitleView3.setTextColor(monthTextColor)
                    }.context
                }
            }
        }
        // Removing old children first leaves only this update's item layout inside the container.
        calendarWidgetLayout.containerLayout.removeAllViews()
        calendarWidgetLayout.containerLayout.addView(itemContext)
        DialogActionHandler.newIntent(calendarWidgetLayout.dateLayout)
        calendarWidgetLayout.containerLayout.setOnClickListener(Intent())
        DialogActionHandler.newIntent(calendarWidgetLayout.rootLayout)
        return calendarWidgetLayout.context
    }
}
