/*
 * Renders a 4x2 month calendar widget: a lunar date line, a weekday header and a grid of day
 * cells, with today's cell picked out in the accent color. onCreate subscribes to date-change
 * broadcasts. When calendar permission is already held, it also subscribes to changes in the
 * calendar data source, and both call notifyWidget; onDestroy removes them. onUpdateView reads
 * every setting from the style, putting a night accent into a cloned copy. It builds the grid from
 * CalendarItemTable with the same first-day offset as the weekday header. Taps run the user's
 * launch command, or open the calendar when none is set.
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
import android.view.View
import android.widget.ImageView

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
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar

import unnamed.AppGridView
import unnamed.BroadcastDispatcher
import unnamed.CalendarDayCellView
import unnamed.CalendarItemTable
import unnamed.CalendarTodayView
import unnamed.ColorUtils
import unnamed.BrowserLauncher as DefaultIntentLauncher
import unnamed.WidgetHelper as FontColorUtils
import unnamed.LayoutIntents as LayoutIntentUtils
import com.nlf.calendar.Lunar
import unnamed.PermissionUtils
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.AlphaConverter

@WidgetInfo3(
        widgetId = 98,
        widgetName = "日历日程#3",
        previewHeight = 2,
        previewWidth = 4,
        widgetDescription = "",
        tags = ["日历", "事件", "日程"],
        searchId = 1098
)
@WidgetDesign2(CalendarPure4x2WidgetDesign::class)
class CalendarPure4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Index 0 is 日; the header reads this array rotated by the first-day offset, and
         * onUpdateView needs seven entries lined up one to one with weekNameTvIds.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        var weekNameTvIds = intArrayOf(
                R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)
    }

    /**
     * Refreshes only on ACTION_DATE_CHANGED, so the lunar line and the today highlight move to the
     * new day; any other action reaching this callback is ignored.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * Gives the offset used for weekNames and CalendarItemTable: 1 when the Boolean1 setting is
     * checked, else 0. With offset 1, header slot 0 shows weekNames[1] = 一 and slot 6 shows
     * weekNames[(6+1)%7] = 日.
     */
    private fun getCalendarFirstDay(style: WidgetStyle) =
            if (CommTemplateBoolean1Feature.isBoolean1Checked(style)) {
                1
            } else {
                0
            }

    /**
     * TextUtils.isEmpty treats both a null and an empty command as unset, and then the fallback
     * opens the calendar.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        } else {
            DefaultIntentLauncher.openCalendar(context)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.instance.register(filter, broadcastCall)
        // The observer is set up only if permission is already held when onCreate runs; otherwise
        // contentObserver stays null and onDestroy skips unregistering it.
        if (PermissionUtils.hasPermission(context, CalendarItemTable.calendarPermission)) {
            // The no-argument Handler binds to the Looper of the thread running onCreate, so
            // onChange is delivered on that thread.
            contentObserver = object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    notifyWidget()
                }
            }
            // The URI comes from the data source chosen in the style when onCreate runs, so the
            // observer stays on that source while this instance lives.
            CalendarItemTable.registerObserver(context, CalendarItemTable.getDataSourceUri(CalendarDataSourceFeature.readDataSource(style)), contentObserver)
        }
    }

    /**
     * Holds the registered calendar observer, or null when permission was missing, so onDestroy
     * knows whether anything needs unregistering.
     */
    private var contentObserver: ContentObserver? = null

    /**
     * Undoes the registrations from onCreate: the broadcast callback always, the content observer
     * only when one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.instance.unregister(broadcastCall)
        contentObserver?.let {
            CalendarItemTable.unregisterObserver(context, it)
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            // The night flag of the resources picks between the two preview drawables.
            setImageResource(if (res.isNight) {
                R.drawable.appwidget_calendar_img_preview_pure_4x2_night
            } else {
                R.drawable.appwidget_calendar_img_preview_pure_4x2
            })
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Only at night is the style cloned; clone() returns Any, hence the cast, and in day mode
        // the user's style is read directly.
        val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style

        if (res.isNight) {
            // At night the accent color is written into a copy of the style, so it replaces the
            // user's accent color for this update only.
            CommTemplateColor0Feature.putColor(style, 0xE6DC4D0E.toInt())
        }

        val fontColor = FontColorUtils.getChipFontColor(res)
        val fontColorAlpha = Color.alpha(fontColor)

        // Read after the night override, so at night this returns the forced value; 0xDC4D0E and
        // 230 are the defaults handed to the call.
        val accentColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xDC4D0E, 230)

        // 相框
        val bgView = SquareImageRemoteViews(res, false, true)
        bgView.imageView.setBackground(res)

        // 日历
        return with(CalendarTodayView(RemoteContext(res, R.layout.appwidget_calendar_pure_4x2))) {
            // Gravity falls back to TOP or LEFT when the style has no value.
            wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT))
            // Clearing before adding keeps a single background view in bgLayout across repeated
            // updates.
            bgLayout.removeAllViews()
            bgLayout.addView(bgView)
            val today = Calendar.getInstance()
            val solarDate = Solar(today)
            val lunarDate = Lunar(solarDate)
            // Builds the lunar line as year年month月day from the Lunar date of today's Solar date.
            lunarDescribeTv.setText("${lunarDate.year}年${lunarDate.monthInChinese}月${lunarDate.dayInChinese}")
            lunarDescribeTv.setTextColor(ColorUtils.withAlpha(fontColor, 230))

            weekTc.setTextColor(ColorUtils.withAlpha(fontColor, 230))
            dayTc.setTextColor(fontColor)
            yearMonthTc.setTextColor(accentColor)

            // The defaults (lunar off, size 14, lunar size 8) match those set in
            // CalendarPure4x2WidgetDesign, so an untouched style renders as the settings page
            // shows.
            val showLunar = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
            val calendarFontSize = CommTemplateProgress0Feature.readProgress(style, 14)
            val calendarLunarFontSize = CommTemplateProgress1Feature.readProgress(style, 8)

            val firstDayOfWeek = getCalendarFirstDay(style)
            for (index in 0..6) {
                host.setTextViewText(weekNameTvIds[index], weekNames[(index + firstDayOfWeek) % 7])
                host.setTextColor(weekNameTvIds[index], fontColor)
            }

            // Uses the same offset as the header, so grid columns line up with the weekday labels.
            val calendarItemTable = CalendarItemTable.getCalendarItemTable(getCalendarFirstDay(style))
            // Grid of 7 columns and calendarItemTable.size / 7 rows, e.g. 42 items give 6 rows; a
            // null item yields a null cell, any other item a freshly inflated day cell.
            with(AppGridView<CalendarItem>(res, { _, item ->
                if (item == null) {
                    null
                } else {
                    with(CalendarDayCellView(RemoteContext(res, R.layout.appwidget_calendar_holiday_card_cell))) {
                        dayTv.setText(item.day)
                        dayTv.setTextColor(fontColor)
                        dayTv.setTextSize(calendarFontSize)

                        lunarTv.setText(item.lunarDay)
                        lunarTv.setTextColor(fontColor)
                        lunarTv.setTextSize(calendarLunarFontSize)
                        lunarTv.setVisibility(if (showLunar) View.VISIBLE else View.GONE)

                        // Today is matched only in the current month and as text: solarDate.day 5
                        // becomes "5", which must equal item.day exactly; same-numbered days of
                        // neighbouring months stay plain.
                        if (item.isCurrentMonth && solarDate.day.toString() == item.day) {
                            val alphaColor = AlphaConverter.convertAlpha(accentColor)
                            dayBgImage.setColorFilterWidthAlpha(accentColor)
                            dayTv.setTextColor(alphaColor)
                            lunarTv.setTextColor(alphaColor)
                        } else {
                            // Non-today cells hide the day background by setting its alpha to 0.
                            dayBgImage.setImageAlpha(0)
                        }
                        host
                    }
                }
            }, 7, calendarItemTable.size / 7)) {
                // Fills the cells from the table, then replaces the grid that wrapCalendar held
                // from the previous update.
                fillGrid(calendarItemTable)
                wrapCalendar.removeAllViews()
                wrapCalendar.addView(this)
            }
            // The calendar background is tinted with the font color at alpha 26, so it follows the
            // text color.
            calendarBgImage.setColorFilterWidthAlpha(ColorUtils.withAlpha(fontColor, 26))
            LayoutIntentUtils.setRelativeLayoutIntent(parentLayout)
            LayoutIntentUtils.setLinearLayoutIntent(calendarTodayLayout)
            wrapCalendar.setOnClickListener(Intent())
            host
        }
    }
}
