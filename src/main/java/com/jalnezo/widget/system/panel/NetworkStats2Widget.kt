/*
 * Shows a 2x2 widget with the bytes used today and in the current month over mobile data or Wi-Fi,
 * each with a two-part bar that splits sent from received traffic. onUpdateView reads the stored
 * net_type (0 mobile, 1 Wi-Fi), queries NetworkStatsQuery for two time ranges, and fills the
 * TodayMonthWidget views, building each bar through getProgressViews. onClick writes the flipped
 * net_type back to the same store and calls notifyWidget, so the next onUpdateView shows the other
 * network. When usage-stats permission is missing, both methods take a permission path and skip
 * the queries.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelNetworkStats2Binding
import com.example.raccoon.dialogwidget.R
import unnamed.BackgroundDefaults
import unnamed.ByteFormatter
import unnamed.MonthRange as CalendarWeek
import unnamed.ContextIntentFactory as DateUtilsPro
import unnamed.DialogActionHandler
import unnamed.DualViewWidget
import unnamed.BrowserLauncher
import unnamed.ColorUtils
import unnamed.ScaleLayoutUtils
import unnamed.NetworkStatsQuery
import unnamed.RightImageView
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.TodayMonthWidget
import unnamed.UsageStatsUtils
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView
import java.util.Date

/**
 * 今日流量统计
 */
@WidgetInfo(
    widgetId = 138,
    searchId = 1138,
    widgetName = "流量统计",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    widgetDescription = ""
)

/**
 * Colours, font size, gravity, square mode and launch command come from style features that
 * NetworkStats2WidgetDesign lets the user edit, while net_type is kept in store between updates.
 */
