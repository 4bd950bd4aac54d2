package com.jalnezo.widget.clipboard

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clipboard.data.ClipboardItem
import java.util.Collections
import kotlin.jvm.JvmField
import unnamed.AlphaConverter
import unnamed.ClipboardAddFragment
import unnamed.ClipboardDetailFragment
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.RefreshListView
import unnamed.SquareImageRemoteViews
import unnamed.TodoStore
import unnamed.WeatherView
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.ListWidgetAdapter

@WidgetInfo(
    widgetId = 16,
    searchId = 1016,
    widgetName = "粘贴板",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2
)
@WidgetDesignClass(ListClipboardWidgetDesign::class)
class ListClipboardWidget(context: Context, widgetSerialId: String) : SDKWidget(
    context, widgetSerialId
) {
    companion object {
        /**
         * A single store instance, exposed as a static field through JvmField so Java callers can
         * reach it.
         */
        @JvmField
        var StoreTool: TodoStore<ClipboardItem, String> = object :
            TodoStore<ClipboardItem, String>("clipboard__list") {}
    }

    private fun sort(data: List<ClipboardItem>) {
        // The comparator puts higher ids first, and the list is sorted in place, so callers pass
        // the mutable list that getAllData returns.
        val func = { o1: ClipboardItem, o2: ClipboardItem -> o2.id.compareTo(o1.id) }
        Collections.sort(data, func)
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_btn) {
            notifyWidget()
        } else if (viewId == R.id.add_btn) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                ClipboardAddFragment::class.java
            )
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory? {
        // Returns a new adapter whatever adapterName is, so the "clipboard" name set in
        // onUpdateView is never checked.
        return MyAdapter()
    }

    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = super.onDesignPreviewView(res)
        // The preview gets no remote factory, so its ListView is filled directly from the store
        // with the same sort as onDataSetChanged, and MyAdapter is reused for the rows; the !!
        // throws if the preview layout lacks R.id.list.
        val list = view.findViewById<ListView>(R.id.list)!!
        val adapter = ListWidgetAdapter(res, MyAdapter()) // 数据适配器
        val data = StoreTool.getAllData(store)
        sort(data)
        adapter.setData(data)
        list.adapter = adapter

        return view
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // Clears the radius on the style before the row preview is built, so row previews are
        // drawn without corner radius.
        CommBgRadiusFeature.resetRadius(res.style) // 去掉子项的radius
        return super.onItemPreviewView(res)
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        // Tapping the row content opens ClipboardDetailFragment with the click intent, which
        // carries the extras set for that row in assign.
        if (viewId == R.id.clipboard_content_layout) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                ClipboardDetailFragment::class.java
            )
        } else if (viewId == R.id.clipboard_item_status_icon) {
            // Copies the "content" extra that assign put on the row's image view intent.
            AlphaConverter.copyToClipboard(context, intent.getStringExtra("content"))
            toast("已复制")
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetStyle = res.style
        // The square background stays off unless the style turns it on, and gravity defaults to
        // top-left.
        val hasBg = CommSquareFeature.isSquareWithDefault(widgetStyle, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            widgetStyle, Gravity.LEFT or Gravity.TOP
        )


        val bgLayout = SquareImageRemoteViews(res, false, true)
        bgLayout.imageView.setBackground(res, hasBg)
        val rv =
            RemoteContext(res, R.layout.appwidget_clipboard_list)
        val ids = RefreshListView(rv)
        // Clears bgLayout before adding the freshly built background, so repeated updates don't
        // stack background views.
        ids.bgLayout.removeAllViews()
        ids.bgLayout.addView(bgLayout)
        ids.wgtViewLayout.gravity = gravity
        val square = ids.square
        square.setVisibility(if (hasBg) View.VISIBLE else View.GONE)

        // One chip font color tints the title, the icon and both buttons, matching the color
        // assign uses for each row.
        val fontColor = WidgetHelper.getChipFontColor(res)
        ids.titleText.setTextColor(fontColor)
        // The title comes from the style's text_content value, falling back to the pasteboard
        // string.
        val text = widgetStyle.getValue(context.getString(R.string.pasteboard), String::class.java, "text_content")
        ids.titleText.text = text
        ids.iconImg.setColorFilterWidthAlpha(fontColor)
        ids.refreshBtn.setColorFilterWidthAlpha(fontColor)
        ids.addBtn.setColorFilterWidthAlpha(fontColor)

        // list 列表视图
        ids.list.setScrollPosition(0)
        // 设置EmptyView
        ids.list.setEmptyView(ids.refreshBtn)
        // The refresh button doubles as the empty view, so an empty clipboard shows it in place of
        // the list. notifyDataSetChanged then makes MyAdapter reload the store through
        // onDataSetChanged.
        ids.list.setListAdapter("clipboard")
        ids.list.notifyDataSetChanged()

        DialogActionHandler.setRelativeLayoutIntent(ids.parentLayout)
        // Empty intents only mark the buttons clickable, so onClick receives their view ids.
        ids.refreshBtn.setOnClickListener(Intent())
        ids.addBtn.setOnClickListener(Intent())

        return ids.context
    }


    /**
     * onDataSetChanged supplies the sorted items, and assign builds one row view for each
     * position.
     */
    inner class MyAdapter : RemoteListAdapter<ClipboardItem>() {
        override fun assign(
            res: WidgetResources,
            pos: Int,
            item: ClipboardItem
        ): WidgetView {
            // 粘贴板数据绑定
            val context =
                RemoteContext(res, R.layout.appwidget_clipboard_list_item, pos)
            // The casts below assume WeatherView's secondary view is a text view and its primary
            // view a frame layout; they throw otherwise.
            val wgtView = WeatherView(context, 0)

            val fontColor = WidgetHelper.getChipFontColor(res)
            wgtView.imageView.setColorFilterWidthAlpha(fontColor)
            (wgtView.secondaryView as RVTextView).text = item.content
            (wgtView.secondaryView as RVTextView).setTextColor(fontColor)
            // The row text travels on the image view's click intent as "content" for onItemClick
            // to copy, while the primary view's intent carries the item id instead.
            val ctIntent: android.content.Intent =
                android.content.Intent().putExtra("content", item.content)
            wgtView.imageView.setOnClickListener(ctIntent)

            (wgtView.primaryView as RVFrameLayout).setOnClickListener(
                android.content.Intent().putExtra("id", item.id)
            )

            return wgtView.context
        }

        override fun onDataSetChanged(res: WidgetResources): MutableList<ClipboardItem> {
            // Reloads every item from the store on each data change and sorts it, so rows follow
            // the same order as the design preview.
            val data = StoreTool.getAllData(store)
            sort(data)
            return data
        }

    }

}
