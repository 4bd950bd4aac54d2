/*
 * Builds the remote views for a fixed 2x2 music widget. It reads the style options, asks the
 * notification listener service for the active media session, and fills in the title, play state,
 * a notched and rounded album image and, in day mode, a blurred tinted background with text
 * colours taken from the album art. When the session has no metadata, it falls back to the stored
 * title and the cached album image. When there is no image at all, it shows a default icon. Clicks
 * go to onClick. Every bitmap helper blocks on Glide's submit().get(), so onUpdateView does all
 * image work synchronously.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.dalsatec.core.utils.ToastUtils
import java.util.concurrent.ExecutionException
import unnamed.BackgroundDefaults
import unnamed.BlurTransformation as BlurTransform
import unnamed.ByteFormatter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.CircleTransform
import androidx.palette.graphics.Palette
import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import unnamed.DrawableLoader
import unnamed.DrawableUtils
import unnamed.NextTipsLayout
import unnamed.NotificationPermissionUtils
import unnamed.PaletteTarget
import unnamed.RemoteContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as WidgetDesign
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Preview and required size are both 2x2 and resizing is off in both directions, so the
 * square-mode clamping below only matters when the reported pixel size is not square.
 */
@WidgetInfo(
    widgetId = 77,
    searchId = 1077,
    widgetName = "音乐小部件#2",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    needWidth = 2,
    needHeight = 2,
    canVerResize = false,
    canHorResize = false,
)
@WidgetDesign(SquareMusicWidgetDesign::class)
class SquareMusicWidget(context: Context, widgetSerialId: String): BaseMusicWidget(context, widgetSerialId) {

