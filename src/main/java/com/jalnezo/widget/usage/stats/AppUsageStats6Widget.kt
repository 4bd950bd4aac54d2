/*
 * Draws the sixth app-usage-statistics widget and handles taps on it. onUpdateView reads list,
 * icon and font settings from the style and gets usage times through the base class. It keeps the
 * first six entries, loads their icons from an icon pack or per-package fallbacks, and fills a
 * grid of item layouts plus a vertical total-time text. Each item's click intent carries its
 * package under "pkg", which onClick reads back to launch that app. A tap on the total launches
 * the app set on the design's touch page, and timeDisplayText formats the millisecond durations
 * for both texts.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.GridAppBoxWidget
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import kotlin.math.min
import unnamed.AppGridView
import unnamed.AppIconLoader
import unnamed.AppUsageInfo
import unnamed.BackgroundDefaults
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.UsageStatsUtils
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetName = "APP使用时间统计#6",
    widgetDescription = "",
    widgetId = 144,
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    searchId = 1144
)
@WidgetDesign2(AppUsageStats6Design::class)
class AppUsageStats6Widget(context: Context, widgetSerialId: String) : BaseUsageStatsWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without usage-access permission no tap is dispatched: the user gets a toast and is sent
        // to the design screen's app tab, and the method returns early.
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            toast(R.string.not_has_app_usage_stats_permissions)
            startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            return
        }
        when (viewId) {
            // An empty launch setting means no app was chosen, so the tap does nothing.
            R.id.count_tv -> {
                val launchApp = CommLaunchFeature.get(style)
                if (!TextUtils.isEmpty(launchApp)) {
                    LaunchUtils.launch(context, launchApp)
                }
            }

            // The package comes from the "pkg" extra that onUpdateView puts on each grid item's
            // click intent.
            R.id.item_layout -> {
                val pkg = intent.getStringExtra("pkg")
                if (!TextUtils.isEmpty(pkg)) {
                    LaunchUtils.launch(context, pkg)
                }
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(if (res.isNight) R.drawable.appwidget_usage_stats_img_style_6_preview_ngiht else R.drawable.appwidget_usage_stats_img_style_6_preview_light)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // 数据
        val appShowType = AppListShowTypeFeatureView.getAppShowType(res.style)
        val selectedApps = CommPickMultipleAppFeature.getSelectedApps(res.style)
        // ICON 数据
        val packName = CommAppIconPackFeature.getPackName(res.style)
        val shapeType = AppShapeFeature.get(res.style)
        // Icon corner radius in dp, stored under "progress_1" with a default of 0; it is turned
        // into pixels for GridAppBoxWidget.loadAppIcon.
        val iconRadius = res.style.getValue(0, Int::class.java, "progress_1")
        val iconRadiusPx = WidgetHelper.dpToPx(context, iconRadius)

        // 字体大小 颜色
        val fontColor = CommFontColorFeature.readColor(res.style, BackgroundDefaults.defaultColor())
        // Item texts use this size, and the total text uses two less (14 by default, so 12).
        val fontSize = CommFontSizeFeature.getFontSize(res.style, 14)

        // 视图
        val rv = RemoteContext(res, R.layout.appwidget_usage_stats_style_6)
        // 根布局
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        // 布局居中
        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        // 背景
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        // 内容
        val contentLayout = RVFrameLayout(rv, R.id.content_layout)
        // 统计数字
        val countTv = RVTextView(rv, R.id.count_tv)
        val wgtTopLayout = RVFrameLayout(rv, R.id.wgt_top_layout)

        // 背景
        SquareImageRemoteViews(res, false, true).apply {
            imageView.setBackground(res)
            // The background layout is cleared before the new square image view is added, so
            // repeated updates do not stack backgrounds.
            bgLayout.removeAllViews()
            bgLayout.addView(this)
        }

        // 获取使用时间信息
        val appUsageStatsInfo = getAppUsageStatsInfo(getAppInfoList(appShowType, selectedApps))
        // At most six entries are kept, in their existing order, and min avoids an out-of-range
        // index when fewer exist: with four apps the range is 0 to 4.
        appUsageStatsInfo.appUsageInfoList = appUsageStatsInfo.appUsageInfoList.subList(
            0, min(6, appUsageStatsInfo.appUsageInfoList.size)
        )
        // 适配 icon 数据
        val pkgList =
            appUsageStatsInfo.appUsageInfoList.map { it.packageName }.let { ArrayList(it) }
        // 获取 icon
        val packIconMap =
            AppIconLoader(context).run {
                val iconPack = loadPack(packName)
                // If the chosen icon pack loads, icons come from it; otherwise each package gets a
                // LoadedIcon built from its package name alone.
                if (iconPack != null) {
                    loadIcons(iconPack, pkgList)
                } else {
                    val icons = hashMapOf<String, AppIconLoader.LoadedIcon>()
                    pkgList.forEach { pkg ->
                        icons[pkg] = AppIconLoader.LoadedIcon(pkg)
                    }
                    icons
                }
            }
        val appGridView = AppGridView<AppUsageInfo>(
            res,
            { i, defaultAppUsageInfo ->
                if (defaultAppUsageInfo != null) {
                    RemoteContext(res, R.layout.appwidget_usage_stats_style_6_grid_item)
                        .run {
                            val pkgName = defaultAppUsageInfo.packageName
                            val time = defaultAppUsageInfo.usageTime
                            val itemLayout = RVRelativeLayout(this, R.id.item_layout)
                            val appIconImg = RVImageView(this, R.id.app_icon_img)
                            val usageTimeTv = RVTextView(this, R.id.app_usage_time_tv)
                            val progressBarLayout =
                                RVLinearLayout(this, R.id.progress_bar_layout)
                            val progressImg = RVImageView(this, R.id.progress_bar_img)

                            val loadedIcon = packIconMap[pkgName]
                            // The icon is set only when a drawable was loaded; otherwise the item
                            // keeps its layout's default image.
                            loadedIcon?.drawable?.let {
                                val icon = GridAppBoxWidget.loadAppIcon(
                                    this@AppUsageStats6Widget.context, it, shapeType!!, iconRadiusPx, 256
                                )
                                appIconImg.setImageBitmap(icon)
                            }

                            // The weight sum is 0.1 divided by this app's share of the total time.
                            // If the app used half the total, the share is 0.5 and the weight sum
                            // is 0.2, so apps with larger shares get smaller weight sums.
                            progressBarLayout.setWeightSum(0.1f / (time.toFloat() / appUsageStatsInfo.appUsageCountTime.toFloat()))
                            usageTimeTv.setText(timeDisplayText(time))
                            usageTimeTv.setTextColor(fontColor)
                            usageTimeTv.setTextSizeDp(fontSize)

                            // 绑定点击
                            itemLayout.setOnClickListener(Intent().putExtra("pkg", pkgName))
                            // 返回
                            this
                        }
                } else {
                    RemoteContext(
                        res,
                        R.layout.appwidget_usage_stats_style_6_grid_empty_item
                    ).run {
                        RVRelativeLayout(this, R.id.item_layout)
                        // 返回
                        this
                    }
                }
            },
            2,
            3
        ).apply {
            // setItems is handed the capped list, so the grid holds at most six entries.
            setItems(appUsageStatsInfo.appUsageInfoList)
        }
        // Clearing first keeps only the newly built grid in the content layout.
        contentLayout.removeAllViews()
        contentLayout.addView(appGridView)

        // 统计
        countTv.apply {
            // A click intent is attached so that taps on the total reach onClick with the count_tv
            // id.
            setOnClickListener(Intent())
            setTextColor(fontColor)
            setTextSizeDp(fontSize - 2)
            "共计${timeDisplayText(appUsageStatsInfo.appUsageCountTime)}".toCharArray()
                .map { it.toString() }
                .joinToString("\n")
                .let {
                    // Each character is put on its own line to stack the text vertically: "共计5秒"
                    // becomes four lines of one character each.
                    setText(it)
                }
        }

        // 整体点击拦截
        parentLayout.setOnClickListener(Intent())
        return rv
    }

    /**
     * The duration in milliseconds is split into days, hours, minutes and seconds by successive
     * division and remainder. For example, 3,725,000 ms gives 0 days and 1 hour, which leaves
     * 125,000 ms, so 2 minutes and 5 seconds, and the result is "1小时2分钟".
     */
    private fun timeDisplayText(time: Long): String {
        var temp = time
        val day = (temp / (24 * 60 * 60 * 1000)).toInt()
        temp = temp % (24 * 60 * 60 * 1000)
        val hour = (temp / (60 * 60 * 1000)).toInt()
        temp = temp % (60 * 60 * 1000)
        val minute = (temp / (60 * 1000)).toInt()
        temp = temp % (60 * 1000)
        val second = (temp / 1000).toInt()
        temp = temp % 1000
        val millisecond = temp.toInt()

        return when {
            // Anything under one second, including zero, shows "暂无数据".
            day == 0 && hour == 0 && minute == 0 && second == 0 -> {
                "暂无数据"
            }

            day == 0 && hour == 0 && minute == 0 -> {
                // 显示秒
                String.format("%d秒", second)
            }

            day == 0 && hour == 0 -> {
                // 显示分钟和秒
                String.format("%d分钟%d秒", minute, second)
            }

            // Under one day, hours and minutes are shown and the seconds are dropped.
            day == 0 -> {
                // 显示小时和分钟
                String.format("%d小时%d分钟", hour, minute)
            }

            else -> {
                "无法显示"
            }
        }
    }
}
