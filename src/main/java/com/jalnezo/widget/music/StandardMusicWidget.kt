/*
 * Renders a 4x2 music widget from the media session that CommNotificationListenerService finds,
 * and turns taps on the album art and the prev, play and next buttons into player commands or an
 * app launch. onCreate adds this widget's serial id to the service's shared widgetNames set and
 * onDestroy removes it, so the set lists the id only while the widget exists. onUpdateView reads
 * the style settings and first builds "paused / app not running" defaults. When listener
 * permission is granted, it fills in title, artist, play state, app icon and album art, taken from
 * the active controller or from values cached in store. In day mode without a custom background,
 * the album art is blurred, rounded and placed behind the content, and a Palette swatch taken from
 * it recolors the text and buttons.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.music.feature.MusicAppFeature
import java.util.concurrent.ExecutionException
import unnamed.BackgroundDefaults
import unnamed.BlurTransformation
import unnamed.ByteFormatter
import unnamed.CircleTransform
import androidx.palette.graphics.Palette
import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import unnamed.DrawableUtils as DrawableUtils2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.Logger
import unnamed.NotificationPermissionUtils
import unnamed.PaletteTarget
import unnamed.PlayerOrQuizWidgetLayout
import unnamed.RVView
import unnamed.RemoteContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Both the preview size and the required size are 4 by 2 cells, the same shape the design screen
 * labels fixed_to_4x2.
 */
@WidgetInfo3(
        searchId = 1078,
        widgetId = 78,
        widgetName = "音乐小部件#1",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 4,
        needHeight = 2)
/**
 * Links the widget to StandardMusicWidgetDesign, whose pages write the style values that
 * onUpdateView reads.
 */
