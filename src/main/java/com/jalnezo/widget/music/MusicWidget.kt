/*
 * Builds and drives a music-control home-screen widget that reads the active media session through
 * the shared notification listener service. onUpdateView fills the remote layout from the style
 * settings, the stored last title and the current controller's metadata and playback state, and
 * wires the click intents that later arrive in onClick. onClick checks notification access and a
 * resolved player package, then either launches the player or sends a media key through
 * controlMusic. The widget's serial id is kept in the service's widgetNames set between onCreate
 * and onDestroy, and the "current_music_title" and "cur_music_pkg" store entries carry state
 * between updates.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.dalsatec.core.utils.ToastUtils

import java.util.concurrent.ExecutionException

import unnamed.CircleTransform
import unnamed.WidgetHelper as DisplayUtils
import unnamed.DrawableUtils as DrawableUtils2
import unnamed.Logger
import unnamed.MusicSquareLayout as MusicSquareBackupLayout
import unnamed.NotificationPermissionUtils
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.LayoutIntents as ViewClickUtils
import unnamed.WeatherClockLayout
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.LayoutIntents as WidgetUtils
import unnamed.WidgetView

@WidgetInfo(
        widgetId = 42,
        searchId = 1042,
        widgetName = "音乐小部件#3",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2
)
@WidgetDesign2(MusicWidgetDesign::class)
open class MusicWidget(context: Context, widgetSerialId: String) : BaseMusicWidget(context, widgetSerialId) {
    /**
     * Order matters: without notification-listener access nothing else can work, so the user is
     * sent to the design screen's notifications tab before any package lookup; with no resolvable
     * player package only a toast is shown.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        val style = getStyle()
        val appPkg = MusicAppFeature.resolvePackageName(store, style)
        if (TextUtils.isEmpty(appPkg)) {
            ToastUtils.show(R.string.cur_no_has_playing_app)
            return
        }
        when (viewId) {
            // Taps on the background layout are deliberately absorbed without action.
            R.id.parent_layout -> {
            }
            R.id.art_img, R.id.app_icon_and_title_layout -> if (!TextUtils.isEmpty(appPkg)) {
                LaunchUtils.launch(context, appPkg)
            }
            // Event codes 0, 1 and 2 map the previous, play and next buttons for
            // sendMediaButtonKey.
            R.id.pre_btn -> controlMusic(appPkg, 0)
            R.id.play_btn -> controlMusic(appPkg, 1)
            R.id.next_btn -> controlMusic(appPkg, 2)
        }
    }

    /**
     * 媒体按键操作
     */
    private fun controlMusic(pkg: String?, event: Int) {
        // The non-null assertion throws if pkg is null; onClick only reaches here after rejecting
        // an empty or null package.
        val mediaController = CommNotificationListenerService.findActiveController(pkg!!)
        // With no live session for the player, launching the app is the fallback instead of
        // sending a key into nothing.
        if (mediaController == null) {
            LaunchUtils.launch(context, pkg)
            return
        }
        sendMediaButtonKey(mediaController, event)
    }

    override fun onCreate(widgetRes: WidgetResources) {
        super.onCreate(widgetRes)
        // Registers this widget's serial id in the service's shared widgetNames collection for the
        // widget's lifetime; onDestroy removes it, so the two overrides must stay paired.
        CommNotificationListenerService.widgetNames.add(getWidgetSerialId())
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.widgetNames.remove(getWidgetSerialId())
    }

    override fun onItemPreviewView(widgetRes: WidgetResources): View {
        // Resets the background radius in the style before the style is read for the preview.
        CommBgRadiusFeature.resetRadius(widgetRes.style)
        val style = widgetRes.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val squareImageViews = SquareImageRemoteViews(widgetRes, false, true)
        squareImageViews.imageView.setBackground(widgetRes)
        val remoteContext = RemoteContext(widgetRes, R.layout.appwidget_music_default_preview)
        val musicLayout = MusicSquareBackupLayout(remoteContext)
        musicLayout.bgLayout.removeAllViews()
        musicLayout.bgLayout.addView(squareImageViews)
        musicLayout.wgtViewLayout.gravity = gravity
        musicLayout.squareImage.visibility = if (isSquare) View.VISIBLE else View.GONE
        val fontColor = widgetRes.fontColor
        // The preview always shows a fixed sample title and the play icon, independent of any real
        // playback.
        musicLayout.musicTitleText.text = "雨一直下 - 张宇"
        musicLayout.musicTitleText.setTextColor(fontColor)
        musicLayout.preBtn.setColorFilter(fontColor)
        musicLayout.preBtn.imageAlpha = 255
        musicLayout.playBtn.setColorFilter(fontColor)
        musicLayout.playBtn.imageAlpha = 255
        musicLayout.playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24)
        musicLayout.nextBtn.setColorFilter(fontColor)
        musicLayout.nextBtn.imageAlpha = 255
        musicLayout.appIconImage.setImageResource(R.drawable.ic_baseline_music_note_24)
        musicLayout.appIconImage.setColorFilter(fontColor)
        musicLayout.appIconImage.imageAlpha = 255
        try {
            // Glide's get() blocks the calling thread until the bundled sample album art is
            // decoded and center-cropped to 250 by 250 pixels; either failure below falls back to
            // the default album drawable.
            val bitmap = Glide.with(context).asBitmap()
                    .load(R.drawable.appwidget_music_square_img_previvew_album)
                    .centerCrop()
                    .override(250, 250)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
            musicLayout.artImage.setImageBitmap(bitmap)
        } catch (e: ExecutionException) {
            e.printStackTrace()
            musicLayout.artImage.setImageResource(R.drawable.appwidget_music_album)

        } catch (e: InterruptedException) {
            e.printStackTrace()
            musicLayout.artImage.setImageResource(R.drawable.appwidget_music_album)

        }
        // Inflates the remote layout into a real View for the preview list.
        return musicLayout.root.apply(widgetRes.context, null)
    }

    override fun onUpdateView(widgetRes: WidgetResources): WidgetView {
        val style = widgetRes.style
        val defaultFontColor = widgetRes.fontColor
        val fontColor = CommFontColorFeature.readColor(style, defaultFontColor)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // Inverts the button-size slider into padding: the design page allows 0 to 8 with default
        // 4, so a setting of 6 gives 8 - 6 = 2 dp of padding and larger buttons, while 0 gives 8
        // dp.
        val btnSize = 8 - CommTemplateProgress0Feature.readProgress(style, 4)
        val padding = DisplayUtils.dpToPx(context, btnSize)
        val showAlbum = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        val defAppPkg = MusicAppFeature.getLaunchPackageName(style)
        var appPkg = MusicAppFeature.resolvePackageName(store, style)
        // Reads the app-icon switch directly by its key with a default of true.
        val showAppIcon = style.getVal<Boolean>(true, Boolean::class.java, "boolean_switch_0")
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val shapeType = style.getVal<String>("circle", String::class.java, "music_album_shape_type")
        val squareImageRemoteViews = SquareImageRemoteViews(widgetRes, false, true)
        squareImageRemoteViews.imageView.setBackground(widgetRes)
        val layout = layout
        val remoteContext = RemoteContext(widgetRes, layout)
        val musicLayout = WeatherClockLayout(remoteContext, 0)
        musicLayout.bgLayout.removeAllViews()
        musicLayout.bgLayout.addView(squareImageRemoteViews)
        musicLayout.wgtViewLayout.gravity = gravity
        musicLayout.midImage.visibility = if (isSquare) View.VISIBLE else View.GONE
        // Starts from the "app not running" text; the branches below overwrite it with the
        // permission message, the live title or the stored last title.
        musicLayout.thirdSlot.text = context.getString(R.string.music_app_not_run)
        musicLayout.thirdSlot.setTextColor(fontColor)
        musicLayout.thirdSlot.setTextSizeDp(fontSize)


        // 设置上一曲，播放和下一曲
        musicLayout.fourthSlot.setColorFilter(fontColor)
        musicLayout.fourthSlot.setPadding(padding)
        musicLayout.fifthSlot.setColorFilter(fontColor)
        musicLayout.fifthSlot.setPadding(padding)
        musicLayout.sixthSlot.setColorFilter(fontColor)
        musicLayout.sixthSlot.setPadding(padding)
        musicLayout.fifthSlot.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24)
        musicLayout.secondSlot.setImageResource(R.drawable.ic_baseline_music_note_24)
        musicLayout.secondSlot.setColorFilter(fontColor)
        musicLayout.secondSlot.visibility = if (showAppIcon) View.VISIBLE else View.GONE
        musicLayout.upperImage.visibility = if (showAlbum) View.VISIBLE else View.GONE
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            // 无通知权限不能读取音乐播放状态
            musicLayout.thirdSlot.text = context.getString(R.string.not_music_permissions)
        } else {
            // check active media controller
            val activeController = CommNotificationListenerService.findActiveController(defAppPkg)
            // When no launch package is configured but a controller is returned, its package is
            // remembered in the store and used for the icon and album lookup below.
            if (TextUtils.isEmpty(defAppPkg) && activeController != null) {
                store.put("cur_music_pkg", activeController.packageName)
                appPkg = activeController.packageName
            }

            // app icon
            if (showAppIcon) {
                try {
                    val packageManager = context.packageManager
                    // Any failure here, including a null package or one that is not installed,
                    // falls back to the generic music-note icon.
                    val icon = packageManager.getApplicationIcon(appPkg!!)
                    musicLayout.secondSlot.setImageBitmap(DrawableUtils2.toBitmap(icon))
                    // Clears the tint set earlier so the real app icon keeps its own colors.
                    musicLayout.secondSlot.setColorFilter(0)
                    musicLayout.secondSlot.imageAlpha = 255
                } catch (e: Exception) {
                    musicLayout.secondSlot.setImageResource(R.drawable.ic_baseline_music_note_24)
                }
            }
            var meta: MediaMetadata? = null
            var state: PlaybackState? = null
            if (activeController != null) {
                meta = activeController.metadata
            }
            if (activeController != null) {
                state = activeController.playbackState
            }
            var albumBitmap: Bitmap? = null
            if (activeController != null && meta != null) {
                val des = meta.description
                // 曲名 + 歌手
                val title = des.title.toString() + " - " + des.subtitle
                musicLayout.thirdSlot.text = title
                // Saved so later updates without an active session can still show the last track
                // and find its cached album image.
                store.put("current_music_title", title)
                // music album image
                albumBitmap = getAlbumBitmap(title, des, appPkg)
                if (albumBitmap != null) {
                    cacheAlbumBitmap(title, albumBitmap)
                }
                if (albumBitmap == null) {
                    albumBitmap = getAlbumBitmapByCache(title)
                }
            } else {
                // 上次播放的音乐
                val title = store.getString("current_music_title", context.getString(R.string.music_app_not_run))
                musicLayout.thirdSlot.text = title
                albumBitmap = getAlbumBitmapByCache(title)
            }
            if (albumBitmap != null) {
                try {
                    // 设置圆角: 圆形或 20dp
                    val max = DisplayUtils.dpToPx(context, Float.MAX_VALUE)
                    val radius = if (shapeType == "circle") max else DisplayUtils.dpToPx(context, 20f)
                    // Int.MIN_VALUE is Glide's original-size marker, and get() blocks until the
                    // transformed bitmap is ready; any failure is logged and replaced with the
                    // default album drawable.
                    val returnBitmap = (Glide
                            .with(context)
                            .asBitmap()
                            .load(albumBitmap)
                            .transform(CircleTransform(radius))
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE))
                            .get()
                    musicLayout.upperImage.setImageBitmap(returnBitmap)
                } catch (e: Exception) {
                    Logger.log(e.localizedMessage)
                    musicLayout.upperImage.setImageResource(R.drawable.appwidget_music_album)
                }
            } else {
                musicLayout.upperImage.setImageResource(R.drawable.appwidget_music_album)
            }

            // 如果此时媒体按键正在播放, 切换到暂停播放的图标
            if (state != null && state.state == PlaybackState.STATE_PLAYING) {
                musicLayout.fifthSlot.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24)
            }
        }

        // 设置点击事件
        WidgetUtils.setLinearLayoutIntent(musicLayout.parentLayout)
        ViewClickUtils.setIntentClickListener(musicLayout.upperImage)
        WidgetUtils.setRelativeLayoutIntent(musicLayout.firstSlot)
        ViewClickUtils.setIntentClickListener(musicLayout.fourthSlot)
        ViewClickUtils.setIntentClickListener(musicLayout.fifthSlot)
        ViewClickUtils.setIntentClickListener(musicLayout.sixthSlot)
        return musicLayout.getRemoteViews()
    }

    /**
     * Subclasses can override this to supply a different layout resource; onUpdateView reads it
     * when building the remote context.
     */
    open val layout: Int get() = R.layout.appwidget_music_default
}
