/*
 * Shows a scrolling list of historical events for today, fetched from TodayOnHistoryAPI and cached
 * as JSON in the widget store along with a save timestamp. Refreshes start from onTimeline, which
 * is silent, or from a click on R.id.empty, which shows toasts, and both go through requestData.
 * requestData skips the network while the cache is non-empty and was saved today. A successful
 * fetch calls saveData and then notifyWidget, so onUpdateView and MyAdapter, which both read
 * through getData, see the new list. Each row carries its title in the click intent, and
 * onItemClick turns that title into a web search.
 */
package com.jalnezo.widget.today.on.history

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import retrofit2.Response
import unnamed.AppContextHolder
import unnamed.HistoryListHelper
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import retrofit2.Call
import unnamed.ListWidgetAdapter
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import retrofit2.Callback
import unnamed.SquareImageRemoteViews
import unnamed.ViewMapper as ViewMapUtils
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetLayoutBuilder
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetUtils
import unnamed.WidgetView
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent

/**
 * Registration metadata for the host: the preview size and the required size are both 4 wide by 2
 * high.
 */
@WidgetInfo(
    searchId = 1057,
    widgetId = 57,
    widgetName = "历史上的今天",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 4,
    needHeight = 2,
    needWidth = 4
)
@WidgetDesignClass(TodayOnHistoryDesign::class)
class TodayOnHistoryWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * The gallery preview is a static image picked by night mode; it needs no data or network.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(AppContextHolder.get())
        imageView.setImageResource(
            if (res.isNight)
                R.drawable.appwidget_today_on_history_img_preview_night
            else
                R.drawable.appwidget_today_on_history_img_preview
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Applies the same RemoteViews that onUpdateView builds to a local view, then fills the list
     * directly with a ListWidgetAdapter wrapping MyAdapter, capped at 5 rows; the !! throws if the
     * layout has no history_list.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = onUpdateView(res).apply(context, null)
        val listView = view.findViewById<ListView>(R.id.history_list)!!
        val listAdapter = ListWidgetAdapter(res, MyAdapter())
        listAdapter.setLimit(5)
        listView.adapter = listAdapter
        return view
    }

    /**
     * A timed refresh without toasts; when today's cache is already filled, requestData returns at
     * once, so most ticks do no network work.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    /**
     * adapterName is ignored: a new MyAdapter is returned for any name.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // 获取图标是否显示
        val isSquare = CommSquareFeature.isSquareWithDefault(res.style, false)
        // Falls back to top-left when the style stores no gravity.
        val squareGravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.TOP or Gravity.LEFT)
        val squareRemoteViews = SquareImageRemoteViews(res, false, true)
        squareRemoteViews.imageView.setBackground(res)
        val remoteContext = RemoteContext(res, R.layout.appwidget_today_on_history)
        val widgetLayoutBuilder = WidgetLayoutBuilder(remoteContext, 2)
        // The background container is cleared before the square view is added, so only this one
        // background view is present.
        widgetLayoutBuilder.bgLayout.removeAllViews()
        widgetLayoutBuilder.bgLayout.addView(squareRemoteViews)
        widgetLayoutBuilder.viewLayout.gravity = squareGravity
        widgetLayoutBuilder.squareImage.visibility = if (isSquare) View.VISIBLE else View.GONE
        val topLayout = widgetLayoutBuilder.topLayout as HistoryListHelper
        // When the cache is empty, the list is hidden and a tips panel asks the user to refresh;
        // its text uses the style font colour, and its three icons use the template colour, which
        // defaults to teal_500 at alpha 0xFF.
        if (getData().isEmpty()) {
            widgetLayoutBuilder.analogClock.setViewGone()
            topLayout.tipsLayout.setViewVisible()
            topLayout.tipsTitle.text = context.getString(R.string.tips)
            topLayout.tipsContent.text = context.getString(R.string.not_data_try_login)
            val fontColor = CommFontColorFeature.readColor(res.style, res.defaultColor)
            val colorPrimary = CommTemplateColor0Feature.getColorWithAlpha(res.style, context.resources.getColor(R.color.teal_500), 0xFF)
            topLayout.tipsTitle.setTextColor(fontColor)
            topLayout.tipsContent.setTextColor(fontColor)
            topLayout.tipsIconLeft.setColorFilterWidthAlpha(colorPrimary)
            topLayout.tipsIconMiddle.setColorFilterWidthAlpha(colorPrimary)
            topLayout.tipsIconRight.setColorFilterWidthAlpha(colorPrimary)
        } else {
            widgetLayoutBuilder.analogClock.setViewVisible()
            topLayout.tipsLayout.setViewGone()
        }
        (widgetLayoutBuilder.analogClock as RVListView).setListAdapter("today_on_history")
        // Makes the host re-query the list, so MyAdapter.onDataSetChanged reads the latest saved
        // data.
        notifyWidgetListView(res.widgetId, R.id.history_list)
        widgetLayoutBuilder.parentLayout.setRelativeLayoutIntent()
        topLayout.tipsLayout.setLinearLayoutIntent()
        return widgetLayoutBuilder.remoteViews
    }

    /**
     * Holds no copy of the data: every onDataSetChanged re-reads the store through getData, so
     * rows follow the most recent saveData.
     */
    inner class MyAdapter : RemoteListAdapter<Item>() {
        override fun onDataSetChanged(config: WidgetResources?): List<Item> {
            return getData()
        }

        /**
         * Builds one row. Each wrapper is registered in viewsMap under its view id; the
         * line_end_img and history_title pair goes through registerImageTextView, which returns
         * the title view.
         */
        override fun assign(config: WidgetResources, pos: Int, item: Item): WidgetView {
            val context = RemoteContext(config, R.layout.appwidget_today_on_history_item, pos)
            val viewsMap = HashMap<Int, RVView>()
            val parentLayout = RVLinearLayout(context, R.id.item_parent_layout)
            viewsMap[R.id.item_parent_layout] = parentLayout
            val nameTv = RVTextView(context, R.id.history_date_tv)
            viewsMap[R.id.history_date_tv] = nameTv
            val iconLayout = RVLinearLayout(context, R.id.history_icon_layout)
            viewsMap[R.id.history_icon_layout] = iconLayout
            val lineStartImg = RVImageView(context, R.id.line_start_img)
            viewsMap[R.id.line_start_img] = lineStartImg
            val roundImg = RVImageView(context, R.id.round_img)
            viewsMap[R.id.round_img] = roundImg
            val historyIconImg = RVImageView(context, R.id.history_icon_img)
            viewsMap[R.id.history_icon_img] = historyIconImg
            val lineEndImg = RVImageView(context, R.id.line_end_img)
            val historyTitleTv = ViewMapUtils.registerImageTextView(R.id.line_end_img, viewsMap, lineEndImg, context, R.id.history_title)
            viewsMap[R.id.history_title] = historyTitleTv
            val fontColor = WidgetHelper.getChipFontColor(config)
            val colorPrimary = this@TodayOnHistoryWidget.context.resources.getColor(R.color.teal_500)
            // The base colour is teal_500, replaced by the style's template colour at full alpha
            // 0xFF when one is set.
            val colorDarkPrimary = CommTemplateColor0Feature.getColorWithAlpha(config.style, colorPrimary, 0xFF)
            val nameFontSize = CommFontSizeFeature.getFontSize(config.style, 14)
            // The date is drawn 2 sizes smaller than the title, so the default size 14 gives 12.
            val dateFontSize = nameFontSize - 2
            // A missing date becomes an empty string, so the replacements below never see null.
            val historyDate = item.date ?: ""
            // Splits the year onto its own line and turns month and day into a slash form:
            // "1949年10月1日" becomes "1949", a line break, then "10/1".
            nameTv.text = historyDate.replace("年", "\n").replace("月", "/").replace("日", "")
            nameTv.textColor = fontColor
            nameTv.setTextSize(dateFontSize)
            historyTitleTv.text = item.title
            historyTitleTv.textColor = fontColor
            historyTitleTv.setTextSize(nameFontSize)
            roundImg.setColorFilterWidthAlpha(colorDarkPrimary)
            lineStartImg.setColorFilterWidthAlpha(colorDarkPrimary)
            lineEndImg.setColorFilterWidthAlpha(colorDarkPrimary)

            val intent = Intent()
            // The title travels as the "_word" extra and is read back in onItemClick.
            intent.putExtra("_word", item.title)
            parentLayout.setOnClickListener(intent)
            return context
        }
    }

    private fun requestData(tips: Boolean) {
        val list = getData()
        val dataTime = getStore().getLong("data_update_time", 0)
        // With no stored time, the default 0 is never today, so a first run always fetches; a
        // saved but empty list also triggers a fetch.
        if (list.isNotEmpty() && DateUtils.isToday(dataTime)) {
            if (tips) {
                toast(R.string.data_update_success)
            }
            return
        }
        // Runs asynchronously, and results arrive only through the callback below.
        val call = TodayOnHistoryAPI.api.todayOnHistory()!!
        call.enqueue(object : Callback<TodayOnHistoryResp> {
            override fun onFailure(call: Call<TodayOnHistoryResp>, t: Throwable) {
                // Network failures show a toast only on a manual refresh.
                if (tips) {
                    toast(R.string.data_update_fail)
                }
            }

            override fun onResponse(call: Call<TodayOnHistoryResp>, response: Response<TodayOnHistoryResp>) {
                try {
                    // A null body throws here and is reported through the catch below.
                    val body = response.body()!!
                    val code = body.code
                    // Only code 0 counts as success; any other code shows the server's msg, even
                    // on a silent refresh.
                    if (code == 0) {
                        val items = ArrayList<Item>()
                        for (datum in body.data) {
                            val item = Item()
                            item.date = datum.date
                            item.title = datum.title
                            item.eid = datum.eventId
                            items.add(item)
                        }
                        // Rows are stored, and therefore shown, in the reverse of the response
                        // order.
                        items.reverse()
                        // Save comes before notify so the rebuilt widget reads the new list.
                        saveData(items)
                        notifyWidget()
                        if (tips) {
                            toast(R.string.data_update_success)
                        }
                    } else {
                        toast(body.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast(e.toString())
                }
            }
        })
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        // Only taps on a row's root layout are handled; the title is URL-encoded as UTF-8 into a
        // search query and opened in a browser, with a failure message if no browser launches.
        if (viewId == R.id.item_parent_layout) {
            // 点击了条目
            try {
                WidgetUtils.openRssLink(
                    context,
                    "https://www.baidu.com/s?wd=" + URLEncoder.encode(intent.getStringExtra("_word"), "utf-8"),
                    context.getString(R.string.browser_launch_failed)
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // This is the manual refresh, which reports success or failure through toasts.
        if (viewId == R.id.empty) {
            requestData(true)
        }
    }

    /**
     * Stores the current time under "data_update_time" and the list as JSON; Gson writes a null
     * list as "null", which getData later reads back as an empty list.
     */
    fun saveData(list: List<Item>?) {
        getStore().putLong(System.currentTimeMillis(), "data_update_time")
        getStore().putString("data", Gson().toJson(list))
    }

    fun getData(): List<Item> {
        var list: List<Item>?
        val data = getStore().getString("data", null)
        try {
            // Gson returns null for a null string, so a store with no saved data produces an empty
            // list below.
            list = Gson().fromJson<List<Item>>(data, object : TypeToken<List<Item>>() {}.type)
        } catch (e: Exception) {
            // Malformed JSON is cleared, so later reads do not fail on the same value again.
            getStore().putString("data", null)
            list = null
        }
        if (list == null) {
            list = ArrayList()
        }
        return list
    }
}
