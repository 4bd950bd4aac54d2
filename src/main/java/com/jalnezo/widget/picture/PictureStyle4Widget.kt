/*
 * Renders a widget with a grid of three pictures, each opening its own configured action.
 * onUpdateView builds the remote layout, puts a background view into bg_layout and an AppGridView
 * of three cells into ctc_layout. Each cell loads its image from the widget's files directory or
 * falls back to a bundled drawable, and tags its click Intent with an index. onClick reads that
 * index to pick one of three launch settings from the style.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import unnamed.BackgroundDefaults
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ContextHolder
import unnamed.PictureLayout
import unnamed.PictureLayoutB
import unnamed.PictureLayoutC
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.AppGridView
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews

@WidgetInfo(
    widgetId = 154,
    needWidth = 4,
    needHeight = 2,
    previewHeight = 2,
    previewWidth = 4,
    searchId = 1154,
    needVip = true,
    widgetName = "照片#2",
    widgetDescription = ""
)
@WidgetDesign2(PictureStyle4Design::class)
class PictureStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Sets img from fileName under widgetResDir, or from defaultResId when the file is missing or
     * fails to load. get() makes the Glide load synchronous, blocking the calling thread. Skipping
     * both caches means a replaced file with the same name is read fresh on every update.
     */
    private fun loadImage(
        img: RVImageView,
        widgetResDir: File,
        fileName: String,
        defaultResId: Int,
        defImgWidth: Int
    ) {
        val image = File(widgetResDir, fileName).takeIf { it.exists() }
            ?: kotlin.run {
                img.setImageResource(defaultResId)
                return
            }
        runCatching {
            // Int.MIN_VALUE keeps the source size
            Glide.with(context)
                .asBitmap()
                .load(image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(defImgWidth)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        }.onSuccess {
            img.setImageBitmap(it)
        }.onFailure {
            // Any throwable from the load ends here, such as an undecodable file or an interrupted
            // wait, and the bundled drawable is shown instead.
            img.setImageResource(defaultResId)
        }
    }

    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(style, newOptions)
        // notifyWidget runs after the base handling, so a resize also requests a redraw.
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val widget = style
        when (viewId) {
            R.id.picture_img -> {
                // The index extra is set per grid cell in onUpdateView, following the order of the
                // pictures list. A missing extra gives -1, no branch runs, and nothing is
                // launched.
                when (intent.getIntExtra("index", -1)) {
                    0 -> {
                        LaunchUtils.launch(context, CommLaunchFeature.getCmd(widget))
                    }
                    1 -> {
                        LaunchUtils.launch(context, CommLaunchFeature0.readLaunch0Title(widget))
                    }
                    2 -> {
                        LaunchUtils.launch(context, CommLaunchFeature1.readLaunch1Title(widget))
                    }
                }
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widget = res.style
        // The stored padding is in dp with 8 as fallback. At density 2, 8 dp gives about 16 px.
        val defaultPadding = CommTemplateProgress0Feature.readProgress(widget,8)
        val imgPadding = WidgetHelper.dpToPx(context, defaultPadding)

        val wr = context.resources.displayMetrics.run { intArrayOf(widthPixels, heightPixels) }
        val wMin = minOf(wr[0], wr[1])
        // This is half of the shorter screen side in pixels and is passed to Glide's override. For
        // example, 1080 x 2400 gives a minimum of 1080 and a size of 540.
        val defImgWidth = (wMin * 0.5f).toInt()

        val square = SquareImageRemoteViews(res, false, true)
            .apply {
                val bgRadius = BackgroundDefaults.defaultRadius
                imageView.setBackground(res, -1, 255, bgRadius, false)
            }

        val remoteViews = RemoteContext(res, R.layout.appwidget_picture_style_4)
        // views of the layout by id
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val ciLayout = RVLinearLayout(remoteViews, R.id.ctc_layout)
        views[R.id.ctc_layout] = ciLayout
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        // Clearing first keeps repeated updates from stacking extra background views in bg_layout.
        bgLayout.removeAllViews()
        bgLayout.addView(square)

        val pictureImg1 = PictureLayout(RemoteContext(res, R.layout.appwidget_picture_style_4_img_1_layout))

        val pictureImg2 = PictureLayoutB(RemoteContext(res, R.layout.appwidget_picture_style_4_img_2_layout))

        val pictureImg3 = PictureLayoutC(RemoteContext(res, R.layout.appwidget_picture_style_4_img_3_layout))

        // This order sets each cell's index, so it must stay aligned with the launch branches in
        // onClick.
        val pictures = arrayListOf<ContextHolder>(
            pictureImg1,
            pictureImg2,
            pictureImg3
        )

        // For each holder, the binder picks a file name and fallback drawable by holder type. It
        // then attaches the click Intent and padding to that cell's own RemoteContext and returns
        // it to the grid.
        val appGridView = AppGridView(res, { index: Int, holder: ContextHolder ->
            when (holder) {
                is PictureLayout -> {
                    holder.pictureImg.run {
                        val widgetResDir = res.widgetFilesDir
                        loadImage(this,widgetResDir,"comm_picture_1",R.drawable.img_avatar_15,defImgWidth)
                    }
                }
                is PictureLayoutB -> {
                    holder.pictureImg.run {
                        val widgetResDir = res.widgetFilesDir
                        loadImage(this,widgetResDir,"comm_picture_2",R.drawable.img_avatar_3,defImgWidth)
                    }
                }
                is PictureLayoutC -> {
                    holder.pictureImg.run {
                        val widgetResDir = res.widgetFilesDir
                        loadImage(this,widgetResDir,"comm_picture_3",R.drawable.img_avatar_10,defImgWidth)
                    }
                }
            }
            holder.context.run {
                setOnClickListener(R.id.picture_img, Intent().putExtra("index", index))
                // The bottom padding is twice the others; for example, 16 px on the sides and top
                // gives 32 px at the bottom.
                setViewPadding(R.id.img_layout, imgPadding, imgPadding, imgPadding, imgPadding * 2)
            }
            holder.context
        }, 1, 3)
        appGridView.setItems(pictures)

        ciLayout.removeAllViews()
        ciLayout.addView(appGridView)

        // This Intent carries no index extra, and onClick only acts on picture_img, so this
        // listener launches none of the configured actions.
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}
