/*
 * Renders a 2x2 horoscope widget for one zodiac sign and keeps its daily reading in the widget's
 * store. requestData checks that a sign is chosen and a session is logged in, skips the fetch when
 * today's entry for that sign is cached, and otherwise saves a fresh result through
 * ConstellationFeature. onUpdateView reads the same "data" JSON and builds one of three states: a
 * login tip, a pick-a-sign prompt, or the reading itself. Taps on the reading rotate a stored
 * "flag" that chooses which panel is visible. The store keys "data", "flag" and "update_date" are
 * the state shared between fetching, clicking and drawing.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.feature.ConstellationFeature
import com.jalnezo.widget.interesting.fragment.ConstellationSummary2Fragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.ConstellationIcons
import unnamed.ConstellationLayout
import unnamed.LoginDialogFragment
import unnamed.LoginTipsView as LoginTipView
import unnamed.Logger
import unnamed.BaseStatusView as StatusBaseView
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.setLinearLayoutIntent
import unnamed.setTextViewIntent

/**
 * The widget needs a 2x2 cell area, and its preview uses the same size.
 */
@WidgetInfo3(
    widgetId = 120,
    searchId = 1120,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    widgetName = "星座运势#2",
    widgetDescription = "",
)
/**
 * Links the widget to the settings screen in Constellation2x2WidgetDesign, where the sign and the
 * look are chosen.
 */
