/*
 * Renders a 2x2 calendar widget: a weekday header row, the current month number in large type, and
 * a grid of day cells, all styled from the user's WidgetStyle settings. onUpdateView reads each
 * setting with a fallback default, fills the layout through CalendarShapeWidgetView, and builds
 * one cell per CalendarItem in the AppGridView selection callback. The first-weekday offset from
 * getCalendarFirstDay drives both the header labels and CalendarItemTable, so columns and dates
 * stay aligned. onClick runs the configured launch command, and onItemPreviewView returns a static
 * day or night image.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.AppGridView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.ByteFormatter
import unnamed.CalendarItemTable
import unnamed.CalendarShapeWidgetView
import unnamed.ColorUtils
import unnamed.MessageBuilder
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.TypedItemView
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(searchId = 1099, previewHeight = 2, previewWidth = 2, widgetId = 99, tags = ["日历", "日期"], widgetDescription = "", widgetName = "日历#2")
@WidgetDesign2(CalendarApple2x2WidgetDesign::class)
class CalendarApple2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {


    /**
     * Turns the boolean setting into a column offset: checked gives 1, so the header starts at
     * weekNames[1] "一", and unchecked gives 0, starting at "日".
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        val mFirstWeekDay = if (CommTemplateBoolean1Feature.isBoolean1Checked(style))  1  else 0
        return mFirstWeekDay
    }


    companion object {
        /**
         * Header TextView ids in left-to-right column order, so index i is column i.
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
        /**
         * Index 0 is "日" and 6 is "六". onUpdateView treats indexes 0 and 6 as the weekend, and
         * uses the same 0/6 test on Solar.week for the day cells.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
    }

    /**
     * An empty or null command makes the click a no-op. Otherwise the command string goes to
     * LaunchUtils unchanged.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (TextUtils.isEmpty(cmd)) {
            return
        }
        LaunchUtils.launch(context, cmd)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.CENTER_CROP)
        if (res.isNight) {
            imageView.setImageResource(R.drawable.appwidget_calendar_img_preview_apple_2x2_night)
        } else {
            imageView.setImageResource(R.drawable.appwidget_calendar_img_preview_apple_2x2)
        }
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Defaults to showing the background when the setting is absent. This one flag drives both
        // the background image argument and the shape view's visibility.
        val isShowBg = CommSquareFeature.isSquareWithDefault(res.style, true)
        val weekdayFontColor = WidgetHelper.getChipFontColor(res)
        // Weekend labels use the weekday color with alpha capped at 153. A font alpha of 255
        // yields 153, while a font alpha of 100 stays at 100.
        val weekdayFontColorWeekend = ColorUtils.applyAlpha(weekdayFontColor, 153.coerceAtMost(CommFontAlphaFeature.readAlpha(res.style, 255)))
        val weekdayFontSize = CommTemplateProgress1Feature.readProgress(res.style, 11).toFloat() // 周字体大小 4-24
        val dayFontSize = CommTemplateProgress0Feature.readProgress(res.style, 80).toFloat() //月份数字字体大小 40-160
        // The fallback 0x607D8B at alpha 26 matches the defaults declared on the design's color
        // page.
        val dateColor = CommTemplateColor0Feature.getColorWithAlpha(res.style, 0x607D8B, 26)
        // Today's highlight falls back to the app accent color, fully opaque.
        val todayColor = CommTemplateColor1Feature.getColorWithAlpha(res.style, res.context.getColor(R.color.colorAccent), 255)
        val now = Calendar.getInstance()
        val today = Solar(now)
        val remoteContext = RemoteContext(res, R.layout.appwidget_calendar_apple_2x2)
        val remoteCalendarView = CalendarShapeWidgetView(remoteContext)
        val rootView = remoteCalendarView.host

        // 背景
        val transparentBgImageView = SquareImageRemoteViews(res, false, true)
        transparentBgImageView.imageView.setBackground(
            res,
            true,
            if (isShowBg) 1f else -1f
        )
        val bgLayout = remoteCalendarView.bgLayout
        // Clearing before adding leaves exactly one background child, however many times the
        // widget is updated.
        bgLayout.removeAllViews()
        bgLayout.addView(transparentBgImageView)
        // 设置gravity
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        val linearLayout = remoteCalendarView.wgtViewLayout
        linearLayout.setGravity(gravity)

        // 背景 圆角 或 方角
        val shapeView = remoteCalendarView.shapeView
        shapeView.setVisibility(if (isShowBg) View.VISIBLE else View.GONE)

        // 第一天从星期几开始
        val firstWeekDay = getCalendarFirstDay(res.style)

        for (i in 0..6) {
            // Rotates the labels by the offset. With firstWeekDay 1, column 6 gives (6+1)%7 = 0,
            // so "日" ends up in the last column.
            val weekIndex = (i + firstWeekDay) % 7
            rootView.setTextViewText(weekNameTvIds[i], weekNames.get(weekIndex))
            rootView.setTextViewTextSize(weekNameTvIds[i], TypedValue.COMPLEX_UNIT_DIP, weekdayFontSize)
            // The weekend check uses the label index, not the column, so the Saturday and Sunday
            // labels stay dimmed in either start mode.
            if (weekIndex == 0 || weekIndex == 6) {
                rootView.setTextColor(weekNameTvIds[i], weekdayFontColorWeekend)
            } else {
                rootView.setTextColor(weekNameTvIds[i], weekdayFontColor)
            }
        }

        //月份数字，大号字体，两位数
        val dayTv = remoteCalendarView.monthTv
        // Zero-pads the month to two digits, so 3 becomes "03".
        val date = String.format(Locale.getDefault(), "%02d", today.month)
        dayTv.setText(date)
        dayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dayFontSize)
        dayTv.setTextColor(dateColor)


        // The same offset is passed here so the grid dates line up with the header columns. The
        // row count below is items.size / 7, so 35 items give 5 rows.
        val items = CalendarItemTable.build(getCalendarFirstDay(res.style))

        val calendarView = AppGridView(res,
            AppGridView.SelectionListener<CalendarItem?> { position, item ->
                if (item == null) {
                    // A null item produces no cell view for that position.
                    return@SelectionListener null
                }
                val remoteCalendarCell = RemoteContext(res, R.layout.appwidget_calendar_apple_2x2_cell)
                val remoteTypedItemView = TypedItemView(remoteCalendarCell, 0)
                (remoteTypedItemView.bottomView as RVTextView).setText(item.day)
                (remoteTypedItemView.bottomView as RVTextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, weekdayFontSize)
                // Today is matched by text: item.day must equal the unpadded Int.toString of
                // today's day, and the item must belong to the current month. This keeps the same
                // day number in a leading or trailing month from being highlighted.
                val currentDate = today.day
                val s = currentDate.toString()
                if (item.isCurrentMonth && s == item.day) {
                    (remoteTypedItemView.bottomView as RVTextView).setTextColor(todayColor or 0xFF000000.toInt())
                    remoteTypedItemView.middleView.setColorFilterWidthAlpha(todayColor)
                } else {
                    // The weekday comes from the item's timestamp rather than its column, so
                    // weekend dimming follows the actual date.
                    val date12 = Date(item.time)
                    val solarDate = Solar(date12)
                    val weekDay = solarDate.week
                    if (weekDay == 0 || weekDay == 6) {
                        (remoteTypedItemView.bottomView as RVTextView).setTextColor(weekdayFontColorWeekend)
                    } else {
                        (remoteTypedItemView.bottomView as RVTextView).setTextColor(weekdayFontColor)
                    }
                    // Alpha 0 hides the highlight image on every non-today cell.
                    remoteTypedItemView.middleView.setImageAlpha(0)
                }
                remoteTypedItemView.host
            }, 7, items.size / 7)
        calendarView.fillGrid(items)
        val wrapCalendar = remoteCalendarView.wrapCalendar
        wrapCalendar.removeAllViews()
        wrapCalendar.addView(calendarView)
        val parentLayout = remoteCalendarView.parentLayout
        parentLayout.setOnClickListener(getDesignActivity(res))
        parentLayout.setOnClickListener(Intent())
        return rootView
    }

}
