/*
 * Builds a chip-shaped widget that shows how long either one chosen app or the whole device has
 * been used. onUpdateView fills a ChipTextBuilder: an optional head image (the app icon loaded
 * through Glide, or a fixed usage icon), the text from getDisplayText, and click intents on the
 * parent layout and the head image. onClick handles those two views. A missing permission or a
 * missing chosen app opens the design screen on its app tab. Otherwise a click refreshes the
 * widget, or launches the chosen app when the head image is tapped in single-app mode.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature

import unnamed.ChipTextBuilder
import unnamed.GlideUrlModel
import unnamed.UsageStatsQuery
import unnamed.UsageStatsUtils
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.setIntentClickListener
import unnamed.setOnClickIntent

@WidgetInfo3(widgetId = 13, widgetName = "APP使用时间统计#4", searchId = 1013,
    previewWidth = 4, previewHeight = 1, needWidth = 2, needHeight = 1, widgetDescription = "")
@WidgetDesign2(ChipUsageStatsDesign::class)
class ChipUsageStatsWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Picks the chip text in a fixed order: the no-permission message, then in single-app mode a
     * pick-app prompt when no package is stored, then the formatted usage time, or the no-data tip
     * when the query returns null.
     */
    private fun getDisplayText(style: WidgetStyle): String {
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            return context.getString(R.string.not_has_app_usage_stats_permissions)
        }
        val notDataTip = context.getString(R.string.not_data_tip)
        val data: UsageStatsQuery.PkgUsage?
        val pkg: String
        if (UsageStatsTypeFeature.isStatsSingleApp(style)) {
            pkg = UsageStatsTypeFeature.getAppPackageName(style)
            data = if (!TextUtils.isEmpty(pkg)) {
                UsageStatsQuery.getUsageOfPackage(context, pkg)
            } else {
                // 请选择一个应用
                return context.getString(R.string.not_pick_app_tip)
            }
        } else {
            data = UsageStatsQuery.getTotalUsage(context)
        }
        // The format comes from the style key "text_format" and defaults to "已使用%s", so the text
        // is that prefix followed by the output of formatDuration; a stored format that makes
        // String.format throw yields "format error" instead of failing the update.
        return data?.let {
            try {
                val format = style.getValue("已使用%s", String::class.java, "text_format") as String
                String.format(format, UsageStatsUtils.formatDuration(context, it.usageTime))
            } catch (e: Exception){
                "format error"
            }
        } ?: notDataTip
    }

    /**
     * The permission check comes first, so neither view branch runs without usage access; the
     * toast explains why the design tab opened.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            toast("未获得【APP 使用情况访问】权限")
            startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            return
        }
        val style = style
        // A tap on the chip body only re-renders through notifyWidget, which re-reads usage data;
        // an unpicked app sends the user to the design tab instead.
        if (viewId == R.id.parent_layout) {
            if (UsageStatsTypeFeature.isStatsSingleApp(style)) {
                val pkgName = UsageStatsTypeFeature.getAppPackageName(style)
                if (TextUtils.isEmpty(pkgName)) {
                    startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                    return
                }
            }
            if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            notifyWidget()
        } else if (viewId == R.id.head_img) {
            val pkgName = UsageStatsTypeFeature.getAppPackageName(style)
            if (UsageStatsTypeFeature.isStatsSingleApp(style) && TextUtils.isEmpty(pkgName)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            if (!UsageStatsTypeFeature.isStatsSingleApp(style) || TextUtils.isEmpty(pkgName)) {
                notifyWidget()
            } else {
                LaunchUtils.launch(context, pkgName)
            }
        }
    }


    /**
     * The picker preview shows the default descriptive string rather than live usage data.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val root: CommRemoteviewsChipLeftPreviewBinding = WidgetHelper.getChipPreview(res)
        root.contentTv.setText(R.string.widget_app_usage_stats_def)
        return root.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style: WidgetStyle = res.style
        val chipBuilder = ChipTextBuilder(res)
        val remoteContext =chipBuilder.chipWidget.remoteViews
        val root = chipBuilder.chipWidget
        if (UsageStatsTypeFeature.isStatsSingleApp(style)) {
            // app
            if (ShowHeadTypeFeature.isAppHead(style)) {
                // Loads the app icon synchronously at its original size
                runCatching {
                    // get() blocks the calling thread until Glide delivers the bitmap; any
                    // exception is printed and the head image keeps whatever it already showed.
                    val bitmap: Bitmap = Glide.with(context).asBitmap()
                        .placeholder(R.drawable.img_raccoon)
                        .override(250)
                        .circleCrop()
                        .load(GlideUrlModel(UsageStatsTypeFeature.getAppPackageName(style),
                            CommAppIconPackFeature.getPackName(style)))
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                    (root.headImgOrBoxQrcode as RVImageView).setImageBitmap(bitmap)
                }.exceptionOrNull()?.printStackTrace()
            }
        } else {
            // 整体
            if (ShowHeadTypeFeature.isAppHead(style)) {
                (root.headImgOrBoxQrcode as RVImageView).setImageResource(R.drawable.appwidget_usage_stats_ic_app_usage_count)
            }
        }
        // The text is computed after the image, so a slow or failed icon load never prevents the
        // text from being set.
        val text = getDisplayText(style)
        chipBuilder.setText(text)

        // These bind the two views whose ids onClick compares against, parent_layout and head_img.
        root.parentLayout.setOnClickIntent()
        root.headImgOrBoxQrcode.setIntentClickListener()
        return remoteContext
    }
}
