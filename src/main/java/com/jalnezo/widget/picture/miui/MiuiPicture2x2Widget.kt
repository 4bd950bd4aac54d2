/*
 * Renders a picture widget in one of two modes read from the style through MIUINewImageFeature:
 * one saved picture, or a random image from a chosen folder. For folder mode the widget's store
 * keeps curPic and lastUpdatePathTime between updates, so a pick is reused until the folder
 * changes, the file vanishes or a minute passes. onClick resets that timer to force a new pick,
 * launches a configured command, or opens the design screen. Images are decoded to the widget's
 * pixel size, which lets the 4x2 and 4x4 subclasses reuse the code unchanged.
 */
package com.jalnezo.widget.picture.miui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.MIUINewImageFeature
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.Random
import kotlin.math.abs
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.Logger
import unnamed.RVView
import unnamed.RandomClickLayout
import unnamed.RemoteContext
import unnamed.WidgetResources as RemoteDataSource
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetProvider
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 83,
    previewWidth = 2,
    previewHeight = 2,
    widgetName = "桌面图片 2x2",
    widgetDescription = "",
    searchId = 1083
)
@WidgetProvider(MiuiPicture2x2WidgetProvider::class)
@WidgetDesignClass(MiuiPictureWidgetDesign::class)
open class MiuiPicture2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The extension test ignores case, e.g. PHOTO.JPG passes; formats such as .webp or .gif are
     * skipped when sampling a folder.
     */
    private fun isImageFile(file: File): Boolean {
        val fileName = file.name.lowercase(Locale.ROOT)
        // 检查文件扩展名是否为常见的图像文件类型
        return (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg"))
    }

    /**
     * Decodes synchronously, blocking until Glide finishes, center-cropped to the widget's pixel
     * size. A null or empty path, or any load failure, gives null, which onUpdateView turns into
     * the empty layout.
     */
    private fun loadImage(res: RemoteDataSource, path: String?) : Bitmap? {
        Logger.d("loadImage path=$path")
        val widgetSize = res.widgetSizePx
        val width = widgetSize.x
        val height = widgetSize.y
        val dimension =
            res.context.resources.getDimension(R.dimen.miui_widget_radius).toInt()
        if (!TextUtils.isEmpty(path)) {
            try {
                return Glide.with(this@MiuiPicture2x2Widget.context)
                    .asBitmap()
                    .load(path)
                    .transform(CenterCrop())
                    .override(width, height)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(e.message)
            }
        }
        return null
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.click_layout -> {
                // Runs the launch command set up through CommLaunchFeature; nothing happens when
                // none is set.
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
            R.id.random_click_layout -> {
                // 强制获取下一张新图片
                store.setInt(0, "lastUpdatePathTime")
                notifyWidget()
            }
            R.id.choose_pic -> {
                startDesignActivity(context)
            }
        }
    }

    /**
     * Static sample drawable for the widget list, independent of any saved style.
     */
    override fun onItemPreviewView(res: RemoteDataSource): View {
        val imgView = ImageView(res.context)
        imgView.setImageResource(R.drawable.appwidget_picture_img_simple)
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imgView
    }

    override fun onUpdateView(res: RemoteDataSource): WidgetView {
        val style = res.style

        val picture = MIUINewImageFeature.getPicture(style) ?: ""
        val mode = MIUINewImageFeature.getMode(style)

        var bitmap: Bitmap? = null
        // Mode 1 resolves the stored name against the widget files dir; any other mode treats the
        // value as a folder path.
        if (mode == 1) {
            bitmap = loadImage(res, File(res.widgetFilesDir, picture).absolutePath)
        } else {
            // These two entries remember the last folder pick across updates.
            val curPic = store.getString("curPic", "") ?: ""
            val lastUpdatePathTime = store.getLong("lastUpdatePathTime", 0)
            val curTime = System.currentTimeMillis()

            val file = File(curPic)
            val parentFolder = file.parentFile

            // Example: a pick made at 100000 ms is reused at 150000 (gap 50000) but replaced at
            // 170000 (gap 70000 > 60000). abs also forces a new pick if the clock moved back by
            // more than a minute.
            if (TextUtils.isEmpty(curPic)
                || !file.exists()
                || parentFolder?.absolutePath != picture
                || abs(lastUpdatePathTime - curTime) > 1000 * 60) {
                // 目录不同
                // 不存在
                // 达到刷新间隔时间
                // 重新获取下一张
                val folder = File(picture)
                // listFiles returns null when the path is not a readable directory, including an
                // empty picture string. The filter keeps png and jpeg names only.
                val files = folder.listFiles(::isImageFile)
                if (files != null && files.isNotEmpty()) {
                    // A uniform pick, so the same file can come up twice in a row. With no images
                    // the store is left unchanged and bitmap stays null.
                    val position = Random().nextInt(files.size)
                    val targetFile = files[position]
                    val targetPicPath = targetFile.absolutePath

                    // 加载图片
                    bitmap = loadImage(res, targetPicPath)

                    // 更新状态
                    store.setString("curPic", targetPicPath)
                    // Saved even if decoding failed, so an update within the next minute retries
                    // the same path.
                    store.setLong(curTime, "lastUpdatePathTime")
                }
            } else {
                // 使用当前path
                bitmap = loadImage(res, curPic)
            }
        }

        // 没有图片
        if (bitmap == null) {
            // Fallback layout holding the choose button, used whenever no bitmap could be produced
            // in either mode.
            val model = RemoteContext(res,
                R.layout.appwidget_picture_miui_image_default)
            // 布局中各视图的包装，按视图 id 存放
            val views = HashMap<Int, Any>()
            views[android.R.id.background] = RVRelativeLayout(model, android.R.id.background)
            views[R.id.wgt_view_layout] = RVRelativeLayout(model, R.id.wgt_view_layout)
            val choosePic: RVView = RVTextView(model, R.id.choose_pic)
            views[R.id.choose_pic] = choosePic
            views[R.id.icon_img] = RVImageView(model, R.id.icon_img)
            views[R.id.wgt_top_layout] = RVFrameLayout(model, R.id.wgt_top_layout)
            // Pairs with the choose_pic branch of onClick, which opens the design screen.
            choosePic.setOnClickListener(Intent())
            return model
        }

        // 使用图片
        val model = RemoteContext(res, R.layout.appwidget_picture_miui_new_image)

        val randomLayout = RandomClickLayout(model)
        randomLayout.imgView.setImageBitmap(bitmap)

        // 点击事件
        randomLayout.clickLayout.setOnClickListener(Intent())
        randomLayout.randomClickLayout.setOnClickListener(Intent())
        // The switch zone only serves folder mode, so it is hidden for a single picture.
        randomLayout.randomClickLayout.setVisibility(if (mode == 1) View.GONE else View.VISIBLE)

        // 操作栏
        randomLayout.wgtTopLayout.setViewVisible()
        randomLayout.wgtTopLayout.setOnClickListener(Intent())

        return model
    }

}
