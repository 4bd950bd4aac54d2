/*
 * Builds a 2 by 2 home-screen widget that shows this month's mobile data use against a monthly
 * allowance the user sets. onUpdateView reads the style settings, fills the layout through
 * RemoteContext and NetSpeedWidget, and then, only when usage-access permission is granted,
 * queries mobile traffic for the current month's days. It shows the total, the upload and download
 * split and a progress bar. onClick sends users without that permission to the design screen;
 * otherwise it runs a custom launch command or opens the network operator settings. onEvent
 * redraws the widget on login and logout actions.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.net.ConnectivityManager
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
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Date
import unnamed.BackgroundDefaults
import unnamed.ByteFormatter
import unnamed.MonthRange
import unnamed.ContextIntentFactory
import unnamed.UsageStatsUtils
import unnamed.WidgetResources
import unnamed.DialogActionHandler
import unnamed.BrowserLauncher
import unnamed.WidgetInfo3
import unnamed.WidgetDesign2
import unnamed.NetSpeedWidget
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.NetworkStatsQuery
import unnamed.SquareImageRemoteViews
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 150,
    searchId = 1150,
    widgetName = "流量统计#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    needVip = true,
)
/**
 * Ties the widget to NetworkStats3WidgetDesign, whose feature pages configure the style values
 * read in onUpdateView and onClick.
 */
@WidgetDesign2(NetworkStats3WidgetDesign::class)
class NetworkStats3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The picker preview is a fixed drawable, centre-cropped, so it shows no live traffic data.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_system_panel_img_networrk_stats_month_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style

        // 方形还是跟随父窗口高度
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)

        // Falls back to top-left when the style has no saved gravity; the value is applied to
        // wgtViewLayout below.
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.TOP or Gravity.LEFT)
        val fontColor = WidgetHelper.getFontColorWithAlpha(style, 0xffffff)
        val f6Color = CommTemplateColor0Feature.getColor(style, res.context.getColor(R.color.red_300))
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)
        // 1 个月数据总量
        val monthLimit = style.get(50F, Float::class.javaObjectType, "float_0") * 1024 * 1024 * 1024
        // Covers the calendar month that contains the current time; its days set the query window
        // and its month number fills the title.
        val monthRange = MonthRange(Date())

        val squareViews = SquareImageRemoteViews(
            res,
            false,
            true,
        ).apply {
            // The square image gets a fixed blue-grey background, fully opaque (alpha 255), with
            // the default corner radius.
            imageView.setBackground(res, res.context.getColor(R.color.blue_grey_800), 255, BackgroundDefaults.DEFAULT_RADIUS)
        }

        RemoteContext(
            res, R.layout.appwidget_system_panel_network_stats_3
        ).run {

            val wgt = NetSpeedWidget(this, 1)
            wgt.wgtViewLayout.gravity = gravity
            wgt.squareImg.visibility = if (isSquare) View.VISIBLE else View.GONE
            wgt.wgtTopLayout.run {
                removeAllViews()
                addView(squareViews)
            }
            // Captions use the font size minus 14, so the default of 26 gives 12 dp for the title
            // and netNumTv while the main number keeps the full 26.
            wgt.titleTv.run {
                setTextColor(fontColor)
                setTextSizeDp((fontSize - 14).toFloat())
            }
            wgt.netNumView.apply {
                this as RVTextView
                setTextColor(fontColor)
                setTextSizeDp(fontSize.toFloat())
            }
            wgt.netNumTv.run {
                setTextColor(fontColor)
                setTextSizeDp((fontSize - 14).toFloat())
            }
            wgt.netNumUnitTv.run {
                setTextColor(fontColor)
            }
            // The accent colour tints both the title flag and the progress image.
            wgt.titleFlagImg.setColorFilter(f6Color)
            wgt.progressImg.setColorFilter(f6Color)

            wgt.titleTv.text = context.getString(R.string.network_stats_mobile_traffic_month).format(monthRange.month)

            // 检查使用情况访问权限
            val hasUsagePermission = UsageStatsUtils.hasUsageStatsPermission(res.context)

            // Without usage-access permission the query is skipped and a prompt is shown instead;
            // tapping then leads to the design screen (see onClick).
            if (hasUsagePermission) {

                val days = monthRange.getDays()

                var rxBytes = 0L // 下载字节数
                var txBytes = 0L // 上传字节数
                var total = 0L

                // The query covers mobile traffic from the start of the month's first day to the
                // end of its last day; a null result goes to the fallback branch, which shows the
                // unable-to-get message.
                NetworkStatsQuery.queryBucket(
                    res.context,
                    ConnectivityManager.TYPE_MOBILE,
                    ContextIntentFactory.toStartDate(days.first()).time,
                    ContextIntentFactory.toEndDate(days.last()).time
                )?.let { bucket ->
                    rxBytes = bucket.rxBytes
                    txBytes = bucket.txBytes
                    total = rxBytes + txBytes

                    // formatParts splits a byte count into two strings; the first goes to the
                    // large number view and the second to netNumTv.
                    val totalByteFormatResult = ByteFormatter.formatParts(total)
                    (wgt.netNumView as RVTextView).text = totalByteFormatResult[0]
                    wgt.netNumTv.text = totalByteFormatResult[1]

                    val rxByteFormatResult = ByteFormatter.formatParts(rxBytes)
                    val txByteFormatResult = ByteFormatter.formatParts(txBytes)
                    // Upload is marked with ↑ and download with ↓, each written as its two format
                    // parts joined with no space.
                    wgt.netNumUnitTv.text = "↑${txByteFormatResult[0]}${txByteFormatResult[1]} ↓${rxByteFormatResult[0]}${rxByteFormatResult[1]}"

                    // 进度条计算 0.1 / ( total / monthLimit )
                    wgt.upDownInfoLayout.weightSum = (0.1f / (total.coerceAtLeast(1L) / monthLimit.toFloat()))
                } ?: run {
                    (wgt.netNumView as RVTextView).text = ""
                    wgt.netNumTv.text = context.getString(R.string.network_stats_unable_to_get)
                    wgt.netNumUnitTv.text = ""
                    // 0.2 is the value the formula gives at half the allowance.
                    wgt.upDownInfoLayout.weightSum = 0.2f
                }
            } else {
                (wgt.netNumView as RVTextView).text = ""
                wgt.netNumTv.text = context.getString(R.string.network_stats_permission_click_authorize)
                wgt.upDownInfoLayout.weightSum = 0.2f
            }

            DialogActionHandler.setRelativeLayoutIntent(wgt.parentLayout)

            // Returning from inside run leaves onUpdateView directly with the filled RemoteViews.
            return wgt.remoteViews
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val hasUsageStatsPermission = UsageStatsUtils.hasUsageStatsPermission(context)
        // Without permission, a tap opens the design activity, whose first page holds the
        // usage-access permission feature.
        if (!hasUsageStatsPermission) {
            startDesignActivity(context)
            return
        }

        store.put("asd", null)

        /**
         * 自定义点击
         */
        val customLaunch = CommLaunchFeature.getCmd(style)
        // A null or empty command falls through to the default action.
        if (!TextUtils.isEmpty(customLaunch)) {
            LaunchUtils.launch(context, customLaunch)
            return
        }

        // The default tap opens the system's network operator settings screen.
        BrowserLauncher.launchAction(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // super handles every action first; login and logout then both call notifyWidget so the
        // widget redraws after the account changes.
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> notifyWidget()
        }
    }
}
