/*
 * Renders a 4x2 home-screen widget that shows a bound role's daily note: resin, home coin,
 * transformer, resin discounts, tasks and five expedition slots. Network requests start in
 * requestData, which is called from onTimeline, onCall and the refresh click; the request
 * callbacks are handed this widget. onUpdateView never calls the network; it only decodes the JSON
 * strings and status values kept in the widget store and fills a RemoteViews layout through
 * ResinWidget. It picks one of five states in a fixed order: no role, status 1034, any other
 * non-zero status, no parsed data, and full data. Clicking the expedition area flips a stored flag
 * that switches labels between remaining durations and clock times, then re-renders.
 */
package com.jalnezo.widget.mihoyo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.BackgroundDefaults
import unnamed.ByteFormatter
import unnamed.DayCounter
import unnamed.DialogActionHandler
import unnamed.Logger
import unnamed.MihoyoApiClient
import unnamed.QueryEncoder
import unnamed.MihoyoApiHolder
import unnamed.RemoteContext
import unnamed.ResinWidget
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.AppContextHolder

/**
 * 米哈游 原神便笺 4x2 小部件
 */
@WidgetInfo3(
    widgetId = 110,
    needHeight = 2,
    needWidth = 4,
    previewHeight = 2,
    previewWidth = 4,
    widgetName = "原神便笺",
    widgetDescription = "",
    tags = ["原神", "便笺"],
    searchId = 1110
)
/**
 * Widget class whose design activity is given by the annotation; shared drawing and app-detection
 * helpers live in the companion so they need no instance.
 */
