/*
 * Renders a home-screen picture widget as remote views. onUpdateView reads the stored style and
 * picture setting, tries to get a bitmap, and builds either an image layout or, when no bitmap was
 * produced, a placeholder layout. In mode 1 the stored path is a single image. In any other mode
 * it is a folder: listImagers asks MediaStore for images directly inside it, and one of them is
 * picked at random. loadImage sizes and rounds the bitmap through a blocking Glide request and
 * returns null on an empty path or any failure, which sends onUpdateView to the placeholder.
 * onClick routes taps by view id to launching a command, refreshing, or opening the design screen.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.NewImageFeature
import com.jalnezo.widget.picture.feature.NewImageScaleFeature
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import kotlin.math.min
import unnamed.AppContextHolder
import unnamed.BackgroundDefaults
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import unnamed.LayoutIntents as DialogInsetsHandler
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.Transformation
import unnamed.Logger
import unnamed.PhotoClockLayout
import unnamed.RVView
import unnamed.ViewMapper as RVViewMapHelper
import unnamed.RemoteContext
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2 as UseWidgetDesign
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 相框控件
 */
@WidgetInfo(
    widgetId = 50,
    widgetName = "桌面图片",
    widgetDescription = "",
    searchId = 1050,
    previewHeight = 2,
    previewWidth = 2,
    needHeight = 2,
    needWidth = 2,
)
@UseWidgetDesign(PictureWidgetDesign::class)
class PictureWidget : SDKWidget {

