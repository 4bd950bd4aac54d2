/*
 * Shows one daily movie as a home-screen widget. requestData fetches the movie through a Retrofit
 * call, and saveData stores it in the widget's store as JSON together with a request timestamp.
 * getData reads it back, and requestData skips the network while that timestamp falls on today.
 * onUpdateView builds the remote view tree and loads the poster with Glide synchronously. It then
 * paints a gradient toward a Palette-derived color over the poster and colors the texts from the
 * same swatch. When no account is logged in, a login prompt replaces the content; onClick and
 * onTimeline both call requestData.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.example.raccoon.dialogwidget.R
import kotlin.math.min
import unnamed.BackgroundDefaults
import unnamed.ByteFormatter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.Logger
import retrofit2.Callback
import retrofit2.Response
import unnamed.WidgetResources
import unnamed.RVView
import unnamed.WidgetInfo3
import unnamed.WidgetDesign2
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.SquareImageRemoteViews
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.WidgetView
import unnamed.LoginDialogFragment
import unnamed.DoubanMovDetailDialogFragment
import retrofit2.Call
import unnamed.MihoyoApiHolder
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import unnamed.LoginTipsView as SolidRemoteViews
import unnamed.ViewMapper as RVLayoutHelper
import unnamed.ViewMapper as RVTextHelper
import unnamed.AppContextHolder.appContext
import unnamed.withAlpha

/**
 * Registers the widget as a 2x2-cell widget whose design screen is DoubanMovWidgetDesign.
 */
