/*
 * Animates a GIF on a home-screen widget by decoding it with GifDrawable and re-rendering the
 * widget again and again. loadGif decodes the picked file, or a bundled preview GIF, only when the
 * pick time stored in the style changes. It then starts a main-thread runnable that calls
 * notifyWidget every frameDelay ms. Each onUpdateView copies the drawable's current frame, passes
 * it through Glide with center-crop and rounded corners, and sets it as the image. The loop stops
 * while the screen is off, the screen-off listener restarts it, and onDestroy cancels it and
 * recycles the drawable.
 */
package com.jalnezo.widget.gif

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.SDKWidgetService
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.gif.databinding.AppwidgetGifPreviewBinding
import com.jalnezo.widget.gif.feature.ChooseGifFeature
import com.dalsatec.core.BaseApplication
import pl.droidsonroids.gif.GifDrawable
import unnamed.BackgroundDefaults
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.Logger
import unnamed.RVView
import unnamed.RemoteContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SquareImageRemoteViews
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import java.io.File

@WidgetInfo3(
    widgetId = 51,
    widgetName = "桌面动态图",
    widgetDescription = "", previewWidth = 2,
    previewHeight = 2, needWidth = 2, needHeight = 2,
    searchId = 1051, tags = ["gif", "动图", "动态", "图片"]
)
@WidgetDesign2(
    GifWidgetDesign::class
)
class GifWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        private const val TAG: String = "GifWidget"
    }

    /**
     * Decoded GIF shared by loadGif, onUpdateView and onDestroy; it is null until a decode
     * succeeds, and again after destroy.
     */
    private var gifDrawable: GifDrawable? = null


    /**
     * Milliseconds between redraws, recomputed by loadGif as the GIF's average frame time.
     */
    private var frameDelay: Long = 50
    /**
     * Pick time of the loaded GIF; it starts at 0, so the first loadGif decodes unless the stored
     * pick time is also 0.
     */
    private var gifPickTime = 0L
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // The listener is registered before loadGif starts the update loop, so the first screen-on
        // change after creation is seen.
        SDKWidgetService.screenOffListeners.add(screenOffObserver)
        loadGif(res)
    }

    private fun loadGif(res: WidgetResources) {
        val pickTime = ChooseGifFeature.getPickTime(res.style)
        // onTimeline calls this on every tick, so the decode runs only when the user has picked a
        // different GIF.
        if (gifPickTime != pickTime) {
            gifPickTime = pickTime
            val path = ChooseGifFeature.getPath(res)
            try {
                if (!TextUtils.isEmpty(path)) {
                    val file = File(path)
                    if (file.exists()) {
                        // The old drawable is recycled before it is replaced, which releases its
                        // native frame memory.
                        gifDrawable?.recycle()
                        gifDrawable = null
                        gifDrawable = GifDrawable(path!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(e.localizedMessage)
            }
            try {
                // If nothing is loaded yet because the path is empty, the file is missing or the
                // decode failed, the bundled preview GIF is used; otherwise a GIF decoded earlier
                // stays in place.
                if (gifDrawable == null) {
                    gifDrawable = GifDrawable(context.resources, R.drawable.appwidget_gif_preview)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(e.localizedMessage)
            }
            // Any pending runnable is cancelled before a new one is posted, so a reload does not
            // start a second update loop.
            BaseApplication.removeMainCallbacks(delayUpdate)
            gifDrawable?.let {
                val duration = it.duration
                // Average frame time, by integer division: a 2000 ms GIF with 40 frames gives 50
                // ms.
                frameDelay = (duration / it.numberOfFrames).toLong()
                BaseApplication.postMainDelayed(delayUpdate, frameDelay)
            }

        }
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        loadGif(res)
        return false
    }

    override fun onDesignPreviewView(res: WidgetResources): View {
        // For the FAVORITE render type, the preview shows the picked file through setImageURI in
        // an ordinary layout; every other type uses the default preview.
        if (res.renderType == WidgetRenderType.FAVORITE) {
            val inflate = AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context))
            val path = ChooseGifFeature.getPath(res)
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    inflate.gifImg.setImageURI(Uri.fromFile(file))
                }
            }
            return inflate.root
        }
        return super.onDesignPreviewView(res)
    }

    override fun onDestroy() {
        super.onDestroy()
        SDKWidgetService.screenOffListeners.remove(screenOffObserver)
        // Cancelling the loop stops any further notifyWidget calls; the drawable is then recycled
        // and set to null.
        BaseApplication.removeMainCallbacks(delayUpdate)
        gifDrawable?.let {
            it.recycle()
            gifDrawable = null
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val inflate = AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val remoteViews = RemoteContext(res, R.layout.appwidget_gif_image)
        val cached = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        cached[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        cached[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout: RVView = RVFrameLayout(remoteViews, R.id.bg_layout)
        cached[R.id.bg_layout] = bgLayout
        val clickLayout: RVView = RVFrameLayout(remoteViews, R.id.click_layout)
        cached[R.id.click_layout] = clickLayout
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        cached[R.id.wgt_top_layout] = wgtTopLayout
        // The holder's plain image view is hidden, and its label view is shown and used as the
        // target for the rendered frame.
        val imageHolder = SquareImageRemoteViews(res, false, false)
        val imageHolderView = imageHolder.imageHolder
        imageHolderView.imageView.setViewGone()
        (imageHolderView.labelView as RVImageView).setViewVisible()
        // The background layout is cleared before the holder is added, so repeated updates do not
        // stack holders.
        bgLayout.removeAllViews()
        bgLayout.addView(imageHolder)
        if (gifDrawable != null) {
            val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
            val radiusPx = WidgetHelper.dpToPx(context, radius)
            // The widget's pixel size is passed to override, so Glide scales the frame to fill the
            // widget.
            val size = res.widgetSizePx
            try {
                val transformations: MutableList<Transformation<Bitmap>> = ArrayList()
                transformations.add(CenterCrop())
                // A zero radius is raised to 1 px, so a RoundedCorners is always applied.
                transformations.add(RoundedCorners(if (radiusPx == 0) 1 else radiusPx))
                val imageView = imageHolderView.labelView as RVImageView


                // Glide gets a copy so the drawable's frame buffer is not handed over
                val src: Bitmap = gifDrawable!!.mBuffer
                val copy = src.copy(src.config!!, src.isMutable)
                // The copy keeps the source's alpha flag, so transparent GIF pixels stay
                // transparent.
                copy.setHasAlpha(src.hasAlpha())

                // submit().get() blocks this thread until Glide has finished; disk and memory
                // caching are turned off because every frame differs.
                imageView.setImageBitmap(
                    Glide.with(context)
                        .asBitmap()
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .load(copy)
                        .transform(*transformations.toTypedArray())
                        .override(size.x, size.y)
                        .submit(
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                        )
                        .get()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(e.localizedMessage)
            }
        } else {
            // With no drawable, the label image is left unset and only the layout and click target
            // are sent.
            Logger.log(Log.DEBUG, TAG, "gifDrawable is null")
        }
        val intent = Intent()
        // Clicks on this layout reach onClick, which runs the launch command set on the touch
        // page.
        clickLayout.setOnClickListener(intent)
        return remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.click_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            // When no command is configured, a click does nothing.
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    private val delayUpdate = object : Runnable {
        override fun run() {
            // While the screen is off, the runnable returns without posting itself again, so the
            // loop stops until the screen-off listener posts it.
            if (SDKWidgetService.isScreenOff) {
                return
            }
            notifyWidget()
            BaseApplication.postMainDelayed(this, frameDelay)
        }
    }

    /**
     * 屏幕亮屏灭屏的监听
     */
    private val screenOffObserver = object : SDKWidgetService.ScreenOffListener() {
        override fun screenOffChange(isScreenOff: Boolean) {
            // When the screen comes back on, the widget is redrawn at once and the update loop is
            // started again.
            if (!isScreenOff) {
                notifyWidget()
                BaseApplication.postMainDelayed(delayUpdate, frameDelay)
            }
        }
    }

}
