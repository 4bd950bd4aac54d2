/*
 * Renders the app box widget as a grid of app icons inside a remote view. onUpdateView picks a
 * layout by column count, adds the background, applies square mode and gravity, and binds the grid
 * to a remote list adapter. MyAdapter supplies the items through loadItemData. That method picks
 * installed, system or all apps, keeps only the selected packages in the order they were picked,
 * and turns them into AppItems. Each item's click intent carries its package name under "pkg",
 * which onItemClick reads to launch the app. The design preview applies the same views in-process
 * and feeds the grid directly from a new MyAdapter.
 */
package com.jalnezo.widget.app.box

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.GridView
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView

import java.util.Collections

import unnamed.AppItem
import unnamed.AppListHelper
import unnamed.AppContextHolder
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * APP文件夹系列
 */
@WidgetDesign2(AppBoxDesign::class)
@WidgetInfo3(
    widgetId = 52,
    widgetName = "APP文件夹#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["大文件夹", "盒子"],
    searchId = 1052
)
class AppBoxWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Reads "app_box_col" (default 3) and maps 1 to 8 onto the matching layout. For example, 5
     * gives res[4], the 5-column layout. Zero, negative values or anything above 8 fall back to
     * the 3-column layout.
     */
    private fun getGridViewId(style: WidgetStyle): Int {
        var col = style.read(3, Int::class.java, "app_box_col")
        val res = intArrayOf(
            R.layout.appwidget_app_box_1_col,
            R.layout.appwidget_app_box_2_col,
            R.layout.appwidget_app_box_3_col,
            R.layout.appwidget_app_box_4_col,
            R.layout.appwidget_app_box_5_col,
            R.layout.appwidget_app_box_6_col,
            R.layout.appwidget_app_box_7_col,
            R.layout.appwidget_app_box_8_col
        )
        return if (col > 8 || col <= 0) {
            R.layout.appwidget_app_box_3_col
        } else res[col - 1]
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // 读取配置数据
        val style = res.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val frameGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        // The background is built as a separate view and placed into bg_layout. removeAllViews
        // runs first, so that bg_layout holds just this one background.
        val bgView = SquareImageRemoteViews(res, false, true)
        bgView.imageView.setBackground(res, isSquare)
        val views = RemoteContext(res, getGridViewId(style))
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, bgView)
        // The square view is shown only when square mode is on, which defaults to off.
        views.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        views.setGravity(R.id.wgt_view_layout, frameGravity)
        // The adapter name "appbox" is passed here, but onCreateRemoteViewsFactory ignores the
        // name and returns a new MyAdapter every time.
        views.setListAdapter(R.id.app_box_grid_view, "appbox")
        // The empty layout appears when the adapter yields no items, for example when none of the
        // selected packages appear in the chosen app list.
        views.setEmptyView(R.id.app_box_grid_view, R.id.empty_layout)
        notifyWidgetListView(res.systemWidgetId, R.id.app_box_grid_view)
        // Item clicks arrive through onItemClick with the parent_layout id, because assign sets
        // per-item intents on that same id. onClick itself does nothing.
        views.setOnClickListener(R.id.parent_layout, Intent())
        return views
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(AppContextHolder.get()).apply {
            // The preview drawable follows res.isNight, with a separate image for night mode.
            setImageResource(if (res.isNight) R.drawable.appwidget_app_box_2_img_preview_grid_night else R.drawable.appwidget_app_box_2_img_preview_grid)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Builds the real widget views, applies them locally, then attaches a ListWidgetAdapter over a
     * fresh MyAdapter so the grid fills without the remote adapter. A limit of Int.MAX_VALUE lets
     * every item through.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val views = onUpdateView(res)
        val parentView = views.apply(context, null)
        val gridView = parentView.findViewById<GridView>(R.id.app_box_grid_view)
        val adapter = ListWidgetAdapter(res, MyAdapter())
        adapter.limit = Int.MAX_VALUE
        gridView!!.adapter = adapter
        return parentView
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {

    }

    /**
     * Reads the "pkg" extra set in assign. A null or empty package name is ignored, so nothing is
     * launched.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                val packageName = intent.getStringExtra("pkg")
                if (!TextUtils.isEmpty(packageName)) {
                    LaunchUtils.launch(context, packageName)
                }
            }
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * showType 0 gives installed apps, 1 gives system apps, and any other value gives all shown
     * apps. With an empty selection the whole list is used in its original order.
     */
    private fun loadItemData(context: Context, style: WidgetStyle): List<AppItem> {
        // 显示哪些APP
        val showType = AppListShowTypeFeatureView.getAppShowType(style)
        val resolveInfoList = when (showType) {
            0 -> { // 显示安装的
                AppListHelper.getInstalledAppList(context);
            }
            1 -> { // 显示系统APP
                AppListHelper.getSystemAppList(context);
            }
            else -> {
                AppListHelper.getAllShowAppList(context);
            }
        }
        // 筛选哪些APP
        val selectPackageNames = CommPickMultipleAppFeature.getApp(style)
        val appInfoList = if (selectPackageNames.isNotEmpty()) {
            val resultAppList = ArrayList<ResolveInfo>()
            resolveInfoList.forEach {
                val packageName = it.activityInfo.packageName
                if (selectPackageNames.contains(packageName)) {
                    resultAppList.add(it)
                }
            }
            // 按选择的顺序排序
            val comparator = { first: ResolveInfo, second: ResolveInfo ->
                selectPackageNames.indexOf(first.activityInfo.packageName) -
                        selectPackageNames.indexOf(second.activityInfo.packageName)
            }
            // Collections.sort is stable, so entries that compare equal keep their original order.
            Collections.sort(resultAppList, comparator)
            resultAppList
        } else resolveInfoList
        // Both the filtered list and the unfiltered list go through GridAppBoxWidget.loadAppInfo
        // together with the style to become AppItems.
        return GridAppBoxWidget.loadAppInfo(context, style, appInfoList)
    }

    inner class MyAdapter : RemoteListAdapter<AppItem>() {

        /**
         * Items are reloaded through loadItemData each time the data set changes, using the outer
         * widget's context.
         */
        override fun onDataSetChanged(config: WidgetResources): List<AppItem> {
            return loadItemData(context, config.style)
        }

        /**
         * Builds one grid cell. The title uses the chip font colour and is shown only when
         * "app_box_show_title" is true (default false). Font size is in sp with a default of 14.
         */
        override fun assign(config: WidgetResources, pos: Int, appBoxItem: AppItem): WidgetView {
            val views = WidgetView(config, R.layout.appwidget_app_box_item, pos)
            val style = config.style
            val chipFontColor = WidgetHelper.getChipFontColor(config)
            val isShowTitle = style.read(false, Boolean::class.java, "app_box_show_title")
            val fontSize = CommFontSizeFeature.getFontSize(style, 14)
            views.setTextViewText(R.id.app_title_tv, appBoxItem.title)
            views.setTextColor(R.id.app_title_tv, chipFontColor)
            views.setViewVisibility(R.id.app_title_tv, if (isShowTitle) View.VISIBLE else View.GONE)
            views.setTextViewTextSize(R.id.app_title_tv, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            views.setImageViewBitmap(R.id.app_icon_img, appBoxItem.icon)
            // The package name stored as "pkg" is what onItemClick later launches.
            views.setOnClickListener(R.id.parent_layout, Intent().putExtra("pkg", appBoxItem.packageName))
            return views
        }

    }

}
