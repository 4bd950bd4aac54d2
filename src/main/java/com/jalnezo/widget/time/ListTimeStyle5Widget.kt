/*
 * Renders a countdown list widget. onUpdateView builds the frame, header and buttons, and binds
 * time_list to the inner MyAdapter, which loads items from the shared store, sorts them by style
 * settings and fills one row per item. A date-change broadcast registered in onCreate and dropped
 * in onDestroy calls notifyWidget. Clicks return through onClick, which opens the add dialog or
 * forces a refresh, and through onItemClick, which opens the edit dialog. The design screen reuses
 * the same adapter for its list preview.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ListView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.fragment.TimeListAddFragment
import com.jalnezo.widget.time.fragment.TimeListEditFragment

import java.util.Collections

import unnamed.BroadcastDispatcher
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 40,
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    widgetName = "倒计时#5",
    tags = ["倒计时"],
    widgetDescription = "",
    searchId = 1040
)
@WidgetDesign2(ListTimeStyle5Design::class)
class ListTimeStyle5Widget(context: Context, widgetSerialId: String) : ListTimeBaseWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        // Pairs with the unregister in onDestroy; both pass the same broadcastCall property, so
        // the dispatcher is given the exact callback it registered.
        BroadcastDispatcher.instance.register(intentFilter, broadcastCall)
    }

    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            // The filter already limits delivery to date changes; this check also ignores any
            // other action passed to the callback.
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }

    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * 定义一个Adapter
     */
    inner class MyAdapter : RemoteListAdapter<TimeListItem>() {
        /**
         * Reloads items from the store on every data-set change. sort_field defaults to
         * create_time, and any other value sorts by day number. comm_sort true gives ascending
         * order; false or unset gives descending.
         */
        override fun onDataSetChanged(res: WidgetResources): List<TimeListItem> {
            val data = getData(res.store)
            val style = res.style
            val sortField = style.getValue("create_time", String::class.java, "sort_field")
            val sort: Boolean = style.getValue(false, Boolean::class.java, "comm_sort")
            // Example by day number with items of 3, 10 and 1 days: ascending gives 1, 3, 10 and
            // descending gives 10, 3, 1. Each comparator maps the difference to its sign, and the
            // descending ones swap o1 and o2.
            Collections.sort(data, when (sort) {
                true -> {
                    when (sortField == "create_time") {
                        //创建时间升序
                        true -> Comparator<TimeListItem> { o1, o2 ->
                            when {
                                o1.getCreateTime() - o2.getCreateTime() > 0 -> 1
                                o1.getCreateTime() - o2.getCreateTime() < 0 -> -1
                                else -> 0
                            }
                        }
                        //天数升序
                        else -> Comparator<TimeListItem> { o1, o2 ->
                            when {
                                o1.getDayNum() - o2.getDayNum() > 0 -> 1
                                o1.getDayNum() - o2.getDayNum() < 0 -> -1
                                else -> 0
                            }
                        }
                    }
                }
                else -> {
                    when (sortField == "create_time") {
                        //创建时间降序
                        true -> Comparator<TimeListItem> { o1, o2 ->
                            when {
                                o2.getCreateTime() - o1.getCreateTime() > 0 -> 1
                                o2.getCreateTime() - o1.getCreateTime() < 0 -> -1
                                else -> 0
                            }
                        }
                        //天数降序
                        else -> Comparator<TimeListItem> { o1, o2 ->
                            when {
                                o2.getDayNum() - o1.getDayNum() > 0 -> 1
                                o2.getDayNum() - o1.getDayNum() < 0 -> -1
                                else -> 0
                            }
                        }
                    }
                }
            })
            // Sorted in place and returned; getData builds a new list on every call, so no earlier
            // list is reordered.
            return data
        }

        /**
         * Builds one row. Title, day count and day label all take the chip font color, and their
         * sizes derive from the font size feature: with the default 14 they are 14, 20 and 10 dip.
         */
        override fun assign(res: WidgetResources, pos: Int, item: TimeListItem): WidgetView {
            val itemView = RemoteContext(res, R.layout.appwidget_time_style_5_list_item, pos)
            val labelColor = WidgetHelper.getChipFontColor(res)
            val style = res.style
            //字体大小，默认值为14
            val fontSize = CommFontSizeFeature.getFontSize(style, 14)
            itemView.setTextColor(R.id.time_title_tv, labelColor)
            itemView.setTextColor(R.id.day_num_tv, labelColor)
            itemView.setTextColor(R.id.day_tv, labelColor)
            // 文字大小
            itemView.setTextViewTextSize(R.id.time_title_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            itemView.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize + 6).toFloat())
            itemView.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 4).toFloat())

            itemView.setTextViewText(R.id.time_title_tv, item.title)
            itemView.setTextViewText(R.id.day_num_tv, item.getDayNum().toString())
            // The row's id is put into the click intent as extra id; onItemClick acts only on
            // clicks on time_item_layout.
            itemView.setOnClickListener(R.id.time_item_layout, Intent().putExtra("id", item.getId()))
            return itemView
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        //内容位置
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, 51)
        //背景
        val bgImageView = SquareImageRemoteViews(res, false, true)
        bgImageView.imageView.setBackground(res, isSquare)
        val wgtView = RemoteContext(res, R.layout.appwidget_time_style_5_list)
        //重新设置背景
        wgtView.removeAllViews(R.id.bg_layout)
        wgtView.addView(R.id.bg_layout, bgImageView)
        //设置显示位置
        wgtView.setGravity(R.id.wgt_view_layout, gravity)
        //显示/隐藏 1:1
        wgtView.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        //文字颜色
        val labelColor = WidgetHelper.getChipFontColor(res)
        //图标颜色
        val imgColor = labelColor or 0xFF000000.toInt()
        //设置入口图标颜色/透明度
        wgtView.setColorFilter(R.id.time_img, imgColor)
        // imgColor forces full opacity onto the label color, and the label's alpha is applied
        // separately through setImageAlpha. Example: label 0x80FFFFFF gives filter 0xFFFFFFFF with
        // image alpha 128.
        wgtView.setImageAlpha(R.id.time_img, Color.alpha(labelColor))

        //设置标题字体颜色
        wgtView.setTextColor(R.id.time_title, labelColor)

        //设置刷新颜色/透明度
        wgtView.setColorFilter(R.id.time_item_refresh_btn, imgColor)
        wgtView.setImageAlpha(R.id.time_item_refresh_btn, Color.alpha(labelColor))
        //设置添加颜色/透明度
        wgtView.setColorFilter(R.id.time_item_add_btn, imgColor)
        wgtView.setImageAlpha(R.id.time_item_add_btn, Color.alpha(labelColor))
        //标题
        val titleName = style.getValue(context.getString(R.string.count_down), String::class.java, "text_content")
        // Without a saved text_content value, the header falls back to the count_down string.
        wgtView.setTextViewTextWithBold(R.id.time_title, titleName, CommFontBoldFeature.isBold(style))
        //设置滚动位置
        wgtView.setScrollPosition(R.id.time_list, 0)
        //设置Adapter
        wgtView.setListAdapter(R.id.time_list, "time")
        //设置切换生效
        notifyWidgetListView(res.appWidgetId, R.id.time_list)
        //设置空布局
        wgtView.setEmptyView(R.id.time_list, R.id.time_item_refresh_btn)
        // 刷新按钮
        wgtView.setOnClickListener(R.id.time_item_refresh_btn, Intent())
        // 父布局
        wgtView.setOnClickListener(R.id.parent_layout, Intent())
        // 添加
        wgtView.setOnClickListener(R.id.time_item_add_btn, Intent())
        // The refresh button is also the list's empty view, so it is shown when there are no
        // items.
        return wgtView
    }

    /**
     * Only the add and refresh button ids are handled; any other id, such as parent_layout, falls
     * through with no action.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.time_item_add_btn) {
            //点击添加
            SDKFunctionActivity.launchDialogFragment(context, intent, TimeListAddFragment::class.java)
        } else if (viewId == R.id.time_item_refresh_btn) {
            //强制刷新
            forceRefreshWidget()
        }
    }

    /**
     * Only clicks on the row layout, whose intent assign filled with the item id, open the edit
     * dialog.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.time_item_layout) {
            //点击条目
            SDKFunctionActivity.launchDialogFragment(context, intent, TimeListEditFragment::class.java)
        }
    }

    /**
     * 在设计页需要展示当前组件的预览效果
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        // The picker preview is a fixed drawable, not a render of the stored items.
        val imgView = ImageView(res.context)
        imgView.setImageResource(R.drawable.appwidget_time_img_preview_list)
        return imgView
    }

    /**
     * 设计页面
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = super.onDesignPreviewView(res)
        // The !! makes this throw if the inherited preview layout has no time_list view.
        val listView = view.findViewById<ListView>(R.id.time_list)!!
        val previewAdapter = ListWidgetAdapter(res, MyAdapter())
        // Wraps the real MyAdapter, so the preview rows come from the stored items sorted by the
        // current style, with a preview count of 5.
        previewAdapter.setPreviewCount(5)
        listView.adapter = previewAdapter
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the register in onCreate, so date broadcasts stop reaching the callback once the
        // widget is destroyed.
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

}
