/*
 * Renders a 2x1 music widget showing the track from an active media session found through
 * CommNotificationListenerService, with title, subtitle, album art and play and next controls.
 * onUpdateView reads the style features to pick a layout and base colours. It fills the views from
 * the live session, or from title, artist and art cached in the store, then passes the bitmap to
 * handAlbum, which recolours views from a Palette theme unless custom background is on. onClick
 * checks listener permission and a resolved package before sending a key code or launching the
 * app. onCreate and onDestroy add and remove this widget's serial id in the service's shared
 * widgetNames set.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.session.PlaybackState
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.music.databinding.AppwidgetMusicXiaomi2x1PreviewBinding
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.dalsatec.core.utils.ToastUtils
import unnamed.BackgroundDefaults
import androidx.palette.graphics.Palette
import unnamed.ColorUtils
import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import unnamed.DrawableUtils
import unnamed.MusicAlbumLayout
import unnamed.NotificationPermissionUtils
import unnamed.PaletteTarget
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3 as WidgetInfo2
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo2(
    needHeight = 2, needWidth = 2, previewHeight = 1, previewWidth = 2,
    searchId = 1100, widgetDescription = "", widgetId = 100, widgetName = "音乐小部件#3"
)
@WidgetDesign2(XiaomiMusic2x1WidgetDesign::class)
class XiaomiMusic2x1Widget(context: Context, widgetSerialId: String) : BaseMusicWidget(context, widgetSerialId) {

    /**
     * Sends keyCode to the package's active media controller; when no session is found it only
     * launches the app, so the key itself is not delivered.
     */
    private fun controlMusic(pkgName: String, keyCode: Int) {
        val mediaController = CommNotificationListenerService.findActiveController(pkgName)
        if (mediaController != null) {
            sendMediaButtonKey(mediaController, keyCode)
        } else {
            LaunchUtils.launch(context, pkgName)
        }
    }

    /**
     * 根据 专辑封面图片主题色 计算 Widgets 部分UI配色
     */
    private fun getThemeColor(bitmap: Bitmap): IntArray {
        val p = Palette.Builder(bitmap).generate()
        val swatches: List<Palette.Swatch> = p.swatches
        // Tries the five PaletteTarget swatches in order, then falls back to the first generated
        // swatch; if the palette has none, all three returned colours are white.
        var swatch = p.getSwatchForTarget(PaletteTarget.PRIMARY)
        if (swatch == null) swatch = p.getSwatchForTarget(PaletteTarget.SECONDARY)
        if (swatch == null) swatch = p.getSwatchForTarget(PaletteTarget.TERTIARY)
        if (swatch == null) swatch = p.getSwatchForTarget(PaletteTarget.QUATERNARY)
        if (swatch == null) swatch = p.getSwatchForTarget(PaletteTarget.QUINARY)
        if (swatch == null && swatches.size > 0) swatch = swatches[0]
        if (swatch == null) {
            return intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE)
        } else {
            val mainColor: Int
            val titleColor: Int
            val tipsColor: Int
            // ORing with Color.BLACK sets the alpha byte to 0xFF, so the main colour is always
            // opaque whatever alpha swatch.rgb carries.
            mainColor = Color.BLACK or swatch.rgb
            val swatchTitleColor = swatch.titleTextColor
            // 白色标题色统一改为不透明白色
            titleColor = if (Color.red(swatchTitleColor) == 255 && Color.green(swatchTitleColor) == 255 && Color.blue(swatchTitleColor) == 255) {
                Color.WHITE
            } else {
                swatchTitleColor
            }
            tipsColor = swatch.bodyTextColor
            // Callers index the result by position: 0 main, 1 title, 2 tips.
            return intArrayOf(mainColor, titleColor, tipsColor)
        }
    }

    /**
     * With a null bitmap it loads the bundled placeholder synchronously through Glide's get(),
     * blocking the caller, and only prints failures, leaving the views as they were.
     */
    private fun handAlbum(albumBitmap: Bitmap?, widgetResources: WidgetResources, vb : MusicAlbumLayout) {
        if (albumBitmap == null) {
            try {
                // 图片默认使用block_bg_height_medium高度
                val defaultBitmap = Glide.with(context).asBitmap().load(R.drawable.appwidget_music_square_ic_album).centerCrop().override(
                    context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium)
                ).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                vb.albumBgImage.setImageBitmap(null)
                vb.albumImage.setImageBitmap(defaultBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            var mainColor: Int = widgetResources.accentColor
            var titleColor: Int = widgetResources.textColor
            // Caps the tips alpha at 153: a title of 0xFF112233 gives 0x99112233, while a colour
            // whose alpha is already 153 or less is used unchanged.
            var tipsColor: Int = if (Color.alpha(titleColor) > 153) {
                titleColor and 0x00FFFFFF or (153 shl 24)
            } else {
                titleColor
            }
            // With custom background on, the style's accent and text colours are kept and the
            // album palette is ignored.
            if (CommAllowCustomBgFeature.isAllowCustomBg(widgetResources.style)) {
                vb.albumBgImage.setImageBitmap(null)
            } else {
                val themeColor: IntArray = getThemeColor(albumBitmap)
                mainColor = themeColor[0]
                titleColor = themeColor[1]
                tipsColor = themeColor[2]
            }
            vb.musicBgImage.setColorFilterWidthAlpha(mainColor);
            vb.albumImage.setImageBitmap(DrawableUtils.processBitmap(albumBitmap))

            vb.titleText.setTextColor(titleColor)
            vb.tipsText.setTextColor(tipsColor)
            vb.nextBtnImage.setColorFilterWidthAlpha(tipsColor)
            vb.playBgImage.setColorFilter(mainColor)
            // The play icon takes the title colour at alpha 0xCC, slightly translucent against the
            // main-coloured play background.
            vb.playBtnImage.setColorFilterWidthAlpha(ColorUtils.withAlpha(titleColor, 0xCC))
        }
    }

    /**
     * The permission check comes first because without listener access no controller can be found;
     * the user is sent to the design page's notification tab instead.
     */
    override fun onClick(context: Context, intent: CyIntent, clickViewId: Int) {
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            // 没开启通知访问权限，跳转到设计页的通知选项卡
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        val style = getStyle()
        val mediaAppName = MusicAppFeature.resolvePackageName(getStore(), style)
        if (TextUtils.isEmpty(mediaAppName)) {
            ToastUtils.show(R.string.cur_no_has_playing_app)
            return
        }
        // Each button sends its own key code through controlMusic; a tap on the parent layout just
        // opens the resolved app.
        if (clickViewId == R.id.play_btn) {
            controlMusic(mediaAppName, 1)
        } else if (clickViewId == R.id.parent_layout) {
            if (!TextUtils.isEmpty(mediaAppName)) {
                LaunchUtils.launch(context, mediaAppName)
            }
        } else if (clickViewId == R.id.next_btn) {
            controlMusic(mediaAppName, 2)
        }
    }

    override fun onCreate(widgetResources: WidgetResources) {
        super.onCreate(widgetResources)
        // Registers this instance in the service's shared set; onDestroy removes the same id, so
        // the two calls must stay paired.
        CommNotificationListenerService.widgetNames.add(getWidgetSerialId());
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.widgetNames.remove(getWidgetSerialId());
    }

    override fun onItemPreviewView(widgetResources: WidgetResources): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val vb = AppwidgetMusicXiaomi2x1PreviewBinding.inflate(inflater)

        // The preview uses a bundled album drawable rather than session art, so it renders without
        // any media session.
        var albumBitmap: Bitmap? = null
        try {
            // 图片默认使用block_bg_height_medium高度
            albumBitmap = Glide.with(context).asBitmap().load(R.drawable.appwidget_music_img_album).override(
                context.resources.getDimensionPixelSize(R.dimen.block_bg_height_medium)
            ).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        vb.album.setImageBitmap(DrawableUtils.processBitmap(albumBitmap))


        var mainColor: Int = widgetResources.accentColor
        var titleColor: Int = widgetResources.textColor
        var tipsColor: Int = if (Color.alpha(titleColor) > 153) {
            titleColor and 0x00FFFFFF or (153 shl 24)
        } else {
            titleColor
        }
        if (CommAllowCustomBgFeature.isAllowCustomBg(widgetResources.style)) {
            vb.albumBg.setImageBitmap(null)
        } else {
            // In the preview the main colour is a fixed constant; only the title and tips colours
            // come from the palette.
            val themeColor: IntArray = getThemeColor(albumBitmap!!)
            mainColor = -16033138
            titleColor = themeColor[1]
            tipsColor = themeColor[2]
        }
        vb.musicBgImg.setColorFilter(mainColor)
        // The colour's alpha is applied separately through imageAlpha, because the tint set here
        // is a plain colour filter.
        vb.musicBgImg.imageAlpha = Color.alpha(mainColor)

        vb.title.setTextColor(titleColor)
        vb.tips.setTextColor(tipsColor)
        vb.nextBtn.setColorFilter(tipsColor)
        vb.nextBtn.imageAlpha = Color.alpha(tipsColor)

        return vb.root;
    }



    override fun onUpdateView(widgetResources: WidgetResources): WidgetView {
        val isAllowCustom: Boolean
        val nextBtn: Boolean
        val textGravity: Int
        val titleColor: Int
        val tipsColor: Int
        val bgColor: Int
        val squareGravity: Int
        val style = widgetResources.style
        // Two names are kept: the launch package from the style is used to look up the controller,
        // while the resolved name, which also consults the store, is used for album lookup.
        val mediaControllerPackageName = MusicAppFeature.getLaunchPackageName(style)
        val mediaAppName = MusicAppFeature.resolvePackageName(getStore(), style)
        bgColor = CommBgColorFeature.readColor(style, if (BackgroundDefaults.isDarkMode()) BackgroundDefaults.nightBgColor else -1)
        val bgAlpha: Int = CommBgAlphaFeature.readAlpha(style, 255)
        val textColor: Int = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())
        titleColor = textColor
        tipsColor = if (Color.alpha(textColor) > 153) {
            textColor and 0x00FFFFFF or (153 shl 24)
        } else {
            textColor
        }
        nextBtn = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        textGravity = style.getValue(Gravity.CENTER, Int::class.javaPrimitiveType, "text_gravity")
        isAllowCustom = CommAllowCustomBgFeature.isAllowCustomBg(style)
        squareGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.CENTER)
        // The next-button toggle and the text gravity together pick one of six layouts; for
        // example, next hidden with Gravity.RIGHT gives hide_next_right, and any gravity other
        // than LEFT or RIGHT gives the centred variant.
        val layoutId: Int = if (nextBtn) {
            when (textGravity) {
                Gravity.LEFT -> R.layout.appwidget_music_xiaomi_2x1_left
                Gravity.RIGHT -> R.layout.appwidget_music_xiaomi_2x1_right
                else -> R.layout.appwidget_music_xiaomi_2x1
            }
        } else {
            when (textGravity) {
                Gravity.LEFT -> R.layout.appwidget_music_xiaomi_2x1_hide_next_left
                Gravity.RIGHT -> R.layout.appwidget_music_xiaomi_2x1_hide_next_right
                else -> R.layout.appwidget_music_xiaomi_2x1_hide_next
            }
        }

        val rc = RemoteContext(widgetResources, layoutId)
        val vb : MusicAlbumLayout = MusicAlbumLayout(rc)

        // These default texts and colours stay visible when permission is missing or no session
        // exists.
        vb.wgtViewLayout.setGravity(squareGravity)

        vb.musicBgImage.setColorFilterWidthAlpha(widgetResources.accentColor)

        vb.titleText.setText(context.getString(R.string.music_app_not_run))
        vb.titleText.setTextColor(titleColor)
        vb.tipsText.setText(context.getString(R.string.paused))
        vb.tipsText.setTextColor(tipsColor)
        vb.playBgImage.setColorFilter(widgetResources.accentColor)
        vb.playBtnImage.setColorFilterWidthAlpha(titleColor)
        vb.playBtnImage.setImageResource(R.drawable.appwidget_music_standard_ic_play)
        vb.nextBtnImage.setColorFilterWidthAlpha(tipsColor)

        // 没开启通知访问权限
        var loadedAlbum = false
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            vb.titleText.setText(context.getString(R.string.not_music_permissions))
        } else {
            val mediaController = CommNotificationListenerService.findActiveController(mediaControllerPackageName)
            var actualPkgName = mediaAppName
            // When no package is chosen in the style, the package of whichever controller is
            // active is saved under "cur_music_pkg" and used for album lookup.
            if (TextUtils.isEmpty(mediaControllerPackageName) && mediaController != null) {
                getStore().putString("cur_music_pkg", mediaController.packageName)
                actualPkgName = mediaController.packageName
            }
            val currentMedia = mediaController?.metadata
            val currentPlayStateCompat = mediaController?.playbackState
            var albumBitmap: Bitmap?
            if (mediaController != null && currentMedia != null) {
                val description = currentMedia.description
                // A missing title or subtitle shows "--"; both are stored so the else branch can
                // show them after the session ends.
                val title =
                    if (description.title == null) "--" else description.title.toString()
                val tips = if (description.subtitle == null) "--" else description.subtitle.toString()
                getStore().putString("current_music_title", title)
                getStore().putString("current_music_artist", tips)
                vb.titleText.setText(title)
                vb.tipsText.setText(tips)

                // 获取专辑封面
                albumBitmap = getAlbumBitmap(title, description, actualPkgName)
                if (albumBitmap != null) {
                    cacheAlbumBitmap(title, albumBitmap)
                }
                if (albumBitmap == null) {
                    albumBitmap = getAlbumBitmapByCache(title)
                }

            } else {
                // With no controller or no metadata, the last stored title, artist and cached art
                // are shown.
                val currentTitle = getStore().getString(
                    "current_music_title",
                    context.getString(R.string.music_app_not_run)
                )
                val artist = getStore().getString("current_music_artist", "")
                vb.titleText.setText(currentTitle)
                vb.tipsText.setText(artist)

                albumBitmap = getAlbumBitmapByCache(currentTitle!!)
            }

            // While playing, the play background is hidden and the icon cleared; any other state,
            // or a missing playback state, shows the play icon.
            if (currentPlayStateCompat != null && currentPlayStateCompat.state == PlaybackState.STATE_PLAYING) {
                vb.playBgImage.setViewGone()
                vb.playBtnImage.setImageResource(0)
            } else {
                vb.playBgImage.setViewVisible()
                vb.playBtnImage.setImageResource(R.drawable.appwidget_music_standard_ic_play)
            }
            if (albumBitmap != null) {
                handAlbum(albumBitmap, widgetResources, vb)
                loadedAlbum = true
            }
        }

        if (!loadedAlbum) {
            handAlbum(null, widgetResources, vb)
        }


        // This runs after handAlbum, so the custom colour and alpha override any palette-derived
        // colours; here the play icon takes the tips colour.
        if (isAllowCustom) {
            // 自定义了背景色和透明度
            vb.musicBgImage.setColorFilterWidthAlpha(ColorUtils.withAlpha(bgColor, bgAlpha))
            vb.albumBgImage.setImageBitmap(null)
            vb.playBgImage.setImageBitmap(null)
            vb.titleText.setTextColor(titleColor)
            vb.tipsText.setTextColor(tipsColor)
            vb.nextBtnImage.setColorFilterWidthAlpha(tipsColor)
            vb.playBtnImage.setColorFilterWidthAlpha(tipsColor)
        }

        // Attaches click intents to the parent layout and the two buttons, whose view ids onClick
        // branches on.
        DialogActionHandler.setRelativeLayoutIntent(vb.parentLayout)
        DialogClickRouter.setIntentClickListener(vb.playBtnImage)
        DialogClickRouter.setIntentClickListener(vb.nextBtnImage)
        return vb.remoteViews
    }
}
