/*
 * Renders a home-screen widget that shows one chosen app's icon over a square background and
 * launches that app when tapped. Both onClick and onUpdateView read the package name from the
 * style key "launch_app_package_name", falling back to the host's own package name. onUpdateView
 * loads the icon from PackageManager, draws it into app_icon_img with the configured padding, then
 * fills the square background. That background comes from the user's custom background when
 * allowed, or else from the icon itself: its adaptive background layer, or a bubble tinted with a
 * stored or palette-derived colour. Settings come from QuickAppWidgetDesign, linked through
 * @WidgetDesign2.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.AppContextHolder
import unnamed.AppIconShaper
import unnamed.BackgroundDefaults
import unnamed.CircleTransform
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.Logger
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * The search id is the widget id plus 1000 (132 → 1132), the same pattern as
 * UpWalletQuickStart2x1Widget (113 → 1113).
 */
@WidgetInfo3(
    widgetId = 132,
    widgetName = "快捷应用",
    widgetDescription = "",
    searchId = 1132,
    previewWidth = 2,
    previewHeight = 2
)
@WidgetDesign2(QuickAppWidgetDesign::class)
class QuickAppWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * viewId and intent are ignored, so any tap routed here launches the stored app. The isEmpty
     * check only skips a stored empty string, because an unset key already falls back to
     * context.packageName.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val appName: String = style.get(context.packageName, String::class.java, "launch_app_package_name")
        if (!TextUtils.isEmpty(appName)) {
            LaunchUtils.launch(context, appName)
        }
    }

    /**
     * The picker preview is a fixed drawable and does not reflect any style setting.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(AppContextHolder.get())
        view.setImageResource(R.drawable.appwidget_quick_start_app_preview)
        return view
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {

        val packageName = res.style.get(context.packageName, String::class.java, "launch_app_package_name")
        // The fallback 12 matches the default of the padding slider in QuickAppWidgetDesign.
        val padding = WidgetHelper.toDp(context, CommTemplateProgress0Feature.readProgress(res.style, 12))
        // The boxed type lets the style read return a nullable Integer, and -1 marks "no colour
        // chosen". A stored opaque white (0xFFFFFFFF) is also -1, so it is treated as unset and
        // replaced by the palette colour.
        var bgColor: Int? = res.style.get(-1, Int::class.javaObjectType, "launch_app_bg_color")
        val radiusDp = CommBgRadiusFeature.readRadius(res.style, BackgroundDefaults.defaultRadius)
        // The raw radiusDp is kept for getBubbleBackground, while the converted radius feeds
        // CircleTransform.
        val radius = WidgetHelper.toDp(context, radiusDp)
        val allowCustomBg = CommAllowCustomBgFeature.isAllowCustomBg(res.style)

        val squareView = SquareImageRemoteViews(res, false, true)
        val remoteViews = RemoteContext(res, R.layout.appwidget_quick_app)
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val appIconView = RVImageView(remoteViews, R.id.app_icon_img)
        views[R.id.app_icon_img] = appIconView
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        // The empty Intent carries no "_action" extra; onClick does not read one anyway.
        parentLayout.setOnClickListener(Intent())

        // The layout is cleared first so that repeated updates replace the square view instead of
        // stacking copies.
        bgLayout.apply {
            removeAllViews()
            addView(squareView)
        }

        appIconView.setPadding(padding)

        // app icon
        try {
            val gadgetSize = res.widgetSizePx
            val packageManager = context.packageManager
            // Any failure jumps to the catch and returns the views as far as they were filled.
            // Examples are a null package name hitting !!, or an uninstalled package making
            // getApplicationIcon throw.
            val appIcon = packageManager.getApplicationIcon(packageName!!)
            // Adaptive icons are flattened from their layers into roundBitmap, and plain bitmap
            // icons are used directly. Any other drawable type leaves the icon view unset.
            if (appIcon is AdaptiveIconDrawable) {
                AppIconShaper().apply {
                    setDrawable(appIcon)
                    if (roundBitmap == null) {
                        roundBitmap = AppIconShaper.renderLayer(appIconLayers)
                    }
                }.also {
                    appIconView.setImageBitmap(it.roundBitmap)
                }
            } else if (appIcon is BitmapDrawable) {
                appIconView.setImageBitmap(appIcon.bitmap)
            }

            val viewInfo: RVImageView = squareView.imageView
            // With a custom background allowed, the icon's own colours are ignored and the square
            // shows the background from res.
            if (allowCustomBg) {
                viewInfo.setBackground(res)
            } else {
                // On Android 12 (S) and later, the adaptive icon's background layer is shown as
                // rendered, without rounding.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && appIcon is AdaptiveIconDrawable
                ) {
                    AppIconShaper().apply {
                        setDrawable(appIcon)
                        if (squareBitmap == null)
                            squareBitmap = AppIconShaper.renderLayer(backgroundLayers)
                    }.also {
                        viewInfo.setImageBitmap(it.squareBitmap)
                    }
                } else if (appIcon is AdaptiveIconDrawable) {
                    AppIconShaper().apply {
                        setDrawable(appIcon)
                        if (squareBitmap == null)
                            squareBitmap = AppIconShaper.renderLayer(backgroundLayers)
                    }.also {
                        // Below S, Glide centre-crops the background layer and rounds it with the
                        // pixel radius at the widget's pixel size. get() waits synchronously for
                        // the bitmap.
                        val circleBitmap = Glide.with(context).asBitmap()
                            .load(it.squareBitmap)
                            .transform(
                                CenterCrop(),
                                CircleTransform(radius)
                            )
                            .override(gadgetSize.x, gadgetSize.y)
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            .get()

                        viewInfo.setImageBitmap(circleBitmap)
                    }
                } else if (appIcon is BitmapDrawable) {
                    // A bitmap icon has no separate background layer, so the square becomes a
                    // bubble drawable tinted with bgColor. For example, with no stored colour and
                    // a mostly red icon, Palette's dominant colour (red) is used. White is used
                    // only when Palette finds no swatch.
                    appIcon.bitmap.also { appIconBitmap ->

                        if (bgColor == -1) {
                            Palette.Builder(appIconBitmap).apply {
                                setRegion(0, 0, appIconBitmap.width, appIconBitmap.height)
                            }.generate().apply {
                                bgColor = getDominantColor(Color.WHITE)
                            }
                        }

                        viewInfo.setImageResource(WidgetHelper.getBubbleBackground(radiusDp))
                        viewInfo.setColorFilter(bgColor!!)

                    }
                }
                // For this one package, whatever the branches above set is replaced by a plain
                // white bubble. This only applies when custom backgrounds are off.
                val systemFold = "com.mediatek.expert.mtkcamhelper" // 联发科助手
                if (packageName == systemFold) {
                    viewInfo.setImageBitmap(null)

                    viewInfo.setImageResource(WidgetHelper.getBubbleBackground(radiusDp))
                    viewInfo.setColorFilter(Color.WHITE)
                }
            }
        } catch (e: Exception) {
            // Only the exception message is logged, and the method still returns the views.
            Logger.log(e.message)
        }

        parentLayout.setOnClickListener(Intent())

        return remoteViews
    }


}
