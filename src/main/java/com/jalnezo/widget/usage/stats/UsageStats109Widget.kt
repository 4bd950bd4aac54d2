/*
 * Builds a home-screen widget that shows today's total app usage as hours and minutes, the three
 * apps listed first with their usage times, and an "other" row for the rest. onUpdateView calls
 * requestItemData, which picks and filters the app list, and loadAppInfo, which attaches today's
 * usage and sorts. It then fills the remote views and draws a proportional colour bar into a
 * bitmap. Each app row carries a click intent with a "pkg" extra, and onClick reads that extra to
 * launch the app. The refresh button re-runs the update.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStats109PreviewBinding

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList

import kotlin.math.max
import kotlin.math.min

import unnamed.AppContextHolder
import unnamed.AppListHelper
import unnamed.AppUsageInfo
import androidx.palette.graphics.Palette
import unnamed.ByteFormatter as DensityUtils
import unnamed.GlideUrlModel
import unnamed.Logger
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.UsageStatsUtils
import unnamed.UsageStatsQuery as UsageTimeHelper
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    previewHeight = 2,
    previewWidth = 4,
    widgetId = 109,
    searchId = 1109,
    widgetName = "APP使用时间统计#5",
    widgetDescription = ""
)
@WidgetDesign2(UsageStats109Design::class)
class UsageStats109Widget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Index i of iconId, appNameId, appUsageId and appWrapId names the views of row i;
     * onUpdateView uses these ids to look up the views in its viewLevel map.
     */
    var iconId = intArrayOf(
        R.id.app_img_1, R.id.app_img_2, R.id.app_img_3, R.id.app_img_4
    )

    var appNameId = intArrayOf(
        R.id.app_name_tv_1, R.id.app_name_tv_2, R.id.app_name_tv_3, R.id.app_name_tv_4
    )

    var appUsageId = intArrayOf(
        R.id.app_time_tv_1, R.id.app_time_tv_2, R.id.app_time_tv_3, R.id.app_time_tv_4
    )

    /**
     * onClick treats only the first three wrappers as launch targets; the fourth is the "other"
     * row and gets no package extra.
     */
    var appWrapId = intArrayOf(
        R.id.app_wrap_1, R.id.app_wrap_2, R.id.app_wrap_3, R.id.app_wrap_4
    )

    /**
     * Rounds each corner with a quadratic curve whose control point is the rectangle's corner,
     * starting r below the top-left corner and going clockwise.
     */
    private fun getRoundRectPath(rect: RectF, r: Float): Path {
        return Path().apply {
            moveTo(rect.left, rect.top + r)
            quadTo(rect.left, rect.top, rect.left + r, rect.top)
            lineTo(rect.right - r, rect.top)
            quadTo(rect.right, rect.top, rect.right, rect.top + r)
            lineTo(rect.right, rect.bottom - r)
            quadTo(rect.right, rect.bottom, rect.right - r, rect.bottom)
            lineTo(rect.left + r, rect.bottom)
            quadTo(rect.left, rect.bottom, rect.left, rect.bottom - r)
            close()
        }
    }

    /**
     * Falls back to white when Palette finds no swatches, for example on a fully transparent
     * bitmap.
     */
    private fun getThemeColor(bitmap: Bitmap): Int {
        val swatchesTemp = Palette.Builder(bitmap).generate().swatches
        return if (swatchesTemp.size > 0) {
            // OR-ing with -0x1000000 (0xFF000000) forces full alpha, so the swatch colour is
            // always opaque.
            swatchesTemp[0].rgb or -0x1000000
        } else Color.WHITE
    }

    /**
     * Builds one AppUsageInfo per package. Packages missing from today's usage list get a usage
     * time of 0, so every input package appears in the result.
     */
    private fun loadAppInfo(
        context: Context,
        style: WidgetStyle,
        packageInfoList: List<ResolveInfo>
    ): MutableList<AppUsageInfo> {
        val list = LinkedList<AppUsageInfo>()
        // Queries usage once for the whole list; the loop below then only looks each package up.
        val usageList = UsageTimeHelper.getPeriodTodayTimeListByPkgInfoList(context, packageInfoList)
        for (item in packageInfoList) {
            val packageName = item.activityInfo.applicationInfo.packageName
            val usageTime = (UsageTimeHelper.findUsage(packageName, usageList)
                ?: UsageTimeHelper.PkgUsage(0, ""))
            val name = AppListHelper.getAppName(context, packageName)
            list.add(AppUsageInfo(name, packageName, usageTime.usageTime))
        }
        // Sorts by AppUsageInfo's own natural order; onUpdateView treats the first three entries
        // as the apps it shows.
        Collections.sort(list)
        return list
    }

    /**
     * Returns an empty list without usage-stats permission. Otherwise it takes the app list for
     * the configured show type, removes launcher apps and, if the user picked apps, keeps only
     * those in pick order.
     */
    private fun requestItemData(
        context: Context,
        style: WidgetStyle
    ): MutableList<AppUsageInfo> {
        // 使用统计权限判断
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            return mutableListOf()
        }
        // Show type 0 takes installed apps, 1 takes system apps, and any other value takes all
        // shown apps.
        var packageInfoList = when (AppListShowTypeFeatureView.getAppShowType(style)) {
            0 -> {
                AppListHelper.getInstalledAppList(context)
            }
            1 -> {
                AppListHelper.getSystemAppList(context)
            }
            else -> {
                AppListHelper.getAllShowAppList(context)
            }
        }
        val selectedApps = CommPickMultipleAppFeature.getApp(style)
        val launcherPackageNameList = HashSet<String>()
        // 排除桌面应用
        val mainIntent = Intent(Intent.ACTION_MAIN)
        // Every activity that answers ACTION_MAIN with CATEGORY_HOME is a launcher; their packages
        // are collected so they can be dropped below.
        mainIntent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfoList = context.packageManager
            .queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in resolveInfoList) {
            val packageName: String = info.activityInfo.packageName
            launcherPackageNameList.add(packageName)
        }

        // Walking indices from the end keeps the items not yet visited at their positions when
        // removeAt shifts the tail.
        for (i in packageInfoList.indices.reversed()) {
            val item = packageInfoList[i]
            val packageName = item.activityInfo.packageName
            if (launcherPackageNameList.contains(packageName)) {
                packageInfoList.removeAt(i)
            }
        }
        // An empty pick list means no filter, so every non-launcher app stays.
        if (selectedApps.isNotEmpty()) {
            val filterList = ArrayList<ResolveInfo>()
            for (item in packageInfoList) {
                val packageName = item.activityInfo.packageName
                if (selectedApps.contains(packageName)) {
                    filterList.add(item)
                }
            }
            // 按选择顺序排序
            val comparator = { o1: ResolveInfo, o2: ResolveInfo ->
                selectedApps.indexOf(o1.activityInfo.packageName) -
                        selectedApps.indexOf(o2.activityInfo.packageName)
            }
            // After the filter every package is in selectedApps, so indexOf is never -1. For a
            // pick order of [B, A], B sorts before A.
            Collections.sort(
                filterList
            ) { o1, o2 -> comparator(o1, o2) }
            packageInfoList = filterList
        }
        return loadAppInfo(context, style, packageInfoList)
    }

    /**
     * Ids are matched in order: the refresh button redraws the widget and returns before the
     * app-row check.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            // 刷新数据
            notifyWidget()
            toast(R.string.refresh_success)
            return
        }
        // An empty or missing "pkg" extra leaves the click with no effect.
        if (viewId == appWrapId[0] || viewId == appWrapId[1] || viewId == appWrapId[2]) {
            val pkg = intent.getStringExtra("pkg")
            if(!TextUtils.isEmpty(pkg)){
                // 跳转目标应用
                LaunchUtils.launch(context, pkg)
            }
        }
    }

    /**
     * Inflates a static preview layout from the preview context instead of building remote views.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return AppwidgetUsageStats109PreviewBinding.inflate(
            LayoutInflater.from(res.context)
        ).root
    }

    /**
     * Without permission, itemDataList is empty: rows are hidden, the tips text shows, and the bar
     * becomes one grey block.
     */
    override fun onUpdateView(wgtRes: WidgetResources): WidgetView {
        val context = AppContextHolder.get()
        val style: WidgetStyle = wgtRes.style
        val rContext: Context = wgtRes.context
        val itemDataList = requestItemData(context, style)
        val themeColor = WidgetHelper.getChipFontColor(wgtRes)
        // A layout_size of 0 picks the full layout; any other value picks the mini layout.
        val layoutSize: Int = style.getValue(0, Int::class.java, "layout_size")
        val layout =  when (layoutSize) {
            0 -> R.layout.appwidget_usage_stats_109
            else -> R.layout.appwidget_usage_stats_109_mini
        }

        val viewWH = wgtRes.size
        val squareImageRemoteViews = SquareImageRemoteViews(wgtRes, false, true)
        squareImageRemoteViews.imageView.setBackground(wgtRes)
        val remoteContext = RemoteContext(wgtRes, layout)
        // Maps each view id to its wrapper, so the loops below can reach row views through the id
        // arrays.
        val viewLevel = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteContext, R.id.parent_layout).apply {
            viewLevel[R.id.parent_layout] = this
        }
        val wgtViewLayout = RVRelativeLayout(remoteContext, R.id.wgt_view_layout).apply {
            viewLevel[R.id.wgt_view_layout] = this
        }
        val bgLayout = RVFrameLayout(remoteContext, R.id.bg_layout).apply {
            viewLevel[R.id.bg_layout] = this
        }
        val bar = RVImageView(remoteContext, R.id.bar).apply {
            viewLevel[R.id.bar] = this
        }
        val hourNum = RVTextView(remoteContext, R.id.hour_num).apply {
            viewLevel[R.id.hour_num] = this
        }
        val hourTv = RVTextView(remoteContext, R.id.hour_tv).apply {
            viewLevel[R.id.hour_tv] = this
        }
        val minuteNum = RVTextView(remoteContext, R.id.minute_num).apply {
            viewLevel[R.id.minute_num] = this
        }
        val minuteTv = RVTextView(remoteContext, R.id.minute_tv).apply {
            viewLevel[R.id.minute_tv] = this
        }
        val refreshDataBtn = RVImageView(remoteContext, R.id.refresh_data_btn).apply {
            viewLevel[R.id.refresh_data_btn] = this
        }
        val tips = RVTextView(remoteContext, R.id.tips).apply {
            viewLevel[R.id.tips] = this
        }

        RVRelativeLayout(remoteContext, R.id.app_wrap_1).apply {
            viewLevel[R.id.app_wrap_1] = this
            viewLevel[R.id.app_img_1] = RVImageView(remoteContext, R.id.app_img_1)
            viewLevel[R.id.app_name_tv_1] = RVTextView(remoteContext, R.id.app_name_tv_1)
            viewLevel[R.id.app_time_tv_1] = RVTextView(remoteContext, R.id.app_time_tv_1)
        }

        RVRelativeLayout(remoteContext, R.id.app_wrap_2).apply {
            viewLevel[R.id.app_wrap_2] = this
            viewLevel[R.id.app_img_2] = RVImageView(remoteContext, R.id.app_img_2)
            viewLevel[R.id.app_name_tv_2] = RVTextView(remoteContext, R.id.app_name_tv_2)
            viewLevel[R.id.app_time_tv_2] = RVTextView(remoteContext, R.id.app_time_tv_2)
        }
        RVRelativeLayout(remoteContext, R.id.app_wrap_3).apply {
            viewLevel[R.id.app_wrap_3] = this
            viewLevel[R.id.app_img_3] = RVImageView(remoteContext, R.id.app_img_3)
            viewLevel[R.id.app_name_tv_3] = RVTextView(remoteContext, R.id.app_name_tv_3)
            viewLevel[R.id.app_time_tv_3] = RVTextView(remoteContext, R.id.app_time_tv_3)
        }
        val appWrap4 = RVRelativeLayout(remoteContext, R.id.app_wrap_4).apply {
            viewLevel[R.id.app_wrap_4] = this
            viewLevel[R.id.app_img_4] = RVImageView(remoteContext, R.id.app_img_4)
            viewLevel[R.id.app_name_tv_4] = RVTextView(remoteContext, R.id.app_name_tv_4)
        }
        // Row 4's time view is kept in its own variable because the "other" block sets its text
        // directly.
        val appTime4 = RVTextView(remoteContext, R.id.app_time_tv_4).apply {
            viewLevel[R.id.app_time_tv_4] = this
        }
        RVFrameLayout(remoteContext, R.id.wgt_top_layout).also {
            viewLevel[R.id.wgt_top_layout] = it
        }

        // Clears bg_layout first, so it holds only this background view.
        bgLayout.removeAllViews()
        bgLayout.addView(squareImageRemoteViews)

        // 显示/隐藏应用列表与提示文案
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            // 没有权限
            for (i in 0..3) {
                // Hides all four rows, including the "other" row; the hasOther branch below shows
                // row 4 again only if unlisted apps have time.
                viewLevel[appWrapId[i]]!!.setVisibility(View.GONE)
            }
            tips.setVisibility(View.VISIBLE)
            tips.setTextColor(themeColor)
            refreshDataBtn.setVisibility(View.GONE)
        } else {
            tips.setVisibility(View.GONE)
            refreshDataBtn.setVisibility(View.VISIBLE)
        }
        var totalUsageTime: Long = 0
        for (item in itemDataList) {
            totalUsageTime += item.usageTime
        }

        val appSize = itemDataList.size
        // Counts bar segments: up to three app segments, plus one more below if unlisted apps have
        // time left.
        var topAppScount = min(3, appSize)
        var otherUsageTime = totalUsageTime
        for (i in 0..2) {
            if (i >= itemDataList.size) {
                break
            }
            otherUsageTime -= itemDataList[i].usageTime
        }
        // hasOther is true only when the unlisted apps' time is strictly positive.
        val hasOther = when {
            otherUsageTime < 0 -> -1
            otherUsageTime == 0L -> 0
            else -> 1
        } > 0
        if (hasOther) {
            topAppScount++
        }

        // 配置使用时间
        var hour: Long
        var minute: Long
        // Durations under one minute show as 0 h 0 min. For example, 5,400,000 ms gives hour 1 and
        // minute 30.
        if (totalUsageTime >= 60 * 1000 && totalUsageTime < 60 * 60 * 1000) {
            hour = 0
            minute = totalUsageTime / (60 * 1000)
        } else {
            hour = totalUsageTime / (60 * 60 * 1000)
            minute = (totalUsageTime % (60 * 60 * 1000)) / (60 * 1000)
        }
        hourNum.setText(hour.toString())
        hourNum.setTextColor(themeColor)
        minuteNum.setText(minute.toString())
        minuteNum.setTextColor(themeColor)

        // 刷新按钮按主题色着色
        refreshDataBtn.setColorFilterWidthAlpha(themeColor)
        hourTv.setTextColor(themeColor)
        minuteTv.setTextColor(themeColor)
        // 设置APP文案变色
        for (i in 0..3) {
            (viewLevel[appNameId[i]]!! as RVTextView).setTextColor(themeColor)
            (viewLevel[appUsageId[i]]!! as RVTextView).setTextColor(themeColor)
        }

        // 绘制比例条
        val height = DensityUtils.dpToPx(rContext, 8f).toInt()
        val r = DensityUtils.dpToPx(rContext, 4f)
        val width = viewWH.x
        val margin = DensityUtils.dpToPx(rContext, 4f)
        val min = DensityUtils.dpToPx(rContext, 8f)
        // Space left for proportional widths once the gaps between segments and each segment's
        // minimum width are taken out. With width 400 px, margin 8 px, min 16 px and 4 segments:
        // 400 − 24 − 64 = 312 px.
        val extra = width - margin * max(0, (topAppScount - 1)) - min * topAppScount
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isDither = true // 防抖动
        paint.isAntiAlias = true // 抗锯齿
        paint.style = Paint.Style.FILL

        // lastRight is where the next segment starts; each step moves it past the segment and one
        // margin.
        var lastRight = 0f
        // 绘制矩形
        for (i in 0..2) {
            val icon = (viewLevel[iconId[i]]!! as RVImageView)
            val name = (viewLevel[appNameId[i]]!! as RVTextView)
            val usage = (viewLevel[appUsageId[i]]!! as RVTextView)
            val wrap = viewLevel[appWrapId[i]]!!
            // Rows past the end of the data are hidden, so fewer than three apps leave fewer rows.
            if (i >= itemDataList.size) {
                wrap.setVisibility(View.GONE)
                continue
            }
            wrap.setVisibility(View.VISIBLE)
            val item = itemDataList[i]
            val appName: String = item.appName
            val packageName: String = item.packageName
            val usageTime = item.usageTime

            name.setText(appName)
            // A usage time of -1 shows the no-data text instead of a duration.
            if (usageTime != -1L) {
                usage.setText(UsageStatsUtils.formatDuration(context, usageTime))
            } else {
                usage.setText(context.getString(R.string.not_data_tip))
            }

            // This colour is kept if the icon load fails: 0xFFFFFF as an Int has zero alpha, so
            // that segment draws fully transparent.
            var appIconColor = 0xFFFFFF
            val iconPackName: String? = CommAppIconPackFeature.getPackName(style)
            try {
                // Loads the icon through the icon pack synchronously. Int.MIN_VALUE for both sizes
                // is Glide's original-size value.
                val bitmapDrawable = Glide.with(context)
                    .asBitmap()
                    .load(GlideUrlModel(packageName, iconPackName))
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get() as Bitmap
                appIconColor = getThemeColor(bitmapDrawable)
                icon.setImageBitmap(bitmapDrawable)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Logger.e(exception.message)
                icon.setImageBitmap(null)
            }
            // Segment width is this app's share of extra plus the minimum. In the 312 px example,
            // an app with half the total time gets 156 + 16 = 172 px.
            val w = usageTime * extra / totalUsageTime + min
            paint.color = appIconColor
            canvas.drawPath(getRoundRectPath(RectF(lastRight, 0f, lastRight + w, height.toFloat()), r), paint)
            lastRight += w + margin
            // The "pkg" extra set here is what onClick reads to launch the app.
            wrap.setOnClickListener(Intent().putExtra("pkg", packageName))
        }
        // 绘制剩余应用时间比例
        if (hasOther) {
            // The "other" row shows the time left after the listed apps, and its grey block starts
            // right after the last app segment.
            appWrap4.setVisibility(View.VISIBLE)
            appTime4.setText(UsageStatsUtils.formatDuration(context, otherUsageTime))
            // The full-width branch covers a zero total; otherwise the width uses the same share
            // formula as the app segments.
            val w = if (totalUsageTime == 0L) {
                width.toFloat()
            } else {
                otherUsageTime * extra / totalUsageTime + min
            }
            val appBlockColor = rContext.getColor(R.color.grey_500)
            paint.color = appBlockColor
            canvas.drawPath(getRoundRectPath(RectF(lastRight, 0f, w + lastRight, height.toFloat()), r), paint)
        } else {
            appWrap4.setVisibility(View.GONE)
        }
        // No apps and no remaining time: a single grey full-width block stands in for the bar.
        if (topAppScount == 0) {
            paint.color = Color.GRAY
            canvas.drawPath(getRoundRectPath(RectF(0f, 0f, width.toFloat(), height.toFloat()), r), paint)
        }

        bar.setImageBitmap(bitmap)
        // These empty intents only make the views clickable; onClick tells them apart by view id.
        parentLayout.setOnClickListener(Intent())
        refreshDataBtn.setOnClickListener(Intent())
        return remoteContext
    }

}