    /**
     * The list preview is a static drawable chosen by night mode; no session or style data is
     * read.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val isNight = res.isNight
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(if (isNight) R.drawable.appwidget_music_square_img_preview_night else R.drawable.appwidget_music_square_img_preview)
        }
    }

    /**
     * Default texts, colours and icons are set first, then overwritten by whatever the session and
     * album image provide, so a missing session still leaves a complete layout.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val styleFeature = res.style
        val isNight = res.isNight
        // Pro mode is fixed on here, so both SquareImageRemoteViews and the square default receive
        // true.
        val isProVersion = true
        val squareImageViews = SquareImageRemoteViews(res, true, isProVersion)
        squareImageViews.imageView.setBackground(res, true, 1.0f)
        val remoteContext = RemoteContext(res, R.layout.appwidget_music_square)
        val imageViews = NextTipsLayout(remoteContext)

        // This is the play icon, shown while paused; it is swapped for pauseIconRes only when the
        // state is STATE_PLAYING.
        val imgNavigateNextRes = if (isNight) R.drawable.appwidget_music_square_ic_play_dark_24 else R.drawable.appwidget_music_square_ic_play_24
        val pauseIconRes = if (isNight) R.drawable.appwidget_music_square_ic_pause_dark_24 else R.drawable.appwidget_music_square_ic_pause_24
        val isSquare = CommSquareFeature.isSquareWithDefault(styleFeature, isProVersion)

        //从数据里面获取需要加载包名
        val loadPackageName = MusicAppFeature.getLaunchPackageName(styleFeature)
        // A var because, when no launch package is configured, it is replaced by the active
        // controller's package so the album lookup uses the right app.
        var bindPackageName = MusicAppFeature.resolvePackageName(store, styleFeature)

        // fontColor is used for the title, and the alpha-capped copy below is used for secondary
        // text; for example 0xFFFFFFFF becomes 0x99FFFFFF, while 0x80000000 (alpha 128) stays
        // unchanged.
        val fontColor = CommFontColorFeature.readColor(styleFeature, BackgroundDefaults.defaultFontColor())

        // 次要文字的透明度最高为 153
        val fontColorNew = if (Color.alpha(fontColor) > 153) (fontColor and 0xFFFFFF) or (153 shl 24) else fontColor
        val radius = CommBgRadiusFeature.readRadius(styleFeature, BackgroundDefaults.defaultRadius)
        // Boolean0 is the next-button toggle from the design page, with a default of true.
        val isNextButton = CommTemplateBoolean0Feature.isBoolean0Checked(styleFeature, true)
        val isCustomColor = CommAllowCustomBgFeature.isAllowCustomBg(styleFeature)

        // The background container is cleared before the square image view is added, so repeated
        // updates do not stack views.
        imageViews.bgLayout.removeAllViews()
        imageViews.bgLayout.addView(squareImageViews)

        imageViews.wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.readGravity(styleFeature, Gravity.LEFT or Gravity.TOP))
        imageViews.squareBgImage.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // Placeholder state: shows "paused" and "app not running" until session data replaces
        // them.
        imageViews.tipsText.setText(context.getString(R.string.paused))
        imageViews.tipsText.setTextColor(fontColorNew)
        imageViews.titleText.setText(context.getString(R.string.music_app_not_run))
        imageViews.titleText.setTextColor(fontColor)
        imageViews.playBtnImage.setImageResource(imgNavigateNextRes)

        if (isNextButton) {
            imageViews.nextWrapLayout.setViewVisible()
            imageViews.nextShapeLayout.setBackgroundResource(R.drawable.appwidget_music_square_selector_next_bg)
            imageViews.nextText.setTextColor(fontColorNew)
            imageViews.nextIconImage.setColorFilterWidthAlpha(fontColorNew)
        } else {
            imageViews.nextWrapLayout.setViewGone()
        }

        // Wrapped in run so return@run can skip the default album icon once a real album image has
        // been set.
        run {
            // Without notification-listener access, no media controller can be queried, so only
            // the permission message and the default icon are shown.
            if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) {
                imageViews.titleText.setText(context.getString(R.string.not_music_permissions))
            } else {
                val activeMediaController: MediaController? = CommNotificationListenerService.findActiveController(loadPackageName)

                // This runs only when the user picked no app: the active session's package is
                // stored under cur_music_pkg and used for this update's album lookup.
                if (TextUtils.isEmpty(loadPackageName) && activeMediaController != null) {
                    store.putString("cur_music_pkg", activeMediaController.getPackageName())
                    bindPackageName = activeMediaController.getPackageName()
                }

                val mediaMetadata = activeMediaController?.getMetadata()
                val state = activeMediaController?.getPlaybackState()

                var artistBitmap: Bitmap? = null

                if (activeMediaController != null && mediaMetadata != null) {
                    val description = mediaMetadata.getDescription()
                    // This combined string is shown, saved as current_music_title for later
                    // fallbacks, and used as the album cache key.
                    var title = "${description.getTitle()} - ${description.getSubtitle()}"
                    imageViews.titleText.setText(title)
                    store.putString("current_music_title", title)

                    // A fresh album image is cached under the title; if none is found, the last
                    // cached image for the same title is used.
                    artistBitmap = getAlbumBitmap(title, description, bindPackageName)
                    if (artistBitmap != null) {
                        cacheAlbumBitmap(title, artistBitmap)
                    }

                    if (artistBitmap == null) {
                        artistBitmap = getAlbumBitmapByCache(title)
                    }

                } else {
                    // With no metadata, the last saved title (default "app not running") is shown,
                    // and the cache is searched with that title.
                    var title = store.getString("current_music_title", context.getString(R.string.music_app_not_run))
                    imageViews.titleText.setText(title)
                    artistBitmap = getAlbumBitmapByCache(title!!)
                }

                // Only STATE_PLAYING counts as playing; every other state, or no state, shows
                // paused with the play icon.
                if (state != null && state.state == PlaybackState.STATE_PLAYING) {
                    imageViews.tipsText.setText(context.getString(R.string.playing))
                    imageViews.playBtnImage.setImageResource(pauseIconRes)
                } else {
                    imageViews.tipsText.setText(context.getString(R.string.paused))
                }

                if (artistBitmap != null) {
                    // If blurring fails, the unblurred album image stands in for both the
                    // background and the palette source.
                    var blurBitmap = getBlurBitmap(artistBitmap) ?: artistBitmap
                    var roundBitmap = getRoundAlbum(artistBitmap)
                    imageViews.albumImage.setImageBitmap(roundBitmap)

                    // In night mode or with a custom background, only the album image changes; the
                    // background and text colours stay as configured.
                    if (isNight || isCustomColor) {
                        // 夜间模式或自定义背景时不替换背景图
                    } else {
                        // The tint colour comes from a native grey value of the blurred image,
                        // converted by ByteFormatter.
                        val backgroundColor = getBgColor(blurBitmap)
                        // 获取小部件的尺寸，单位为像素
                        val point: Point = res.widgetSizePx
                        var width = point.x // 单位为像素
                        var height = point.y // 单位为像素
                        // 如果是正方形，则宽高要一样
                        if (isSquare) {
                            val min: Int = Math.min(width, height)
                            height = min
                            width = min
                        }
                        //根据小部件圆角进行应用图片模糊
                        val radiusPx = WidgetHelper.dpToPx(context, radius.toFloat())
                        // A failed blur falls back to the unblurred album image.
                        val blurBitMap = getBlurRoundBitmap(width, height, blurBitmap!!, radiusPx, backgroundColor)
                        // Clears any colour filter and image alpha on the background view, so the
                        // blurred bitmap appears exactly as drawn.
                        squareImageViews.imageView.setColorFilter(0)
                        squareImageViews.imageView.setImageAlpha(255)
                        squareImageViews.imageView.setImageBitmap(blurBitMap)

                        // The palette is computed over the top half of the blurred image only.
                        val builder = Palette.Builder(blurBitmap)
                        builder.setRegion(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight() / 2)
                        val generate = builder.generate()
                        val swatches = generate.swatches
                        var selectedSwatch =
                            generate.getSwatchForTarget(PaletteTarget.PRIMARY)
                        // Swatches are tried in order PRIMARY through QUINARY, then the first
                        // swatch found, so any non-empty palette yields a colour.
                        if (selectedSwatch == null) {
                            selectedSwatch =
                                generate.getSwatchForTarget(PaletteTarget.SECONDARY)
                        }
                        if (selectedSwatch == null) {
                            selectedSwatch =
                                generate.getSwatchForTarget(PaletteTarget.TERTIARY)
                        }
                        if (selectedSwatch == null) {
                            selectedSwatch =
                                generate.getSwatchForTarget(PaletteTarget.QUATERNARY)
                        }
                        if (selectedSwatch == null) {
                            selectedSwatch =
                                generate.getSwatchForTarget(PaletteTarget.QUINARY)
                        }
                        if (selectedSwatch == null && swatches.size > 0) {
                            selectedSwatch = swatches[0]
                        }
                        if (selectedSwatch != null) {
                            var rgb = selectedSwatch.rgb
                            // Pure white channels, at any alpha, become -1, which is opaque white.
                            if (Color.red(rgb) == 255 && Color.green(rgb) == 255 && Color.blue(rgb) == 255) {
                                rgb = -1
                            }
                            // The swatch's title text colour tints the status text and the next
                            // button, while the swatch colour itself tints the title.
                            val intValue = selectedSwatch.titleTextColor
                            imageViews.tipsText.setTextColor(intValue)
                            imageViews.titleText.setTextColor(rgb)
                            if (isNextButton) {
                                imageViews.nextText.setTextColor(intValue)
                                imageViews.nextIconImage.setColorFilterWidthAlpha(intValue)
                            }
                        } else {
                            // With no swatch at all, all texts and the next icon turn white, even
                            // when the next button is hidden.
                            imageViews.tipsText.setTextColor(Color.WHITE)
                            imageViews.titleText.setTextColor(Color.WHITE)
                            imageViews.nextText.setTextColor(Color.WHITE)
                            imageViews.nextIconImage.setColorFilterWidthAlpha(Color.WHITE)
                        }
                    }
                    return@run
                }
            }
            // 没有专辑图时使用默认图标
            val drawable: Drawable = DrawableLoader.getDrawable(context, R.drawable.appwidget_music_square_ic_album)!!
            // Reached when permission is missing or no album image exists; the drawable is
            // converted so it gets the same notch and corners as real art.
            var albumBitmap = DrawableUtils.toBitmap(drawable)!!
            var roundAlbum = getRoundAlbum(albumBitmap)
            imageViews.albumImage.setImageBitmap(roundAlbum)
        }

        // Click wiring for the parent, album, play and next areas; onClick tells them apart by
        // view id.
        DialogActionHandler.setRelativeLayoutIntent(imageViews.parentLayout)
        DialogClickRouter.setIntentClickListener(imageViews.albumImage)
        DialogClickRouter.setIntentClickListener(imageViews.playBtnImage)
        DialogActionHandler.setLinearLayoutIntent(imageViews.nextWrapLayout)
        return imageViews.remoteViews
    }

    /**
     * Produces a square album image no wider than 80dp, with a circular notch cut at the right
     * edge and corners rounded by one eighth of its side.
     */
    private fun getRoundAlbum(srcBitmap: Bitmap): Bitmap? {
        var bitmap: Bitmap? = null
        var min = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight())

