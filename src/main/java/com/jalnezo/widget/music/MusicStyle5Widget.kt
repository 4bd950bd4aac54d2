/*
 * Shows the music app picked in settings, with its current track, a play or pause button, album
 * art and an optional app icon, and routes taps to that app. onUpdateView reads the style settings
 * and looks up the app's active media session through the notification listener service. handAlbum
 * then sets the cover and colors the background, text and buttons, using either the user's custom
 * colors or a Palette taken from the cover. onClick sends previous, play/pause or next through
 * controlMusic, which launches the app when no session is active. onCreate and onDestroy keep this
 * widget's serial id in the service's shared widgetNames collection.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.dalsatec.core.utils.ToastUtils

import unnamed.BackgroundDefaults
import unnamed.DrawableUtils
import unnamed.PaletteTarget
import unnamed.WidgetResources
import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import androidx.palette.graphics.Palette
import unnamed.WidgetInfo3
import unnamed.NotificationPermissionUtils
import unnamed.ColorUtils
import unnamed.MusicMarqueeLayout
import unnamed.WidgetDesign2
import unnamed.MarqueeTextLayout
import unnamed.RemoteContext
import unnamed.WidgetHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.WidgetView

@WidgetInfo3(widgetId = 128, widgetName = "音乐小部件#5", searchId = 1128 ,needWidth = 2, needHeight = 2, previewWidth = 2, previewHeight = 1, widgetDescription = "")
@WidgetDesign2(MusicStyle5WidgetDesign::class)
class MusicStyle5Widget(context: Context, widgetSerialId: String) : BaseMusicWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Removed again in onDestroy; the two calls must stay paired or the id stays in the shared
        // collection after the widget is gone.
        CommNotificationListenerService.widgetNames.add(getWidgetSerialId())
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.widgetNames.remove(getWidgetSerialId())
    }

    /**
     * 控制音乐播放
     *
     * @param packageName  播放的APP包名
     * @param controlType  控制类型 0：上一曲 1：播放/暂停 2:下一曲
     */
    private fun controlMusic(packageName: String, controlType: Int) {
        // With a live session for the package, the key for controlType is sent to it through
        // sendMediaButtonKey; without one, the app is opened instead and no key is sent.
        val controller: MediaController? =
            CommNotificationListenerService.findActiveController(packageName)
        if (controller != null) {
            sendMediaButtonKey(controller, controlType)
            return
        }
        LaunchUtils.launch(context, packageName)
    }

    /**
     * 提取专辑颜色作为背景色、文字色以及按钮颜色
     */
    private fun getThemeColor(bitmap: Bitmap): IntArray {
        val palette = Palette.Builder(bitmap).generate()
        val swatchList = palette.swatches
        // Swatches are tried in a fixed order: vibrant, dark vibrant, light vibrant, muted, dark
        // muted, then whatever swatch Palette found first.
        var swatch: Palette.Swatch? = palette.getSwatchForTarget(PaletteTarget.VIBRANT)
        if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.DARK_VIBRANT)
        if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.LIGHT_VIBRANT)
        if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.MUTED)
        if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.DARK_MUTED)
        if (swatch == null && swatchList.size > 0) {
            swatch = swatchList[0]
        }
        // -1 is opaque white (0xFFFFFFFF) in ARGB, so a cover with no swatches at all gives white
        // for all three slots.
        var colorBg = -1
        var colorFont = -1
        var colorBtn = -1
        if (swatch != null) {
            colorBg = swatch.rgb
            // Forces full alpha: a swatch rgb of 0x336699 becomes 0xFF336699, so the palette
            // background is never see-through.
            colorBg = colorBg or -0x1000000
            // A title color with red, green and blue all at 255 is replaced just below by -1,
            // which is opaque white whatever alpha Palette gave it.
            colorFont = swatch.titleTextColor
            //若是字体色是白色，则特殊处理
            val isWhiteFont =
                Color.red(colorFont) == 255 && Color.green(colorFont) == 255 && Color.blue(
                    colorFont
                ) == 255
            //不是白色色才进行设置
            if (isWhiteFont) colorFont = -1
            // The body text color becomes the button tint as Palette returns it, alpha included.
            colorBtn = swatch.bodyTextColor
        }
        // handAlbum reads the array by position: 0 background, 1 text, 2 buttons.
        return intArrayOf(colorBg, colorFont, colorBtn)
    }

    /**
     * The preview is a fixed drawable and does not depend on style or playback.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        val imageRid = R.drawable.appwidget_music_style_5_preview
        imageView.setImageResource(imageRid)
        return imageView
    }

    /**
     * 尝试设置专辑封面图片，若读取图片失败则会设置默认图片，且根据用户的选择，看是否根据专辑封面生成新的主题色
     * @param albumBitmap 专辑封面bitmap
     */
    private fun handAlbum(albumBitmap: Bitmap?, res: WidgetResources, vb:MusicMarqueeLayout) {
        // The radius setting, tripled and converted from dp, rounds the cover's corners in both
        // branches below.
        val bgRadius = CommBgRadiusFeature.readRadius(res.style, BackgroundDefaults.defaultRadius)

        // With no cover, the bundled default art is loaded and the method returns before any color
        // is set, so the colors onUpdateView already applied stay.
        if (albumBitmap == null) {
            try {
                // get() blocks the calling thread until Glide finishes. A failure is only printed
                // and leaves the image view unchanged.
                val bitmap = Glide.with(context).asBitmap()
                    .load(R.drawable.appwidget_music_square_ic_album)
                    .override(context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium))
                    .transform(
                        RoundedCorners(
                            WidgetHelper.dpToPx(context, bgRadius * 3)
                        )
                    ).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                vb.albumImage.setImageBitmap(bitmap)
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
            return
        }

        val albumBgColor = res.bgColor

        val originFontColor = res.fontColor

        // Alpha is capped at 0x99. For example, 0xFF202020 becomes 0x99202020, while a color with
        // alpha 0x80 is kept. Buttons use this dimmer color and the text keeps the original.
        val albumFontColor =
            if (Color.alpha(originFontColor) > 0x99) 0x99.shl(24) or (originFontColor and 0x00FFFFFF) else originFontColor

        val albumBtnColor = albumFontColor

        val allowCustomBg = CommAllowCustomBgFeature.isAllowCustomBg(res.style)

        val bgColor: Int
        val fontColor: Int
        val btnColor: Int
        // With the custom-color option on, the stored background and font colors are used.
        // Otherwise all three colors come from getThemeColor on the cover.
        if (allowCustomBg) {
            //用户选择自定义背景颜色
            bgColor = albumBgColor
            fontColor = originFontColor
            btnColor = albumBtnColor
        } else {
            val themeColors = getThemeColor(albumBitmap)
            bgColor = themeColors[0]
            fontColor = themeColors[1]
            btnColor = themeColors[2]
        }

        val wgtView = vb

        try {
            // This is the same blocking, rounded, resized load as for the default art, but it uses
            // the supplied cover.
            val bitmap =
                Glide.with(context).asBitmap().load(albumBitmap)
                    .override(context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium))
                    .transform(
                        RoundedCorners(
                            WidgetHelper.dpToPx(context, bgRadius * 3)
                        )
                    ).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
            wgtView.albumImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With custom colors, onUpdateView applies these tints again after this call and adds the
        // background alpha, so its values are the ones that remain.
        wgtView.musicBgImage.setColorFilterWidthAlpha(bgColor)
        wgtView.remoteViews.setTextColor(R.id.marquee_tv, fontColor)
        wgtView.nextBtnImage.setColorFilterWidthAlpha(btnColor)
        wgtView.playBtnImage.setColorFilterWidthAlpha(btnColor)
        wgtView.preBtnImage.setColorFilterWidthAlpha(btnColor)
    }


    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {

        // Without notification-listener access, the design screen opens at its notifications tab
        // and the tap does nothing else.
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }

        val style = style
        // Uses the same resolution from store and style that onUpdateView uses for searchMusicPkg.
        val musicPkg = MusicAppFeature.resolvePackageName(store, style)

        if (TextUtils.isEmpty(musicPkg)) {
            //未正确配置音乐APP
            ToastUtils.show(R.string.cur_no_has_playing_app)
            return
        }

        // A tap on the whole widget opens the app, and the three buttons map to controlType 2 for
        // next, 1 for play/pause and 0 for previous. Any other viewId is ignored.
        if (viewId == R.id.parent_layout) {
            //启动音乐APP
            if (TextUtils.isEmpty(musicPkg)) {
                return
            }
            LaunchUtils.launch(context, musicPkg)
        } else if (viewId == R.id.next_btn) {
            //播放下一曲
            controlMusic(musicPkg, 2)
        } else if (viewId == R.id.play_btn) {
            //播放/暂停
            controlMusic(musicPkg, 1)
        } else if (viewId == R.id.pre_btn) {
            //播放上一曲
            controlMusic(musicPkg, 0)
        }
    }


    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // musicPkg is the app set in the style. searchMusicPkg can be replaced below by a found
        // session's package, and it is the one used for album lookup and the app icon.
        val musicPkg = MusicAppFeature.getLaunchPackageName(style)

        var searchMusicPkg = MusicAppFeature.resolvePackageName(store, style)

        val isOpenDarkTheme = BackgroundDefaults.isDarkMode()

        // The background defaults to the night color in dark mode and to opaque white (-1)
        // otherwise, and alpha defaults to 255, which is fully opaque.
        val bgColor1 = CommBgColorFeature.readColor(style, if (isOpenDarkTheme) BackgroundDefaults.nightBgColor else -1)

        val bgAlpha = CommBgAlphaFeature.readAlpha(style, 255)

        val bgColor = bgColor1

        val bgRadius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)

        val originFontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())

        // This is the same alpha cap as in handAlbum; only the buttons use it, while the text
        // keeps originFontColor.
        val albumFontColor =
            if (Color.alpha(originFontColor) > 0x99) 0x99.shl(24) or (originFontColor and 0x00FFFFFF) else originFontColor

        val fontColor = originFontColor

        val albumBtnColor = albumFontColor

        val btnColor = albumBtnColor

        // The switch stored as boolean_switch_0 is on by default and decides below whether the app
        // icon is shown.
        val showFlag: Boolean = style.getValue(true, Boolean::class.java, "boolean_switch_0")

        val gravity: Int = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.CENTER)

        val allowCustomBg = CommAllowCustomBgFeature.isAllowCustomBg(style)

        val marqueeTextLayout = MarqueeTextLayout(res)

        val marqueeTv = marqueeTextLayout.views.marqueeTv

        // The layout is filled first with the not-running text, the play icon and the setting
        // colors, so every early break below still leaves a complete view.
        val musicLayout = MusicMarqueeLayout(RemoteContext(res, R.layout.appwidget_music_style_5))
        musicLayout.marqueeLayout.removeAllViews()

        musicLayout.marqueeLayout.addView(marqueeTextLayout)
        musicLayout.wgtViewLayout.setGravity(gravity)
        musicLayout.musicBgImage.setImageResource(WidgetHelper.getBubbleBackground(bgRadius))
        marqueeTv.setText(context.getString(R.string.music_app_not_run))
        marqueeTv.setTextColor(fontColor)
        musicLayout.playBtnImage.setImageResource(R.drawable.vector_play_btn)
        musicLayout.playBtnImage.setColorFilterWidthAlpha(btnColor)
        musicLayout.preBtnImage.setColorFilterWidthAlpha(btnColor)
        musicLayout.nextBtnImage.setColorFilterWidthAlpha(btnColor)

        // Set only once a cover has reached handAlbum; otherwise the default cover is loaded after
        // the block.
        var hasAlbumBitmap = false
        // 只执行一次，通过 break 提前结束
        do {
            // 如果未开启通知权限
            if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
                marqueeTv.setText(context.getString(R.string.not_music_permissions))
                break
            }
            val controller = CommNotificationListenerService.findActiveController(musicPkg)

            // When no app is configured but a session is found, its package is saved under
            // cur_music_pkg and used for the rest of this update.
            if (TextUtils.isEmpty(musicPkg) && controller != null) {
                store.putString("cur_music_pkg", controller.packageName)
                searchMusicPkg = controller.packageName
            }

            val mediaMetadata = controller?.metadata
            val playbackState = controller?.playbackState

            var albumBitmap: Bitmap? = null

            if (controller != null && mediaMetadata != null) {
                val description = mediaMetadata.description
                // A null title shows as "--". The title is also stored, and it is the key under
                // which album art is cached and looked up.
                val title = if (description.title != null) "${description.title}" else "--"

                marqueeTv.setText(title)
                store.putString("current_music_title", title)
                // Fresh art is cached under the title. When none is returned, art cached earlier
                // for the same title is used.
                albumBitmap = getAlbumBitmap(title, description, searchMusicPkg)
                if (albumBitmap != null) {
                    cacheAlbumBitmap(title, albumBitmap)
                }

                if (albumBitmap == null) {
                    albumBitmap = getAlbumBitmapByCache(title)
                }
            } else {
                // With no session or no metadata, the last stored title is shown (the not-running
                // text if none is stored), and only cached art for it is tried.
                val title = store.getString("current_music_title", context.getString(R.string.music_app_not_run))

                marqueeTv.setText(title)
                albumBitmap = getAlbumBitmapByCache(title!!)
            }

            // The pause icon appears only while the session reports STATE_PLAYING; paused,
            // stopped, buffering or a missing state all show play.
            if (playbackState != null && playbackState.state == PlaybackState.STATE_PLAYING) {
                musicLayout.playBtnImage.setImageResource(R.drawable.vector_pause_btn)
            } else {
                musicLayout.playBtnImage.setImageResource(R.drawable.vector_play_btn)
            }

            // 处理专辑图
            if (albumBitmap == null) {
                break
            }
            handAlbum(albumBitmap, res, musicLayout)
            hasAlbumBitmap = true
        } while (SystemClock.elapsedRealtime() < 0L)
        // 尝试显示默认封面
        if (!hasAlbumBitmap) {
            handAlbum(null, res, musicLayout)
        }

        if (showFlag) {
            musicLayout.musicAppIconImage.setVisibility(View.VISIBLE)
            try {
                // A null searchMusicPkg throws from !! and an uninstalled package throws from
                // getApplicationIcon. Both land in the catch, which shows the generic note icon
                // tinted with the button color.
                val drawable = context.packageManager.getApplicationIcon(searchMusicPkg!!)
                val bitmap: Bitmap = DrawableUtils.toBitmap(drawable)
                musicLayout.musicAppIconImage.setImageBitmap(bitmap)
                // Clears any tint and sets full opacity so the real app icon keeps its own colors.
                musicLayout.musicAppIconImage.setColorFilter(0)
                musicLayout.musicAppIconImage.setImageAlpha(0xFF)
            } catch (e: java.lang.Exception) {
                musicLayout.musicAppIconImage.setImageResource(R.drawable.ic_baseline_music_note_24)
                musicLayout.musicAppIconImage.setColorFilterWidthAlpha(btnColor)
            }
        } else {
            musicLayout.musicAppIconImage.setVisibility(View.GONE)
        }

        val rv = musicLayout.remoteViews
        // This runs after handAlbum, so with custom colors it decides the final tints, and only
        // here does the background get the alpha setting.
        if (allowCustomBg) {
            musicLayout.musicBgImage.setColorFilterWidthAlpha(ColorUtils.withAlpha(bgColor, bgAlpha))
            rv.setTextColor(R.id.marquee_tv, fontColor)
            musicLayout.nextBtnImage.setColorFilterWidthAlpha(btnColor)
            musicLayout.playBtnImage.setColorFilterWidthAlpha(btnColor)
            musicLayout.preBtnImage.setColorFilterWidthAlpha(btnColor)
        }

        DialogActionHandler.setRelativeLayoutIntent(musicLayout.parentLayout)
        DialogClickRouter.setIntentClickListener(musicLayout.playBtnImage)
        DialogClickRouter.setIntentClickListener(musicLayout.preBtnImage)
        musicLayout.nextBtnImage.setOnClickListener(Intent())

        // Returns the remote views that all the setters above wrote into.
        return rv
    }
}
