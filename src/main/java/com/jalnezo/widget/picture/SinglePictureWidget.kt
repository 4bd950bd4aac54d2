/*
 * Builds the RemoteViews content of a picture widget. onUpdateView reads the scale mode, image
 * path, corner radius and square flag from the widget style, decodes the picture synchronously
 * with Glide at the widget's pixel size, and puts the bitmap into the image view. The path comes
 * from ImageFeature.getPath, so whatever that feature stores under its key is what gets loaded
 * here. When no picture can be loaded, a bundled drawable is decoded through the same transforms
 * instead. Clicks on the click layout reach onClick, which launches whatever CommLaunchFeature0
 * stored as the launch title.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.ImageFeature
import kotlin.math.min
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.RemoteContext as LayoutRemoteViews
import unnamed.Logger
import unnamed.ViewMapper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.Transformation
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 12,
    widgetName = "桌面图片(弃用)",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    searchId = 1012,
    enable = false
)
@WidgetDesignClass(SinglePictureWidgetDesign::class)
class SinglePictureWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {



    /**
     * Style reads come first, then the layout wrappers, then the size and transform list, and only
     * then the blocking decode, so the size and transforms must be settled before either Glide
     * request is built.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // stored value is the ordinal of an ImageView.ScaleType
        val scaleType = style.getVal(
            ImageView.ScaleType.CENTER_INSIDE.ordinal,
            Int::class.java,
            "image_scale"
        ) as Int
        val path = ImageFeature.getPath(style)
        val remoteViews = LayoutRemoteViews(res, R.layout.appwidget_picture_one_image)
        // Wrappers are registered here by view id; of these, only imgView and clickLayout are used
        // later in this method.
        val idMap = HashMap<Int, Any>()
        idMap[R.id.parent_layout] =
            RVRelativeLayout(remoteViews, R.id.parent_layout)//根布局
        val imgView = ViewMapper.putAndCreateImageView(
            R.id.wgt_view_layout,
            idMap,
            RVRelativeLayout(remoteViews, R.id.wgt_view_layout),//view布局
            remoteViews,
            R.id.img_view
        )
        val clickLayout = ViewMapper.putFrameLayoutAt(
            R.id.img_view,
            idMap,
            imgView,
            remoteViews,
            R.id.click_layout
        )
        idMap[R.id.click_layout] = clickLayout//点击区域布局
        idMap[R.id.wgt_top_layout] =
            RVFrameLayout(remoteViews, R.id.wgt_top_layout)//层套布局
        Logger.info("loadImage path=$path")
        val widgetSizePx = res.widgetSizePx
        var widthPx = widgetSizePx.x
        var heightPx = widgetSizePx.y
        // The corner radius is in dp and is 8 when the style has none; its pixel value serves both
        // RoundedCorners and the manual FIT_XY rounding below.
        val radius = CommBgRadiusFeature.readRadius(style, 8)
        val radiusPx = WidgetHelper.dpToPx(context, radius.toFloat())

        //设置小部件尺寸为正方形
        val isSquare = CommSquareFeature.isSquare(style)
        // For example, a 400x300 px widget becomes 300x300, and both Glide requests and the FIT_XY
        // canvas use that size.
        if (isSquare) {
            val min = min(widthPx.toDouble(), heightPx.toDouble()).toInt()
            widthPx = min
            heightPx = min
        }
        val transforms: MutableList<Transformation<Bitmap?>> = ArrayList()
        // Only CENTER_INSIDE and FIT_XY get a dedicated transform; every other stored ordinal,
        // including CENTER_CROP, falls through to CenterCrop.
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE.ordinal) {
            transforms.add(CenterInside())
        } else if (scaleType == ImageView.ScaleType.FIT_XY.ordinal) {
            transforms.add(FitCenter())
        } else {
            transforms.add(CenterCrop())
        }
        // A radius of 0 or less adds no rounding transform, so the corners stay square.
        if (radiusPx > 0) {
            if (scaleType != ImageView.ScaleType.FIT_XY.ordinal) { //图片拉伸(FIT_XY)时不可使用RoundedCorners处理
                transforms.add(RoundedCorners(radiusPx))
            }
        }
        // Stays null when the path is null or empty, or when Glide throws; each of those cases
        // falls through to the default drawable below.
        var bitmap: Bitmap? = null
        try {
            if (!TextUtils.isEmpty(path)) {
                // get() blocks the calling thread until the decode finishes, and the override call
                // sets the decode size to widthPx x heightPx. skipMemoryCache keeps the result out
                // of Glide's memory cache, so each update decodes again.
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(*transforms.toTypedArray())
                    .override(widthPx, heightPx)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
            }
        } catch (e: Exception) {
            bitmap = null
            e.printStackTrace()
        }

        if (bitmap == null) { //默认图
            try {
                // The fallback uses the same transforms and size, so the default image is cropped
                // and rounded like a user picture; if this also fails, the image view is given
                // null.
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.appwidget_picture_img_dw_bg)
                    .transform(*transforms.toTypedArray())
                    .override(widthPx, heightPx)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //FIT_XY 拉伸时处理圆角:
        if (scaleType == ImageView.ScaleType.FIT_XY.ordinal && bitmap != null) {
            // The stretch happens here: the whole source rect is drawn into the whole widget-sized
            // rect, whatever the aspect ratio.
            val result = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint()
            val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
            val dstRect = Rect(0, 0, result.width, result.height)
            val dstRectF = RectF(dstRect)

            paint.isAntiAlias = true
            // Clears the new bitmap to transparent, so only the rounded rectangle drawn next
            // carries alpha.
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -0xbdbdbe
            canvas.drawRoundRect(dstRectF, radiusPx.toFloat(), radiusPx.toFloat(), paint)
            // With SRC_IN, the picture keeps only the pixels where the rounded rectangle left
            // alpha, so its corners are cut to radiusPx and the rectangle's own fill colour never
            // shows.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
            bitmap = result
        }
        imgView.setImageBitmap(bitmap)
        clickLayout.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * Only clicks on the click layout act, and only when the stored launch title is non-empty; the
     * title is passed to LaunchUtils.launch unchanged.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.click_layout) {
            val title = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(title)) {
                LaunchUtils.launch(context, title)
            }
        }
    }


    /**
     * Writes CENTER_CROP's ordinal into the preview style before the base class renders, so any
     * render from this style takes the CenterCrop branch, plus RoundedCorners when the radius is
     * positive.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        res.style.putVal("image_scale", ImageView.ScaleType.CENTER_CROP.ordinal)
        return super.onItemPreviewView(res)
    }
}
