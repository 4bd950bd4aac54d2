package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSortFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.bean.ToDoItemBean
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Date
import unnamed.AddTodoDialogFragment
import unnamed.ContextIntentFactory
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.SquareImageRemoteViews
import unnamed.TodoDetailDialogFragment
import unnamed.TodoStore
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Preview size and required size are both set to 4 by 2.
 */
@WidgetInfo3(
    widgetId = 7,
    previewHeight = 2,
    needHeight = 2,
    previewWidth = 4,
    needWidth = 4,
    widgetName = "待办清单",
    widgetDescription = "",
    tags = ["TODO"],
    searchId = 1007
)
/**
 * Ties the widget to ListTotoWidgetDesign, whose pages offer the title, sort, spacing, font and
 * square settings this class reads from its style.
 */
@WidgetDesign2(ListTotoWidgetDesign::class)
class ListTodoWidget(context: Context?, widgetSerialId: String?) :
    SDKWidget(context!!, widgetSerialId!!) {

    /**
     * 提供预览数据
     */
    private fun getPreviewData(): List<ToDoItemBean> {
        // Two sample rows, both stamped with the current time; the second has status 1, so the
        // preview shows an open row next to a finished one.
        val list: MutableList<ToDoItemBean> = ArrayList()
        val bean1 = ToDoItemBean()
        bean1.createTime = Date().time
        bean1.title = "雷碧"
        list.add(bean1)

        val bean2 = ToDoItemBean()
        bean2.createTime = Date().time
        bean2.title = "阔落"
        bean2.status = 1
        list.add(bean2)
        return list
    }
    override fun onTimeline(res: WidgetResources): Boolean {
        // todo_auto_del: 0 keeps items, 1 deletes items finished before today, other values mark them undone again
        val autoDelete = res.style.get(0, Int::class.java, "todo_auto_del") as Int

        // A value of 0 skips the scan entirely. For any other value, an item finished yesterday is
        // deleted when the value is 1 and reset to open with finishTime 0 otherwise, while an item
        // finished earlier today is left alone.
        if (autoDelete != 0) {
            val list = TodoStoreTool.getAllData(store)

            for (toDoItemBean in list){
                // Open items and items with no recorded finish time have nothing to clean up.
                if (toDoItemBean.status == 0 || toDoItemBean.finishTime == 0L) {
                    continue
                }
                // DateUtils.isToday checks against the device's current local day, so items
                // finished since midnight keep their finished state until a later call.
                if (DateUtils.isToday(toDoItemBean.finishTime)) {
                    continue
                }

                if (autoDelete == 1) {
                    TodoStoreTool.delete(store, toDoItemBean)
                } else {
                    toDoItemBean.status = 0
                    toDoItemBean.finishTime = 0L
                    TodoStoreTool.update(store, toDoItemBean)
                }
            }
        }

        return false
    }
    /**
     * The empty Intents attached in onUpdateView carry nothing, so the clicked view id alone picks
     * the action here. The refresh button forces a redraw, and the add button opens
     * AddTodoDialogFragment with the incoming intent. A click on parent_layout arrives here but
     * matches neither branch.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.todo_item_refresh_btn) {
            forceRefreshWidget()
        } else if (viewId == R.id.todo_item_add_btn) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                AddTodoDialogFragment::class.java
            )
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory? {
        return MyAdapter()
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val needSquare: Boolean = CommSquareFeature.isSquareWithDefault(style, false)
        // Gravity falls back to top-left when the style holds no value.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val bgView = SquareImageRemoteViews(res, false, true)
        bgView.setBackground(bgView.imageViewId, res)
        val view = RemoteContext(res, R.layout.appwidget_todo_list)
        // The background view is recreated on every update, so bg_layout is cleared first to keep
        // repeated updates from stacking copies.
        view.removeAllViews(R.id.bg_layout)
        view.addView(R.id.bg_layout, bgView)
        view.setGravity(R.id.wgt_view_layout, gravity)
        view.setViewVisibility(R.id.square, if (needSquare) View.VISIBLE else View.GONE)
        // One font color, with the style's font alpha applied, tints the header icon, the title
        // and both buttons.
        val fontColor = WidgetHelper.getFontColorWithAlpha(style, res.fontAlpha)
        view.setColorFilter(R.id.todo_img, fontColor)
        view.setTextColor(R.id.todo_title, fontColor)
        view.setColorFilter(R.id.todo_item_refresh_btn, fontColor)
        view.setColorFilter(R.id.todo_item_add_btn, fontColor)
        view.setTextViewText(R.id.todo_title, style.get(context.getString(R.string.todo), String::class.java, "text_content") as String)
        // Each update scrolls the list back to the top.
        view.setScrollPosition(R.id.todo_list, 0)
        // The refresh button doubles as the empty view, so when there are no stored items it is
        // what the list area shows.
        view.setEmptyView(R.id.todo_list, R.id.todo_item_refresh_btn)

        view.setListAdapter(R.id.todo_list, "todo")
        notifyWidgetListView(res.widgetId, R.id.todo_list)
        view.setOnClickListener(R.id.parent_layout, Intent())
        view.setOnClickListener(R.id.todo_item_refresh_btn, Intent())
        view.setOnClickListener(R.id.todo_item_add_btn, Intent())
        return view
    }

    /**
     * An inner class, so it can read the widget's store, style and context while rows are loaded
     * and drawn.
     */
    inner class MyAdapter : RemoteListAdapter<ToDoItemBean>() {
        override fun onDataSetChanged(res: WidgetResources): List<ToDoItemBean> {
            // Reads the widget's own style rather than res.style. The same list object is returned
            // after being handed to ContextIntentFactory.sort with this ascending flag.
            val sort: Boolean = CommSortFeature.isAscending(style)
            val allData = TodoStoreTool.getAllData(store)
            ContextIntentFactory.sort(allData, sort)
            return allData
        }

        override fun assign(res: WidgetResources, pos: Int, item: ToDoItemBean): WidgetView {
            val remoteView = RemoteContext(res, R.layout.appwidget_todo_list_item, pos)
            val color = WidgetHelper.getChipFontColor(res)
            // Finished rows use the chip font color with its alpha capped at 127. Example:
            // 0xFF333333 becomes 0x7F333333, while a color already at alpha 100 is used unchanged.
            val deleteColor = if (Color.alpha(color) > 127) {
                Color.argb(127, Color.red(color), Color.green(color), Color.blue(color))
            } else {
                color
            }
            val size: Int = CommFontSizeFeature.getFontSize(res.style, 14)

            // The spacing defaults to 12 dp and is applied as both top and bottom padding, so the
            // contents of two neighbouring rows sit twice that apart, 24 dp at the default.
            val spacingDp = ListItemSpacingFeature.readSpacing(res.style, 12)
            val spacingPx = WidgetHelper.dpToPx(context, spacingDp)
            remoteView.setViewPadding(R.id.todo_item_root_layout, 0, spacingPx, 0, spacingPx)

            remoteView.setTextViewText(R.id.todo_item_title, item.title)
            // del_line_tv gets the same text and size as the title so the two line up; it is
            // shown, with a tinted background, only on finished rows.
            remoteView.setTextViewText(R.id.del_line_tv, item.title)
            remoteView.setTextViewTextSize(R.id.todo_item_title, TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
            remoteView.setTextViewTextSize(R.id.del_line_tv, TypedValue.COMPLEX_UNIT_DIP, size.toFloat())

            // Any status other than 0 is drawn in the finished style with the checked icon.
            if (item.status == 0) {
                remoteView.setTextColor(R.id.todo_item_title, color)
                remoteView.setColorFilter(R.id.todo_item_status_icon, color)
                remoteView.setImageAlpha(R.id.todo_item_status_icon, Color.alpha(color))
                remoteView.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp)
                remoteView.setViewVisibility(R.id.del_line_tv, View.GONE)
            } else {
                remoteView.setTextColor(R.id.todo_item_title, deleteColor)
                remoteView.setColorFilter(R.id.todo_item_status_icon, deleteColor)
                remoteView.setImageAlpha(R.id.todo_item_status_icon, Color.alpha(deleteColor))
                remoteView.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_black_24dp)
                remoteView.setViewVisibility(R.id.del_line_tv, View.VISIBLE)
                remoteView.setBackgroundColor(R.id.del_line_tv, deleteColor)
            }
            // Both click targets carry the item id, which onItemClick uses to look the bean up
            // again in the store.
            remoteView.setOnClickListener(R.id.todo_item_status_icon, Intent().putExtra("id", item.id))
            remoteView.setOnClickListener(R.id.todo_content_layout, Intent().putExtra("id", item.id))
            return remoteView
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.CENTER_TOP_CROP)
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_todo_img_list_preview_night else R.drawable.appwidget_todo_img_list_preview)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return imageView
    }

    /**
     * A missing id, or a bean deleted since the row was drawn, gives null; the widget is notified
     * either way.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.todo_item_status_icon) {
            val bean = TodoStoreTool.findById(store, intent.getStringExtra("id"))
            if (bean != null) {
                // Finishing stamps the current time, and reopening resets finishTime to 0, the
                // value onTimeline uses to skip items.
                if (bean.status == 0) {
                    bean.status = 1
                    bean.finishTime = System.currentTimeMillis()
                } else {
                    bean.status = 0
                    bean.finishTime = 0
                }
                TodoStoreTool.update(store, bean)
            }
            notifyWidget()
        } else if (viewId == R.id.todo_content_layout) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                TodoDetailDialogFragment::class.java
            )
        }
    }

    /**
     * Builds the settings preview from the real list, falling back to getPreviewData when the
     * store is empty, and sorts it with the same ascending flag MyAdapter uses.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val needSort = CommSortFeature.isAscending(res.style)
        val view = super.onDesignPreviewView(res)
        val lv = view.findViewById<ListView>(R.id.todo_list)
        // Reuses MyAdapter's row drawing through ListWidgetAdapter, but the data is passed in
        // directly here rather than through onDataSetChanged.
        val adapter = ListWidgetAdapter(res, MyAdapter())
        var data = TodoStoreTool.getAllData(res.store)
        if (data.size == 0) {
            data = getPreviewData()
        }
        ContextIntentFactory.sort(data, needSort)
        adapter.setData(data)
        lv!!.setAdapter(adapter)
        return view
    }

    companion object {
        @JvmField
        var TodoStoreTool: TodoStore<ToDoItemBean, String> = object :
            TodoStore<ToDoItemBean, String>("todo_list") {}
    }

}
