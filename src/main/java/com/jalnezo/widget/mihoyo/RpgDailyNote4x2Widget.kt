/*
 * Shows a 4x2 home-screen note for one game role: stamina, when stamina will be full, and the list
 * of expeditions. The widget fetches data and draws it in separate steps. requestData only queues
 * network calls and hands the results to callback objects. onUpdateView builds the view only from
 * values kept in the widget's `store`, plus a fallback role, so any redraw shows the last
 * persisted state. A tap on the data or expedition area flips one stored flag. Stamina and
 * expedition times then switch between showing time remaining and showing the clock time they
 * finish.
 */
package com.jalnezo.widget.mihoyo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Response
import unnamed.AppContextHolder
import unnamed.BackgroundDefaults
import unnamed.BlankWidget
import unnamed.ByteFormatter
import unnamed.DayCounter
import unnamed.DualViewWidget
import unnamed.ExpeditionWidgetLayout
import retrofit2.Call
import unnamed.LayoutIntents as LayoutIntentHelper
import unnamed.MihoyoApiHolder
import unnamed.QueryEncoder
import unnamed.RemoteContext
import retrofit2.Callback
import unnamed.SquareImageRemoteViews
import unnamed.StaminaWidgetLayout
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Keeps no fields of its own. Everything that affects drawing goes through `store` under the keys
 * below, so the same stored values give the same view after a restart or a redraw.
 */
