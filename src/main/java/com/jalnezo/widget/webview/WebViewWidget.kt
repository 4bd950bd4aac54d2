/*
 * Loads a configured web page into an off-screen WebView, draws it into a bitmap and shows that
 * bitmap in the home-screen widget. onUpdateView reads the URL from style key "string_0". With no
 * URL it shows the tip layout. Otherwise it starts loadBitmap when the URL differs from mUrl.
 * loadBitmap moves to the main thread, then creates or reuses the single WebView, sizes it to the
 * widget's pixel size and loads the URL. On page finish, the client stores the snapshot in
 * WidgetImageCache under a key derived from widgetSerialId and calls notifyWidget; onUpdateView
 * reads the image back under the same key.
 */
package com.jalnezo.widget.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.BaseApplication

import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import unnamed.Logger
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetImageCache
import unnamed.WidgetInfo3
import unnamed.WidgetLayoutBuilder
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 43, widgetName = "桌面网页（待完善）",
    needHeight = 2, needWidth = 2, previewHeight = 2, previewWidth = 4,
    searchId = 1043,
    widgetDescription = ""
)
@WidgetDesign2(WebViewWidgetDesign::class)
class WebViewWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {


    /**
     * Produces an ARGB_8888 bitmap the size of the view's current layout. The view must already be
     * laid out with a nonzero width and height, because createBitmap rejects zero sizes. For
     * example, a 400x300 layout gives 480,000 bytes at 4 bytes per pixel.
     */
    private fun webToBitmap(webView: WebView): Bitmap {
        val bitmap = Bitmap.createBitmap(
            webView.width,
            webView.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    /**
     * There is only one WebView per widget instance. It is created lazily on the main thread and
     * reused for every later load.
     */
    @Volatile
    private var webView: WebView? = null

    /**
     * Holds the last URL passed to loadBitmap. onUpdateView compares the configured URL against
     * it, so a redraw with an unchanged URL does not start another load.
     */
    @Volatile
    private var mUrl: String? = null

    @Synchronized
    private fun loadBitmap(point: Point, url: String) {
        // The WebView must be created and driven on the main thread. A call from another thread
        // therefore re-posts the same call to the main looper and returns.
        if (Looper.getMainLooper() != Looper.myLooper()) { //若不在主线程中应该调用 postmain
            BaseApplication.postMain { loadBitmap(point, url) }
            return
        }

        // mUrl is set before loading starts. An onUpdateView that runs while the page is still
        // loading then sees this URL as current and does not load it again.
        mUrl = url
        if (null == webView) {
            webView = WebView(context).apply {
                settings.let {
                    it.useWideViewPort = true
                    it.loadWithOverviewMode = true
                    it.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                }

                isVerticalScrollBarEnabled = false
                // Calling layout with the widget's pixel size gives the view a width and height
                // without attaching it to a window, and webToBitmap depends on that size.
                layout(0, 0, point.x, point.y) // Layout
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // This key must match the one onUpdateView reads. Each load overwrites the
                        // previous snapshot for this widget.
                        WidgetImageCache.cache.put(
                            "${widgetSerialId}_web_widget_img_key",
                            webToBitmap(webView!!)
                        )
                        notifyWidget()
                    }
                }
                loadUrl(url) // Load url
            }
        } else {
            // The reused view keeps its original client, so only the size and URL are refreshed
            // here.
            webView?.apply {
                layout(0, 0, point.x, point.y) // Layout
                loadUrl(url) // Load url
            }
        }
    }

    /**
     * Looks up the pixel size for the system widget id carried in the intent, so a refresh renders
     * at that widget's current size.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        val widgetPointSize = AppWidgetCenter.get().getWidgetRes(widgetSerialId, intent.systemWidgetId).widgetSizePx
        val url = style.getValue(null, String::class.java, "string_0") as String?
        if (R.id.tip_layout == viewId) {
            startDesignActivity(context)
        } else if (R.id.left_btn == viewId) {
            if (!TextUtils.isEmpty(url)) {
                loadBitmap(widgetPointSize, url!!)
            }
        } else if (R.id.right_btn == viewId) {
            // Launches only when a target has been configured. An empty value does nothing.
            CommLaunchFeature.get(style).takeIf { !TextUtils.isEmpty(it) }
                ?.let { LaunchUtils.launch(context, it!!) }
        }
    }

    /**
     * When the size changes, the page is rendered again at the new size if a URL is set. The
     * widget id falls back to -1 when the bundle lacks it.
     */
    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        val url = style.getValue(null, String::class.java, "string_0") as String?
        if (!TextUtils.isEmpty(url)) {
            val widgetId = newOptions.getInt("_system_widget_id", -1)
            val widgetPointSize = AppWidgetCenter.get().getWidgetRes(widgetSerialId, widgetId).widgetSizePx
            loadBitmap(widgetPointSize, url!!)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        //样式
        val style = res.style
        //单元 布局
        val remoteContext = RemoteContext(res, R.layout.appwidget_webview)
        //总布局适配类
        val adapter = WidgetLayoutBuilder(remoteContext, 3)

        // A null or empty URL means nothing is configured yet.
        val url = style.getValue(null, String::class.java, "string_0") as String?
        var bitmap = WidgetImageCache.cache.get("${widgetSerialId}_web_widget_img_key")
        if (TextUtils.isEmpty(url)) {
            adapter.bgLayout.setViewVisible()
        } else {
            bitmap = WidgetImageCache.cache.get("${widgetSerialId}_web_widget_img_key")
            adapter.bgLayout.setViewGone()
            // A load starts only on a URL change. The first snapshot then arrives through
            // onPageFinished and a later update.
            if (url != mUrl) {
                Logger.log("url变化 url=${url},mUrl=$mUrl")
                loadBitmap(res.widgetSizePx, url!!)
            }
        }
        // The image view gets whatever snapshot is cached for this widget, even when no URL is
        // set.
        adapter.squareImage.setImageBitmap(bitmap)
        adapter.apply {
            bgLayout.setOnClickListener(Intent())
            DialogActionHandler.setRelativeLayoutIntent(parentLayout)
            DialogClickRouter.setIntentClickListener(topLayout as RVImageView)
            DialogClickRouter.setIntentClickListener(analogClock as RVImageView)
            return remoteViews
        }


    }
}