@WidgetDesign2(StandardMusicWidgetDesign::class)
class StandardMusicWidget(context: Context, widgetSerialId: String) : BaseMusicWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Pairs with the removal in onDestroy, so the shared set never keeps the id of a destroyed
        // widget.
        CommNotificationListenerService.widgetNames.add(getWidgetSerialId())
    }

    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.widgetNames.remove(getWidgetSerialId())
    }

    /**
     * Without notification-listener access no controller can be found, so any tap opens the design
     * screen on its notifications tab instead. Otherwise the package comes from
     * MusicAppFeature.resolvePackageName. An album tap launches that package only when it is
     * non-empty. View ids not handled here, and album taps with an empty package, do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        val style = style
        val pkg = MusicAppFeature.resolvePackageName(store, style)
        when (viewId) {
            R.id.album -> {
                if (!TextUtils.isEmpty(pkg)) {
                    LaunchUtils.launch(context, pkg)
                    return
                }
            }
            // The previous, play and next buttons send codes 0, 1 and 2 to controlMusic.
            R.id.prev_btn -> {
                controlMusic(pkg, 0)
                return
            }
            R.id.play_btn -> {
                controlMusic(pkg, 1)
                return
            }
            R.id.next_btn -> {
                controlMusic(pkg, 2)
                return
            }
        }
    }

    /**
     * When the service has an active controller for pkg, the code goes to sendMediaButtonKey.
     * Otherwise pkg is launched, and this tap's command is not sent.
     */
    private fun controlMusic(pkg: String?, code: Int) {
        val controller = CommNotificationListenerService.findActiveController(pkg)
        if (controller != null) {
            sendMediaButtonKey(controller, code)
            return
        }

        // 唤醒此应用
        LaunchUtils.launch(context, pkg)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())
        // Secondary text caps alpha at 0x99 and keeps the RGB. For example, opaque 0xFF202020
        // becomes 0x99202020, while 0x80FFFFFF is already below the cap and stays as it is.
        val subFontColor = if (Color.alpha(fontColor) > 0x99) fontColor and 0x00ffffff or 0x99000000.toInt() else fontColor;
        val fontSize = CommFontSizeFeature.getFontSize(style, 17)
        val progress = CommTemplateProgress0Feature.readProgress(style, 4)
        // Button padding is 8 minus the progress, in dp. The default 4 gives 4 dp, 8 gives 0 dp
        // and 0 gives 8 dp, so a higher value leaves more room for each icon.
        val scalePadding = WidgetHelper.dpToPx(context, 8 - progress)
        // The raw configured launch package. When it is empty, the live player's package is cached
        // and used further down.
        val cfgValueMusicAppPkg = style.getValue(null, String::class.java, "launch_app_package_name")
        val pkg = MusicAppFeature.resolvePackageName(store, style)
        val isShowMusicAppIcon = CommTemplateBoolean0Feature.isBoolean0Checked(style, true)
        val bgRadius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.DEFAULT_RADIUS)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val isAllowCustomBg = CommAllowCustomBgFeature.isAllowCustomBg(style)

        val squareViews = SquareImageRemoteViews(res, true, true)
        val bgLayout = squareViews.imageView
        // Aspect ratio 2.125 is the same ratio used later to size the blurred album background
        // when the layout is square.
        bgLayout.setBackground(res, true, 2.125f)

        val dialogWidgetLayout = RemoteContext(res, R.layout.appwidget_music_standard)
        val layout = PlayerOrQuizWidgetLayout(dialogWidgetLayout, 1)

        // 设置背景layout
        layout.bgLayout.removeAllViews()
        // Clearing first keeps repeated updates from stacking several background views.
        layout.bgLayout.addView(squareViews)

        // 设置自定义方形layout的显隐状态
        layout.squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 设置方形layout在桌面宽高不一致时，居中/上/下/左/右
        val squareGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        // The default gravity is left and top when the style has no value.
        layout.wgtViewLayout.setGravity(squareGravity)

        // 应用的图标
        val appIconOrNextBgImg = layout.appIconOrNextBgImg
        appIconOrNextBgImg.setColorFilterWidthAlpha(fontColor)
        // The icon starts tinted and empty. The permission branch replaces it with the player's
        // real icon or hides it.
        appIconOrNextBgImg.setImageBitmap(null)

        /** 播放/暂停按钮 */
        val playOrAnswerCoverView: RVView = layout.playOrAnswerCoverView
        (playOrAnswerCoverView as RVImageView).setImageResource(R.drawable.appwidget_music_standard_ic_play)
        playOrAnswerCoverView.setColorFilterWidthAlpha(fontColor)
        playOrAnswerCoverView.setPadding(scalePadding)

        /** 上一首的按钮 */
        val prevOrAnswerView: RVView = layout.prevOrAnswerView
        (prevOrAnswerView as RVImageView).setColorFilterWidthAlpha(fontColor)
        prevOrAnswerView.setPadding(scalePadding)

        /** 下一首的按钮 */
        val nextButtonOrNextTextView: RVView = layout.nextButtonOrNextTextView
        (nextButtonOrNextTextView as RVImageView).setColorFilterWidthAlpha(fontColor)
        nextButtonOrNextTextView.setPadding(scalePadding)

        // 播放状态文字
        val updateTimeTitleTextView = layout.titleOrTipsTv
        // These defaults describe a paused player that is not running; the permission branch below
        // overwrites them.
        updateTimeTitleTextView.setText(context.getString(R.string.paused))
        updateTimeTitleTextView.setTextColor(subFontColor)
        updateTimeTitleTextView.setTextSizeDp(fontSize - 5)

        val notRunText = context.getString(R.string.music_app_not_run)
        val questionOrSongNameTv = layout.questionOrSongNameTv
        questionOrSongNameTv.setText(notRunText)
        questionOrSongNameTv.setTextColor(fontColor)
        questionOrSongNameTv.setTextSizeDp(fontSize)

        val artistTxv = layout.equalOrArtistTv
        artistTxv.setText("")
        artistTxv.setTextColor(subFontColor)
        artistTxv.setTextSizeDp(fontSize - 5)

        val titleFlagOrAlbumImg = layout.titleFlagOrAlbumImg

        // Without listener permission only the song line changes, to a permission hint; the other
        // views keep the paused defaults.
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
            questionOrSongNameTv.setText(context.getString(R.string.not_music_permissions))
        } else {
            var clickPkg = pkg

            // 未指定启动应用时，缓存当前播放器的包名
            val controller: MediaController? = CommNotificationListenerService.findActiveController(cfgValueMusicAppPkg)
            // The live player's package is stored as cur_music_pkg and used for the icon and album
            // lookup only when no launch app is configured.
            if (TextUtils.isEmpty(cfgValueMusicAppPkg) && controller != null) {
                store.put("cur_music_pkg", controller.packageName)
                clickPkg = controller.packageName
            }

            if (isShowMusicAppIcon) {
                try {
                    appIconOrNextBgImg.setViewVisible()
                    val pm: PackageManager = context.getPackageManager()
                    // A null clickPkg or an unknown package throws here. The catch then logs the
                    // error and hides the icon.
                    val appIcon = pm.getApplicationIcon(clickPkg!!)
                    // Clears the font-color tint set above so the app icon shows in its own
                    // colors.
                    appIconOrNextBgImg.setColorFilter(Color.TRANSPARENT)
                    appIconOrNextBgImg.setImageAlpha(255)
                    appIconOrNextBgImg.setImageBitmap(DrawableUtils2.toBitmap(appIcon))
                } catch (e: Exception) {
                    Logger.logError(e.localizedMessage)
                    appIconOrNextBgImg.setViewGone()
                }
            } else {
                appIconOrNextBgImg.setViewGone()
            }

            var metadata: MediaMetadata? = null
            var playbackState: PlaybackState? = null
            var albumBitmap: Bitmap? = null

            if (controller != null) {
                metadata = controller.metadata
                playbackState = controller.playbackState
            }

            if (controller != null && metadata != null) {
                val description = metadata.description
                // A missing title or subtitle shows as "--", and that placeholder is also what
                // gets cached.
                val songTitle = description.title?.toString() ?: "--"
                val songArtist = description.subtitle?.toString() ?: "--"

                questionOrSongNameTv.setText(songTitle)
                artistTxv.setText(songArtist)

                // 缓存最后一首播放的歌曲
                store.put("current_music_title", songTitle)
                store.put("current_music_artist", songArtist)
                // 获取专辑图
                albumBitmap = getAlbumBitmap(songTitle, description, clickPkg)
                // Fresh art is cached under the song title. When none comes back, cached art for
                // the same title is used, so a song can still show art from an earlier update.
                if (albumBitmap != null) {
                    cacheAlbumBitmap(songTitle, albumBitmap)
                }
                if (albumBitmap == null) {
                    albumBitmap = getAlbumBitmapByCache(songTitle)
                }
            } else {
                // With no controller or no metadata, the last cached title and artist are shown,
                // falling back to the not-running text. That title also keys the album-art cache
                // lookup.
                val songTitle = store.getString("current_music_title", context.getString(R.string.music_app_not_run))
                val songArtist = store.getString("current_music_artist", "")
                questionOrSongNameTv.setText(songTitle)
                artistTxv.setText(songArtist)
                albumBitmap = getAlbumBitmapByCache(songTitle!!)
            }

            // Only STATE_PLAYING switches to the playing label and the pause icon; every other
            // state keeps the paused label and play icon.
            if (playbackState != null && playbackState.state == PlaybackState.STATE_PLAYING) {
                updateTimeTitleTextView.setText(context.getString(R.string.playing))
                (playOrAnswerCoverView as RVImageView).setImageResource(R.drawable.appwidget_music_standard_ic_pause);
            } else {
                updateTimeTitleTextView.setText(context.getString(R.string.paused))
            }
            // Rounded album art shows whenever a bitmap exists. The blurred background and palette
            // recolor apply only in day mode with the custom background off.
            if (albumBitmap != null) {
                titleFlagOrAlbumImg.setImageBitmap(getRoundAlbum(albumBitmap))
                if (!res.isNight && !isAllowCustomBg) {
                    // 日间模式 && 没开启自定义模式的时候，才会显示专辑图的背景
                    val blurBitmap = getBlurBitmap(albumBitmap) ?: albumBitmap
                    val bgColor = getBgColor(blurBitmap)
                    val hope = res.size
                    val viewSize = hope
                    var viewAspectRatio = -1f
                    // A square layout fits a 2.125 ratio box. Otherwise -1 keeps the full view
                    // size.
                    if (isSquare) {
                        viewAspectRatio = 2.125f
                    }
                    val viewSizeX = viewSize.x
                    val viewSizeY = viewSize.y
                    val size: Point
                    if (viewAspectRatio < 0) {
                        size = Point(viewSizeX, viewSizeY)
                    } else {
                        // Fits the largest 2.125 box inside the view. A 400x300 view (ratio 1.33)
                        // gives 400x188, and an 800x300 view (ratio 2.67) gives 637x300.
                        if (viewSizeX / viewSizeY.toFloat() < viewAspectRatio) {
                            size = Point(viewSizeX, (viewSizeX / viewAspectRatio).toInt())
                        } else { //宽比较扁
                            size = Point((viewSizeY * viewAspectRatio).toInt(), viewSizeY)
                        }
                    }
                    // The style radius is in dp and is converted to px for the rounding transform.
                    val pxRadius = WidgetHelper.dpToPx(context, bgRadius)
                    val bgWidth = size.x
                    val bgHeight = size.y
                    // A failed blur falls back to the unblurred album image.
                    val blurRoundBitmap = getBlurRoundBitmap(bgWidth, bgHeight, blurBitmap!!, pxRadius, bgColor)
                    // Clearing the filter and restoring full alpha lets the composed background
                    // show in its own colors.
                    bgLayout.setColorFilter(Color.TRANSPARENT)
                    bgLayout.setImageAlpha(255)
                    bgLayout.setImageBitmap(blurRoundBitmap)

                    // 切换配色
                    val palette = Palette.Builder(blurBitmap).generate()
                    val swatchList = palette.swatches
                    // Targets are tried from FIRST to FIFTH, then the first swatch of any kind.
                    // The swatch stays null only when the palette found no swatches at all.
                    var swatch = palette.getSwatchForTarget(PaletteTarget.FIRST)
                    if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.SECOND)
                    if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.THIRD)
                    if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.FOURTH)
                    if (swatch == null) swatch = palette.getSwatchForTarget(PaletteTarget.FIFTH)
                    if (swatch == null && swatchList.size > 0) {
                        swatch = swatchList[0]
                    }
                    if (swatch != null) {
                        var rgb = swatch.rgb

                        val isWhite = Color.red(rgb) == 255 && Color.green(rgb) == 255 && Color.blue(rgb) == 255

                        // -1 is opaque white, 0xFFFFFFFF, as an Int.
                        if (isWhite) {
                            // 是纯白色就设置为-1
                            rgb = -1
                        }

                        // The status and artist lines use the swatch's title text color, which
                        // Palette picks to read well on the swatch color. The song title and the
                        // buttons take the swatch color itself.
                        val textColor = swatch.titleTextColor
                        updateTimeTitleTextView.setTextColor(textColor)
                        artistTxv.setTextColor(textColor)

                        questionOrSongNameTv.setTextColor(rgb)
                        (prevOrAnswerView as RVImageView).setColorFilterWidthAlpha(rgb)
                        (playOrAnswerCoverView as RVImageView).setColorFilterWidthAlpha(rgb)
                        (nextButtonOrNextTextView as RVImageView).setColorFilterWidthAlpha(rgb)
                    } else {
                        // With no swatch at all, the text and buttons all fall back to white.
                        updateTimeTitleTextView.setTextColor(Color.WHITE)
                        artistTxv.setTextColor(Color.WHITE)

                        questionOrSongNameTv.setTextColor(Color.WHITE)
                        (prevOrAnswerView as RVImageView).setColorFilterWidthAlpha(Color.WHITE)
                        (playOrAnswerCoverView as RVImageView).setColorFilterWidthAlpha(Color.WHITE)
                        (nextButtonOrNextTextView as RVImageView).setColorFilterWidthAlpha(Color.WHITE)
                    }
                }
            }
        }

        // Click intents are set on every update, including the no-permission path, so that onClick
        // can send the user to the permission screen.
        DialogActionHandler.setRelativeLayoutIntent(layout.contentLayout)

        // 单击
        DialogClickRouter.setIntentClickListener(titleFlagOrAlbumImg)
        DialogClickRouter.setIntentClickListener(prevOrAnswerView)
        DialogClickRouter.setIntentClickListener(playOrAnswerCoverView)
        DialogClickRouter.setIntentClickListener(nextButtonOrNextTextView)

        return layout.context;
    }

    /**
     * The picker preview is a static drawable chosen by night mode, not a live render.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_music_standard_img_preview_night else R.drawable.appwidget_music_standard_img_preview)
        return imageView
    }

    /**
     * The grey level is computed natively from the bitmap and turned into a color by
     * ByteFormatter. It is painted under the translucent blur.
     */
    private fun getBgColor(paletteBitmap: Bitmap?): Int {
        return ByteFormatter.toBgColor(RaccoonComm.getGrey(paletteBitmap))
    }

    /**
     * Blocks until Glide applies BlurTransformation with BLUR_RADIUS. Int.MIN_VALUE is Glide's
     * original-size value, so the source size is kept. Returns null only on execution failure or
     * interruption.
     */
    private fun getBlurBitmap(srcBitmap: Bitmap): Bitmap? {
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(srcBitmap)
                    .transform(BlurTransformation(BLUR_RADIUS, 0))
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getBlurRoundBitmap(x: Int,
                                   y: Int,
                                   blurBitmap: Bitmap,
                                   radiusPx: Int,
                                   bgColor: Int): Bitmap {
        val paint = Paint()
        paint.alpha = BG_BLUR_ALPHA
        paint.isAntiAlias = true
        paint.isDither = true
        // The output is sized like the blurred bitmap. It gets an opaque bgColor fill, and the
        // blur is drawn over it at alpha 0x99 (about 60 percent), so bgColor tints the result.
        val output = Bitmap.createBitmap(blurBitmap.width, blurBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(bgColor)
        canvas.drawBitmap(blurBitmap, Matrix(), paint)
        try {
            // Resizes to x by y, center-crops and applies CircleTransform with the px radius. If
            // this fails, the uncropped composite at source size is returned.
            return Glide.with(context)
                    .asBitmap()
                    .load(output)
                    .override(x, y)
                    .transform(CenterCrop(), CircleTransform(radiusPx))
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return output;
    }

    private fun getRoundAlbum(bitmap: Bitmap): Bitmap {
        try {
            // Crops to a square on the shorter edge with corners of one sixteenth of it. For
            // example, a 640x480 bitmap gives 480x480 with 30 px corners. The input is returned
            // unchanged on failure.
            val min = Math.min(bitmap.width, bitmap.height)
            return Glide.with(context)
                    .asBitmap()
                    .load(bitmap)
                    .override(min)
                    .transform(CenterCrop(), RoundedCorners(min / 16))
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return bitmap
    }

    companion object {
        /**
         * 0x99 is 153 of 255, the same cap used for secondary text alpha.
         */
        private const val BG_BLUR_ALPHA = 0x99
        private const val BLUR_RADIUS = 100
    }
}