@WidgetDesignClass(NetworkStats2WidgetDesign::class)
class NetworkStats2Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Builds the two bar segments from the scale views that ScaleLayoutUtils.createScaleViews
     * returns for the left share weightT. Index 0 gets the sent (tx) image tinted colorT and index
     * 1 the received (rx) image tinted colorR, and callers add them in that order.
     */
    private fun getProgressViews(
        res: WidgetResources,
        tx: Long,
        rx: Long,
        colorT: Int,
        colorR: Int
    ): Array<RemoteViews> {
        // This is float division, so tx and rx both zero give NaN, which the next branch replaces
        // with 0.5. Example: tx 50 and rx 950 give 0.05, raised to 0.1 so the sent segment stays
        // visible; tx 990 and rx 10 give 0.99, which is kept as is.
        var weightT = tx.toFloat() / (tx + rx)
        if (tx == 0L && rx == 0L) {
            weightT = 0.5f// 如果都为0，则平均分配
        } else if (weightT < 0.1f) {
            weightT = 0.1f// 设置左侧宽度的最小值为百分之10
        }
        val scaleViews = ScaleLayoutUtils.createScaleViews(weightT)
        val leftLayout = RemoteContext(res, R.layout.appwidget_system_panel_network_stats_2_pro_l_img)
        val leftView = DualViewWidget(leftLayout, 1)
        leftView.content.setColorFilter(colorT)
        val rightLayout = RemoteContext(res, R.layout.appwidget_system_panel_network_stats_2_pro_r_img)
        val rightView = RightImageView(rightLayout)
        rightView.imageView.setColorFilter(colorR)
        scaleViews[0].addView(R.id.comm_scale_layout, leftView.context)
        scaleViews[1].addView(R.id.comm_scale_layout, rightView.root)
        return scaleViews
    }

    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        // Without usage-stats permission, every click on any view opens the design screen, where
        // the permission feature is listed first, and nothing else runs.
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            startDesignActivity(context)
            return
        }
        if (viewId == R.id.top_layout) {
            // 0 = 移动数据, 1 = WiFi
            val type = store.getInt("net_type", 0)
            // Any stored value other than 0 flips to 0, so the toggle always lands on one of the
            // two known types.
            val newType = if (type == 0) 1 else 0
            store.putInt(newType, "net_type")
            // Called after the write so that the rebuild reads the new net_type for titles and
            // queries.
            notifyWidget()
        } else if (viewId == R.id.bottom_layout) {
            // A non-empty launch command set through CommLaunchFeature takes priority; an empty
            // one falls through to the system network operator settings.
            val cliCmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cliCmd)) {
                LaunchUtils.launch(context, cliCmd)
                return
            }
            BrowserLauncher.startAction(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // The preview only gets the fixed blue-grey background: no style is applied and no traffic
        // is queried.
        val viewBinding = AppwidgetSystemPanelNetworkStats2Binding.inflate(LayoutInflater.from(res.context))
        viewBinding.bgLayout.setBackgroundColor(res.context.getColor(R.color.blue_grey_800))
        return viewBinding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The default of 0 means a fresh widget starts on mobile data.
        val netType = store.getInt("net_type", 0)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        val localContext = res.context
        // colorT tints the up arrow and the sent segment of both bars, and colorR tints the down
        // arrow and the received segment. red_300 and light_blue_300 are used when the style sets
        // no colour.
        val colorT = CommTemplateColor0Feature.getColor(
            style, localContext.getColor(R.color.red_300))
        val colorR = CommTemplateColor1Feature.getColor(
            style, localContext.getColor(R.color.light_blue_300))
        val appColor = WidgetHelper.getFontColorWithAlpha(style, 0xFFFFFF)
        val appSize = CommFontSizeFeature.getFontSize(style, 26)
        // 背景
        val bgImgRViews = SquareImageRemoteViews(res, false, true)
        bgImgRViews.imageView.setBackground(res, localContext.getColor(R.color.blue_grey_800), 255,
            BackgroundDefaults.defaultRadius
        )
        val layout = RemoteContext(res, R.layout.appwidget_system_panel_network_stats_2)
        val rViews = TodayMonthWidget(layout)
        rViews.wgtViewLayout.setGravity(gravity)
        rViews.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // 背景
        rViews.bgLayout.removeAllViews()
        rViews.bgLayout.addView(bgImgRViews)
        // 色彩
        rViews.upImg.setColorFilter(colorT)
        rViews.downImg.setColorFilter(colorR)
        // Titles and up/down labels share the withAlpha variant of appColor, while numbers and
        // their units use appColor unchanged.
        rViews.upTv.setTextColor(ColorUtils.withAlpha(appColor, 179))
        rViews.downTv.setTextColor(ColorUtils.withAlpha(appColor, 179))
        rViews.todayTitleTv.setTextColor(ColorUtils.withAlpha(appColor, 179))
        rViews.todayNumTv.setTextColor(appColor)
        rViews.todayNumUnitTv.setTextColor(appColor)
        rViews.curMonthTitleTv.setTextColor(ColorUtils.withAlpha(appColor, 179))
        rViews.curMonthNumTv.setTextColor(appColor)
        rViews.curMonthNumUnitTv.setTextColor(appColor)
        // Titles and units are 14 smaller than the numbers; with the default size of 26 they get
        // 12.
        val appNumSize = appSize - 14
        rViews.todayTitleTv.setTextSizeDp(appNumSize.toFloat())
        rViews.todayNumTv.setTextSizeDp(appSize.toFloat())
        rViews.todayNumUnitTv.setTextSizeDp(appNumSize.toFloat())
        rViews.curMonthTitleTv.setTextSizeDp(appNumSize.toFloat())
        rViews.curMonthNumTv.setTextSizeDp(appSize.toFloat())
        rViews.curMonthNumUnitTv.setTextSizeDp(appNumSize.toFloat())
        // Both titles are chosen by netType, so the labels always match the network that the
        // queries below use.
        rViews.todayTitleTv.setText(context.getString(if (netType == 0) R.string.network_stats_today_mobile_traffic else R.string.network_stats_today_wifi_traffic))
        rViews.curMonthTitleTv.setText(context.getString(if (netType == 0) R.string.network_stats_month_mobile_traffic else R.string.network_stats_month_wifi_traffic))
        // Queries run only with permission; otherwise both sections show prompt texts, and a click
        // then opens the design screen through onClick.
        if (UsageStatsUtils.hasUsageStatsPermission(localContext)) {
            // 设置数据
            val solarDate = Solar()
            // Today's range runs from DateUtilsPro.toDate of a Solar built with no arguments up to
            // the current millisecond.
            var startTime: Long = DateUtilsPro.toDate(solarDate).time
            var endTime: Long = System.currentTimeMillis()
            val todayBucket = NetworkStatsQuery.query(res.context, netType, startTime, endTime)
            if (todayBucket != null) {
                // Sent and received bytes are summed, and formatParts splits the total into a
                // number part at index 0 and a unit part at index 1 for the two text views.
                val totalBytes = todayBucket.rxBytes + todayBucket.txBytes
                val size = ByteFormatter.formatParts(totalBytes)
                rViews.todayNumTv.setText(size[0])
                rViews.todayNumUnitTv.setText(size[1])
                val progressViews = getProgressViews(
                    res, todayBucket.txBytes, todayBucket.rxBytes, colorT, colorR)
                // Cleared before adding, so each update leaves exactly the two new bar segments.
                rViews.todayProgressLayout.removeAllViews()// 进度条
                rViews.todayProgressLayout.addView(progressViews[0])
                rViews.todayProgressLayout.addView(progressViews[1])
            } else {
                // A null bucket blanks the number and puts the failure text where the unit
                // normally goes.
                rViews.todayNumTv.setText("")
                rViews.todayNumUnitTv.setText(context.getString(R.string.network_stats_unable_to_get))
            }
            // 获取当月时间对象
            val date = Date()
            // The month range starts at days[0] and ends at toEndDate of the last entry, unlike
            // today's range, which ends at the current time.
            val calendarWeek = CalendarWeek(date)
            val days = calendarWeek.days
            startTime = DateUtilsPro.toDate(days[0]).time// Time in Millis
            endTime = DateUtilsPro.toEndDate(days[days.size - 1]).time// Time in Millis
            // This uses the same netType as the today query, so both sections describe the same
            // network.
            val curMonthBucket = NetworkStatsQuery.query(res.context, netType, startTime, endTime)
            if (curMonthBucket != null) {
                val totalBytes = curMonthBucket.rxBytes + curMonthBucket.txBytes
                val size = ByteFormatter.formatParts(totalBytes)
                rViews.curMonthNumTv.setText(size[0])
                rViews.curMonthNumUnitTv.setText(size[1])
                val progressViews = getProgressViews(
                    res, curMonthBucket.txBytes, curMonthBucket.rxBytes, colorT, colorR
                )
                rViews.curMonthProgressLayout.removeAllViews()// 进度条
                rViews.curMonthProgressLayout.addView(progressViews[0])
                rViews.curMonthProgressLayout.addView(progressViews[1])
            } else {
                rViews.curMonthNumTv.setText("")
                rViews.curMonthNumUnitTv.setText(context.getString(R.string.network_stats_unable_to_get))
            }
        } else {
            rViews.todayNumTv.setText("")
            rViews.todayNumUnitTv.setText(context.getString(R.string.network_stats_permission_required))
            rViews.curMonthNumTv.setText("")
            rViews.curMonthNumUnitTv.setText(context.getString(R.string.network_stats_click_permission))
        }
        // Intent
        DialogActionHandler.setRelativeLayoutIntent(rViews.parentLayout)
        DialogActionHandler.setLinearLayoutIntent(rViews.topLayout)
        DialogActionHandler.setLinearLayoutIntent(rViews.bottomLayout)
        return rViews.root
    }
}
