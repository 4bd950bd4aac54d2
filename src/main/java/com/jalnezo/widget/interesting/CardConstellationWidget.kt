/*
 * Shows one stored horoscope entry on a home-screen card and refreshes it on timeline ticks or
 * when the user taps. The entry is kept as JSON under "data" in the widget store. requestData
 * fetches it through ConstellationFeature, saves it there and calls notifyWidget. onUpdateView
 * then reads the store again and picks one of three states: logged out shows login tips, logged in
 * without an entry shows a pick-a-sign prompt, and logged in with an entry shows the card. A
 * "flag" key in the same store decides whether the score grid or the summary text is shown, and
 * onClick flips it.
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

import unnamed.WidgetView as BaseRemoteViews
import unnamed.BaseStatusView
import unnamed.ConstellationDetailLayout
import unnamed.ConstellationIcons
import unnamed.LoginDialogFragment
import unnamed.LoginTipsView
import unnamed.Logger
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStore
import unnamed.WidgetStyle
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent
import unnamed.setTextViewIntent

@WidgetInfo(
    widgetId = 2,
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    widgetName = "\u661f\u5ea7\u8fd0\u52bf",
    widgetDescription = "",
    searchId = 1002
)
/**
 * Ties the card to CardConstellationWidgetDesign, whose pages hold the sign, background and font
 * settings that are read back here through style.
 */
