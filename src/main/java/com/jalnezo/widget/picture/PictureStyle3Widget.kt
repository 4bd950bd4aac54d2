/*
 * Builds a widget showing two or three pictures. Whether a third picture file exists decides the
 * layout: three typed item layouts, or a top and bottom stack. Each chosen layout gets the same
 * eight-item grid in its top and bottom areas. Before loading, the shared decode width starts at
 * 60% of the shorter screen side and shrinks in 10% steps until the estimated bytes for all
 * pictures fit a full-screen bitmap budget. Pictures load synchronously from the widget's files
 * directory and fall back to bundled drawables.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import kotlin.math.min
import unnamed.AppGridView
import unnamed.BackgroundDefaults
import unnamed.BottomImageStackLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ContextHolder
import unnamed.ViewMapper as DialogClickDispatcher
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.TopImageStackLayout
import unnamed.TypedItemView
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 153,
    searchId = 1153,
    widgetName = "胶卷照片#1",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2,
    needVip = true
)
@WidgetDesign2(PictureStyle3Design::class)
class PictureStyle3Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId){

    /**
     * Only parent_layout has a branch here. Its click launches CommLaunchFeature's command from
     * the current style.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.parent_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
        }
    }

    /**
     * Any options change, such as a resize, calls notifyWidget. Neither style nor newOptions is
     * read.
     */
    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        notifyWidget()
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        val metrics = context.resources.displayMetrics
        val (width, height) = intArrayOf(metrics.widthPixels, metrics.heightPixels)
        // This is a var because the byte-budget loop below may shrink it. It starts at 0.6 of the
        // shorter side, for example 648 on a 1080×2400 screen.
        var defImgWidth = (min(width, height) * 0.6f).toInt()
        val square = SquareImageRemoteViews(res, false, true)
        val defaultJson = BackgroundDefaults.defaultRadius
        // The square background here is black at full alpha with the default radius.
        square.imageView.setBackground(res, Color.BLACK, 255, defaultJson, false)

        val views = RemoteContext(res, R.layout.appwidget_picture_style_3)
        val rvMap = hashMapOf<Int, RVView>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        rvMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(views, R.id.wgt_view_layout)
        val imgId: Int = R.id.square
        // Set up through DialogClickDispatcher as in the other picture widget. The result is
        // stored under R.id.square.
        val squareView = DialogClickDispatcher.initRemoteViews(R.id.wgt_view_layout, rvMap, wgtViewLayout, views, imgId)
        rvMap[imgId] = squareView
        val bgLayout = RVFrameLayout(views, R.id.bg_layout)
        rvMap[R.id.bg_layout] = bgLayout
        val imgLayout = RVFrameLayout(views, R.id.img_layout)
        rvMap[R.id.img_layout] = imgLayout
        rvMap[R.id.wgt_top_layout] = RVFrameLayout(views, R.id.wgt_top_layout)
        // bg_layout is emptied first, so it ends up holding only the new square view.
        bgLayout.removeAllViews()
        bgLayout.addView(square)
        squareView.setVisibility(isSquare)
        wgtViewLayout.setGravity(gravity)

        // The factory ignores its index and string and builds a new RemoteContext on the hole
        // layout for every item. The eight empty strings below therefore give eight items.
        val f = AppGridView(res, { _: Int, _: String ->
            val holeView = RemoteContext(res, R.layout.appwidget_picture_style_3_hole_layout)
            HashMap<Int, RVView>()
            holeView
        }, 8, 1)
        f.setItems(arrayListOf("", "", "", "", "", "", "", ""))

        // Unused slots stay null. With two pictures, index 2 is null, and both the forEach and the
        // third loadImage skip it.
        val viewHolders = arrayOfNulls<ContextHolder>(3)
        val holeCount: Double
        // Only the existence of comm_picture_3 picks the branch. holeCount then feeds the byte
        // estimate below.
        if (File(res.widgetFilesDir, "comm_picture_3").exists()) {
            holeCount = 3.0
            val i6 = RemoteContext(res, R.layout.appwidget_picture_style_3_img_3_layout)
            viewHolders[0] = TypedItemView(i6, 1)

            val i7 = RemoteContext(res, R.layout.appwidget_picture_style_3_img_4_layout)
            viewHolders[1] = TypedItemView(i7, 1)

            val i8 = RemoteContext(res, R.layout.appwidget_picture_style_3_img_5_layout)
            viewHolders[2] = TypedItemView(i8, 1)
        } else {
            holeCount = 2.0
            val i4 = RemoteContext(res, R.layout.appwidget_picture_style_3_img_1_layout)
            viewHolders[0] = TopImageStackLayout(i4)

            val i5 = RemoteContext(res, R.layout.appwidget_picture_style_3_img_2_layout)
            viewHolders[1] = BottomImageStackLayout(i5)
        }
        // 缩小图片尺寸，直到 (defImgWidth * defImgWidth * 4 * 1.5) * holeCount 不超过全屏位图的字节数
        while (true) {
            // The estimate is width² × 4 × 1.5 per picture, times holeCount. On a 1000×1000 screen
            // with three pictures the budget is 4,000,000. Width 600 gives 6,480,000, 540 gives
            // 5,248,800 and 486 gives 4,251,528. Width 437 gives 3,437,442, which fits and ends
            // the loop.
            val holeSize = defImgWidth * defImgWidth * 4 * 1.5 * holeCount
            // The budget is computed only once, from the system display metrics, and kept in the
            // shared WidgetResources field for later updates.
            if (WidgetResources.screenBitmapBytes == null) {
                WidgetResources.screenBitmapBytes = (Resources.getSystem().displayMetrics.widthPixels.toFloat()
                        * Resources.getSystem().displayMetrics.heightPixels * 4.0f).toLong()
            }
            val pixelBudget = WidgetResources.screenBitmapBytes
            val isOverBlock = holeSize > pixelBudget!!
            if (isOverBlock) {
                // toInt truncation makes each step cut at least 10%. Once the width reaches 0 the
                // estimate is 0 and the loop ends.
                defImgWidth = (defImgWidth * 0.9f).toInt()
            } else {
                break
            }
        }

        // img_layout is cleared first. Each non-null holder then has its top and bottom areas
        // emptied and filled with the same grid f, and is appended in slot order.
        imgLayout.removeAllViews()
        viewHolders.forEach { holeViewHolder ->
            holeViewHolder?.let {
                val topView = it.context
                topView.removeAllViews(R.id.top_layout)
                topView.removeAllViews(R.id.bottom_layout)
                topView.addView(R.id.top_layout, f)
                topView.addView(R.id.bottom_layout, f)
                imgLayout.addView(topView)
            }
        }

        // set image segment ⬇️ ----------------------------------------------
        viewHolders[0]?.context.loadImage(
            res.widgetFilesDir,
            "comm_picture_1",
            R.drawable.img_avatar_16,
            defImgWidth
        )
        // Slot 0 above loads comm_picture_1 with img_avatar_16 as fallback. This slot loads
        // comm_picture_2 with img_avatar_15.
        viewHolders[1]?.context.loadImage(
            res.widgetFilesDir,
            "comm_picture_2",
            R.drawable.img_avatar_15,
            defImgWidth
        )
        // This only loads when the three-picture branch filled slot 2. Otherwise the null receiver
        // makes loadImage return at once.
        viewHolders[2]?.context.loadImage(
            res.widgetFilesDir,
            "comm_picture_3",
            R.drawable.img_avatar_3,
            defImgWidth
        )
        // set image segment ⬆️ ----------------------------------------------

        parentLayout.setOnClickListener(Intent())
        // parent_layout is the only view registered for clicks, which matches the single branch in
        // onClick.
        return views
    }

    /**
     * Follows the same steps as PictureStyle2Widget's loader, but writes to the R.id.img view
     * inside this layout. A null receiver does nothing.
     */
    private fun RemoteContext?.loadImage(cachePath: File, name: String, defResId: Int, defImgWidth: Int) {
        if (this == null) return

        val file = File(cachePath, name)
        if (!file.exists()) {
            setImageViewResource(R.id.img, defResId)
            return
        }
        runCatching {
            // Skipping both caches means each update decodes the file as it is now. override gives
            // the same width and height.
            val glideOpt = Glide.with(this@PictureStyle3Widget.context)
                .asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(defImgWidth)
            // The call blocks until the decode finishes. Any throw lands in onFailure, which shows
            // defResId.
            val futureTarget = glideOpt.submit(Int.MIN_VALUE, Int.MIN_VALUE)
            futureTarget.get()
        }.onSuccess {
            setImageViewBitmap(R.id.img, it)
        }.onFailure {
            setImageViewResource(R.id.img, defResId)
        }
    }
}
