package com.jalnezo.comm.widget.global.feature

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePictureBinding
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.dalsatec.core.utils.ToastUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import unnamed.AssetReader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.PictureSelectorResult
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.WidgetStyle as StyleState

/**
 * 请重写 [styleKey]。
 * [title]  标题栏名称
 * [aspectRatioX]  裁剪框X方向的比例
 * [aspectRatioY]  裁剪框Y方向的比例
 */
abstract class AbsCommPictureFeature : AbsVBFeature<CommViewFeaturePictureBinding> {
    private val TAG = javaClass.simpleName
    private var title: String? = null
    /**
     * This stays -1 unless the three-argument constructor sets it, and picture() passes it to
     * UCrop unchanged.
     */
    private var aspectRatioX: Int = -1
    private var aspectRatioY: Int = -1

    constructor()

    constructor(title: String?) {
        this.title = title
    }

    constructor(title: String?, aspectRatioX: Int, aspectRatioY: Int) {
        this.title = title
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
    }

    abstract fun styleKey(): String

    override fun onInit(style: StyleState) {
        // The title is set only when it is non-null; otherwise the layout's own text stays.
        title?.apply { vb.title.setText(this) }
        vb.choosePic.setOnClickListener {
            // picture() runs only from the permission callback.
            requestReadMediaImagesPermissions {
                picture()
            }
        }
        vb.previewImageLayout.setOnClickListener {
            clearPicture()
        }
    }

    fun clearPicture() {
            // onStyleChange checks file.exists(), so after this deletion the next refresh hides
            // the preview.
            file.delete()
            notifyStyle()
    }

    fun picture() {
        val fileHost = superFragment.fileHost
        val options = UCrop.Options().apply {
            withAspectRatio(aspectRatioX.toFloat(), aspectRatioY.toFloat())
            isDragCropImages(false)
        }
        basePictureSelectorModel().setCropEngine(PictureSelectorUCropEngine(options)).forResult(
            PictureSelectorResult(
                context,
                1000,
                File(fileHost.widgetFilesDir, styleKey()),
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // An empty result only shows a toast and leaves the style unchanged.
                        if (result.isEmpty()) {
                            ToastUtils.show(R.string.handle_img_fail)
                        } else {
                            Log.d(TAG, "onResult: ${result[0].compressPath}")
                            val uriStr = "file://${styleKey()}"
                            notifyStyle(styleKey(), uriStr)
                        }
                    }

                    override fun onCancel() {

                    }

                }
            )
        )
    }

    /**
     * This is recomputed on each access, so it follows the current rootDir and styleKey().
     */
    val file: File
        get() = File(AssetReader.resolveDir(superFragment.rootDir), styleKey())

    override fun onStyleChange(style: StyleState) {
        super.onStyleChange(style)
        if (file.exists()) {
            vb.previewImageLayout.setVisibility(View.VISIBLE)
            // Memory and disk caching are both skipped, so a re-cropped image saved under the same
            // file name is reloaded instead of showing a stale bitmap.
            Glide.with(context)
                .asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCorners(22))
                .override(60 * 2)
                .into(vb.previewImage)
        } else {
            vb.previewImageLayout.setVisibility(View.GONE)
        }
    }

}