@WidgetDesign2(GenshinDailyNote4x2WidgetDesign::class)
class GenshinDailyNote4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * 获取圆弧进度圈
         * @param percent 进度百分比
         * @param color 前景色
         */
        fun getCircleBitmap(context: Context, percent: Int, color: Int): Bitmap {
            // The ring bitmap is square, 40dp on each side converted to pixels, and the stroke is
            // 10% of that width.
            val width = ByteFormatter.dp2px(context, 40f).toInt()
            val padding = width * 0.1F
            val halfPadding = padding / 2
            val rectPadding = 0.toFloat()
            // The mask keeps the grey's RGB and limits its alpha to the bits of 0x2F, so an opaque
            // grey becomes a faint track ring behind the progress arc.
            val bgColor = context.resources.getColor(R.color.grey_500) and 0x2FFFFFFF

            var bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            var p = Paint()
            p.isAntiAlias = true
            p.isDither = true
            p.style = Paint.Style.STROKE //设置空心
            p.color = color
            p.strokeWidth = padding

            // The rect is inset by half the stroke width so the stroke, centred on the rect edge,
            // stays inside the bitmap; for a 120px bitmap the stroke is 12px and the rect spans 6
            // to 114.
            var rect = RectF(halfPadding + rectPadding,
                halfPadding + rectPadding,
                width.toFloat() - halfPadding - rectPadding,
                width.toFloat() - halfPadding - rectPadding)
            p.color = bgColor
            // The full 360° background ring is drawn first so the progress arc paints over it.
            canvas.drawArc(rect, -90f, 360f, false, p)
            p.color = color
            // The arc starts at the top (-90°) and sweeps clockwise by percent × 3.6°, so 75 gives
            // 270°; 0 draws nothing over the track.
            canvas.drawArc(rect, -90f, (percent / 100F) * 360f, false, p)
            return bitmap
        }

        const val URL_MIHOYO_DAILY_NOTE =
            "https://webstatic.mihoyo.com/app/community-game-records/index.html?mhy_presentation_style=fullscreen&bbs_auth_required=true#/ys/daily"

        /**
         * 是否已安装米哈游App
         */
        fun isInstallHyperion(context: Context): Boolean {
            // Builds the same deep-link intent that onUpdateView attaches for status 1034, and
            // asks the package manager which activities can handle it.
            try {
                val uri: Uri = Uri.parse("mihoyobbs://webview?link=${QueryEncoder.urlEncoder(URL_MIHOYO_DAILY_NOTE)}")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri

                val infos: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY)

                // Returns true as soon as any resolver belongs to the expected package; scan order
                // does not change the result.
                for (i in infos.size - 1 downTo 0) {
                    var packageName = infos[i].activityInfo.packageName
                    if ("com.mihoyo.hyperion" == packageName) {
                        return true
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error("isInstallHyperion err ${e.message}")
            }

            return false
        }
    }

    override fun onCall(obj: Any?) {
        super.onCall(obj)

        // Only a Role object starts a request, and it does so with the tips flag set; any other
        // payload is passed to super only.
        if (obj is GameRoleList.Role) {
            requestData(obj, true)
        }
    }

    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)

        // The looked-up role is not kept here; data is requested from onTimeline, onCall and the
        // refresh click.
        MihoyoGameRolesFeature.getRole(style)
    }

    override fun onTimeline(widgetViewRes: WidgetResources): Boolean {
        // Timeline refreshes request data with tips off; a null role makes requestData just
        // re-render.
        var role = MihoyoGameRolesFeature.getRole(style)
        requestData(role, false)
        return super.onTimeline(widgetViewRes)
    }

    override fun onUpdateView(widgetViewRes: WidgetResources): WidgetView {
        val style: WidgetStyle = widgetViewRes.style
        val isNightMode = widgetViewRes.isNight
        val appContext = widgetViewRes.context
        var role = MihoyoGameRolesFeature.getRole(style)

        // An unparsable stored string leaves the value null. An empty string also yields null from
        // Gson, so a never-filled store ends in the "no data" state.
        var gameData: GenshinDailyNote? = null
        try {
            gameData = Gson().fromJson(store.getString("genshinDailyNote", ""), GenshinDailyNote::class.java)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        var appIndex: GenshinAppIndex? = null
        try {
            appIndex = Gson().fromJson(store.getString("genshinAppIndex", ""), GenshinAppIndex::class.java)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        // Missing keys fall back to 0, false or empty; a status of 0 means no account error and
        // lets the data branches run.
        val timeUpdateLong = store.getLong("genshinDailyNoteUpdateTime", 0)
        val accountStatus = store.getLong("genshinAccountStateCode", 0)
        val accountErrorMsg = store.getString("genshinAccountErrorMessage", "")
        val showRemainedTime = store.getBoolean("showExpeditionRemainedTime", false)

        val fontSize = CommFontSizeFeature.getFontSize(style, 16)

        // Night mode replaces the block tint with a fixed translucent white and the text colours
        // with the night colour.
        var defTextColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xFDF8F0, 255)
        if (isNightMode) {
            defTextColor = 0x1AFFFFFF
        }

        var textColor = CommTemplateColor1Feature.getColorWithAlpha(style, 0x7D7144, 255)
        if (isNightMode) textColor = widgetViewRes.nightColor
        var accentSmallTextColor = textColor

        // 小号文字的透明度上限为 0x99
        if (Color.alpha(accentSmallTextColor) > 0x99) {
            // Keeps the RGB and forces alpha to 0x99; for example 0xFF7D7144 becomes 0x997D7144,
            // while a colour whose alpha is already 0x99 or lower is left alone.
            accentSmallTextColor = (accentSmallTextColor and 0xFFFFFF) or 0x99000000.toInt()
        }

        var textColor2 = CommTemplateColor2Feature.getColorWithAlpha(style, 0, 255)
        if (isNightMode) textColor2 = widgetViewRes.nightColor

        var accentSmallTextColor2 = textColor2
        // Same alpha cap as above, applied to the secondary colour used for small descriptive
        // labels.
        if (Color.alpha(textColor2) > 0x99) {
            accentSmallTextColor2 = (accentSmallTextColor2 and 0xFFFFFF) or 0x99000000.toInt()
        }

        var accentTextColor3 = CommTemplateColor3Feature.readColor(style, 0xAEA081)
        if (isNightMode) {
            // OR-ing with -16777216 (0xFF000000 as an Int) sets the alpha byte to fully opaque on
            // the fixed RGB.
            accentTextColor3 = 0xAEA081 or -16777216
        }

        // The background image view is created separately and inserted into bgLayout, which is
        // cleared first so repeated updates do not stack backgrounds.
        val bgView = SquareImageRemoteViews(widgetViewRes, false, true)
        bgView.imageView.setBackground(widgetViewRes, 0xEEE5D7, 255, BackgroundDefaults.defaultRadius)
        val remoteViews = RemoteContext(widgetViewRes, R.layout.appwidget_mihoyo_genshin_daily_note)
        var rc = ResinWidget(remoteViews)

        rc.bgLayout.apply {
            removeAllViews()
            addView(bgView)
        }

        rc.imgBlockTips.setColorFilterWidthAlpha(defTextColor)
        rc.imgBlock1.setColorFilterWidthAlpha(defTextColor)
        rc.imgBlock2.setColorFilterWidthAlpha(defTextColor)
        rc.imgBlock3.setColorFilterWidthAlpha(defTextColor)
        rc.nick.setTextColor(textColor)
        rc.level.setTextColor(accentSmallTextColor)
        rc.updateTime.setTextColor(accentSmallTextColor)
        rc.refreshIcon.setColorFilterWidthAlpha(accentSmallTextColor)
        rc.tips.setTextColor(textColor2)
        rc.expeditionTips.setTextColor(textColor2)

        rc.resinName.setTextColor(textColor2)
        rc.currentResin.setTextColor(textColor2)
        rc.resinSplit.setTextColor(textColor2)
        rc.maxResin.setTextColor(textColor2)
        rc.resinTime.setTextColor(accentSmallTextColor2)

        rc.homeCoinName.setTextColor(textColor2)
        rc.currentHomeCoin.setTextColor(textColor2)
        rc.homeCoinSplit.setTextColor(textColor2)
        rc.maxHomeCoin.setTextColor(textColor2)
        rc.homeCoinTime.setTextColor(accentSmallTextColor2)

        rc.resinDiscountName.setTextColor(textColor2)
        rc.resinDiscountDescTv.setTextColor(accentSmallTextColor2)
        rc.taskName.setTextColor(textColor2)
        rc.taskDescTv.setTextColor(accentSmallTextColor2)
        rc.transformerName.setTextColor(textColor2)
        rc.transformerDestTv.setTextColor(accentSmallTextColor2)
        rc.expeditionName.setTextColor(textColor2)
        rc.expeditionDescTv.setTextColor(accentSmallTextColor2)

        // Every size is relative to the user's font size (default 16): current values use it as
        // is, names and descriptions use 4dp less, and recovery times use 6dp less.
        rc.resinName.setTextSizeDp(fontSize - 4f)
        rc.currentResin.setTextSizeDp(fontSize * 1f)
        rc.maxResin.setTextSizeDp(fontSize - 4f)
        rc.resinTime.setTextSizeDp(fontSize - 6f)

        rc.homeCoinName.setTextSizeDp(fontSize - 4f)
        rc.currentHomeCoin.setTextSizeDp(fontSize * 1f)
        rc.maxHomeCoin.setTextSizeDp(fontSize - 4f)
        rc.homeCoinTime.setTextSizeDp(fontSize - 6f)

        rc.resinDiscountName.setTextSizeDp(fontSize - 4f)
        rc.resinDiscountDescTv.setTextSizeDp(fontSize - 4f)
        rc.taskName.setTextSizeDp(fontSize - 4f)
        rc.taskDescTv.setTextSizeDp(fontSize - 4f)
        rc.transformerName.setTextSizeDp(fontSize - 4f)
        rc.transformerDestTv.setTextSizeDp(fontSize - 4f)
        rc.expeditionName.setTextSizeDp(fontSize - 4f)
        rc.expeditionDescTv.setTextSizeDp(fontSize - 4f)

        var expeditionData: RVLinearLayout = rc.wrapExpeditionImages
        var dailyDataTop = rc.wrapData
        var dailyDataThumbnail = rc.wrapTips
        // The states are tested in this order, so a non-zero account status hides the full panel
        // even when older note data is still stored.
        if (role == null) {

            dailyDataThumbnail.setVisibility(View.VISIBLE)
            dailyDataTop.setVisibility(View.GONE)

            rc.nick.setText(appContext.getString(R.string.mihoyo_genshin_daily_note))
            rc.tips.setText(appContext.getString(R.string.mihoyo_not_bound_genshin_role))
            rc.updateTime.setText("")

        } else if (accountStatus == 1034L) {

            dailyDataThumbnail.setVisibility(View.VISIBLE)
            dailyDataTop.setVisibility(View.GONE)

            rc.nick.setText(role.nickname)
            var level = ""
            // The level text is shown only when the index response parsed and contains a role;
            // otherwise it stays empty.
            appIndex?.role?.let { level = appContext.getString(R.string.level_format, it.level) }
            rc.level.setText(level)
            rc.tips.setText(appContext.getString(R.string.mihoyo_need_verify_account))
            rc.updateTime.setText("")

            // The tip area becomes a link to the account page only when the handling app is
            // installed; otherwise it has no click action here.
            if (isInstallHyperion(appContext)) {
                val uri: Uri = Uri.parse("mihoyobbs://webview?link=${QueryEncoder.urlEncoder(URL_MIHOYO_DAILY_NOTE)}")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                dailyDataThumbnail.setOnClickListener(createActivityPendingIntent(widgetViewRes.widgetId, intent))
            }
        } else if (accountStatus != 0L) {

            dailyDataThumbnail.setVisibility(View.VISIBLE)
            dailyDataTop.setVisibility(View.GONE)

            rc.nick.setText(role.nickname)
            var level = ""
            appIndex?.role?.let { level = appContext.getString(R.string.level_format, it.level) }
            rc.level.setText(level)
            // Shows the status code, with ", message" appended only when a message was stored; for
            // example status 10001 with message "x" gives "10001, x" inside the placeholder.
            rc.tips.setText(String.format(Locale.getDefault(),
                appContext.getString(R.string.request_placeholder),
                "${accountStatus}${if (TextUtils.isEmpty(accountErrorMsg)) "" else ", $accountErrorMsg"}"))
            rc.updateTime.setText("")
        } else if (gameData == null) {

            dailyDataThumbnail.setVisibility(View.VISIBLE)
            dailyDataTop.setVisibility(View.GONE)

            rc.nick.setText(role.nickname)
            var level = ""
            appIndex?.role?.let { level = appContext.getString(R.string.level_format, it.level) }
            rc.level.setText(level)
            rc.tips.setText(appContext.getString(R.string.empty_data))
            rc.updateTime.setText("")

        } else {
            dailyDataThumbnail.setVisibility(View.GONE)
            dailyDataTop.setVisibility(View.VISIBLE)

            rc.nick.setText(role.nickname)
            var level = ""
            appIndex?.role?.let { level = appContext.getString(R.string.level_format, it.level) }
            rc.level.setText(level)

            var timeText = ""
            // The update stamp shows only the time for an update made today, and month-day plus
            // time otherwise.
            if (DateUtils.isToday(timeUpdateLong)) {
                timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeUpdateLong))
            } else {
                timeText = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(timeUpdateLong))
            }

            rc.updateTime.setText(String.format(Locale.getDefault(),
                appContext.getString(R.string.update_time_placeholder),
                timeText
            ))


            // 原粹树脂
            rc.currentResin.setText("${gameData.currentResin}")
            rc.maxResin.setText("${gameData.maxResin}")

            // The recovery time is a string of seconds, where "0" means fully restored.
            if ("0" == gameData.resinRecoveryTime) {
                rc.resinTime.setText(appContext.getString(R.string.mihoyo_all_restored))
            } else {
                try {
                    // With the flag on, shows the remaining duration; otherwise adds the seconds
                    // to the current time and shows the clock time of full recovery.
                    if (showRemainedTime) {
                        rc.resinTime.setText("${appContext.getString(R.string.rest)}${ByteFormatter.formatDuration(gameData.resinRecoveryTime.toLong() * 1000)}")
                    } else {
                        var canRequireDate = Calendar.getInstance()
                        canRequireDate.add(Calendar.SECOND, gameData.resinRecoveryTime.toInt())
                        // For example 7200 seconds at 23:00 falls at 01:00 next day, so the
                        // tomorrow template is used; anything later than tomorrow shows month-day
                        // and time.
                        if (DateUtils.isToday(canRequireDate.timeInMillis)) {
                            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val timeString = format.format(canRequireDate.time)
                            rc.resinTime.setText(String.format(Locale.getDefault(),
                                appContext.getString(R.string.mihoyo_today_recover_placeholder),
                                timeString))
                        } else if (DayCounter.isTomorrow(canRequireDate.timeInMillis)) {
                            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val timeString = format.format(canRequireDate.time)
                            rc.resinTime.setText(String.format(Locale.getDefault(),
                                appContext.getString(R.string.mihoyo_tomorrow_recover_placeholder),
                                timeString))
                        } else {
                            val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                            val timeString = format.format(canRequireDate.time)
                            rc.resinTime.setText(timeString + appContext.getString(R.string.recover))
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    rc.resinTime.setText("")
                }
            }

            // 洞天财瓮
            rc.currentHomeCoin.setText("${gameData.currentHomeCoin}")
            rc.maxHomeCoin.setText("${gameData.maxHomeCoin}")
            // A maximum of 0 is checked first, so a home-coin feature that is not opened never
            // shows "all restored" even when its recovery time is "0".
            if (gameData.maxHomeCoin == 0) {
                rc.homeCoinTime.setText(appContext.getString(R.string.mihoyo_genshin_home_coinnot_opened))
            } else if ("0" == gameData.homeCoinRecoveryTime) {
                rc.homeCoinTime.setText(appContext.getString(R.string.mihoyo_all_restored))
            } else {
                try {
                    if (showRemainedTime) {
                        rc.homeCoinTime.setText("${appContext.getString(R.string.rest)}${ByteFormatter.formatDuration(gameData.homeCoinRecoveryTime.toLong() * 1000)}")
                    } else {
                        var canRequireDate = Calendar.getInstance()
                        canRequireDate.add(Calendar.SECOND, gameData.homeCoinRecoveryTime.toInt())

                        if (DateUtils.isToday(canRequireDate.timeInMillis)) {
                            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val timeString = format.format(canRequireDate.time)
                            rc.homeCoinTime.setText(String.format(Locale.getDefault(),
                                appContext.getString(R.string.mihoyo_today_recover_placeholder),
                                timeString))
                        } else if (DayCounter.isTomorrow(canRequireDate.timeInMillis)) {
                            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val timeString = format.format(canRequireDate.time)
                            rc.homeCoinTime.setText(String.format(Locale.getDefault(),
                                appContext.getString(R.string.mihoyo_tomorrow_recover_placeholder),
                                timeString))
                        } else {
                            val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                            val timeString = format.format(canRequireDate.time)
                            rc.homeCoinTime.setText(timeString + appContext.getString(R.string.recover))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    rc.homeCoinTime.setText("")
                }
            }

            // 参量质变仪
            val transformer = gameData.transformer
            // Three outcomes: not obtained, ready to use, or a countdown built from the recovery
            // time's unit fields.
            if (transformer.obtained) {
                if (transformer.recoveryTime.reached) {
                    rc.transformerDestTv.setText(appContext.getString(R.string.can_be_used))
                } else {
                    // Units that are zero are skipped, so if every unit is zero while the
                    // transformer is not yet reached, the label is empty.
                    val builder = java.lang.StringBuilder()
                    if (gameData.transformer.recoveryTime.day != 0) {
                        builder.append(gameData.transformer.recoveryTime.day)
                        builder.append("天")
                    }
                    // Hours, minutes and seconds are appended only when non-zero, as the day is.
                    // Example: day=0, hour=3 shows "3时", while day=1, hour=3 shows "1天3时".
                    if (gameData.transformer.recoveryTime.hour != 0) {
                        builder.append(gameData.transformer.recoveryTime.hour)
                        builder.append("时")
                    }
                    if (gameData.transformer.recoveryTime.minute != 0) {
                        builder.append(gameData.transformer.recoveryTime.minute)
                        builder.append("分")
                    }
                    if (gameData.transformer.recoveryTime.second != 0) {
                        builder.append(gameData.transformer.recoveryTime.second)
                        builder.append("秒")
                    }
                    rc.transformerDestTv.setText(builder.toString())
                }
            } else {
                rc.transformerDestTv.setText(appContext.getString(R.string.mihoyo_not_yet_obtained))
            }


            // 减半树脂
            if (gameData.remainResinDiscountNum == 0 && gameData.resinDiscountNumLimit > 0) {
                rc.resinDiscountDescTv.setText(appContext.getString(R.string.mihoyo_used_up))
            } else {
                val format = String.format(Locale.getDefault(), "%d/%d",
                    gameData.remainResinDiscountNum, gameData.resinDiscountNumLimit)
                rc.resinDiscountDescTv.setText(format)
            }

            // 委托任务
            if (gameData.totalTaskNum == 0) {
                rc.taskDescTv.setText(appContext.getString(R.string.mihoyo_function_not_turned_on))
            } else if (gameData.finishedTaskNum == gameData.totalTaskNum) {
                rc.taskDescTv.setText(appContext.getString(R.string.mihoyo_all_completed))
            } else {
                rc.taskDescTv.setText(String.format(Locale.getDefault(), "%d/%d",
                    gameData.finishedTaskNum, gameData.totalTaskNum))
            }

            // 探索派遣
            rc.expeditionDescTv.setText(String.format(Locale.getDefault(), "%d/%d",
                gameData.currentExpeditionNum, gameData.maxExpeditionNum))
            // With no expeditions, the tips view replaces the avatar row completely, so none of
            // the five slots is touched.
            if (gameData.expeditions == null || gameData.expeditions.isEmpty()) {
                rc.wrapExpeditionTips.setVisibility(View.VISIBLE)
                rc.wrapExpeditionImages.setVisibility(View.GONE)

            } else {
                rc.wrapExpeditionTips.setVisibility(View.GONE)
                rc.wrapExpeditionImages.setVisibility(View.VISIBLE)

                // 五个派遣位的头像、进度圈与剩余时间
                val imageIds = intArrayOf(R.id.expedition_img_1, R.id.expedition_img_2,
                    R.id.expedition_img_3, R.id.expedition_img_4, R.id.expedition_img_5)
                val imgBgIds = intArrayOf(R.id.expedition_img_bg_1, R.id.expedition_img_bg_2,
                    R.id.expedition_img_bg_3, R.id.expedition_img_bg_4, R.id.expedition_img_bg_5)
                val timeIds = intArrayOf(R.id.expedition_remained_time_1, R.id.expedition_remained_time_2,
                    R.id.expedition_remained_time_3, R.id.expedition_remained_time_4, R.id.expedition_remained_time_5)

                // Always fills exactly five slots; expeditions past the fifth are not shown, and
                // slots past the list size are cleared.
                for (i in 0..4) {
                    val imageId = imageIds[i]
                    var img = rc.findViewById(imageId) as RVImageView
                    var imgBg = rc.findViewById(imgBgIds.get(i)) as RVImageView
                    var timeTextView = rc.findViewById(timeIds.get(i)) as RVTextView

                    if (i < gameData.expeditions.size) {
                        val expedition = gameData.expeditions[i]

                        try {
                            // Glide's get() blocks the calling thread until the avatar loads;
                            // Int.MIN_VALUE for both sizes requests the original image size. A
                            // failed load clears the avatar instead of aborting the update.
                            val bitmap = Glide.with(AppContextHolder.getAppContext()).asBitmap()
                                .load(expedition.avatarSideIcon)
                                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                .get()
                            img.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            img.setImageBitmap(null)
                        }

                        var color = 0
                        // Any status other than the two known values leaves the colour at 0, which
                        // draws a fully transparent arc over the track ring.
                        if (expedition.status == "Finished") {
                            color = 0xFF71B755.toInt()
                        } else if (expedition.status == "Ongoing") {
                            color = accentTextColor3
                        }

                        // 72000秒 20小时
                        val defRemainTime = 72000
                        val remainedTime = expedition.remainedTime.toInt()
                        // The ring's full scale is 20 hours, or the remaining time itself if it is
                        // longer; 18000s left gives (72000−18000)×100/72000 = 75, while 90000s
                        // left gives 0.
                        val targetRemainTime = if (remainedTime > defRemainTime) remainedTime else defRemainTime
                        val p: Int = ((targetRemainTime - remainedTime) * 100) / targetRemainTime
                        imgBg.setImageBitmap(getCircleBitmap(appContext, p, color))

                        if (showRemainedTime) {
                            timeTextView.setVisibility(View.VISIBLE)
                            // Under a minute stays "0分钟", under an hour shows whole minutes, and
                            // longer times split into hours and minutes; 5400s gives 1 hour plus
                            // 1800000ms left, which shows as "1时\n30分".
                            var timeMillis = remainedTime * 1000L
                            var timeString = "0分钟"
                            if (timeMillis < 60000) {
                            } else if (timeMillis < 60000 * 60) {
                                timeString = "${timeMillis / (1000 * 60)}分钟"
                            } else {
                                val hour = timeMillis / (60000 * 60)
                                timeMillis = timeMillis % (60000 * 60)
                                val min = timeMillis / 60000
                                timeString = String.format(Locale.getDefault(), "%d时\n%d分", hour, min)
                            }
                            timeTextView.setText(timeString)
                        } else {
                            timeTextView.setVisibility(View.GONE)
                        }
                    } else {
                        img.setImageBitmap(null)
                        // Empty slots get a ring with 0 progress and a transparent foreground, so
                        // only the faint track is visible.
                        imgBg.setImageBitmap(getCircleBitmap(appContext, 0, 0))
                        timeTextView.setVisibility(View.GONE)
                    }
                }
            }
        }


        // The parent click opens the design activity; onClick handles the parent_layout id
        // separately by launching the configured command.
        rc.parentLayout.setOnClickListener(getDesignActivity(widgetViewRes))

        // onClick handles these views by the refresh, wrap_expedition_images and
        // wrap_expedition_info ids.
        DialogActionHandler.setLinearLayoutIntent(rc.refreshBtn)
        DialogActionHandler.setLinearLayoutIntent(expeditionData)
        DialogActionHandler.setLinearLayoutIntent(rc.wrapExpeditionInfo)

        return rc.remoteViews
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imgView = ImageView(AppContextHolder.getAppContext())
        // The preview picks the night drawable when the resources are in night mode, cropped to
        // fill the view.
        imgView.setImageResource(if (res.isNight) R.drawable.appwidget_mihoyo_img_preview_genshin_daily_note_night else R.drawable.appwidget_mihoyo_img_preview_genshin_daily_note)
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imgView
    }


    /**
     * 网络请求
     * @param role 角色信息
     */
    private fun requestData(role: GameRoleList.Role?, tips: Boolean) {
        // With no bound role nothing is requested; the re-render then shows the "not bound" state.
        if (role == null) {
            notifyWidget()
            return
        }

        var api: MihoyoApiClient = MihoyoApiHolder.getApiClient()

        // Three independent asynchronous calls are started, each with its own callback, so they
        // can finish in any order; the index and note callbacks are given the tips flag and this
        // widget.
        api.getUserGameRoles("hk4e_cn").enqueue(GameRolesCallback())

        api.getGenshinIndex(role.region, role.gameUid)
            .enqueue(IndexCallback(tips, this@GenshinDailyNote4x2Widget))



        api.getGenshinDailyNote(role.region, role.gameUid)
            .enqueue(NoteCallback(tips, this@GenshinDailyNote4x2Widget))

    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            // An empty launch command does nothing, so a parent click without a configured command
            // has no effect here.
            var value = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(value)) {
                LaunchUtils.launch(context, value)
            }
        } else if (viewId == R.id.refresh) {
            var role = MihoyoGameRolesFeature.getRole(style)
            // A manual refresh requests with tips on, unlike the timeline refresh.
            requestData(role, true)
        } else if (viewId == R.id.wrap_expedition_images
            || viewId == R.id.wrap_expedition_info) {
            // Flips the stored flag and re-renders; the flag switches the resin and home-coin
            // labels between remaining duration and clock time, and shows or hides the per-slot
            // expedition timers.
            var showRemainedTime = store.getBoolean("showExpeditionRemainedTime", false)
            store.putBoolean("showExpeditionRemainedTime", !showRemainedTime)
            notifyWidget()
        }
    }

}