@WidgetDesign2(Constellation2x2WidgetDesign::class)
class Constellation2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Returns a list with zero or one entry. Gson gives null for a null or empty string, so a
     * store with no "data" key yields an empty list rather than an error.
     */
    private fun getData(): List<Constellation?> {
        val data = store.getString("data", null)
        Logger.log("constellation=$data")
        val gson = Gson()
        val constellation = gson.fromJson(data, Constellation::class.java)
        val list: MutableList<Constellation?> = ArrayList<Constellation?>()
        if (constellation != null)
            list.add(constellation)
        return list
    }

    /**
     * The default "info" matches neither "luck" nor "summary", so onUpdateView shows the main
     * content panel until the user taps.
     */
    private fun getFlag(): String {
        val flag = store.getString("flag", "info")!!
        return flag
    }

    private fun putFlag(flag: String) {
        store.putString("flag", flag)
    }

    /**
     * tips is true when the user taps the detail text and false for timeline refreshes. Both early
     * returns happen before any network call, so a missing sign or a logged-out session never
     * triggers a fetch.
     */
    private fun requestData(style: WidgetStyle, tips: Boolean) {
        val constellationName = ConstellationFeature.getConstellationName(style)
        if (TextUtils.isEmpty(constellationName)) {
            toast(tips, R.string.not_set_constellation)
            return
        }

        if (!BaseApp.session.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }
        // A cached entry is reused only if it is present, is for the chosen sign and update_date
        // equals today's formatted date. Otherwise the data is fetched again, so at most one
        // successful fetch a day per sign is expected.
        val data = getData()
        // Despite its name, list holds the single cached Constellation or null.
        val list = if (data.isNotEmpty()) data.get(0) else null
        val updateDate = store.getString("update_date", null)
        val nowDate = SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(Date())
        if (list != null && list.name == constellationName && nowDate == updateDate) {
            toast(tips, R.string.data_update_success)
            return
        }
        // The result arrives through a callback, so this method returns before the data is saved.
        ConstellationFeature.requestConstellation(constellationName,
            tips,
            object : ConstellationFeature.OnRequestConstellationDataResultCallback {
                override fun onRequestConstellationDataResult(
                    result: Boolean,
                    constellation: Constellation?
                ) {
                    // Only a successful, non-null result is written to the store. A failed request
                    // leaves the old entry and the displayed reading as they were.
                    if (result && constellation != null) {
                        ConstellationFeature.saveConstellationData(
                            store,
                            constellation
                        )
                        notifyWidget()
                    }
                }
            })
    }

    /**
     * Each branch compares viewId against a layout id. The five ids other than comm_status_layout
     * are the views that onUpdateView wires up at its end.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val action_layout = R.id.action_layout
        val comm_status_layout = R.id.comm_status_layout
        val detail_tv = R.id.detail_tv
        val content_layout = R.id.content_layout
        val luck_layout = R.id.luck_layout
        val summary_layout = R.id.summary_layout
        if (viewId == detail_tv) {
            requestData(style, true)
        } else if (viewId == action_layout) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                ConstellationSummary2Fragment::class.java
            )
        } else if (viewId == content_layout) {
            // The three taps form a cycle. Content sets "luck", luck sets "summary", and summary
            // sets "per", which onUpdateView treats like any unknown flag and shows as content
            // again.
            putFlag("luck")
            notifyWidget()
        } else if (viewId == luck_layout) {
            putFlag("summary")
            notifyWidget()
        } else if (viewId == summary_layout) {
            putFlag("per")
            notifyWidget()
        } else if (viewId == comm_status_layout) {
            // "pick_constellation" is the extra set by the status view that onUpdateView builds
            // when no reading is stored. In that case the design screen opens on the same tab
            // title that Constellation2x2WidgetDesign uses for its first page. Any other status
            // tap opens the login dialog.
            val flag = intent.getStringExtra("flag")
            if (flag == "pick_constellation") {
                startDesignActivityCheckTab(
                    context,
                    context.getString(R.string.design_constellation)
                )
            } else {
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    LoginDialogFragment::class.java
                )
            }
        }
    }

    /**
     * Every event, whatever its action, ends in a refresh once the base class has handled it.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.log(action)
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_interesting_img_constellation2x2widget_474x474_1747880452635_preview)
        return imageView
    }

    /**
     * A timeline tick fetches without toasts. Because of the date check in requestData, repeated
     * ticks on the same day do not refetch the same sign.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(style, false)
        return super.onTimeline(res)
    }

    /**
     * Reads from res.store, which holds the same keys as store in requestData. The visible state
     * depends on login first and on cached data second.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.getStyle()
        val fontColor = WidgetHelper.getChipFontColorWithAlpha(res, 0xFFFFFF)
        // With the default 14, titles are 16, the small labels are 10, and detailTv gets 12.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val titleSize = fontSize + 2
        val smallTitleSize = fontSize - 4
        val data = res.store.getString("data", null)
        val gson = Gson()
        val constellation = gson.fromJson(data, Constellation::class.java)
        // The square image view is placed into bgLayout as the widget background. Clearing
        // bgLayout first stops views from piling up across redraws.
        val squareLayout = SquareImageRemoteViews(res, false, true)
        squareLayout.imageView
            .setBackground(res, -1f, R.drawable.stacked_steps_haikei_1)
        val rv = RemoteContext(res, R.layout.appwidget_constellation_2x2)
        val layout = ConstellationLayout(rv)
        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(squareLayout)
        if (BaseApp.session.isLoggedIn()) {
            if (constellation != null) {
                layout.contentLayout.setViewVisible()
                layout.statusLayout.setViewGone()
                val constellationName = constellation.name
                // A sign name with no entry in ConstellationIcons leaves the icon as the layout
                // sets it.
                val iconInfo = ConstellationIcons.icons[constellationName]
                layout.constellationTitle.setText(constellation.name)
                if (iconInfo != null)
                    layout.constellationIcon.setImageResource(iconInfo.resId)
                val date = constellation.datetime
                // the part after the year
                val array =
                    "年".toRegex().split(date, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                // split with limit 0 cuts at every separator, so index 1 is the text between the
                // first and the second one. datetime must contain the separator at least once for
                // this index to exist.
                val detail = array[1]
                layout.detailTv.setText(detail)
                val lovePer = constellation.love
                // The score strings are parsed as integers for the bars and also shown as text
                // with a percent sign. For example, love "80" gives progress 80 and the text
                // "80%". The overall score "all" gets text only and no bar.
                val lovePerInt = lovePer.toInt()
                layout.loveProgressBar.setProgress(lovePerInt)
                val lovePerStr = constellation.love + "%"
                layout.lovePerTv.setText(lovePerStr)
                val workPer = constellation.work
                val workPerInt = workPer.toInt()
                layout.workProgressBar.setProgress(workPerInt)
                val workPerStr = constellation.work + "%"
                layout.workPerTv.setText(workPerStr)
                val moneyPer = constellation.money
                val moneyPerInt = moneyPer.toInt()
                layout.moneyProgressBar.setProgress(moneyPerInt)
                val moneyPerStr = constellation.money + "%"
                layout.moneyPerTv.setText(moneyPerStr)
                val healthPer = constellation.health
                val healthPerInt = healthPer.toInt()
                layout.healthProgressBar.setProgress(healthPerInt)
                val healthPerStr = constellation.health + "%"
                layout.healthPerTv.setText(healthPerStr)
                val allPerStr = constellation.all + "%"
                layout.allPerTv.setText(allPerStr)
                layout.friendTv.setText(constellation.qfriend)
                layout.luckyColorTv.setText(constellation.color)
                val luckyNumStr = constellation.number.toString()
                layout.luckyNumTv.setText(luckyNumStr)
                layout.summaryTv.setText(constellation.summary)
                // Exactly one of the three panels is made visible. Any flag other than "luck" or
                // "summary" falls through to content.
                val flag = getFlag()
                if (flag == "luck") {
                    layout.luckLayout.setViewVisible()
                    layout.contentLayout.setViewGone()
                    layout.summaryLayout.setViewGone()
                } else if (flag == "summary") {
                    layout.summaryLayout.setViewVisible()
                    layout.luckLayout.setViewGone()
                    layout.contentLayout.setViewGone()
                } else {
                    layout.contentLayout.setViewVisible()
                    layout.summaryLayout.setViewGone()
                    layout.luckLayout.setViewGone()
                }
            } else {
                // When logged in with no reading, a generic title and icon are shown, and the
                // status area is rebuilt with a prompt to choose a sign.
                layout.contentLayout.setViewGone()
                layout.statusLayout.setViewVisible()
                layout.constellationIcon.setImageResource(R.drawable.ic_stars_black_24dp)
                val constellation_title = context.getString(R.string.horoscope)
                layout.constellationTitle.setText(constellation_title)
                layout.statusLayout.removeAllViews()
                layout.statusLayout.addView(object : StatusBaseView(res, fontColor, 1) {
                    override fun onInit(fontColor: Int) {
                        setStatusIcon(R.drawable.img_emoji_woman_mage)
                        setStatusText(
                            context.getString(R.string.constellation_pick_tips),
                            fontColor
                        )
                        // The click goes to comm_status_layout, and the extra is what onClick
                        // reads to tell this prompt apart from the login tip.
                        setOnClickListener(
                            R.id.comm_status_layout,
                            Intent().putExtra("flag", "pick_constellation")
                        )
                    }
                })
            }
        } else {
            // When logged out, the reading panel is hidden whether or not data is cached, and only
            // the login tip is shown.
            layout.constellationIcon.setImageResource(R.drawable.ic_stars_black_24dp)
            val constellation_title = context.getString(R.string.horoscope)
            layout.constellationTitle.setText(constellation_title)
            layout.contentLayout.setViewGone()
            layout.statusLayout.setViewVisible()
            layout.statusLayout.removeAllViews()
            layout.statusLayout.addView(LoginTipView(res, fontColor, 1))
        }

        // Colour and size styling runs after every branch, so hidden views also get the current
        // font settings.
        layout.constellationTitle.setTextColor(fontColor)
        layout.constellationTitle.setTextSize(titleSize.toFloat())
        layout.constellationIcon.setColorFilter(fontColor)

        layout.detailTv.setTextColor(fontColor)
        layout.detailTv.setTextSize((fontSize - 2).toFloat())

        layout.lovePerTv.setTextColor(fontColor)
        layout.lovePerTv.setTextSize(fontSize.toFloat())
        layout.loveTitle.setTextColor(fontColor)
        layout.loveTitle.setTextSize(fontSize.toFloat())
        layout.workPerTv.setTextColor(fontColor)
        layout.workPerTv.setTextSize(fontSize.toFloat())
        layout.workTitle.setTextColor(fontColor)
        layout.workTitle.setTextSize(fontSize.toFloat())
        layout.moneyPerTv.setTextColor(fontColor)
        layout.moneyPerTv.setTextSize(fontSize.toFloat())
        layout.moneyTitle.setTextColor(fontColor)
        layout.moneyTitle.setTextSize(fontSize.toFloat())
        layout.healthPerTv.setTextColor(fontColor)
        layout.healthPerTv.setTextSize(fontSize.toFloat())
        layout.healthTitle.setTextColor(fontColor)
        layout.healthTitle.setTextSize(fontSize.toFloat())
        layout.allPerTv.setTextColor(fontColor)
        layout.allPerTv.setTextSize(fontSize.toFloat())
        layout.allPerTitle.setTextColor(fontColor)
        layout.allPerTitle.setTextSize(smallTitleSize.toFloat())
        layout.friendTv.setTextColor(fontColor)
        layout.friendTv.setTextSize(fontSize.toFloat())
        layout.friendTitle.setTextColor(fontColor)
        layout.friendTitle.setTextSize(smallTitleSize.toFloat())
        layout.luckyColorTv.setTextColor(fontColor)
        layout.luckyColorTv.setTextSize(fontSize.toFloat())
        layout.luckyColorTitle.setTextColor(fontColor)
        layout.luckyColorTitle.setTextSize(smallTitleSize.toFloat())
        layout.luckyNumTv.setTextColor(fontColor)
        layout.luckyNumTv.setTextSize(fontSize.toFloat())
        layout.luckyNumTitle.setTextColor(fontColor)
        layout.luckyNumTitle.setTextSize(smallTitleSize.toFloat())
        layout.summaryTv.setTextColor(fontColor)
        layout.summaryTv.setTextSize(fontSize.toFloat())

        // Registers click intents on the five views whose ids onClick handles. The status views
        // set their own click target above.
        layout.actionLayout.setLinearLayoutIntent()
        layout.detailTv.setTextViewIntent()
        layout.contentLayout.setLinearLayoutIntent()
        layout.luckLayout.setLinearLayoutIntent()
        layout.summaryLayout.setLinearLayoutIntent()
        return layout.getContext()
    }
}
