/*
 * Gathers the data that usage-stats widgets display: getAppInfoList picks an app list by type and
 * can narrow and reorder it by a package filter, getAppUsageStatsInfo takes such a list and
 * attaches today's usage time to each app, and getAppIconBitmap loads an app icon. Usage data
 * needs the usage-stats permission, and getAppInfoList returns an empty list when it is missing.
 * The usage summary holds both the per-app entries and their summed time, so callers get both
 * values from one query.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.jalnezo.comm.widget.sdk.SDKWidget

import java.util.Collections
import java.util.LinkedList

import unnamed.AppListHelper
import unnamed.AppUsageInfo
import unnamed.GlideUrlModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.UsageStatsQuery
import unnamed.UsageStatsUtils
import unnamed.WidgetResources
import unnamed.WidgetView

open class BaseUsageStatsWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetResources): WidgetView {
        TODO("Not yet implemented")
    }

    /**
     * appType 0 selects installed apps, 1 selects system apps, and any other value selects all
     * shown apps.
     */
    fun getAppInfoList(appType: Int, filterPkgList: List<String>): List<ResolveInfo> {
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            return ArrayList()
        }
        val resultList = when (appType) {
            0 -> AppListHelper.getInstalledAppList(context)
            1 -> AppListHelper.getSystemAppList(context)
            else -> AppListHelper.getAllShowAppList(context)
        }
        // An empty filter returns the chosen list unchanged; otherwise only matching apps are
        // kept, ordered as in the filter, e.g. filter [b, a] over apps [a, b, c] gives [b, a].
        if (filterPkgList.isNotEmpty()) {
            val filterResult = ArrayList<ResolveInfo>()
            resultList.forEach {
                val pkgName = it.activityInfo.packageName
                if (filterPkgList.contains(pkgName)) {
                    filterResult.add(it)
                }
            }
            // 按过滤列表中的顺序排列
            Collections.sort(filterResult) { o1, o2 ->
                filterPkgList.indexOf(o1.activityInfo.packageName) - filterPkgList.indexOf(o2.activityInfo.packageName)
            }
            return filterResult
        }
        return resultList
    }

    /**
     * 返回已经排序号的应用列表统计数据列表和总计使用时间
     */
    fun getAppUsageStatsInfo(packageInfoList: List<ResolveInfo>): AppUsageStatsInfo {
        // Usage is queried once for the whole list and then looked up per package, rather than
        // queried per app.
        val sortResult = LinkedList<AppUsageInfo>()
        var appUsageCountTime: Long = 0
        val statsList =
            UsageStatsQuery.getPeriodTodayTimeListByPkgInfoList(context, packageInfoList)
        packageInfoList.forEach {
            val packageName = it.activityInfo.applicationInfo.packageName
            val appName = AppListHelper.getAppName(context, packageName)
            // An app with no usage record counts as zero time, so every input app still gets an
            // entry.
            val usage = UsageStatsQuery.findUsage(packageName, statsList)?: UsageStatsQuery.PkgUsage(0, packageName)
            val usageTime = usage.usageTime
            appUsageCountTime += usageTime
            sortResult.add(AppUsageInfo(appName, packageName, usageTime))
        }
        // Entries are ordered by AppUsageInfo's own comparison.
        sortResult.sort()
        return AppUsageStatsInfo(appUsageCountTime, sortResult)
    }
    /**
     * The total is the sum of all entries' usage times, computed before sorting.
     */
    data class AppUsageStatsInfo(var appUsageCountTime: Long, var appUsageInfoList: List<AppUsageInfo>)

    /**
     * 获取目标应用图标
     */
    fun getAppIconBitmap(iconPackPkgName: String?, appPkgName: String, size: Int = 256, radius: Int = 32): Bitmap? {
        /**
         * The get() call blocks the calling thread until the icon is loaded; any exception is
         * printed and the method returns null.
         */
        try {
            val builder = Glide.with(context).asBitmap()
            return builder
                .load(GlideUrlModel(appPkgName, iconPackPkgName))
                .override(size)
                .transform(RoundedCorners(radius))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
