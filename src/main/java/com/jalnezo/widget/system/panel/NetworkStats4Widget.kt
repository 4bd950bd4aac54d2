/*
 * Draws a 2×2 widget of network traffic as a calendar heat map of cells colored from cached
 * per-day data, plus a text line with the total for today or this month, for mobile or Wi-Fi data.
 * Two ints in the widget's store drive both drawing and clicks. "time_type" holds DAY or MONTH,
 * and "net_type" selects mobile at 0 and Wi-Fi at any other value. onClick writes these ints and
 * calls notifyWidget, and onUpdateView reads them again on every render. Without usage-stats
 * permission, clicks open the design screen and the widget shows a 35-cell placeholder grid with a
 * permission message.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Collections
import unnamed.AppGridView
import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import unnamed.ByteFormatter
import unnamed.CalendarCacheManager
import unnamed.CalendarDay
import unnamed.ColorUtils
import unnamed.HotliCellWidget
import unnamed.MultiLayoutWidget
import unnamed.NetworkStatsQuery
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.UsageStatsUtils
import unnamed.appendCharAndBuild
import unnamed.getTime
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent

/**
 * 流量热力图（今日 + 本月），2*2
 */
@WidgetInfo3(
    widgetId = 156,
    widgetName = "流量热力图",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    widgetDescription = "",
    needVip = true,
    searchId = 1156
)
@WidgetDesign2(NetworkStats4WidgetDesign::class)
class NetworkStats4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * DAY (0) is also compared against net_type, so a net_type of 0 selects the mobile month total
     * and the plain traffic label.
     */
    companion object {
        private const val DAY = 0
        private const val MONTH = 1
    }

    /**
     * Permission is checked before anything else, so without it no click changes the stored state
     * and the user is sent to the design screen to grant access.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 判断是否要授予读取流量权限
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            startDesignActivity(context);
            return
        }
        val widgetRes = AppWidgetCenter.get().getWidgetRes(widgetSerialId, intent.systemWidgetId)
        // The bottom area cycles through four states of (time, net): (DAY,0) → (MONTH,0) → (DAY,1)
        // → (MONTH,1) → (DAY,0), and both values are saved before the redraw is requested.
        if (viewId == R.id.bottom_layout) {
            // 今日 -> 本月；本月 -> 切换流量类型后回到今日
            var timeType = DAY
            var netType = store.getInt("net_type", 0)
            if (store.getInt("time_type", 0) == MONTH) {
                // The network type flips only when leaving the month view, so each network type is
                // shown for both periods before switching.
                netType = if (netType == 0) 1 else 0
            } else {
                timeType = MONTH
            }
            // store.putInt takes the value first and the key second.
            store.putInt(netType, "net_type")
            store.putInt(timeType, "time_type")
            notifyWidget()
            return
        } else if (viewId == R.id.calendar_layout) {
            val style = widgetRes.style
            val cmd = CommLaunchFeature.getCmd(style)
            if (TextUtils.isEmpty(cmd).not()) {
                LaunchUtils.launch(context, cmd);
                return
            }
            // 默认打开网络设置
            BrowserLauncher.launch(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
        }
    }

    /**
     * The superclass handles the event first, and only login and logout trigger a redraw.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> {
                notifyWidget()
            }
        }
    }

    /**
     * The gallery preview is a fixed image, center-cropped, rather than a live render.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_system_panel_img_networkstats4widget_440x440_1741340371740_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Builds the RemoteViews from the stored time and network type and the style, choosing between
     * the permission path and the placeholder path.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {

        val style = res.style
        val context = res.context

        val netType = store.getInt("net_type", 0)
        val timeType = store.getInt("time_type", 0)

        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)

        //正方形位置
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)

        // The default font size of 26 matches the default passed to registerFontSizeFeature in the
        // design class.
        val fontColor = WidgetHelper.getFontColorWithAlpha(style, 0xEFEBE9)
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)

        // The colors come as one comma-separated string, six by default. Trailing empty entries
        // are dropped so a trailing comma does not yield an empty color that Color.parseColor
        // could not parse. Index 0 colors the empty cells, and every colorIndex in the heat-map
        // points must stay below the array length.
        val heatMapColors =
            (style.get("#d7ccc8,#a1887f,#8d6e63,#795548,#6d4c41,#5d4037", String::class.java, "heat_map_colors")
                    as String).split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        // The square background defaults to color 0x3E2723 at full alpha (255) with the default
        // corner radius.
        val squareView = SquareImageRemoteViews(res, false, true)
        squareView.imageView.setBackground(
            res,
            0x3E2723,
            255,
            BackgroundDefaults.defaultRadius
        )

        val remoteContext = RemoteContext(res, R.layout.appwidget_system_panel_network_stats_4)

        val widget = MultiLayoutWidget(remoteContext, 3)

        widget.run {
            bgLayout.removeAllViews()
            bgLayout.addView(squareView)
            wgtViewLayout.setGravity(gravity)
            // The square image is shown only when the square feature is on, which is off by
            // default.
            squareImg.setVisibility(
                if (isSquare) View.VISIBLE else View.GONE
            )

            // The title joins two strings with no separator. For example, MONTH with net_type 1
            // gives the "this month" string followed by the short Wi-Fi traffic string.
            val tDto = Solar()
            val title = this@NetworkStats4Widget.context.getString(
                if (timeType == DAY)
                    R.string.network_stats_today
                else
                    R.string.network_stats_this_month
            ) + this@NetworkStats4Widget.context.getString(
                if (netType == DAY)
                    R.string.network_stats_traffic
                else
                    R.string.network_stats_wifi_traffic_short
            )
            // Permission is checked again at render time, since it can be revoked after the last
            // click.
            if (UsageStatsUtils.hasUsageStatsPermission(context)) {
                // The grid has 7 columns and calendarList.size / 7 rows. The point list for the
                // chosen network type is indexed by the same cell index, so it must be at least as
                // long as calendarList.
                val calendarList = CalendarCacheManager.getInstance().getCalendarList()
                val heatMapPointList = CalendarCacheManager.getInstance().getCache(context, netType)

                val cacheManager = CalendarCacheManager.getInstance()
                val monthBytes = if (netType == DAY) {
                    cacheManager.mobileMonthBytes
                } else {
                    cacheManager.wifiMonthBytes
                }
                CalendarDay.initCells(heatMapPointList);

                (quaternaryView as RVLinearLayout).removeAllViews()

                (quaternaryView as RVLinearLayout).addView(
                    AppGridView(res, { index: Int, solarDate: Solar? ->
                        val pointDto = heatMapPointList[index]
                        val imageHolder = HotliCellWidget.create(res)
                        val color: Int
                        // Cells without a date use the first color at alpha (255 × 0.15).toInt() =
                        // 38. Dated cells use their point's colorIndex at full alpha.
                        if (solarDate == null) {
                            color = Color.parseColor(heatMapColors[0])
                            imageHolder.img.setImageAlpha((255 * 0.15).toInt())
                        } else {
                            color = Color.parseColor(heatMapColors[pointDto.colorIndex])
                            imageHolder.img.setImageAlpha(255)
                        }
                        imageHolder.img.setColorFilter(color)
                        imageHolder.root
                    }, 7, calendarList.size / 7).apply {
                        setItems(calendarList)
                    })


                // The query runs from the start of the current Solar to now. Only the day view
                // uses this bucket's rx + tx; the month view shows the cached month total, yet
                // still needs a non-null bucket to print a value.
                val bucket =
                    NetworkStatsQuery.query(res.context, netType, tDto.getTime().time, System.currentTimeMillis())
                // A null bucket replaces the amount with the "unable to get" text after the title.
                if (bucket != null) {

                    // The day view sums received and sent bytes from the bucket. formatParts
                    // returns the amount at index 0 and the unit at index 1.
                    if (timeType == DAY) {

                        val rxBytes = bucket.rxBytes
                        val txBytes = bucket.txBytes

                        val totalBytes = rxBytes + txBytes

                        val formatBytes = ByteFormatter.formatParts(totalBytes)

                        // 获取总流量的值
                        val trafficAmount =
                            formatBytes[0]

                        // 获取流量单位
                        val trafficUnit = formatBytes[1]

                        (tertiaryView as RVTextView).setText(
                            StringBuilder()
                                .append(title)
                                .append(' ')
                                .append(trafficAmount)
                                .appendCharAndBuild(trafficUnit, ' ')
                        )
                    } else {

                        // The month view ignores the bucket's bytes and formats the cached month
                        // total for the selected network type.
                        val formatBytes = ByteFormatter.formatParts(monthBytes)

                        // 获取总流量的值
                        val trafficAmount =
                            formatBytes[0]

                        // 获取流量单位
                        val trafficUnit = formatBytes[1]

                        (tertiaryView as RVTextView).setText(
                            StringBuilder()
                                .append(title)
                                .append(' ')
                                .append(trafficAmount)
                                .appendCharAndBuild(trafficUnit, ' ')
                        )
                    }


                } else {

                    (tertiaryView as RVTextView).setText(
                        title + " " + this@NetworkStats4Widget.context.getString(R.string.network_stats_unable_to_get)
                    )
                }

            } else {
                // The placeholder is a fixed 7×5 grid built from 35 null items. This matches the
                // 35 copies passed to setItems, so each cell gets one item.
                val noPermission = this@NetworkStats4Widget.context.getString(R.string.network_stats_permission_required)
                (tertiaryView as RVTextView).setText(noPermission)

                (quaternaryView as RVLinearLayout).removeAllViews()

                (quaternaryView as RVLinearLayout).addView(
                    AppGridView(res, { index: Int, solarDate: Solar? ->
                        val imageHolder = HotliCellWidget.create(res)
                        // Every placeholder cell uses the first heat-map color, with the image
                        // alpha left unchanged.
                        imageHolder.img.setColorFilter(Color.parseColor(heatMapColors[0]))
                        imageHolder.root
                    }, 7, 5).apply {
                        setItems(Collections.nCopies(35, null) as List<Solar>)
                    })
            }

            (tertiaryView as RVTextView).setTextColor(
                ColorUtils.withAlpha(
                    fontColor,
                    179
                )
            )

            // The text has already been given the font color at alpha 179 of 255 (about 70%).
            // Click intents are then attached to the parent, secondary and quaternary layouts.
            parentLayout.setRelativeLayoutIntent()
            (secondaryView as RVLinearLayout).setLinearLayoutIntent()
            (quaternaryView as RVLinearLayout).setLinearLayoutIntent()
        }

        // The RemoteViews built up through the MultiLayoutWidget are returned as the widget's
        // view.
        return widget.remoteViews
    }
}
