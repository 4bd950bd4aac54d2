/*
 * Draws a 2x2 home-screen widget that shows the month as a heat-map grid of daily network traffic,
 * with a headline byte count for today or this month on mobile or Wi-Fi. onUpdateView reads two
 * stored values, "net_type" and "time_type", plus the style settings. It builds the grid from
 * CalendarCacheManager data, or from placeholder cells when usage-access permission is missing,
 * and fills the headline from a traffic query or the cached month total. onClick rotates the two
 * stored values and calls notifyWidget, so the next onUpdateView redraws with them. onEvent also
 * triggers a redraw on login and logout actions.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Collections

import unnamed.AppGridView
import unnamed.ByteFormatter
import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import unnamed.CalendarCacheManager
import unnamed.CalendarDay
import unnamed.ContextIntentFactory
import unnamed.DialogActionHandler
import unnamed.HotliCellWidget
import unnamed.NetworkStatsQuery
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.UsageStatsUtils
import unnamed.WeekCalendarWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.ColorUtils

/**
 * 流量热力图
 */
@WidgetInfo3(
    searchId = 1139,
    widgetId = 139,
    widgetName = "流量热力图",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    needVip = true
)
@WidgetDesign2(NetworkStatsWidgetDesign::class)
class NetworkStatsWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The preview is a fixed drawable, center-cropped, and reads no store or style values.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_system_panel_img_network_stats_preview)
            this.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val resContext = res.context
        // A "net_type" of 0 selects mobile traffic; any other value selects Wi-Fi, for both the
        // title and the query. When nothing is stored, the widget starts on mobile and DAY.
        val netType = store.getInt("net_type", 0)
        val timeShowType = store.getInt(
            "time_type", DAY
        )

        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            res.style,
            Gravity.LEFT or Gravity.TOP
        )
        val fontColor = WidgetHelper.getFontColorWithAlpha(style, 15723497)
        // The title and unit are drawn 14 smaller than this size, so the default 26 gives 12 for
        // them and 26 for the number.
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)

        // This is a comma-separated list of colors from the style, with a six-entry default
        // palette.
        val heatMapColorsStr =
            style["#d7ccc8,#a1887f,#8d6e63,#795548,#6d4c41,#5d4037", String::class.java, "heat_map_colors"]
        // dropLastWhile removes trailing empty pieces, so "a,b," yields two colors. Every
        // colorIndex used by the grid cells must be a valid index into this array.
        val heatMapColors = heatMapColorsStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // A single background image view fills the bgLayout container and is given full opacity
        // (255) and the default corner radius.
        val bgWgtView = SquareImageRemoteViews(res, false, true)
        bgWgtView.imageView.setBackground(
            res,
            4073251,
            255,
            BackgroundDefaults.defaultRadius
        )

        // Every view edit inside apply targets this layout wrapper, and its remoteViews are
        // returned at the end.
        val widget = WeekCalendarWidget(RemoteContext(res, R.layout.appwidget_system_panel_network_stats)).apply {
            bgLayout.removeAllViews()
            bgLayout.addView(bgWgtView)

            wgtViewLayout.gravity = gravity

            // The square view is shown only when the square style is on, which defaults to off.
            this.square.setVisibility(if (square) View.VISIBLE else View.GONE)

            // Today's Solar date is created once here and later used as the start time of the
            // traffic query.
            val solarDate = Solar()

            val titleTime = this@NetworkStatsWidget.context.getString(
                if (timeShowType == DAY) R.string.network_stats_today else R.string.network_stats_this_month
            )
            val typeTitle = this@NetworkStatsWidget.context.getString(
                if (netType == 0) R.string.network_stats_mobile_traffic else R.string.network_stats_wifi_traffic
            )
            // The title joins the time-span string and the network-type string, for example the
            // "today" text followed by the mobile-traffic text.
            curTitleTv.text = titleTime + typeTitle

            // 日历
            if (!UsageStatsUtils.hasUsageStatsPermission(resContext)) {
                // Without permission, the number is blanked and the unit line carries the
                // permission notice instead.
                curNumTv.text = ""
                curNumUnitTv.text = this@NetworkStatsWidget.context.getString(R.string.network_stats_permission_required)

                // 35 null entries fill a 7-column by 5-row grid. The cell factory ignores both
                // index and value, so every cell is tinted with the first palette color.
                val monthCellList = Collections.nCopies(35, null as Solar?)
                val gridView = AppGridView(res, { _: Int, _: Solar? ->
                    HotliCellWidget.create(res).apply {
                        with(this.img) {
                            setColorFilter(
                                Color.parseColor(
                                    heatMapColors[0]
                                )
                            )
                        }
                    }.root
                }, 7, 5)
                gridView.setItems(monthCellList)
                calendarLayout.removeAllViews()
                calendarLayout.addView(gridView)
            } else {
                val dayMonthCellList = CalendarCacheManager.instance.calendarList
                // This cache holds per-cell day data for the chosen network type. The cell factory
                // reads it by the same index as calendarList, so both lists must line up cell for
                // cell.
                val dayMonthCache = CalendarCacheManager.instance.getCache(
                    resContext,
                    netType
                )
                // The month figure comes from cached byte totals for the chosen network, not from
                // the query below.
                val monthCacheStart = if (netType == 0)
                    CalendarCacheManager.instance.mobileMonthBytes
                else
                    CalendarCacheManager.instance.wifiMonthBytes
                // This runs before the grid is built, so each cell reads its colorIndex from the
                // already-initialized cache.
                CalendarDay.initCells(dayMonthCache)
                // Integer division by 7 gives the row count: 42 cells make 6 rows and 35 make 5. A
                // size that is not a multiple of 7 loses its remainder here.
                val lines = dayMonthCellList.size / 7
                // 没有日期的格子不绘制
                val gridView = AppGridView(res, { index: Int, solar: Solar? ->
                    if (solar == null) {
                        null
                    } else {
                        val day = dayMonthCache[index]
                        HotliCellWidget.create(res).apply {
                            with(this.img) {
                                setColorFilter(
                                    Color.parseColor(
                                        heatMapColors[day.colorIndex]
                                    )
                                )
                            }
                        }.root
                    }
                }, 7, lines)
                gridView.setItems(dayMonthCellList)
                calendarLayout.removeAllViews()
                calendarLayout.addView(gridView)

                // The traffic query covers the span from the start of today's Solar to the
                // current moment.
                val first = ContextIntentFactory.toDate(solarDate).time
                // The bucket is queried in both modes. In MONTH mode it only decides whether the
                // cached total or the "unable to get" message is shown.
                val bucket = NetworkStatsQuery.queryBucket(res.context, netType, first, System.currentTimeMillis())
                if (bucket != null) {
                    if (timeShowType == DAY) {
                        // Received plus sent bytes give today's total. formatParts returns the
                        // number text at index 0 and the unit at index 1.
                        val bytes = bucket.rxBytes + bucket.txBytes

                        val values = ByteFormatter.formatParts(bytes)
                        curNumTv.text = values[0]
                        curNumUnitTv.text = values[1]
                    } else {
                        val values = ByteFormatter.formatParts(monthCacheStart)
                        curNumTv.text = values[0]
                        curNumUnitTv.text = values[1]
                    }
                } else {
                    curNumTv.text = ""
                    curNumUnitTv.text = this@NetworkStatsWidget.context.getString(R.string.network_stats_unable_to_get)
                }
            }

            // An alpha of 179 out of 255 (about 70%) dims the title and weekday labels, while the
            // number and unit keep the full font color.
            curTitleTv.setTextColor(ColorUtils.withAlpha(fontColor, 179))
            curNumTv.setTextColor(fontColor)
            curNumUnitTv.setTextColor(fontColor)
            curTitleTv.setTextSizeDp((fontSize - 14).toFloat())
            curNumTv.setTextSizeDp(fontSize.toFloat())
            curNumUnitTv.setTextSizeDp((fontSize - 14).toFloat())

            val weekFontColor = ColorUtils.withAlpha(fontColor, 179)
            week1Tv.setTextColor(weekFontColor)
            week2Tv.setTextColor(weekFontColor)
            week3Tv.setTextColor(weekFontColor)
            week4Tv.setTextColor(weekFontColor)
            week5Tv.setTextColor(weekFontColor)
            week6Tv.setTextColor(weekFontColor)
            week7Tv.setTextColor(weekFontColor)

            // These three layouts get click intents. onClick acts on top_layout and
            // calendar_layout by their view ids.
            DialogActionHandler.setRelativeLayoutIntent(parentLayout)
            DialogActionHandler.setLinearLayoutIntent(topLayout)
            DialogActionHandler.setLinearLayoutIntent(calendarLayout)
        }
        return widget.remoteViews
    }

    /**
     * The base handling runs first; login and logout then force a redraw.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> {
                notifyWidget()
            }
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without usage-access permission, every tap opens the design screen instead of switching
        // or launching.
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            startDesignActivity(context)
            return
        }

        val systemWidgetId = intent.getSystemWidgetId()
        val res = AppWidgetCenter.get().getWidgetRes(widgetSerialId, systemWidgetId)
        // Tapping the top area cycles through four states: (mobile, DAY) → (mobile, MONTH) →
        // (Wi-Fi, DAY) → (Wi-Fi, MONTH) → (mobile, DAY). Any stored net type other than 0 flips to
        // 0.
        if (viewId == R.id.top_layout) {
            val netType = store.getInt("net_type", 0)
            val timeShowType = store.getInt("time_type", DAY)

            var newNetType: Int
            var newTimeType: Int

            // 1. 先计算新的时间类型
            val nextTimeType = if (timeShowType == MONTH)
                DAY
            else
                MONTH

            // 2. 只有在“时间轮转一圈”后（即回到1天），才去切换网络类型
            if (nextTimeType == DAY) {
                newNetType =
                    if (netType == 0) 1 else 0
            } else {
                newNetType = netType
            }

            newTimeType = nextTimeType

            // putInt takes the value first and the key second.
            store.putInt(newNetType, "net_type")
            store.putInt(newTimeType, "time_type")

            // Both keys are written before the redraw, so onUpdateView sees the new pair together.
            notifyWidget()
        } else if (viewId == R.id.calendar_layout) {
            // A calendar tap runs the configured launch command if one is set. Otherwise it passes
            // the network-operator settings action to BrowserLauncher.
            val style = res.style
            val cmd = CommLaunchFeature.getCmd(style)
            if (TextUtils.isEmpty(cmd).not()) {
                LaunchUtils.launch(context, cmd)
            } else {
                val action = Settings.ACTION_NETWORK_OPERATOR_SETTINGS
                BrowserLauncher.launch(context, action)
            }
        }
    }

    companion object {
        /**
         * These are the values stored under "time_type", with DAY as the default.
         */
        private const val DAY: Int = 0
        private const val MONTH: Int = 1
    }
}
