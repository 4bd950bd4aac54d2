/*
 * Shows a daily list of short news headlines in a home-screen widget and caches them per day.
 * requestData fetches the data only when the stored copy's date differs from today. On success it
 * saves the data as JSON under DATA_KEY and calls notifyWidget, after which
 * MyAdapter.onDataSetChanged reads the list back through getData. Fetches are triggered by the
 * date-change broadcast (registered in onCreate, removed in onDestroy), by onTimeline and by the
 * refresh button. Login state gates both fetching and reading, so a logged-out widget shows the
 * empty view.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.New60sResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import retrofit2.Response
import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.BrowserLauncher
import unnamed.ByteFormatter
import retrofit2.Call
import unnamed.ListWidgetAdapter
import unnamed.LoginDialogFragment
import unnamed.MihoyoApiHolder
import unnamed.RemoteContext
import unnamed.RemoteListAdapter
import retrofit2.Callback
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 60s读懂世界
 */
@WidgetInfo(
    searchId = 1114, widgetName = "60s读懂世界", widgetDescription = "", widgetId = 114,
    previewWidth = 4, previewHeight = 2, needWidth = 2, needHeight = 2
)
@WidgetDesignClass(CardNew60sDesign::class)
class CardNew60sWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Store key under which saveData writes the Gson JSON of the data object and getData reads
         * it back.
         */
        private const val DATA_KEY = "data"
    }

    // 时间变化
    private val broadcastCall = BroadcastDispatcher.BroadcastCallback { context, intent ->
        when (intent.action) {
            // Only the date change is handled, and it refreshes silently (tips false), so no toast
            // appears at midnight.
            Intent.ACTION_DATE_CHANGED -> {
                requestData(false)
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        val bgView = SquareImageRemoteViews(res, false, true)
        bgView.setBackground(bgView.imageViewId, res, 16777215, 255, BackgroundDefaults.DEFAULT_RADIUS)

        val remoteViews = RemoteContext(res, R.layout.appwidget_news_card_new60s)

        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, bgView)
        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (square) View.VISIBLE else View.GONE)

        val fontColor = WidgetHelper.getFontColorWithAlpha(style, res.fontAlpha)
        remoteViews.setTextColor(R.id.title_tv, fontColor)

        remoteViews.setColorFilter(R.id.icon_img, fontColor)
        remoteViews.setColorFilter(R.id.refresh_data_btn, fontColor)
        remoteViews.setTextColor(R.id.empty_tv, fontColor)

        // Logged-in and logged-out users get different empty-state strings, because getData
        // returns null when logged out and the list is then empty either way.
        if (RaccoonComm.isLogin()) {
            remoteViews.setTextViewText(R.id.empty_tv, context.getString(R.string.not_data_try_login))
        } else {
            remoteViews.setTextViewText(R.id.empty_tv, context.getString(R.string.fun_need_login))
        }

        // Each rebuild scrolls the list back to the top.
        remoteViews.setScrollPosition(R.id.list, 0)
        remoteViews.setListAdapter(R.id.list, "new60s")
        // The empty layout replaces the list whenever MyAdapter yields no items, such as when no
        // data is stored or the user is logged out.
        remoteViews.setEmptyView(R.id.list, R.id.empty_layout)

        notifyWidgetListView(res.widgetId, R.id.list)
        // These bare Intents only register click targets, so the clicked view id reaches onClick,
        // which branches on it.
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.refresh_data_btn, Intent())
        return remoteViews
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val inFilter = IntentFilter()
        inFilter.addAction(Intent.ACTION_DATE_CHANGED)
        // Must stay paired with the unregister in onDestroy, or the callback keeps firing for a
        // destroyed widget.
        BroadcastDispatcher.instance.register(inFilter, broadcastCall)
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The refresh button fetches with toasts when logged in and otherwise opens the login
        // dialog. Any other click opens the design screen only when logged out and does nothing
        // when logged in.
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                requestData(true)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }
        } else {
            if (!RaccoonComm.isLogin()) {
                startDesignActivity(context)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        val keyword = intent.getStringExtra("keyword")
        // The keyword extra is the headline text set per item in assign, encoded and appended as a
        // web search query.
        val uri = "https://www.baidu.com/s?wd=" + ByteFormatter.encodeKeyword(keyword)
        BrowserLauncher.launch(context, uri, context.getString(R.string.browser_launch_failed))
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory {
        return MyAdapter()
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // Both login and logout rebuild the widget, since the empty text and getData depend on
        // login state.
        if (action == "ACTION_LOGIN") {
            notifyWidget()
        } else if (action == "ACTION_LOGOUT") {
            notifyWidget()
        }
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        // A periodic tick uses the same silent request, so repeated ticks on one day cost no
        // network call once today's data is cached.
        requestData(false)
        return false
    }

    /**
     * 数据列表
     */
    inner class MyAdapter : RemoteListAdapter<String>() {
        /**
         * Each row shows a two-digit index and the headline. The index runs pos 0 to "01" and pos
         * 9 to "10". Text size comes from the progress feature (default 14 dp), and vertical
         * padding from the spacing feature (default 6 dp, converted to pixels).
         */
        override fun assign(res: WidgetResources, pos: Int, item: String): WidgetView {
            val remoteViews = RemoteContext(res, R.layout.appwidget_news_card_new60s_item, pos)
            val color = WidgetHelper.getChipFontColor(res)

            val style = res.style
            val progress = CommTemplateProgress0Feature.readProgress(style, 14)
            val padding = WidgetHelper.dpToPx(context, ListItemSpacingFeature.readSpacing(style, 6))

            remoteViews.setTextViewText(R.id.num_tv, "%02d".format(pos + 1))
            remoteViews.setTextColor(R.id.num_tv, color)
            remoteViews.setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_DIP, progress.toFloat())

            remoteViews.setTextViewText(R.id.title_tv, item)
            remoteViews.setTextColor(R.id.title_tv, color)
            remoteViews.setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_DIP, progress.toFloat())
            remoteViews.setViewPadding(R.id.title_tv, 0, padding, 0, padding)

            val intent = Intent()
            // This extra is what onItemClick reads back as the search keyword.
            intent.putExtra("keyword", item)
            remoteViews.setOnClickListener(R.id.item_layout, intent)
            return remoteViews
        }

        /**
         * Runs after a notify. It returns the cached headline list, or a new empty list when
         * getData gives null.
         */
        override fun onDataSetChanged(config: WidgetResources): List<String> {
            val data = getData()
            if (data != null) {
                return data.list
            }
            return ArrayList()
        }

    }

    /**
     * The tips flag lets background refreshes pass false and fail silently, while the refresh
     * button passes true.
     */
    private fun toast(show: Boolean, format: Int, vararg arg: Any?) {
        if (show) {
            toast(format, *arg)
        }
    }

    /**
     * 请求数据
     */
    fun requestData(tips: Boolean) {
        // No network request is made while logged out.
        if (!BaseApp.instance.isLogin()) {
            toast(tips, R.string.please_login)
            return
        }
        val data = getData()

        // Today is formatted like "3月5日" and compared with the stored date. For example, data
        // dated "3月4日" read on "3月5日" misses and is fetched again, while a match only redraws.
        val today = SimpleDateFormat("M月d日", Locale.getDefault()).format(Date())
        if (data != null && today == data.date) {
            toast(tips, R.string.new60s_data_update_success)
            notifyWidget()
            return
        }

        // The call is asynchronous, so requestData returns before either callback runs.
        val call = MihoyoApiHolder.instance.new60s()
        call.enqueue(object : Callback<New60sResp> {
            override fun onFailure(call: Call<New60sResp>, error: Throwable) {
                toast(tips, R.string.new60s_data_update_fail_format, error.message)
            }

            override fun onResponse(call: Call<New60sResp>, response: Response<New60sResp>) {
                try {
                    val body = response.body()
                    val resp = response
                    // Success needs HTTP 200, a non-null body and body.code 0. Otherwise the
                    // failure toast carries body.msg or the HTTP status message.
                    if (resp.code() == 200 && body != null) {
                        if (body.code == 0) {
                            val data = body.data
                            // Saving comes before notifyWidget so that onDataSetChanged reads the
                            // new list.
                            saveData(data)
                            notifyWidget()
                            toast(tips, R.string.new60s_data_update_success)
                        } else {
                            toast(tips, R.string.new60s_data_update_fail_format, body.msg)
                        }
                    } else {
                        toast(tips, R.string.new60s_data_update_fail_format, resp.message())
                    }
                } catch (e: Exception) {
                    // Any exception while handling the response becomes a failure toast instead of
                    // escaping the callback.
                    e.printStackTrace()
                    toast(tips, R.string.new60s_data_update_fail_format, e.message)
                }
            }
        })
    }

    /**
     * 保存数据
     */
    fun saveData(dataDTO: New60sResp.DataDTO?) {
        val s = Gson().toJson(dataDTO)
        getStore().put(DATA_KEY, s)
    }

    /**
     * 获取数据
     */
    fun getData(): New60sResp.DataDTO? {
        // Being logged out hides any cached data, so the list renders empty.
        if (!RaccoonComm.isLogin()) {
            return null
        }
        // A missing key yields null JSON, which Gson turns into a null result.
        val json = getStore().getString(DATA_KEY, null)
        return try {
            Gson().fromJson(json, New60sResp.DataDTO::class.java)
        } catch (e: Exception) {
            // Unparseable JSON is cleared, so later reads stop failing, and the null result makes
            // the next requestData fetch again.
            getStore().put(DATA_KEY, null)
            null
        }
    }

    /**
     * The preview inflates the same remote layout locally and attaches a local adapter over
     * MyAdapter, with the count fixed at 5.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val remoteViews = onUpdateView(res)
        val view = remoteViews.apply(res.context, null)
        val list = view.findViewById<ListView>(R.id.list)

        // 列表数据
        val listAdapter = ListWidgetAdapter(res, MyAdapter())
        listAdapter.setCount(5)
        list!!.adapter = listAdapter
        return view
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val img = ScalableImageView(res.context)
        img.setScalableType(ScalableType.CENTER_TOP_CROP)
        // The preview picks the night image when res.isNight is set.
        img.setImageResource(
            if (res.isNight) R.drawable.appwidget_news_img_preview_new60s_night
            else R.drawable.appwidget_news_img_preview_new60s
        )
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        return img
    }

}
