/*
 * Renders a bubble widget that shows how long a single chosen app, or all apps together, has been
 * used, next to an image, and it reacts to taps. onUpdateView builds a DisplayWidgetView, sets the
 * image according to the single-app and head settings, and fills in the text from getDisplayText.
 * onClick sends a tap according to its view id: to the design screen when permission or an app
 * choice is missing, to the chosen app, or to a plain refresh through notifyWidget. Both paths
 * read the style values written by BubbleUsageStatsDesign's features.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.ItemPreviewViewLayoutBinding
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature

import unnamed.WidgetDesign2 as BindDesign
import unnamed.BubbleTextRemoteViews as DisplayWidgetView
import unnamed.GlideUrlModel
import unnamed.UsageStatsQuery
import unnamed.UsageStatsUtils
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 56,
    widgetName = "APP使用时间统计#3",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
    needWidth = 2,
    needHeight = 1,
    searchId = 1056
)
/**
 * Binds this widget to BubbleUsageStatsDesign, whose features produce the style read below.
 */
@BindDesign(BubbleUsageStatsDesign::class)
class BubbleUsageStatsWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * The preview is a fixed drawable and does not depend on res.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = ItemPreviewViewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.img.setImageResource(R.drawable.appwidget_usage_stats_img_bubbleusagestatswidget_892x236_1736755991603_preview)
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // 构建DisplayView
        val imgResId = R.drawable.appwidget_usage_stats_ic_app_usage_count
        val roundRadius = 4
        val displayView = DisplayWidgetView(res, roundRadius)

        // In single-app mode the image is the chosen app's icon; otherwise it is a fixed usage
        // drawable. Either way, the image is set only when the head type is the app head.
        val isStatsSingleApp = UsageStatsTypeFeature.isStatsSingleApp(style)
        val displayImgView = displayView.imageView
        if (isStatsSingleApp) {
            if (ShowHeadTypeFeature.isAppHead(style)) {
                // The icon is loaded synchronously, with the pack from CommAppIconPackFeature; if
                // loading fails, the exception is printed and the image view is left as
                // DisplayWidgetView created it.
                try {
                    val appIconBitmap = Glide.with(context)
                        .asBitmap()
                        .placeholder(R.drawable.img_raccoon_circle)
                        .override(250)
                        .load(GlideUrlModel(UsageStatsTypeFeature.getAppPackageName(style), CommAppIconPackFeature.getPackName(style)))
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                    displayImgView.setImageBitmap(appIconBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (ShowHeadTypeFeature.isAppHead(style)) {
                displayImgView.setImageResource(imgResId)
            }
        }

        // 获取展示文本
        val displayText = getDisplayText(style)
        displayView.displayText = displayText

        val intent = Intent()
        displayView.root.setOnClickListener(intent)
        displayImgView.setOnClickListener(Intent())
        return displayView
    }

    /**
     * Cases are checked in order: no permission gives the permission message, single-app mode with
     * no chosen package gives the pick-app tip, a null usage result gives the no-data tip, and
     * anything else gives formatted usage text.
     */
    private fun getDisplayText(style: WidgetStyle): String {
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            return context.getString(R.string.not_has_app_usage_stats_permissions)
        }

        // This no-data tip stays the result when a usage query returns null.
        var tip = context.getString(R.string.not_data_tip)
        val pkgUsage = if (UsageStatsTypeFeature.isStatsSingleApp(style)) {
            val packageName = UsageStatsTypeFeature.getAppPackageName(style)
            if (!TextUtils.isEmpty(packageName)) {
                UsageStatsQuery.getUsageOfPackage(context, packageName)
            } else {
                tip = context.getString(R.string.not_pick_app_tip)
                null
            }
        } else {
            UsageStatsQuery.getTotalUsage(context)
        }

        if (pkgUsage != null) {
            try {
                // The format is read from the style key "text_format" and defaults to one %s,
                // which is filled with the formatted duration. A user format such as "%d" throws
                // on the String argument, so the method returns "format_error".
                val format = style.getFormat("已使用%s", String::class.java, "text_format")
                return String.format(format, UsageStatsUtils.formatDuration(context, pkgUsage.usageTime))
            } catch (e: Exception) {
                return "format_error"
            }
        }
        return tip
    }

    /**
     * 组件点击回调
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Every tap is checked for permission first; without it the user sees a toast and the
        // design screen opens on the app tab.
        if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
            toast(R.string.not_has_app_usage_stats_permissions)
            startDesignActivityCheckTab(
                context,
                context.getString(R.string.design_app)
            )
            return
        }
        val style = style
        // 根据点击的不同区域处理不同的跳转
        if (viewId == R.id.parent_layout) {
            // APP设置页
            if (UsageStatsTypeFeature.isStatsSingleApp(style)
                && TextUtils.isEmpty(UsageStatsTypeFeature.getAppPackageName(style))
            ) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            if (!UsageStatsUtils.hasUsageStatsPermission(context)) {
                startDesignActivityCheckTab(
                    context,
                    context.getString(R.string.design_app)
                )
                return
            }
            notifyWidget()
        } else if (viewId == R.id.chat_img) {
            // 头像/应用图标/启动应用
            val packageName = UsageStatsTypeFeature.getAppPackageName(style)
            // A tap on the image opens the design screen if no app is chosen, launches the chosen
            // app in single-app mode, and refreshes the widget in total mode.
            if (UsageStatsTypeFeature.isStatsSingleApp(style) && TextUtils.isEmpty(packageName)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            if (UsageStatsTypeFeature.isStatsSingleApp(style) && !TextUtils.isEmpty(packageName)) {
                LaunchUtils.launch(context, packageName)
                return
            }
            notifyWidget()
        }
    }


}
