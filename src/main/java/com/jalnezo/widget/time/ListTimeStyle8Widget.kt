/*
 * Runs a countdown list widget. onUpdateView builds the outer layout: background, a font-colour
 * tint on the icons and title, and the list bound to MyAdapter. MyAdapter loads the stored items
 * through getData, sorts them by the design settings and appends one empty item that is drawn as
 * an add button. Taps come back through onClick for the header buttons and onItemClick for list
 * rows, and both open dialog fragments. A date-change receiver is registered in onCreate and
 * removed in onDestroy, so the day counts are redrawn when the date rolls over.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.fragment.TimeListAddFragment
import com.jalnezo.widget.time.fragment.TimeListEditFragment
import java.util.Collections
import java.util.Date
import unnamed.BroadcastDispatcher
import unnamed.ListWidgetAdapter
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import unnamed.RVView
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStore
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 146,
    widgetName = "倒计时#8",
    searchId = 1040,
    tags = ["倒计时"],
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
)
/**
 * The design class named here supplies the settings that are read later as wgtResources.style,
 * such as sort order, colours and font size.
 */
@WidgetDesign2(ListTimeStyle8Design::class)
class ListTimeStyle8Widget(context: Context, widgetSerialId: String) :
    ListTimeBaseWidget(context, widgetSerialId) {
    override fun onCreate(widgetResources: WidgetResources) {
        super.onCreate(widgetResources)
        // Listening for the date change lets the list redraw its day counts at midnight, with no
        // user action. The same broadcastCall instance must reach unregister in onDestroy.
        BroadcastDispatcher.register(
            IntentFilter(
                Intent.ACTION_DATE_CHANGED
            ), broadcastCall
        )
    }

    override fun onDesignPreviewView(widgetResources: WidgetResources): View {
        val view = super.onDesignPreviewView(widgetResources)
        // The !! throws if the preview layout has no time_list view.
        val list = view.findViewById<ListView>(R.id.time_list)!!
        val adapter = ListWidgetAdapter(widgetResources, MyAdapter())
        // Pins the preview at five rows, whatever data is stored.
        adapter.count = 5
        list.adapter = adapter
        return view
    }

    override fun onItemPreviewView(widgetResources: WidgetResources): View {
        val imageView = ImageView(widgetResources.context)
        imageView.setImageResource(if (widgetResources.isNight) R.drawable.appwidget_time_img_list_style_8_preview_night else R.drawable.appwidget_time_img_list_style_8_preview_light)
        return imageView
    }


    /**
     * className is ignored, so every factory request gets a new MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(className: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }


    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            // Only a date change asks for a redraw. Any other action delivered here is ignored.
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    override fun onUpdateView(wgtResources: WidgetResources): WidgetView {
        val design = wgtResources.style
        // With no saved setting, square mode is off and the content sits at the top left.
        val isSquare = CommSquareFeature.isSquareWithDefault(design, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(design, Gravity.TOP or Gravity.LEFT)
        val pair = SquareImageRemoteViews(wgtResources, false, true)
        pair.imageView.setBackground(wgtResources, isSquare)
        val rv = RemoteContext(wgtResources, R.layout.appwidget_time_style_8_list)
        rv.removeAllViews(R.id.bg_layout)
        rv.addView(R.id.bg_layout, pair)
        rv.setGravity(R.id.wgt_view_layout, gravity)
        rv.setViewVisibility(R.id.square,if(isSquare) View.VISIBLE else View.GONE)
        val fontColor = WidgetHelper.getChipFontColor(wgtResources)
        // The colour filter is forced fully opaque, and the font colour's own alpha is applied
        // separately through setImageAlpha. Example: a fontColor of 0x80FFFFFF gives the filter
        // 0xFFFFFFFF and an image alpha of 128.
        val colorFilter = (0xFF000000 or fontColor.toLong()).toInt()
        rv.setColorFilter(R.id.time_img, colorFilter)
        rv.setImageAlpha(R.id.time_img, Color.alpha(fontColor))
        rv.setTextColor(R.id.time_title, fontColor)
        rv.setColorFilter(R.id.time_item_refresh_btn, colorFilter)
        rv.setImageAlpha(R.id.time_item_refresh_btn, Color.alpha(fontColor))
        rv.setColorFilter(R.id.time_item_add_btn, colorFilter)
        rv.setImageAlpha(R.id.time_item_add_btn, Color.alpha(fontColor))

        // The title comes from the "text_content" design value and falls back to the count_down
        // string.
        val text = design.get(context.getString(R.string.count_down), String::class.java, "text_content") as String
        val isBold = CommFontBoldFeature.isBold(design)
        rv.setTextViewTextWithBold(R.id.time_title,text,isBold)

        // Scrolls the list back to the top on every update before it is bound and reloaded.
        rv.setScrollPosition(R.id.time_list, 0)
        rv.setListAdapter(R.id.time_list, "time")
        notifyWidgetListView(wgtResources.appWidgetId, R.id.time_list)
        // onDataSetChanged always appends the add entry, so the list is never empty once its data
        // has loaded. The refresh button shows only while the list has no rows.
        rv.setEmptyView(R.id.time_list, R.id.time_item_refresh_btn)
        // The header click intents carry no extras. onClick tells the taps apart by the type
        // argument, which it compares with these view ids.
        val refreshAppIntent = Intent()
        rv.setOnClickListener(R.id.time_item_refresh_btn, refreshAppIntent)
        rv.setOnClickListener(R.id.parent_layout, Intent())
        rv.setOnClickListener(R.id.time_item_add_btn, Intent())
        return rv
    }

    override fun onClick(context: Context, intent: CyIntent, type: Int) {
        // The add button opens the add dialog, the refresh button forces a refresh, and any other
        // type, such as parent_layout, does nothing.
        if (type == R.id.time_item_add_btn) {
            SDKFunctionActivity.launchDialogFragment(context,intent,TimeListAddFragment::class.java)
            return
        }
        if (type == R.id.time_item_refresh_btn) {
            forceRefreshWidget()
        }
    }

    // 点击 ListView 调用此方法
    override fun onItemClick(context: Context, intent: CyIntent, id: Int, type: Int, position: Int) {
        // assign tags the add entry with flag "add". A real row carries "id" and opens the edit
        // dialog only when the tapped view is time_item_layout.
        val flag = intent.getStringExtra("flag")
        if (flag == "add") {
            SDKFunctionActivity.launchDialogFragment(context,intent,TimeListAddFragment::class.java)
        } else if (type == R.id.time_item_layout) {
            SDKFunctionActivity.launchDialogFragment(context,intent,TimeListEditFragment::class.java)
        }
    }


    // 本页的主要功能就是显示列表
    inner class MyAdapter : RemoteListAdapter<TimeListItem>() {
        /**
         * There are two layouts: the regular item and the trailing add button.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        override fun onDataSetChanged(wgtResources: WidgetResources): MutableList<TimeListItem> {
            val itemList: MutableList<TimeListItem> = getData(wgtResources.store)
            val design = wgtResources.style
            val sortField = design["create_time",String::class.java,"sort_field"] as String
            // When comm_sort is true the order is ascending, and when it is false (the default)
            // the order is descending. A sort_field of "create_time", also the default, sorts by
            // creation time, and any other value sorts by dayNum.
            val sort = design[false,Boolean::class.javaPrimitiveType, "comm_sort"] as Boolean
            val comparator = if (sort) {
                if (sortField == "create_time") {
                    Comparator<TimeListItem> { o1, o2 -> compareByCreateTime(o1, o2) }
                } else {
                    Comparator<TimeListItem> { o1, o2 -> compareByDayNum(o1, o2) }
                }
            } else {
                if (sortField == "create_time") {
                    Comparator<TimeListItem> { o1, o2 -> compareByCreateTimeDesc(o1, o2) }
                } else {
                    Comparator<TimeListItem> { o1, o2 -> compareByDayNumDesc(o1, o2) }
                }
            }
            // Collections.sort is stable, so items with equal keys keep their stored order.
            Collections.sort(itemList, comparator)
            // 末尾的空条目显示为添加按钮
            itemList.add(TimeListItem())
            return itemList
        }

        override fun assign(wgtResources: WidgetResources, position: Int, itemBean: TimeListItem): WidgetView {
            // A null id marks the placeholder. Any stored item with a null id would also be drawn
            // as an add button.
            if (itemBean.id == null) {
                // 添加按钮
                val rv = RemoteContext(wgtResources, R.layout.appwidget_time_style_8_list_add_item, position)
                val rvMap = HashMap<Int, RVView>()
                rvMap[R.id.add_img] = RVImageView(rv, R.id.add_img)
                (rvMap[R.id.add_img] as RVImageView).setOnClickListener(Intent().putExtra("flag", "add"))
                return rv
            } else {
                val rv = RemoteContext(wgtResources, R.layout.appwidget_time_style_8_list_item, position)
                val rvMap = HashMap<Int, RVView>()
                rvMap[R.id.time_item_layout] = RVRelativeLayout(rv, R.id.time_item_layout)
                rvMap[R.id.tv_bottom_line_img] = RVImageView(rv, R.id.tv_bottom_line_img)
                rvMap[R.id.time_title_tv] = RVTextView(rv, R.id.time_title_tv)
                rvMap[R.id.target_time_tv] = RVTextView(rv, R.id.target_time_tv)
                rvMap[R.id.tail_layout] = RVRelativeLayout(rv, R.id.tail_layout)
                rvMap[R.id.day_num_bg_img] = RVImageView(rv, R.id.day_num_bg_img)
                rvMap[R.id.day_num_layout] = RVLinearLayout(rv, R.id.day_num_layout)
                rvMap[R.id.day_num_tv] = RVTextView(rv, R.id.day_num_tv)
                rvMap[R.id.day_tv] = RVTextView(rv, R.id.day_tv)
                val fontColor = WidgetHelper.getChipFontColor(wgtResources)
                val design = wgtResources.style
                // The font size defaults to 16 and the date line is set 4 smaller, so 16 gives 12.
                // The vertical padding defaults to 8 dp, is converted to pixels and is applied
                // above and below the row.
                val textSize = CommFontSizeFeature.getFontSize(wgtResources.style, 16)
                val readPadding = CommTemplateProgress0Feature.readProgress(design, 8)
                val paddingPx = WidgetHelper.dpToPx(context, readPadding.toFloat())
                // The accent colour defaults to red_400 and tints the day badge and the bottom
                // line.
                val bgColor = CommTemplateColor0Feature.getColor(design,context.getColor(R.color.red_400))
                rv.setTextColor(R.id.time_title_tv, fontColor)
                rv.setTextColor(R.id.day_tv, fontColor)
                rv.setTextColor(R.id.target_time_tv, fontColor)
                rv.setTextColor(R.id.day_num_tv, fontColor)
                (rvMap[R.id.day_num_bg_img] as RVImageView).setColorFilter(bgColor)
                (rvMap[R.id.tv_bottom_line_img] as RVImageView).setColorFilter(bgColor)
                (rvMap[R.id.time_title_tv] as RVTextView).setTextSizeDp(textSize.toFloat())
                (rvMap[R.id.day_num_tv] as RVTextView).setTextSizeDp(textSize.toFloat())
                (rvMap[R.id.target_time_tv] as RVTextView).setTextSizeDp((textSize.toFloat()) - 4)
                (rvMap[R.id.target_time_tv] as RVTextView).setTextSizeDp((textSize.toFloat()) - 4)
                (rvMap[R.id.time_item_layout] as RVRelativeLayout).setPadding(0, paddingPx, 0, paddingPx)

                // 条目内容
                rv.setTextViewText(R.id.time_title_tv, itemBean.title)
                rv.setTextViewText(R.id.day_num_tv, itemBean.dayNum.toString())
                // target is read as epoch milliseconds, and Solar formats it as a year-month-day
                // string.
                val date = Date(itemBean.target)
                rv.setTextViewText(R.id.target_time_tv, Solar(date).toYmd())
                // The item's id travels with the tap, so the edit dialog opened by onItemClick
                // gets it.
                rv.setOnClickListener(R.id.time_item_layout, Intent().putExtra("id", itemBean.id))
                return rv
            }
        }

        /**
         * Each comparator returns the sign of the field difference. The Desc versions swap the
         * operands. Example: dayNum 3 against 10 gives -1 ascending and 1 descending.
         */
        private fun compareByDayNum(o1: TimeListItem, o2: TimeListItem): Int {
            if (o1.dayNum - o2.dayNum > 0) return 1
            return if (o1.dayNum - o2.dayNum < 0) -1 else 0
        }

        private fun compareByCreateTimeDesc(o1: TimeListItem, o2: TimeListItem): Int {
            if (o2.createTime - o1.createTime > 0) return 1
            return if (o2.createTime - o1.createTime < 0) -1 else 0
        }


        private fun compareByDayNumDesc(o1: TimeListItem, o2: TimeListItem): Int {
            if (o2.dayNum - o1.dayNum > 0) return 1
            return if (o2.dayNum - o1.dayNum < 0) -1 else 0
        }

        private fun compareByCreateTime(o1: TimeListItem, o2: TimeListItem): Int {
            if (o1.createTime - o2.createTime > 0) return 1
            return if (o1.createTime - o2.createTime < 0) -1 else 0
        }
    }

    companion object {
        /**
         * A missing key yields a null string, which Gson turns into null. Malformed JSON throws
         * and is caught. Both cases return a new empty ArrayList, so callers can always add to the
         * result.
         */
        fun getData(store: WidgetStore): MutableList<TimeListItem> {
            var itemList: MutableList<TimeListItem>?
            try {
                val dataJson = store.getString("time_list", null)
                val typeToken = object : TypeToken<MutableList<TimeListItem>>() {}
                itemList = Gson().fromJson<MutableList<TimeListItem>>(dataJson, typeToken.type)
            } catch (t: Throwable) {
                itemList = null
            }
            if (itemList == null) {
                return ArrayList<TimeListItem>()
            }
            return itemList
        }
    }
}