@WidgetDesignClass(CardConstellationWidgetDesign::class)
class CardConstellationWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Decodes the stored JSON again on every read. The result is a list of zero or one entries: a
     * missing "data" string makes Gson return null, which gives an empty list.
     */
    private val data: List<Constellation>
        get() {
            val valueStr = store.getString("data", null)
            Logger.log("constellation=${valueStr}")
            val constellation: Constellation? = Gson().fromJson(valueStr, Constellation::class.java)
            val constellations = mutableListOf<Constellation>()
            if (null != constellation) {
                constellations.add(constellation)
            }
            return constellations
        }

    /**
     * Falls back to "info" when the key is absent or null, so a new card starts on the score grid.
     */
    private val WidgetStore.flag: String
        get() = getString("flag", "info") ?: "info"

    /**
     * Only writes the store. Callers must follow it with notifyWidget before the change shows.
     */
    private fun putFlag(flag: String) {
        store.putString("flag", flag)
    }

    /**
     * Checks its conditions in order before any network call: a sign must be chosen, the user must
     * be logged in, and the cached entry must be stale. showToast is true from a tap and false
     * from onTimeline, and it is passed to every toast and to the request.
     */
    private fun requestData(style: WidgetStyle, showToast: Boolean) {
        val constellationName = ConstellationFeature.getConstellationName(style)
        if (TextUtils.isEmpty(constellationName)) {
            toast(showToast, R.string.not_set_constellation)
            return
        }

        if (!BaseApp.isLogin) {
            toast(showToast, R.string.please_login)
            return
        }

        // getOrNull copes with the empty list that data returns when nothing is stored.
        val constellation = data.getOrNull(0)
        val updateDate = store.getString("update_date", null)
        // Today is formatted with the device locale and then compared as a plain string to the
        // stored "update_date".
        val today = SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(Date())
        Logger.log("constellation updateDate:${updateDate}" + " curDate:${today}")

        // All conditions are needed: a stored entry for the chosen sign stamped with today's date
        // skips the request; no entry, another sign, or an entry from another day, falls through to a fetch.
        if (null != constellation && constellation.name == constellationName && today == updateDate) {
            toast(showToast, R.string.data_update_success)
            return
        }

        ConstellationFeature.requestConstellation(constellationName,
            showToast,
            object : ConstellationFeature.OnRequestConstellationDataResultCallback {
                override fun onRequestConstellationDataResult(
                    result: Boolean,
                    constellation: Constellation?
                ) {
                    // Only a successful result with a non-null entry is saved and redrawn. On
                    // failure the old entry stays in the store, so the card keeps showing it.
                    if (result && null != constellation) {
                        ConstellationFeature.saveConstellationData(store, constellation)
                        notifyWidget()
                    }
                }
            })
    }

    /**
     * Sends each tap to one action by view id, and every branch returns. These ids are the views
     * given intents at the end of onUpdateView, plus the status layout built there.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.detail_tv) {
            requestData(style, true)
            return
        }
        if (viewId == R.id.action_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, ConstellationSummary2Fragment::class.java)
            return
        }

        // Tapping the grid switches to the summary, and tapping the summary switches back, so the
        // two flags alternate.
        if (viewId == R.id.content_layout) {
            putFlag("summary")
            notifyWidget()
            return
        }
        if (viewId == R.id.summary_tv) {
            putFlag("info")
            notifyWidget()
            return
        }

        if (viewId == R.id.comm_status_layout) {
            // "pick_constellation" is set by the status view that onUpdateView shows when there is
            // no entry. Any other value, including none, opens the login dialog.
            when (intent.getStringExtra("flag")) {
                "pick_constellation" -> {
                    startDesignActivityCheckTab(
                        context,
                        context.getString(R.string.design_constellation)
                    )
                }

                else -> {
                    SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
                }
            }
        }

    }

    /**
     * Redraws after every event the base class receives, whatever the action.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.log(action)
        notifyWidget()
    }

    /**
     * Picks the night or day preview image from res.isNightMode.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            if (res.isNightMode) {
                setImageResource(R.drawable.appwidget_constellation_img_preview_night)
            } else {
                setImageResource(R.drawable.appwidget_constellation_img_preview)
            }
        }
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        // Refreshes in the background without toasts before returning the base result.
        requestData(style, false)
        return super.onTimeline(res)
    }

    /**
     * Font sizes come from the style's setting with 14 as the fallback. For example, 14 gives 10
     * for tiny labels and 16 for the title. The entry is decoded from res.store here, not through
     * data.
     */
    override fun onUpdateView(res: WidgetResources): BaseRemoteViews {
        val style = res.style
        val fontColor = WidgetHelper.getChipFontColorWithAlpha(res, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontTinySize = fontSize - 4
        val fontLargeSize = fontSize + 2
        val valueStr = res.store.getString("data", null)
        val constellation: Constellation? = Gson().fromJson(valueStr, Constellation::class.java)

        // The background layer is built again on every update. bgLayout is cleared first so layers
        // do not pile up.
        val bgLayout = SquareImageRemoteViews(res, false, true)
        bgLayout.imageView.setBackground(
            res,
            -1.0f,
            R.drawable.stacked_steps_haikei_1
        )
        val remoteContext = RemoteContext(res, R.layout.appwidget_constellation_card)
        val view = ConstellationDetailLayout(remoteContext)
        view.bgLayout.removeAllViews()
        view.bgLayout.addView(bgLayout)
        // Three states: logged in with an entry, logged in without one, and logged out.
        if (BaseApp.isLogin) {
            if (constellation != null) {
                view.detailTv.setViewVisible()
                view.contentLayout.setViewVisible()
                view.statusLayout.setViewGone()

                // A name missing from ConstellationIcons leaves the icon resource from the layout
                // in place.
                val icon = ConstellationIcons.icons[constellation.name]

                view.constellationTitle.text = constellation.name
                icon?.let {
                    view.constellationIcon.setImageResource(it.iconRes)
                }

                // Each score goes through toInt for the progress bar, while the label prints the
                // stored value followed by a percent sign.
                view.loveProgressBar.setProgress(constellation.love.toInt())
                view.lovePerTv.text = "${constellation.love}%"
                view.workProgressBar.setProgress(constellation.work.toInt())
                view.workPerTv.text = "${constellation.work}%"
                view.moneyProgressBar.setProgress(constellation.money.toInt())
                view.moneyPerTv.text = "${constellation.money}%"
                view.healthProgressBar.setProgress(constellation.health.toInt())
                view.healthPerTv.text = "${constellation.health}%"

                view.allPerTv.text = "${constellation.all}%"
                view.friendTv.text = constellation.qfriend
                view.luckyColorTv.text = constellation.color
                view.luckyNumTv.text = constellation.number.toString()
                view.summaryTv.text = constellation.summary

                // 设置日期
                val datetime = constellation.datetime
                // 取"年"之后的部分
                val dateStr: String = datetime.split("年".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
                view.detailTv.text = dateStr

                // Overrides the contentLayout visibility set above, so exactly one of the grid and
                // the summary shows.
                if (res.store.flag == "info") {
                    view.contentLayout.setViewVisible()
                    view.summaryTv.setViewGone()
                } else {
                    view.contentLayout.setViewGone()
                    view.summaryTv.setViewVisible()
                }
            } else {
                view.detailTv.setViewGone()
                view.contentLayout.setViewGone()
                view.statusLayout.setViewVisible()
                view.constellationIcon.setImageResource(R.drawable.ic_stars_black_24dp)
                view.constellationTitle.text = context.getString(R.string.horoscope)

                // The status area is cleared before the prompt is added, so repeated redraws hold
                // a single status view.
                view.statusLayout.removeAllViews()
                view.statusLayout.addView(
                    object : BaseStatusView(res, fontColor, 0) {
                        override fun onInit(fontColor: Int) {
                            setStatusIcon(R.drawable.img_emoji_woman_mage)
                            setStatusText(
                                context.getString(R.string.constellation_pick_tips),
                                fontColor
                            )
                            // Attaches the extra that onClick reads to open the design screen on
                            // the sign tab.
                            setOnClickListener(
                                R.id.comm_status_layout,
                                Intent().putExtra("flag", "pick_constellation")
                            )
                        }
                    }
                )
            }
        } else {
            // Logged out: the same placeholder icon and title as the no-entry case, with login
            // tips in the status area.
            view.constellationIcon.setImageResource(R.drawable.ic_stars_black_24dp)
            view.constellationTitle.text = context.getString(R.string.horoscope)
            view.detailTv.setViewGone()

            view.contentLayout.setViewGone()
            view.statusLayout.setViewVisible()


            view.statusLayout.removeAllViews()
            view.statusLayout.addView(
                LoginTipsView(res, fontColor, 0)
            )
        }

        // Colour and size are applied in every state, including to views hidden above. Row titles
        // in the lower block use the tiny size.
        view.constellationTitle.setTextColor(fontColor)
        view.constellationTitle.setTextSize(fontLargeSize)

        view.detailTv.setTextColor(fontColor)
        view.detailTv.setTextSize(fontSize)

        view.constellationIcon.setColorFilter(fontColor)

        view.lovePerTv.setTextColor(fontColor)
        view.lovePerTv.setTextSize(fontSize)

        view.loveTitle.setTextColor(fontColor)
        view.loveTitle.setTextSize(fontSize)

        view.workPerTv.setTextColor(fontColor)
        view.workPerTv.setTextSize(fontSize)
        view.workTitle.setTextColor(fontColor)
        view.workTitle.setTextSize(fontSize)

        view.moneyPerTv.setTextColor(fontColor)
        view.moneyPerTv.setTextSize(fontSize)
        view.moneyTitle.setTextColor(fontColor)
        view.moneyTitle.setTextSize(fontSize)

        view.healthPerTv.setTextColor(fontColor)
        view.healthPerTv.setTextSize(fontSize)
        view.healthTitle.setTextColor(fontColor)
        view.healthTitle.setTextSize(fontSize)

        view.friendTv.setTextColor(fontColor)
        view.friendTv.setTextSize(fontSize)
        view.friendTitle.setTextColor(fontColor)
        view.friendTitle.setTextSize(fontTinySize)

        view.allPerTv.setTextColor(fontColor)
        view.allPerTv.setTextSize(fontSize)
        view.allPerTitle.setTextColor(fontColor)
        view.allPerTitle.setTextSize(fontTinySize)

        view.luckyColorTv.setTextColor(fontColor)
        view.luckyColorTv.setTextSize(fontSize)
        view.luckyColorTitle.setTextColor(fontColor)
        view.luckyColorTitle.setTextSize(fontTinySize)

        view.luckyNumTv.setTextColor(fontColor)
        view.luckyNumTv.setTextSize(fontSize)
        view.luckyNumTitle.setTextColor(fontColor)
        view.luckyNumTitle.setTextSize(fontTinySize)

        view.summaryTv.setTextColor(fontColor)
        view.summaryTv.setTextSize(fontSize)

        // The action, detail, content and summary views set here match branches in onClick.
        view.parentLayout.setRelativeLayoutIntent()
        view.actionLayout.setLinearLayoutIntent()
        view.detailTv.setTextViewIntent()
        view.contentLayout.setLinearLayoutIntent()
        view.summaryTv.setTextViewIntent()

        // The RemoteContext built from appwidget_constellation_card is what this method returns as
        // the card's views.
        return view.context
    }

}