    private val TAG = "PictureWidget"

    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId)

    /**
     * Returns the paths of MediaStore images whose DATA column starts with the folder path,
     * keeping only files that sit directly in that folder; a null cursor gives an empty list.
     */
    private fun listImagers(dirFile: File): List<String> {
        val cursor = context.getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf<String>(MediaStore.Images.Media.DATA),
            "(" + MediaStore.Images.Media.DATA + " like ?)",
            arrayOf(
                dirFile.absolutePath + "%"
            ), null
        )

        val list = ArrayList<String>()
        while (cursor != null && cursor.moveToNext()) {

            val path = cursor.getString(
                cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA
                )
            )
            // Example: for folder /sdcard/Pics, /sdcard/Pics/a.jpg leaves a.jpg and is kept, while
            // /sdcard/Pics/sub/b.jpg leaves sub/b.jpg and is dropped.
            val parentPath = dirFile.absolutePath + File.separator

            // Strips "dir/" from the path; anything still containing a separator did not sit
            // directly under that prefix.
            val laterPath = path.replace(parentPath, "")

            // A remainder that still contains a separator is not directly in this folder, so it
            // is skipped.
            if (laterPath.contains(File.separator)) {
                continue// 子目录的图下子图片，不算
            }

            list.add(path)
        }

        cursor?.close()
        return list
    }

    /**
     * Decodes the image at path into a bitmap sized from the widget's pixel size and shaped by the
     * style's scale type and corner radius; returns null when path is null or empty or when Glide
     * throws.
     */
    private fun loadImage(res: WidgetResources, path: String?): Bitmap? {
        Logger.log(Log.DEBUG, TAG,"loadImage path=" + path)

        var bitmap: Bitmap? = null
        val style = res.style

        val isSquare = CommSquareFeature.isSquare(style)
        var scaleType = NewImageScaleFeature.getPictureScale(style)

        val widgetSize = res.widgetSizePx
        var width = widgetSize.x
        var height = widgetSize.y

        // Square mode uses the shorter side for both dimensions and forces center-crop, so a
        // 600x400 widget is requested as 400x400.
        if (isSquare) {
            val size = min(width, height)
            width = size
            scaleType = ImageView.ScaleType.CENTER_CROP.ordinal
            height = size
        }

        // Screen area in pixels, compared below with the widget area to decide how far to enlarge
        // the requested size.
        val screenWH = Resources.getSystem().displayMetrics.widthPixels.toFloat() * Resources.getSystem().displayMetrics.heightPixels
        val realFactor = screenWH.toInt()

        val widgetFactor = width * height

        // Takes the largest factor of 1.3, 1.2 and 1.1 whose scaled area stays below the screen
        // area, and leaves the size unchanged if none does. Example: a 400x400 widget on a
        // 1080x2400 screen gives 160000*1.69=270400 < 2592000, so the request becomes 520x520.
        if (widgetFactor* 1.3* 1.3 < realFactor) {
            width = (width * 1.3).toInt()
            height = (height * 1.3).toInt()
        } else if (widgetFactor* 1.2* 1.2 < realFactor) {
            width = (width * 1.2).toInt()
            height = (height * 1.2).toInt()
        } else if (widgetFactor * 1.1* 1.1 < realFactor) {
            width = (width * 1.1).toInt()
            height = (height * 1.1).toInt()
        }

        Logger.log(Log.DEBUG,TAG,  "pictureWidget width=" + width + ",height=" + height)
        val options = ArrayList<Transformation<Bitmap>>()

        val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
        // The style radius is in dp and is converted to pixels for RoundedCorners.
        val px = WidgetHelper.dpToPx(context, radius)

        // Transformations run in list order, so cropping or fitting happens before the corners are
        // rounded.
        if (scaleType == ImageView.ScaleType.CENTER_CROP.ordinal) {

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
                options.add(CenterCrop())
                // Glide's RoundedCorners rejects a zero radius, so 0 becomes 1 here and in the
                // other branches.
                options.add(RoundedCorners(if (px == 0) 1 else px))
            } else {
                if (isSquare) {
                    // 方形需要手动处理圆角
                    options.add(CenterCrop())
                    options.add(RoundedCorners(if (px == 0) 1 else px))
                } else {
                    // 长方形则不需要手动处理圆角
                    options.add(FitCenter())
                }
            }
        } else {
            // 其他则需要加上圆角
            options.add(FitCenter())
            options.add(RoundedCorners(if (px == 0) 1 else px))
        }

        try {
            if (!TextUtils.isEmpty(path)) {

                val optionsArr = options.toTypedArray()

                // override() supplies the scaled width and height; Int.MIN_VALUE in submit() is
                // Glide's original-size value. get() blocks until the bitmap is decoded or an
                // exception is thrown, and skipMemoryCache keeps the result out of Glide's memory
                // cache.
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(*optionsArr) // 圆角等设置
                    .override(width, height)
                    .submit(
                        Int.MIN_VALUE, Int.MIN_VALUE
                    )
                    .get()

                Logger.log(Log.DEBUG,TAG, "out bitmap width=" + bitmap.width + ",height=" + bitmap.height)
            }
        } catch (e: java.lang.Exception) {
            // Any load or decode failure leaves bitmap null, and onUpdateView then shows the
            // placeholder layout.
            e.printStackTrace()
            Logger.log(Log.DEBUG, TAG,"loadImage error " + e.message)
        }

        return bitmap
    }

    /**
     * Dispatches on the clicked view id and ignores other ids. Refreshing from the random layout
     * lets onUpdateView draw a new random index in folder mode.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.click_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
        } else if (viewId == R.id.random_click_layout) {
            notifyWidget()
        } else if (viewId == R.id.choose_pic) {
            startDesignActivity(context)
        }
    }

    /**
     * Static preview image for the widget picker; it does not depend on the style.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val layout = ImageView(AppContextHolder.get())
        layout.setImageResource(R.drawable.appwidget_picture_preview_2x2)
        layout.scaleType = ImageView.ScaleType.CENTER_CROP
        return layout
    }

    /**
     * Rebuilds the widget views on each update, choosing the layout by whether a bitmap was
     * obtained.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val lastRemoteViews: WidgetView
        val style = res.style
        val path = NewImageFeature.getPicture(res)

        // Square shape defaults to off here, and gravity defaults to left plus top.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        var bitmap: Bitmap? = null

        if (path != null) {
            if (NewImageFeature.getMode(style) == 1) {
                bitmap = loadImage(res, path)
            } else {
                // 文件夹模式
                try {
                    val backgroundFolderFile = File(path)
                    val pathStringList = listImagers(backgroundFolderFile)
                    if (!pathStringList.isEmpty()) {
                        // Index in 0 until size. The emptiness check keeps nextInt from getting 0,
                        // which throws. A new pick is made on every update, so refreshes can show
                        // different images.
                        val randomIndex = Random().nextInt(pathStringList.size)
                        bitmap = loadImage(res, pathStringList[randomIndex])
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Logger.logError(TAG,"文件夹模式下加载 error:" + e.message)
                }
            }
        }

        // Placeholder branch: no path is set, the folder has no direct images, or loading failed.
        if (bitmap == null) {
            val remoteViews = RemoteContext(res, R.layout.appwidget_picture_image_default)

            val byteDataLayout = PhotoClockLayout(remoteViews, 1)

            val picBgView = byteDataLayout.picBgView as RVImageView
            picBgView.setImageResource(
                WidgetHelper.getBubbleBackground(
                    CommBgRadiusFeature.readRadius(
                        style,
                        BackgroundDefaults.defaultRadius
                    )
                )
            )
            // OR with 0xff000000 forces full opacity, so 0x80112233 becomes 0xff112233; the tint
            // below is handled the same way.
            picBgView.setColorFilter(res.bgColor or 0xff000000.toInt())

            val widgetViewsLayout = byteDataLayout.wgtViewLayout
            widgetViewsLayout.gravity = gravity

            val visibility = if (isSquare) View.VISIBLE else View.GONE
            byteDataLayout.squareImage.visibility = visibility

            val chooseView = byteDataLayout.chooseView as RVImageView
            chooseView.setColorFilter(res.tintColor or 0xff000000.toInt())

            DialogInsetsHandler.setTextViewIntent(byteDataLayout.iconView as RVTextView)
            lastRemoteViews = byteDataLayout.context
        } else {

            val remoteViews = RemoteContext(res, R.layout.appwidget_picture_new_image)

            // Wrappers keyed by layout id; putAndCreateImageView receives this map together with
            // the square's parent layout.
            val byteData = HashMap<Int, RVView>()

            val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
            byteData.put(R.id.parent_layout, parentLayout)

            val wgtViewsLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)

            val square = RVViewMapHelper.putAndCreateImageView(R.id.wgt_view_layout, byteData, wgtViewsLayout, remoteViews, R.id.square)
            byteData.put(R.id.square, square)

            val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
            byteData.put(R.id.bg_layout, bgLayout)

            val randomClickLayout = RVFrameLayout(remoteViews, R.id.random_click_layout)
            byteData.put(R.id.random_click_layout, randomClickLayout)

            val onClickLayout = RVFrameLayout(remoteViews, R.id.click_layout)
            byteData.put(R.id.click_layout, onClickLayout)

            val topClickView = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
            byteData.put(R.id.wgt_top_layout, topClickView)

            square.visibility = if (isSquare) View.VISIBLE else View.GONE
            wgtViewsLayout.gravity = gravity

            val scaleType = NewImageScaleFeature.getPictureScale(style)

            val squareImageRemoteViews = SquareImageRemoteViews(res, false, false)
            var displayImageView = squareImageRemoteViews.imageView
            // FIT_CENTER draws the bitmap in the holder's labelView and other scale types in
            // imageView. Whichever of the two is not chosen is hidden below, so only one copy
            // shows.
            if (scaleType == ImageView.ScaleType.FIT_CENTER.ordinal) {
                displayImageView = squareImageRemoteViews.imageHolder.labelView as RVImageView
            }

            var hideImageView: RVView = squareImageRemoteViews.imageHolder.labelView as RVImageView
            if (hideImageView === displayImageView) {
                hideImageView = squareImageRemoteViews.imageHolder.imageView
            }

            displayImageView.setImageBitmap(bitmap)
            displayImageView.setImageAlpha(CommBgAlphaFeature.readAlpha(style, 4095))
            displayImageView.setVisibility(View.VISIBLE)

            hideImageView.setVisibility(View.GONE)

            // Cleared first so that repeated updates do not stack another image view inside
            // bg_layout.
            bgLayout.removeAllViews()

            bgLayout.addView(squareImageRemoteViews)


            randomClickLayout.setOnClickListener(Intent())

            // The random-refresh area appears only outside mode 1, because mode 1 has a single
            // picture and nothing to swap.
            randomClickLayout.visibility = if (NewImageFeature.getMode(style) == 1) View.GONE else View.VISIBLE

            onClickLayout.setViewVisible()
            onClickLayout.setOnClickListener(Intent())

            lastRemoteViews = remoteViews
        }


        return lastRemoteViews
    }
}