        if (min > WidgetHelper.dpToPx(context, 80f)) {
            min = WidgetHelper.dpToPx(context, 80f)
        }

        // Non-square sources are centre-cropped by Glide to min; square sources are scaled
        // directly onto a new min x min bitmap.
        if (srcBitmap.getWidth() != srcBitmap.getHeight()) {
            try {
                bitmap = Glide.with(context).asBitmap().load(srcBitmap).override(min).transform(
                    CenterCrop()
                ).submit(Int.MIN_VALUE, Int.MIN_VALUE).get() as Bitmap
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else {
            bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            val matrix = Matrix()
            // Example: a 400x400 source with min 200 gets a scale of 0.5 on both axes.
            matrix.preScale(min / srcBitmap.getWidth().toFloat(), min / srcBitmap.getHeight().toFloat())
            canvas.drawBitmap(srcBitmap, matrix, Paint())
        }

        // 在右侧挖出一个圆形缺口
        val paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        val canvas = Canvas(bitmap!!)
        // The circle is centred on the right edge at 63% of the height, with a radius of 30% of
        // the side; for min 200 that is centre (200, 126) and radius 60, and SRC_OUT clears the
        // opaque pixels it covers.
        canvas.drawCircle(min.toFloat(), 0.63f * min, 0.3f * min, paint)

        try {
            // Corner radius is min/8, so 25 px for min 200; if Glide fails, the notched bitmap is
            // returned without rounded corners.
            bitmap = Glide.with(context).asBitmap().load(bitmap)
                .transform(RoundedCorners(min / 8))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * Fills a bitmap the size of the blurred image with bgColor, draws the blur over it at 60%
     * alpha (153), then centre-crops it to x by y and applies CircleTransform with the widget's
     * corner radius; if Glide fails, the uncropped blend is returned.
     */
    private fun getBlurRoundBitmap(x: Int, y: Int, blurBitmap: Bitmap, radiusPx: Int, bgColor: Int): Bitmap {
        //混合颜色
        val mPaint = Paint()
        mPaint.setAlpha((0.6f * 255).toInt())
        mPaint.setAntiAlias(true)
        mPaint.setDither(true)
        var mBitmap = Bitmap.createBitmap(blurBitmap.getWidth(), blurBitmap.getHeight(), Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(mBitmap)
        mCanvas.drawColor(bgColor) // 先画颜色
        mCanvas.drawBitmap(blurBitmap, Matrix(), mPaint)
        try {
            mBitmap = Glide.with(context).asBitmap().load(mBitmap)
                .override(x, y)
                .transform(CenterCrop(), CircleTransform(radiusPx))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return mBitmap
    }

    /**
     * Passes the bitmap to native RaccoonComm.getGrey and turns the result into a background
     * colour through ByteFormatter.
     */
    private fun getBgColor(paletteBitmap: Bitmap?): Int {
        val bgallGrey = RaccoonComm.getGrey(paletteBitmap)
        return ByteFormatter.toBgColor(bgallGrey)
    }

    /**
     * Returns null when Glide fails, so the caller falls back to the original image.
     */
    private fun getBlurBitmap(srcBitmap: Bitmap): Bitmap? {
        var blurBitmap: Bitmap? = null
        try {
            blurBitmap = Glide.with(context).asBitmap().load(srcBitmap)
                .transform(BlurTransform(BLUR_RADIUS, 0))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return blurBitmap
    }

    // 点击的时候的处理
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without listener access, any click opens the notification tab of the design screen
        // instead of acting.
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(context)) { // 选择没有权限的话
            startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            return
        }
        val styleFeature = this.style
        // The package is resolved from the store and style on every click, so it follows
        // cur_music_pkg saved during updates.
        val loadPackageName = MusicAppFeature.resolvePackageName(store, styleFeature)
        if (TextUtils.isEmpty(loadPackageName)) {
            ToastUtils.show(R.string.cur_no_has_playing_app)
        } else if (viewId == R.id.album) {
            LaunchUtils.launch(context, loadPackageName)
        } else if (viewId == R.id.play_btn) {
            // The play button sends key code 1 and the next areas send key code 2 through
            // sendMediaButtonKey.
            controlMusic(loadPackageName!!, 1)
        } else if (viewId == R.id.next_btn || viewId == R.id.next_wrap) {
            controlMusic(loadPackageName!!, 2)
        }
    }

    /**
     * When the app has no active session, a click launches the app instead of sending a key.
     */
    private fun controlMusic(pkg: String, keyCode: Int) {
        val controller = CommNotificationListenerService.findActiveController(pkg)
        if (controller != null) {
            sendMediaButtonKey(controller, keyCode)
            return
        }
        LaunchUtils.launch(context, pkg)
    }

    /**
     * 组件创建
     */
    override fun onCreate(res: WidgetResources) {
        // Registers this widget's serial id with the listener service, so the service knows this
        // instance exists.
        super.onCreate(res)
        CommNotificationListenerService.widgetNames.add(this.getWidgetSerialId())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the serial id, keeping the service's set limited to live widgets.
        CommNotificationListenerService.widgetNames.remove(this.getWidgetSerialId())
    }

    companion object {
        private const val BG_BLUR_ALPHA = 153 // 模糊背景的透明度
        /**
         * Passed as the blur radius to BlurTransform, with a second argument of 0.
         */
        private const val BLUR_RADIUS = 100
    }
}