@WidgetInfo3(widgetId = 116, searchId = 1116, widgetName = "每日电影", tags = ["电影","豆瓣"], widgetDescription = "", needHeight = 2, needWidth = 2, previewHeight = 2, previewWidth = 2)
@WidgetDesign2(DoubanMovWidgetDesign::class)
class DoubanMovWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        private const val TAG = "DoubanMovWidget"
    }

    /**
     * Every click while logged in first calls requestData with toasts on; that call only hits the
     * network when no request time from today is stored. The view id then picks the action:
     * parent_layout opens the design screen when nothing is stored yet, or else the detail dialog.
     * comm_status_layout belongs to the login prompt that onUpdateView adds when logged out.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (BaseApp.account.isLoggedIn()) {
            requestData(true)
        }
        if (viewId == R.id.parent_layout) {
            if (getData() == null) {
                startDesignActivity(context)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent, DoubanMovDetailDialogFragment::class.java)
            }
        } else if (viewId == R.id.comm_status_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
        }
    }

    /**
     * Each event is logged and the widget is redrawn after the base class has handled it.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.info(action)
        notifyWidget()
    }

    /**
     * The picker preview is a fixed bundled drawable, so it shows no live data.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val appContext = appContext()
        val image = ImageView(appContext)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setImageResource(R.drawable.appwidget_news_img_preview_doubanmov)
        return image
    }

    /**
     * Timeline ticks fetch silently, with toasts off, rather than redrawing here; notifyWidget is
     * called from the response callback.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return false
    }

    /**
     * Returns null when parsing throws; the exception is printed and swallowed, so callers treat
     * bad JSON like no data.
     */
    private fun getData(): DoubanMovResp.DataDTO? {
        try {
            val data = store.getString("data", null)
            return Gson().fromJson(
                data,
                DoubanMovResp.DataDTO::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun saveData(dataDTO: DoubanMovResp.DataDTO) {
        store.putString("data", Gson().toJson(dataDTO))
        // The timestamp written here is what requestData compares against today, so it only moves
        // when saveData runs.
        store.putLong(System.currentTimeMillis(), "data_request_time")
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetSize = res.widgetSizePx
        val style = res.style
        // The style defaults are the shared radius, square mode on and top-left gravity.
        val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
        val square = CommSquareFeature.isSquareWithDefault(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val imageRemoteViews = SquareImageRemoteViews(res, true, true)
        val holder = RemoteContext(res, R.layout.appwidget_news_douban_mov)
        // Each remote view is registered by its id in this map as it is created.
        val views = HashMap<Int, RVView>()

        val parentLayout = RVRelativeLayout(holder, R.id.parent_layout).apply { views[R.id.parent_layout] = this }
        val viewLayout = RVRelativeLayout(holder, R.id.wgt_view_layout)
        val shape = RVLayoutHelper.putAndCreateImageView(R.id.wgt_view_layout, views, viewLayout, holder, R.id.shape)
        views[R.id.shape] = shape
        val bgLayout = RVFrameLayout(holder, R.id.bg_layout).apply { views[R.id.bg_layout] = this }
        val contextLayout = RVRelativeLayout(holder, R.id.context_layout).apply { views[R.id.context_layout] = this }
        val titleView = RVTextView(holder, R.id.mov_title).apply { views[R.id.mov_title] = this }
        RVLinearLayout(holder, R.id.mov_rating_wrap).apply { views[R.id.mov_rating_wrap] = this }
        val ratingView = RVTextView(holder, R.id.mov_rating)
        val textView = RVTextHelper.putTextViewAt(R.id.mov_rating, views, ratingView, holder, R.id.mov_txt)
        views[R.id.mov_txt] = textView
        val timeBgView = RVImageView(holder, R.id.img_time_bg).apply { views[R.id.img_time_bg] = this }
        RVLinearLayout(holder, R.id.wrap_time).apply { views[R.id.wrap_time] = this }
        RVTextClock(holder, R.id.d_tv).apply { views[R.id.d_tv] = this }
        RVTextClock(holder, R.id.detail_tv).apply { views[R.id.detail_tv] = this }
        val emptyLayout = RVFrameLayout(holder, R.id.empty_layout).apply { views[R.id.empty_layout] = this }
        RVFrameLayout(holder, R.id.wgt_top_layout).apply { views[R.id.wgt_top_layout] = this }
        // The background is cleared before the image views are added, so repeated updates do not
        // stack images.
        bgLayout.run {
            removeAllViews()
            addView(imageRemoteViews)
        }
        viewLayout.apply {
            setGravity(gravity)
        }
        shape.run {
            // The shape view is shown only in square mode.
            setVisibility(if (square) View.VISIBLE else View.GONE)
        }
        if (BaseApp.account.isLoggedIn()) {
            contextLayout.setViewVisible()
            emptyLayout.setViewGone()
            // With no stored movie, the content layout stays visible but its texts and image are
            // left unset.
            getData()?.let {
                var width = widgetSize.x
                var height = widgetSize.y
                // Square mode uses the shorter side for both sizes; for example, 400x300 px
                // becomes 300x300.
                if (square) {
                    width = min(width, height)
                    height = width
                }
                // submit().get() blocks until Glide finishes. Int.MIN_VALUE is Glide's
                // original-size marker, but the override above sets the decoded size, and
                // centerCrop fills it.
                var bitmap: Bitmap? = try {
                    Glide.with(appContext())
                        .asBitmap()
                        .load(it.movPic)
                        .override(width, height)
                        .centerCrop()
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error(TAG, "load net img error:${e.message}")
                    null
                }
                // If the poster cannot load, the bundled drawable is used instead. If that fails
                // too, return@let leaves this block with no text set.
                if (bitmap == null) {
                    try {
                        bitmap = Glide.with(appContext())
                            .asBitmap()
                            .load(R.drawable.img_preview_bg)
                            .override(width, height)
                            .centerCrop()
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@let
                    }
                }
                // bitmap is non-null here because both null paths above either assign it or
                // return.
                val (bgColor,titleColor,textColor) = getThemeColor(bitmap!!)
                val rgbPart = ByteFormatter.rgbPart(ByteFormatter.unsignedPart(bgColor))
                width = bitmap.width
                height = bitmap.height
                val mPaint = Paint()
                mPaint.run {
                    isDither = true
                    isAntiAlias = true
                    alpha = 255
                    // The gradient is vertical because x is constant. It starts at half height
                    // with the swatch RGB at zero alpha and ends at the bottom with bgColor forced
                    // opaque. CLAMP keeps the top half clear; for a 300 px tall image, it is clear
                    // at y=150 and solid at y=300.
                    val linearGradient = LinearGradient(
                        width.toFloat(),
                        height.div(2f),
                        width.toFloat(),
                        height.toFloat(),
                        rgbPart and 0xFFFFFF,
                        0xFF000000.toInt() or bgColor,
                        Shader.TileMode.CLAMP
                    )
                    // The poster is drawn first with the plain paint, then the shader is set and
                    // the rect is drawn over it, so the gradient sits on top.
                    val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val mCanvas = Canvas(createBitmap)
                    mCanvas.drawBitmap(bitmap, 0f, 0f, mPaint)
                    shader = linearGradient
                    alpha = 255
                    mCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
                    bitmap = createBitmap
                }
                // Glide's RoundedCorners rejects a radius of zero or less, so 0 px becomes 1.
                val dpToPx = WidgetHelper.dpToPx(
                    context, radius)
                // If this load fails, only the image is missing; the texts below are still set.
                try {
                    imageRemoteViews.imageView.setImageBitmap(
                        Glide.with(context).asBitmap().transform(
                            *arrayOf(CenterCrop(), RoundedCorners(if (dpToPx == 0) 1 else dpToPx))
                        ).load(bitmap).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                titleView.run {
                    setText("「" + it.movTitle + "」")
                    setTextColor(titleColor)
                }
                textView.run {
                    setText(it.movText)
                    setTextColor(textColor)
                }
                ratingView.run {
                    setText(it.movRating)
                }
                timeBgView.run {
                    // The time background is tinted with the palette color at alpha 64 out of 255.
                    setColorFilterWidthAlpha(bgColor.withAlpha(64))
                }
            }
        } else {
            // The logged-out path rebuilds the login prompt on each update and gives its status
            // layout a white bubble background.
            contextLayout.setViewGone()
            emptyLayout.run {
                setViewVisible()
                removeAllViews()
                val remoteViews = SolidRemoteViews(res, Color.BLACK, 1)
                remoteViews.setInt(R.id.comm_status_layout, "setBackgroundResource", R.drawable.drawable_bubble_bg_radius_15dp_white)
                addView(remoteViews)
            }
        }
        parentLayout.apply {
            // The whole widget gets a click; onClick branches on the view id it receives.
            setOnClickListener(Intent())
        }
        return holder
    }

    /**
     * Returns [background, title, body] colors, each defaulting to opaque white (-0x1). The swatch
     * is tried in the order LIGHT_VIBRANT, VIBRANT, DARK_VIBRANT, LIGHT_MUTED, MUTED, and then the
     * first swatch of the list. If there is none, all three stay white.
     */
    private fun getThemeColor(mBitmap: Bitmap): IntArray {
        var bgColor = -0x1
        var titleColor = -0x1
        var textColor = -0x1
        val builder = Palette.Builder(mBitmap)
        builder.generate().run {
            val palette = this
            val swatches = palette.swatches //色卡列表
            var selectSwatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
            if (selectSwatch == null) {
                selectSwatch = palette.getSwatchForTarget(Target.VIBRANT)
            }
            if (selectSwatch == null) {
                selectSwatch = palette.getSwatchForTarget(Target.DARK_VIBRANT)
            }
            if (selectSwatch == null) {
                selectSwatch = palette.getSwatchForTarget(Target.LIGHT_MUTED)
            }
            if (selectSwatch == null) {
                selectSwatch = palette.getSwatchForTarget(Target.MUTED)
            }
            if (selectSwatch == null && swatches.size > 0) {
                selectSwatch = swatches.get(0)
            }
            run {
                if (selectSwatch == null) {
                    return@run
                }
                // The swatch RGB is forced fully opaque for the gradient end and the tint.
                bgColor = 0xFF000000.toInt() or selectSwatch.rgb //背景色
                selectSwatch.titleTextColor.let {
                    // pure white is not used as the title color
                    if (Color.red(it) != 255 || Color.green(it) != 255 || Color.blue(it) != 255) {
                        titleColor = it
                    }
                }
                selectSwatch.bodyTextColor.let {
                    // The body color is passed through withAlpha with 0xDD.
                    textColor = it.withAlpha(0xDD)
                }
            }
        }
        return intArrayOf(bgColor, titleColor, textColor)
    }

    /**
     * A stored time of 0 (no request yet) is never today, so the first call always fetches. tips
     * only decides whether toasts are shown.
     */
    fun requestData(tips: Boolean) {
        if (!DateUtils.isToday(store.getLong("data_request_time", 0L))) {
            val call = MihoyoApiHolder.instance.doubanmov()
            call.enqueue(object : Callback<DoubanMovResp> {
                override fun onFailure(call: Call<DoubanMovResp>, t: Throwable) {
                    Logger.error(TAG, "request api error:" + t.message)
                    toast(tips, R.string.doubanmov_data_update_fail_format, t.message)
                }

                override fun onResponse(
                    call: Call<DoubanMovResp>,
                    response: Response<DoubanMovResp>
                ) {
                    try {
                        val data = getData()
                        val body = response.body()
                        val raw = response
                        // Success needs HTTP 200, a body, and a code that parses to 0. A
                        // non-numeric code throws and is caught below.
                        if (raw.code() == 200 && body != null && body.code?.toInt() == 0) {
                            val dataDTO = body.data
                            // Only a different movie is saved, so refetching the same movie leaves
                            // the request time unchanged and later calls fetch again. The redraw
                            // and success toast happen either way.
                            if (data == null || data.movId != dataDTO.movId) {
                                saveData(body.data)
                            }
                            notifyWidget()
                            toast(tips, R.string.doubanmov_data_update_success)
                        } else {
                            toast(tips, R.string.doubanmov_data_update_fail_format, raw.message())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error(TAG, "request api error:" + e.message)
                        toast(tips, R.string.doubanmov_data_update_fail_format, e.message)
                    }
                }
            })
        } else {
            toast(tips, R.string.doubanmov_data_update_success)
        }
    }

    /**
     * This overload drops the toast when show is false; otherwise it forwards to the base toast.
     */
    private fun toast(show: Boolean, id: Int, vararg args: Any?) {
        if (show) {
            toast(id, *args)
        }
    }
}