@WidgetInfo3(widgetId = 111, searchId = 1111, widgetName = "崩坏：星穹铁道便笺", needWidth = 4, needHeight = 2, previewWidth = 4, previewHeight = 2, tags = ["崩坏", "星穹铁道", "便笺"], widgetDescription = "")
@WidgetDesign2(RpgDailyNote4x2WidgetDesign::class)
class RpgDailyNote4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Keys in `store` that onUpdateView reads. The role and the daily note are stored as JSON
     * strings and parsed with Gson.
     */
    companion object {
        private const val STORE_RPG_ROLE = "rpgRole"
        private const val STORE_RPG_DAILY_NOTE = "rpgDailyNote"
        private const val STORE_RPG_DAILY_NOTE_UPDATE_TIME = "rpgDailyNoteUpdateTime"
        /**
         * Read as a Long. 0 means no account error; any other value replaces the data view with a
         * tips message.
         */
        private const val STORE_RPG_ACCOUNT_STATE_CODE = "rpgAccountStateCode"
        private const val STORE_RPG_ACCOUNT_ERROR_MESSAGE = "rpgAccountErrorMessage"
        /**
         * Boolean that defaults to false. false shows remaining durations, and true shows the
         * clock time each one finishes.
         */
        private const val STORE_SHOW_TARGET_TIME = "showTargetTime"

        /**
         * Game-records page opened from the verification tips. It is URL-encoded and placed inside
         * the deep link built in onUpdateView.
         */
        const val URL_MIHOYO_INDEX = "https://webstatic.mihoyo.com/app/community-game-records/rpg/?mhy_presentation_style=fullscreen&game_id=6"
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.refresh -> {
                // A manual refresh passes tips = true to requestData, unlike the automatic fetches
                // on attach and on timeline.
                val role = MihoyoGameRolesFeature.getRole(style)
                requestData(role, true)
            }
            R.id.parent_layout -> {
                // Launches the user's configured command only when one is set. An empty command
                // makes the tap do nothing.
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
            }
            R.id.wrap_expedition_info, R.id.wrap_data -> {
                // Flips the flag and redraws without fetching. The times are computed again from
                // the stored data at draw time.
                store.putBoolean(STORE_SHOW_TARGET_TIME, !store.getBoolean(STORE_SHOW_TARGET_TIME, false))
                notifyWidget()
            }
        }
    }

    override fun onCall(obj: Any?) {
        super.onCall(obj)
        // Other parts of the app can pass a Role here to start a fetch for that role. Arguments of
        // any other type are ignored after the super call.
        if (obj is GameRoleList.Role) {
            requestData(obj, true)
        }
    }

    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        // First fetch when placed on the desktop, with tips = false so no message is requested for
        // the result.
        val role = MihoyoGameRolesFeature.getRole(style)
        requestData(role, false)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // The picker preview is a fixed image chosen by night mode, not live data, so it needs no
        // role or network.
        val wrapLayout = ImageView(AppContextHolder.context)
        wrapLayout.setImageResource(if (res.nightMode) R.drawable.appwidget_mihoyo_img_preview_rpg_daily_note_night else R.drawable.appwidget_mihoyo_img_preview_rpg_daily_note)
        wrapLayout.scaleType = ImageView.ScaleType.CENTER_CROP
        return wrapLayout
    }

    private fun requestData(role: GameRoleList.Role?, tips: Boolean) {
        // With no role there is nothing to fetch. The widget only redraws, and onUpdateView shows
        // the unbound state if no stored or fallback role exists either.
        if (role == null) {
            notifyWidget()
            return
        }
        // All three requests are queued at once and run asynchronously. Their callbacks may finish
        // in any order, so no step here may depend on another's result.
        val api = MihoyoApiHolder.getApiClient()
        api.getUnreadInfo()
            .enqueue(object : Callback<BaseMihoyoResp<UnreadInfoResp>> {
                // The unread info result is not used by this widget.
                override fun onResponse(
                    call: Call<BaseMihoyoResp<UnreadInfoResp>>,
                    response: Response<BaseMihoyoResp<UnreadInfoResp>>
                ) {
                }

                override fun onFailure(
                    call: Call<BaseMihoyoResp<UnreadInfoResp>>,
                    throwable: Throwable
                ) {
                }
            })

        // The daily note is fetched for the role's region and game uid. The callback object
        // receives the tips flag and this widget.
        api.getRpgDailyNote(role.region, role.gameUid)
            .enqueue(RpgDailyNote4x2WidgetRequestDataClosure2(tips, this))

        // The user's role list for this game is fetched with the current role passed along to its
        // callback.
        api.getUserGameRoles("hkrpg_cn")
            .enqueue(RpgDailyNote4x2WidgetRequestDataClosure3(tips, this, role))
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        // Each timeline tick fetches again with the current role. The return value is left to the
        // superclass.
        requestData(MihoyoGameRolesFeature.getRole(style), false)
        return super.onTimeline(res)
    }

    /**
     * Turns a delay in seconds into a finish time from now, labelled as today, as tomorrow, or as
     * a plain month-day date. For example, at 10:00 with recoverTime 3600, the target is 11:00 the
     * same day, so the result is "今天11:00".
     */
    private fun getTargetTime(recoverTime: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, recoverTime)
        if (DateUtils.isToday(calendar.timeInMillis)) {
            return String.format(
                Locale.getDefault(),
                "今天%s", SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
            )
        }
        if (DayCounter.isTomorrow(calendar.timeInMillis)) {
            return String.format(
                Locale.getDefault(),
                "明天%s", SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
            )
        }
        // Any time that is neither today nor matched as tomorrow gets a date, for example "03-05
        // 14:20".
        return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(calendar.time)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // An empty or missing stored string makes Gson return null, and bad JSON is caught. Both
        // cases then fall back to the role from RpgGameRolesFeature for this style.
        val role = try {
            Gson().fromJson(
                store.getString(STORE_RPG_ROLE, ""),
                GameRoleList.Role::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: RpgGameRolesFeature.getRole(res.style)
        // The note has no fallback. A null value here leads to the empty-data tips, but only when
        // the role exists and the account code is 0.
        val data = try {
            Gson().fromJson(
                store.getString(STORE_RPG_DAILY_NOTE, ""),
                RpgDailyNote::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val accountStateCode = store.getLong(STORE_RPG_ACCOUNT_STATE_CODE, 0L)
        val accountErrorMessage = store.getString(STORE_RPG_ACCOUNT_ERROR_MESSAGE, "")
        val showTargetTime = store.getBoolean(STORE_SHOW_TARGET_TIME, false)
        val context = res.context
        // Icon tint. In night mode it is a fixed value; otherwise it is the template color for
        // this style with full alpha.
        val color0 = if (res.nightMode) {
            452984831
        } else {
            CommTemplateColor0Feature.getColorWithAlpha(
                res.style,
                16644336,
                255
            )
        }
        // Main text color, which nickname and stamina numbers use.
        val color1 = if (res.nightMode) {
            res.nightColor
        } else {
            CommTemplateColor1Feature.getColorWithAlpha(
                res.style,
                8220996,
                255
            )
        }
        // Caps the alpha of strong colors at 0x99
        val color2 = if (Color.alpha(color1) > 153) (color1 and 16777215) or -1728053248 else color1
        // Color for the tips and expedition text. Its default outside night mode is transparent
        // unless the template sets one.
        val color3 = if (res.nightMode) {
            res.nightColor
        } else {
            CommTemplateColor2Feature.getColorWithAlpha(
                res.style,
                Color.TRANSPARENT,
                255
            )
        }
        // Same alpha cap as color2, applied to color3. For example, a color3 with alpha 255 keeps
        // its RGB and gets alpha 0x99, while one with alpha 100 is used as is.
        val color4 = if (Color.alpha(color3) > 153) (color3 and 16777215) or -1728053248 else color3
        // Background image view with the default corner radius. It is placed into bgLayout below.
        val w = SquareImageRemoteViews(res, false, true)
        val cornerRadius =
            BackgroundDefaults.defaultRadius
        w.imageView
            .setBackground(res, 15656407, 255, cornerRadius)
        return StaminaWidgetLayout(RemoteContext(res, R.layout.appwidget_mihoyo_rpg_daily_note)).run {
            bgLayout.let {
                // The container is cleared before adding so that one render does not stack on the
                // views of the last one.
                it.removeAllViews()
                it.addView(w)
            }
            // 使用图标颜色
            imgBlockTipsImage.setColorFilterWidthAlpha(color0)
            imgBlock1Image.setColorFilterWidthAlpha(color0)
            imgBlock2Image.setColorFilterWidthAlpha(color0)
            nickText.setTextColor(color1)
            levelText.setTextColor(color2)
            refreshBtnImage.setColorFilterWidthAlpha(color2)
            tipsText.setTextColor(color3)
            staminaNameText.setTextColor(color1)
            currentStaminaText.setTextColor(color1)
            staminaSplitText.setTextColor(color1)
            maxStaminaText.setTextColor(color1)
            staminaTimeTagText.setTextColor(color2)
            staminaTimeText.setTextColor(color2)
            // States are checked in this order: no role, then account code 1034, then any other
            // nonzero code, then missing data, then full data. Only the last shows the data and
            // stamina areas; each earlier state shows the tips layout instead.
            if (role == null) {
                // 未绑定
                wrapTipsLayout.setVisibility(View.VISIBLE)
                wrapDataLayout.setVisibility(View.GONE)
                nickText.setText("崩坏：星穹铁道便笺")
                tipsText.setText("未绑定崩坏：星穹铁道角色")
                staminaWrapLayout.setVisibility(View.GONE)
            } else {
                // Code 1034 is the only code shown with the verify-account message, and it can
                // make the tips area tappable.
                if (accountStateCode == 1034L) {
                    wrapTipsLayout.setVisibility(View.VISIBLE)
                    wrapDataLayout.setVisibility(View.GONE)
                    nickText.setText(role.nickname)
                    levelText.setText(context.getString(R.string.level_format, role.level))
                    tipsText.setText(context.getString(R.string.mihoyo_need_verify_account))
                    staminaWrapLayout.setVisibility(View.GONE)
                    // Only when that check passes does a tap on the tips open the encoded index
                    // page through the app deep link. Otherwise the tips area gets no click intent
                    // here.
                    if (GenshinDailyNote4x2Widget.isInstallHyperion(context)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("mihoyobbs://webview?link=${QueryEncoder.urlEncoder(URL_MIHOYO_INDEX)}")
                        wrapTipsLayout.setOnClickListener(createActivityPendingIntent(res.widgetId, intent))
                    }
                } else {
                    // Any other nonzero code shows the code itself, and the stored message is
                    // added after a comma only when it is not empty. For example, code -100 with
                    // message "x" gives "-100, x".
                    if (accountStateCode != 0L) {
                        wrapTipsLayout.setVisibility(View.VISIBLE)
                        wrapDataLayout.setVisibility(View.GONE)
                        nickText.setText(role.nickname)
                        levelText.setText(context.getString(R.string.level_format, role.level))
                        tipsText.setText(
                            context.getString(
                                R.string.request_placeholder,
                                "$accountStateCode${if (TextUtils.isEmpty(accountErrorMessage)) "" else ", $accountErrorMessage"}"
                            )
                        )
                        staminaWrapLayout.setVisibility(View.GONE)
                    } else {
                        if (data == null) {
                            wrapTipsLayout.setVisibility(View.VISIBLE)
                            wrapDataLayout.setVisibility(View.GONE)
                            nickText.setText(role.nickname)
                            levelText.setText(context.getString(R.string.level_format, role.level))
                            tipsText.setText(context.getString(R.string.empty_data))
                            staminaWrapLayout.setVisibility(View.GONE)
                        } else {
                            wrapTipsLayout.setVisibility(View.GONE)
                            wrapDataLayout.setVisibility(View.VISIBLE)
                            staminaWrapLayout.setVisibility(View.VISIBLE)
                            nickText.setText(role.nickname)
                            levelText.setText(context.getString(R.string.level_format, role.level))
                            currentStaminaText.setText(data.currentStamina.toString())
                            maxStaminaText.setText(data.maxStamina.toString())
                            // A recover time of 0 means stamina is full. The time text is cleared
                            // so that no stale duration stays on screen.
                            if (data.staminaRecoverTime == 0) {
                                staminaTimeTagText.setText(context.getString(R.string.mihoyo_all_restored))
                                staminaTimeText.setText("")
                            } else {
                                // If formatting fails, the error is caught and the time text is
                                // left empty, so the rest of the view still draws.
                                try {
                                    if (showTargetTime) {
                                        staminaTimeTagText.setText("预计时间")
                                        val target = getTargetTime(data.staminaRecoverTime)
                                        staminaTimeText.setText(target)
                                    } else {
                                        staminaTimeTagText.setText("剩余时间")
                                        staminaTimeText.setText(
                                            ByteFormatter.formatDuration(
                                                data.staminaRecoverTime * 1000L
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    staminaTimeText.setText("")
                                }
                            }
                            expeditionNameText.setTextColor(color3)
                            expeditionDescText.apply {
                                setTextColor(color3)
                                // Shown as accepted over total. For example, 3 accepted out of 4
                                // gives "(3/4)".
                                setText(
                                    String.format(
                                        Locale.getDefault(),
                                        "(%d/%d)",
                                        data.acceptedEpeditionNum,
                                        data.totalExpeditionNum
                                    )
                                )
                            }
                            val wrapExpeditionLayout = wrapExpeditionLayout
                            // Expedition rows are rebuilt from scratch on each render, so removing
                            // the old children first keeps rows from piling up.
                            wrapExpeditionLayout.removeAllViews()
                            // A null or empty list shows a single placeholder layout tinted with
                            // color3 in place of rows.
                            if (data.expeditions == null || data.expeditions.size == 0) {
                                DualViewWidget(
                                    RemoteContext(res, R.layout.appwidget_mihoyo_rpg_daily_note_no_expeditions),
                                    0
                                ).apply {
                                    (content as RVTextView).setTextColor(color3)
                                    wrapExpeditionLayout.addView(this.contextView)
                                }

                            } else {
                                val count = data.expeditions.size
                                // Each expedition gets a row, and a divider goes after every row
                                // except the last. With 3 expeditions, dividers follow indexes 0
                                // and 1 only.
                                data.expeditions.forEachIndexed { index, expedition ->
                                    ExpeditionWidgetLayout(
                                        RemoteContext(res, R.layout.appwidget_mihoyo_rpg_daily_note_item),
                                        1
                                    ).apply {
                                        (titleView as RVTextView).also {
                                            it.setText(expedition.name)
                                            it.setTextColor(color3)
                                        }
                                        val avatars = expedition.avatars
                                        // The row has only two icon slots, so only the first two
                                        // avatars are drawn. A missing slot is cleared and hidden
                                        // so that its space collapses.
                                        if (avatars.isNotEmpty()) {
                                            firstIconImage.setImageBitmap(
                                                ByteFormatter.decodeBitmap(avatars[0])
                                            )
                                        } else {
                                            firstIconImage.setImageBitmap(null)
                                            firstIconImage.setVisibility(View.GONE)
                                        }
                                        val avatarCount = avatars.size
                                        if (avatarCount > 1) {
                                            secondIconImage.setImageBitmap(
                                                ByteFormatter.decodeBitmap(avatars[1])
                                            )
                                        } else {
                                            secondIconImage.setImageBitmap(null)
                                            secondIconImage.setVisibility(View.GONE)
                                        }
                                        // Status decides the time area. "Finished" shows a done
                                        // label and hides the second text. "Ongoing" shows a label
                                        // plus a time. Any other status shows a blank label with
                                        // the second text hidden.
                                        val finished = "Finished" == expedition.status
                                        if (finished) {
                                            (remainedTime1 as RVTextView).apply {
                                                setText("已完成")
                                                setTextColor(color4)
                                            }
                                            remainedTime2.setVisibility(View.GONE)
                                        } else if ("Ongoing" == expedition.status) {
                                            (remainedTime1 as RVTextView).also {
                                                it.setTextColor(color4)
                                                // The same flag as the stamina time decides between
                                                // the finish clock time from getTargetTime and the
                                                // remaining duration. remainingTime is in seconds,
                                                // like staminaRecoverTime.
                                                if (showTargetTime) {
                                                    it.setText("预计")
                                                    (remainedTime2 as RVTextView).setText(getTargetTime(expedition.remainingTime))
                                                } else {
                                                    it.setText("剩余")
                                                    (remainedTime2 as RVTextView).setText(ByteFormatter.formatDuration(expedition.remainingTime * 1000L))
                                                }
                                            }
                                            (remainedTime2 as RVTextView).also {
                                                it.setTextColor(color4)
                                                // Set visible explicitly, because the other two
                                                // status branches hide this view.
                                                it.setVisibility(View.VISIBLE)
                                            }
                                        } else {
                                            (remainedTime1 as RVTextView).setText("")
                                            remainedTime2.setVisibility(View.GONE)
                                        }
                                        wrapExpeditionLayout.addView(this.contextView)
                                    }
                                    // index + 1 equals count only for the last expedition, which
                                    // gets no divider after it.
                                    if (index + 1 != count) {
                                        BlankWidget(
                                            RemoteContext(
                                                res,
                                                R.layout.appwidget_mihoyo_rpg_daily_note_divider
                                            )
                                        ).also {
                                            wrapExpeditionLayout.addView(it.contextView)
                                        }
                                    }
                                }
                            }


                        }
                    }
                }
            }
            // Attaches intents to the parent, refresh and data layouts, whose ids match the cases
            // in onClick.
            LayoutIntentHelper.setRelativeLayoutIntent(parentLayout)
            LayoutIntentHelper.setRelativeLayoutIntent(refreshLayout)
            LayoutIntentHelper.setLinearLayoutIntent(wrapDataLayout)
            // The built remote view context is returned as the widget's view for this update.
            widgetContext
        }
    }
}
