/*
 * Settings feature that lets the user pick one picture for the widget. The choose button requests
 * image read permission and then opens the picker with a crop engine. The first result's
 * compressed path is written to the style under STYLE_KEY_PICTURE. getPath reads that same key
 * back, and SinglePictureWidget loads it as its image.
 */
package com.jalnezo.widget.picture.feature

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureImgBinding
import java.io.File
import kotlin.jvm.JvmStatic
import unnamed.Logger
import unnamed.PictureSelectorResult
import unnamed.WidgetStyle

class ImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureImgBinding>() {
    override fun onInit(style: WidgetStyle) {
        vb.choosePic.setOnClickListener { v: View -> onChoosePictureClick(v) }
    }

    override fun onStyleChange(style: WidgetStyle) {

    }

    fun onChoosePictureClick(v: View) {
        requestReadMediaImagesPermissions { launchPicturePicker() }
    }

    fun launchPicturePicker() {
        picture()
    }

    private fun picture() {
        // Picker output is written to a picture folder inside the widget's own files directory.
        val pictureDir = File(superFragment.widget.widgetFilesDir, "picture")
        basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
            .forResult(
                PictureSelectorResult(context, 1000, pictureDir,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Only the first selected item is used; an empty result shows a
                            // failure toast and leaves the stored path unchanged.
                            if (!result.isEmpty()) {
                                val path = result[0].compressPath
                                val realPath = result[0].realPath
                                Logger.info("path=$path")
                                Logger.info("realPath=$realPath")
                                notifyStyle(STYLE_KEY_PICTURE, path)
                            } else {
                                toast(R.string.handle_img_fail)
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            )
    }

    companion object {
        /**
         * This is a var, so reassigning it changes the key for both the notifyStyle write here and
         * getPath.
         */
        var STYLE_KEY_PICTURE: String = "picture"

        @JvmStatic
        fun getPath(style: WidgetStyle): String? {
            return style.getVal(null, String::class.java, STYLE_KEY_PICTURE)
        }
    }
}
