/*
 * Builds a two-picture widget. onUpdateView reads size, padding and weight settings from the style
 * and fills a remote layout with an optional square background and two image slots. Each slot
 * shows a picture file from the widget's files directory, decoded at a size derived from the
 * screen. If that file is missing or fails to load, the slot shows a bundled drawable instead. The
 * two image layouts are registered for clicks, and onClick tells them apart by view id to launch
 * the action stored for each. onItemPreviewView is separate and only shows a fixed preview
 * drawable.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import kotlin.math.min
import unnamed.AppContextHolder
import unnamed.BackgroundDefaults
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ViewMapper as DialogClickDispatcher
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 152,
    searchId = 1152,
    widgetName = "照片#1",
    widgetDescription = "",
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2,
)
@WidgetDesign2(PictureStyle2Design::class)
class PictureStyle2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId){

    /**
     * Returns a plain ImageView with a fixed preview drawable, cropped to fill, and does not read
     * the style in res.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val iv = ImageView(AppContextHolder.get())
        iv.setImageResource(R.drawable.appwidget_picture_img_picturestyle2widget_550x550_1736500640767_preview)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return iv
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The square view stays hidden unless the style turns it on, because the default here is
        // false.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        // Gravity falls back to top-left when the style holds none.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        // Inner padding defaults to 6 dp. It is converted to pixels once here and reused for both
        // image layouts.
        val padding = WidgetHelper.dpToPx(context, CommTemplateProgress0Feature.readProgress(style, 6).toFloat())
        // Progress values are tenths, so the default 7 gives a weight of 0.7. The same holds for
        // the second image below.
        val img1Weight = CommTemplateProgress1Feature.readProgress(style, 7) / 10f
        val img2Weight = CommTemplateProgress2Feature.readProgress(style, 7) / 10f

        val metrics = context.resources.displayMetrics
        val (width, height) = intArrayOf(metrics.widthPixels, metrics.heightPixels)
        // The decode size is half the shorter screen side, for example 540 px on a 1080×2400
        // screen, and both pictures share it.
        val defImgWidth = (min(width, height) * 0.5f).toInt()
        val square = SquareImageRemoteViews(res, false, true)
        val defaultJson = BackgroundDefaults.defaultRadius
        // The square background is drawn white at full alpha with the default radius.
        square.imageView.setBackground(res, Color.WHITE, 255, defaultJson, false)

        val imgId: Int = R.id.square
        val rc = RemoteContext(res, R.layout.appwidget_picture_style_2)
        val rvMap = hashMapOf<Int, RVView>()
        rvMap[R.id.parent_layout] = RVRelativeLayout(rc, R.id.parent_layout)
        val wgtViewLayout = RVRelativeLayout(rc, R.id.wgt_view_layout)
        // The square view and wgt_view_layout are set up through DialogClickDispatcher. The
        // returned view is stored under R.id.square so the later steps can reach it through rvMap.
        val squareIV = DialogClickDispatcher.initRemoteViews(R.id.wgt_view_layout, rvMap, wgtViewLayout, rc, imgId)
        rvMap[imgId] = squareIV
        rvMap[R.id.bg_layout] = RVFrameLayout(rc, R.id.bg_layout)
        rvMap[R.id.img_1_root_layout] = RVLinearLayout(rc, R.id.img_1_root_layout)
        rvMap[R.id.flag_1_tv] = RVTextView(rc, R.id.flag_1_tv)
        rvMap[R.id.square_img1] = RVImageView(rc, R.id.square_img1)
        rvMap[R.id.img_1_layout] = RVLinearLayout(rc, R.id.img_1_layout)
        rvMap[R.id.picture_img] = RVImageView(rc, R.id.picture_img)
        rvMap[R.id.img_2_root_layout] = RVLinearLayout(rc, R.id.img_2_root_layout)
        rvMap[R.id.flag_2_tv] = RVTextView(rc, R.id.flag_2_tv)
        rvMap[R.id.square_img2] = RVImageView(rc, R.id.square_img2)
        rvMap[R.id.img_2_layout] = RVLinearLayout(rc, R.id.img_2_layout)
        rvMap[R.id.picture2_img] = RVImageView(rc, R.id.picture2_img)
        rvMap[R.id.wgt_top_layout] = RVFrameLayout(rc, R.id.wgt_top_layout)

        // bg_layout is emptied before the square is added, so the layout holds exactly one square
        // view after this step.
        rvMap[R.id.bg_layout]?.removeAllViews()
        rvMap[R.id.bg_layout]?.addView(square)
        squareIV.setVisibility(isSquare)
        // After the gravity is set, both flag texts get the current time in milliseconds. Each
        // root layout's weightSum becomes 0.1 divided by its weight, for example 0.1 / 0.7 ≈ 0.143
        // with the default setting.
        wgtViewLayout.setGravity(gravity)
        (rvMap[R.id.flag_1_tv] as RVTextView).setText(System.currentTimeMillis().toString())
        (rvMap[R.id.flag_2_tv] as RVTextView).setText(System.currentTimeMillis().toString())
        (rvMap[R.id.img_1_root_layout] as RVLinearLayout).setWeightSum(0.1f / img1Weight)
        (rvMap[R.id.img_2_root_layout] as RVLinearLayout).setWeightSum(0.1f / img2Weight)
        // Picture one comes from the file comm_picture_1 and falls back to img_avatar_15. Picture
        // two below uses comm_picture_2 and img_avatar_16.
        val ivRv = rvMap[R.id.picture_img] as RVImageView
        ivRv.loadImage(
            res.widgetFilesDir,
            "comm_picture_1",
            R.drawable.img_avatar_15,
            defImgWidth
        )
        val iv2Rv = rvMap[R.id.picture2_img] as RVImageView
        iv2Rv.loadImage(
            res.widgetFilesDir,
            "comm_picture_2",
            R.drawable.img_avatar_16,
            defImgWidth
        )
        val imageLayout1 = rvMap[R.id.img_1_layout]
        val imageLayout2 = rvMap[R.id.img_2_layout]
        // Each image layout gets equal padding on three sides and double padding at the bottom,
        // for example 6 dp on the sides and 12 dp below by default.
        imageLayout1?.setPadding(padding, padding, padding, padding * 2)
        imageLayout2?.setPadding(padding, padding, padding, padding * 2)
        // Three views are registered for clicks. onClick only acts on the two image layouts, so
        // parent_layout has no branch there.
        rvMap[R.id.parent_layout]?.setOnClickListener(Intent())
        imageLayout1?.setOnClickListener(Intent())
        imageLayout2?.setOnClickListener(Intent())
        return rc
    }

    /**
     * The style is read on each click. Image one launches CommLaunchFeature's command, image two
     * launches the value from CommLaunchFeature0.readLaunch0Title, and any other id does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.img_1_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
        } else if (viewId == R.id.img_2_layout) {
            LaunchUtils.launch(context, CommLaunchFeature0.readLaunch0Title(style))
        }
    }

    /**
     * Loads the named file into this image view synchronously. A missing file, or any exception
     * during the load or the wait, leaves defResId shown instead.
     */
    private fun RVImageView.loadImage(cachePath: File, name: String, defResId: Int, defImgWidth: Int) {
        val file = File(cachePath, name)
        if (!file.exists()) {
            setImageResource(defResId)
            return
        }
        runCatching {
            // Memory and disk caches are skipped, so every update decodes the file's current
            // contents. override(defImgWidth) requests that size for both width and height.
            val glideOpt = Glide.with(this@PictureStyle2Widget.context)
                .asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(defImgWidth)
            // Int.MIN_VALUE is Glide's original-size value. get() blocks the calling thread until
            // the bitmap is ready or the load throws, and runCatching routes a throw to onFailure.
            val futureTarget = glideOpt.submit(Int.MIN_VALUE, Int.MIN_VALUE)
            futureTarget.get()
        }.onSuccess {
            setImageBitmap(it)
        }.onFailure {
            setImageResource(defResId)
        }
    }
}
