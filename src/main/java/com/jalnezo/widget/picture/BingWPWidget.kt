package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundDefaults
import com.bumptech.glide.load.resource.bitmap.FitCenter
import retrofit2.Call
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import retrofit2.Response
import com.bumptech.glide.load.Transformation
import unnamed.Logger
import unnamed.MihoyoApiHolder
import unnamed.RVView
import unnamed.RemoteContext
import retrofit2.Callback
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.QuickStartItemWidget
import unnamed.SquareImageRemoteViews
import unnamed.AppContextHolder

/**
 * Declares a 4x2 cell size for both placement and preview.
 */
@WidgetInfo3(
    widgetId = 121,
    needWidth = 4,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1121,
    widgetName = "必应每日壁纸",
    widgetDescription = ""
)
@WidgetDesign2(BingWPWidgetDesign::class)
class BingWPWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {


    /**
     * These toast wrappers let requestData serve two callers: silent timeline refreshes (show
     * false) and user taps (show true).
     */
    private fun toast(show: Boolean, id: Int, vararg formatArgs: Any?) {
        if (show) {
            toast(id, *formatArgs)
        }
    }

    private fun toast(show: Boolean, text: String?) {
        if (show) {
            toast(text)
        }
    }

    /**
     * Reads the response cached by requestData. Returns null when nothing is cached yet, because
     * Gson yields null for a null string, or when the stored JSON fails to parse; onUpdateView
     * then shows the placeholder.
     */
    private fun getData() = runCatching {
        Gson().fromJson(store.getString("data", null), BingTodayImgResp::class.java) as BingTodayImgResp?
    }.onFailure {
        it.printStackTrace()
    }.getOrNull()

    private fun requestData(tips: Boolean) {
        // Allows at most one request per calendar day. If the stored request time falls on today,
        // the cache counts as current and taps are told it succeeded. A stored 0 is never today,
        // so the first call always fetches.
        if (DateUtils.isToday(store.getLong("data_request_time", 0))) {
            toast(tips, R.string.data_update_success)
            return
        }
        MihoyoApiHolder.api
        MihoyoApiHolder.Holder.imageArchiveApi.getImageArchive("js", 0, 1, "zh-CN")
            .enqueue(object : Callback<BingTodayImgResp?> {
                override fun onFailure(call: Call<BingTodayImgResp?>, t: Throwable) {
                    toast(tips, t.message)
                }

                override fun onResponse(
                    call: Call<BingTodayImgResp?>,
                    response: Response<BingTodayImgResp?>
                ) {
                    val raw = response.raw()
                    val body = response.body()
                    // Needs both an HTTP success status and a non-null body; otherwise the cache
                    // is left untouched and the previous image keeps showing.
                    if (raw.isSuccessful && body != null) {
                        toast(tips, R.string.data_update_success)
                        store.putString("data", Gson().toJson(body))
                        store.putLong(System.currentTimeMillis(), "data_request_time")
                        // Asks for a redraw so onUpdateView reads the newly cached data.
                        notifyWidget()
                    } else {
                        toast(tips, R.string.data_update_fail)
                    }
                }
            })
    }


    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A tap also acts as a manual refresh, with feedback toasts, whenever today's data is
        // missing.
        if (!DateUtils.isToday(store.getLong("data_request_time", 0))) {
            requestData(true)
        }
        // Only the parent layout id launches the configured command; taps carrying other view ids
        // only get the refresh.
        if (viewId == R.id.parent_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
        }
    }

    /**
     * The picker preview uses a bundled drawable, so it needs neither cached data nor network
     * access.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(AppContextHolder.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.appwidget_picture_bing_wp)
        return imageView
    }

    /**
     * Periodic ticks refresh without toasts, and the daily check in requestData limits this to one
     * fetch per day.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val size = res.widgetSizePx
        val style = res.getStyle()
        val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
        val radiusPx = WidgetHelper.dpToPx(context, radius)
        // The fallbacks are white text at 14 sp when the style sets no font color or size.
        val fontColor = WidgetHelper.getChipFontColorWithAlpha(res, 0xFFFFFF)
        val fontSizesp = CommFontSizeFeature.getFontSize(style, 14)

        val remote = RemoteContext(res, R.layout.appwidget_picture_bing_today_wp)
        val views = HashMap<Int, RVView?>()
        val parentLayout = RVRelativeLayout(remote, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remote, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout = RVFrameLayout(remote, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val tv = RVTextView(remote, R.id.tv)
        views[R.id.tv] = tv
        val wgtTopLayout = RVFrameLayout(remote, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout
        val squareRemoteViews = SquareImageRemoteViews(res, false, false)
        val itemWidget: QuickStartItemWidget = squareRemoteViews.imageHolder
        itemWidget.imageView.setViewVisible()
        (itemWidget.labelView as RVImageView).setViewGone()



        val data = getData()
        tv.setTextSize(fontSizesp)
        tv.setTextColor(fontColor)
        // Only the first image of the response is shown; a null cache or an empty image list
        // selects the placeholder branch.
        val dto = if (data != null && data.images.isNotEmpty()) data.images[0] else null
        if (dto != null) {
            try {
                val transformations: MutableList<Transformation<Bitmap>> = ArrayList()
                // Below Android 12 the bitmap itself is center-cropped and given rounded corners;
                // from Android 12 on it is only fitted. Glide's RoundedCorners rejects a radius of
                // 0, so a 0 px setting becomes 1 px.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    transformations.add(CenterCrop())
                    transformations.add(RoundedCorners(if (radiusPx == 0) 1 else radiusPx))
                } else {
                    transformations.add(FitCenter())
                }
                // get() blocks the calling thread until the bitmap is decoded. The host comes from
                // the raccoon.bing.base system property, or a default host when it is unset, and
                // dto.url is appended after a slash.
                val bitmap = Glide.with(AppContextHolder.context)
                    .asBitmap()
                    .load(System.getProperty("raccoon.bing.base", "https://cn.bing.com") + "/" + dto.url)
                    .transform(*transformations.toTypedArray())
                    .override(size.x, size.y).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                itemWidget.imageView.setImageBitmap(bitmap)
                tv.setText(dto.copyright)
            } catch (e: Exception) {
                // On any load failure the image and caption stay unset and the error is only
                // printed and logged.
                e.printStackTrace()
                Logger.log(e.message)
            }
        } else {
            itemWidget.imageView.setImageResource(R.drawable.img_preview_bg)
            tv.setText("艺术")
        }
        // Clearing the container first keeps repeated updates from stacking several copies of the
        // image holder.
        bgLayout.removeAllViews()
        bgLayout.addView(squareRemoteViews)
        // Makes the whole widget tappable, which is how onClick receives the parent_layout id it
        // checks for.
        parentLayout.setOnClickListener(Intent())


        return remote
    }
}
