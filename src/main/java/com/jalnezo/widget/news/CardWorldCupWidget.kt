/*
 * A 4x2 home-screen widget that shows one World Cup match of the day: score, status, time and both
 * team crests. `requestData` fetches the day's data asynchronously and `saveData` writes it as
 * JSON into the widget's `store`. `notifyWidget` then triggers `onUpdateView`, which reads the
 * JSON back through `getData` and binds the first match into the remote layout. Fetches come from
 * the timeline callback silently, or from the refresh button with toasts. Clicks on the match,
 * news and live buttons open web pages, and the live link travels as an intent extra set during
 * the view build.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import android.net.Uri
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget

import kotlin.math.abs

import unnamed.BackgroundDefaults
import unnamed.Logger
import retrofit2.Callback
import unnamed.WidgetResources
import retrofit2.Response
import unnamed.DialogActionHandler
import unnamed.BrowserLauncher
import unnamed.WidgetInfo3
import unnamed.WorldCupScoreLayout
import unnamed.WidgetDesign2
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.SquareImageRemoteViews
import unnamed.WidgetView
import retrofit2.Call
import unnamed.MihoyoApiHolder

/**
 * Preview and required size are both 4 by 2 cells, so the widget is never offered at a smaller
 * size.
 */
@WidgetInfo3(
    widgetId = 21, searchId = 1021,
    widgetName = "2022卡塔尔世界杯", widgetDescription = "",
    previewWidth = 4, previewHeight = 2,
    needWidth = 4, needHeight = 2
)
@WidgetDesign2(CardWorldCupDesign::class)
class CardWorldCupWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Gate for every user message, so timeline-driven refreshes stay silent and only button-driven
     * ones toast.
     */
    private fun toast(tips: Boolean, msg: Int, vararg formatArgs: Any?) {
        if (tips) toast(msg, *formatArgs)
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed.
     */
    fun getData(): WorldCupTodayResp.DataDTO? {
        val string: String? = store.getString("data", null)
        return try {
            Gson().fromJson(string, WorldCupTodayResp.DataDTO::class.java)
        } catch (e: Exception) {
            // Corrupt JSON is wiped so later reads do not fail again; the widget then shows its
            // empty layout until the next successful fetch.
            store.putString("data", null)
            null
        }
    }

    /**
     * The refresh button bypasses nothing: it still goes through the login check and the 10-second
     * throttle in `requestData`.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.refresh_btn -> {
                requestData(true)
            }
            R.id.match_btn -> {
                val url =
                    "https://tiyu.baidu.com/match/%E4%B8%96%E7%95%8C%E6%9D%AF/tab/%E8%B5%9B%E7%A8%8B"
                BrowserLauncher.openUrl(context, url, null)
            }
            R.id.news_btn -> {
                val url =
                    "https://tiyu.baidu.com/match/%E4%B8%96%E7%95%8C%E6%9D%AF/tab/%E6%96%B0%E9%97%BB"
                BrowserLauncher.openUrl(context, url, null)
            }
            R.id.live_btn -> {
                // The URL comes from the extra attached to the live button in `onUpdateView`, so
                // it is the first match's `liveUrl` at the time of the last rebuild.
                val liveUrl = intent.getStringExtra("liveUrl")
                BrowserLauncher.openUrl(context, liveUrl, null)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        CommBgRadiusFeature.resetRadius(res.getStyle())
        return super.onItemPreviewView(res)
    }

    /**
     * Only starts a silent fetch; the view is rebuilt later through `notifyWidget` once the fetch
     * finishes.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return false
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.getStyle()
        val isSquare: Boolean = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        // The background sits in its own remote view and is added into `bg_layout` below.
        val backgroundRemoteViews =
            SquareImageRemoteViews(res, false, true)
        backgroundRemoteViews.setBackground(
            backgroundRemoteViews.imageViewId,
            res,
            0xFFFFFF,
            255,
            BackgroundDefaults.defaultRadius
        )
        val layout = RemoteContext(res, R.layout.appwidget_news_world_cup)
        val h = WorldCupScoreLayout(layout)

        val chipFontColor = WidgetHelper.getChipFontColor(res)
        val remoteViews = h.context

        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        // Clearing first keeps repeated rebuilds from stacking background views.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, backgroundRemoteViews)
        h.refreshBtn.setColorFilter(chipFontColor)
        h.matchBtn.setTextColor(chipFontColor)
        h.liveBtn.setTextColor(chipFontColor)
        h.newsBtn.setTextColor(chipFontColor)

        h.leftTeamNameTv.setTextColor(chipFontColor)
        h.leftScoreTv.setTextColor(chipFontColor)
        h.lineClampTv.setTextColor(chipFontColor)
        h.statusTv.setTextColor(chipFontColor)
        h.timeTv.setTextColor(chipFontColor)
        h.rightTeamNameTv.setTextColor(chipFontColor)
        h.rightScoreTv.setTextColor(chipFontColor)
        h.worldCupNameTv.setTextColor(chipFontColor)

        // The live button is not given a click intent here; it gets one only when a match exists.
        DialogActionHandler.setRelativeLayoutIntent(h.parentLayout)
        h.matchBtn.setOnClickListener(Intent())
        h.newsBtn.setOnClickListener(Intent())
        h.refreshBtn.setOnClickListener(Intent())
        h.parentLayout.setOnClickListener(Intent())

        val data = getData()
        if (data != null) {
            h.worldCupNameTv.text = data.name
            val todayMath = data.todayMath
            // Only the first listed match is shown; an empty list leaves the team, score and
            // status views unset.
            val matchItemListDTO =
                if (todayMath.matchItemList.isNotEmpty()) todayMath.matchItemList[0] else null
            if (matchItemListDTO != null) {
                h.leftTeamNameTv.text = matchItemListDTO.teamName1
                h.leftScoreTv.text = matchItemListDTO.teamScore1
                try {
                    // `submit().get()` blocks the building thread until the crest bitmap loads at
                    // 200x200 or fails. On failure the soccer-ball icon is used instead.
                    val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(matchItemListDTO.teamUrl1))
                        .submit(200, 200)
                        .get()
                    h.leftTeamImg.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    h.leftTeamImg.setImageResource(R.drawable.ic_baseline_sports_soccer_24)
                    Logger.log(e.message)
                }
                h.lineClampTv.text = matchItemListDTO.lineClamp
                h.statusTv.text = matchItemListDTO.status
                h.timeTv.text = matchItemListDTO.time

                h.rightTeamNameTv.text = matchItemListDTO.teamName2
                h.rightScoreTv.text = matchItemListDTO.teamScore2
                try {
                    val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(matchItemListDTO.teamUrl2))
                        .submit(200, 200)
                        .get()
                    h.rightTeamImg.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    h.rightTeamImg.setImageResource(R.drawable.ic_baseline_sports_soccer_24)
                    Logger.logMessage(e.message)
                }
                // The extra carries the match's live URL to `onClick` for `live_btn`.
                val intent = Intent()
                intent.putExtra("liveUrl", matchItemListDTO.liveUrl)
                h.liveBtn.setOnClickListener(intent)
            }
        }
        return remoteViews
    }

    /**
     * `tips` is true for user-triggered refreshes and false for timeline refreshes, and only
     * decides whether toasts appear.
     */
    fun requestData(tips: Boolean) {
        if (!BaseApp.instance.isLoggedIn) {
            toast(tips, R.string.please_login)
            return
        }
        // Requests less than 10 seconds apart only refresh the widget from the stored data
        if (abs(store.getLong("data_request_time", 0) - System.currentTimeMillis()) < 10 * 1000) {
            toast(tips, R.string.data_update_success)
            notifyWidget()
            return
        }
        // The timestamp is written before the call, so a failed request still starts the 10-second
        // window.
        store.putLong(System.currentTimeMillis(), "data_request_time")
        val call: Call<WorldCupTodayResp> = MihoyoApiHolder.instance.todayMatchWorldCup()
        call.enqueue(object : Callback<WorldCupTodayResp> {
            override fun onFailure(call: Call<WorldCupTodayResp>, t: Throwable) {
                toast(tips, R.string.worldcup_hot_data_update_fail_format, t.message)
            }

            override fun onResponse(
                call: Call<WorldCupTodayResp>,
                response: Response<WorldCupTodayResp>
            ) {
                try {
                    // The body may be null on a non-2xx status, which the check below routes to
                    // the failure toast.
                    val resp = response.body() // 数据
                    val resp1 = response.raw()
                    if (resp1.code == 200 && resp != null) {
                        // A missing API code, or any nonzero one, is treated as failure and keeps
                        // the previously stored data.
                        if (resp.code == null || resp.code!!.toInt() != 0) {
                            toast(tips, R.string.worldcup_hot_data_update_fail_format, resp.msg)
                            return
                        }
                        val data = resp.data
                        // Stored data changes only after an HTTP 200 response with API code 0.
                        // `saveData` must run before `notifyWidget` so the rebuild reads the new
                        // JSON.
                        saveData(data)
                        notifyWidget()
                        toast(tips, R.string.worldcup_hot_data_update_success)
                    } else {
                        toast(tips, R.string.worldcup_hot_data_update_fail_format, resp1.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast(tips, R.string.worldcup_hot_data_update_fail_format, e.message)
                }
            }
        })
    }

    /**
     * A null `dataDTO` is serialized by `Gson` as the string `null`, which `getData` later parses
     * back to null.
     */
    fun saveData(dataDTO: WorldCupTodayResp.DataDTO?) {
        store.putLong(System.currentTimeMillis(), "data_update_time")
        store.putString("data", Gson().toJson(dataDTO))
    }

}
