package com.jalnezo.widget.gif.feature

import android.util.Log
import com.example.raccoon.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.gif.databinding.AppwidgetGifViewFeatureGifImgBinding
import java.io.File
import unnamed.Logger
import unnamed.TargetFileHolder
import unnamed.WidgetResources
import unnamed.WidgetStyle

class ChooseGifFeature : AbsVBFeature<AppwidgetGifViewFeatureGifImgBinding>() {

    companion object {
        private const val STYLE_KEY = "gif"
        private const val STYLE_PICK_TIME_KEY = "gif_pick_time"

        private const val TAG = "ChooseGifFeature"

        fun getPath(res: WidgetResources): String? {
            var path = res.getStyle().getVal(null, String::class.java, STYLE_KEY)
            if (path != null) {
                if (path.startsWith("file://")) {
                    val file = File(res.widgetFilesDir, path.substring(7)).absolutePath
                    return file
                } else if (res.renderType != WidgetRenderType.DESIGN) {
                    path = path.replace("/.widget_design/", "/.widget/")
                }
            }
            return path
        }

        /**
         * Returns -1 until a pick has been stored.
         */
        fun getPickTime(style: WidgetStyle): Long {
            return style.getVal(-1L, Long::class.javaPrimitiveType, STYLE_PICK_TIME_KEY)
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.chooseLayout.setOnClickListener { onChooseClick() }
    }

    fun onChooseClick() {
        requestReadMediaImagesPermissions { picture() }
    }

    override fun onStyleChange(style: WidgetStyle) {
    }

    fun picture() {
        val saveFile = File(superFragment.widgetResources.widgetFilesDir.absolutePath, "gif")
        baseGifSelectorModel().forResult(TargetFileHolder(context, saveFile, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                if (result.isNotEmpty()) {
                    Logger.log(
                        Log.DEBUG,
                        TAG,
                        "saveFile " + result[0].realPath
                    )
                    // Stores the relative reference, not the realPath logged above; this value is
                    // identical on every pick, so only the pick time below changes between picks.
                    notifyStyle(STYLE_KEY, "file://gif")
                    notifyStyle(STYLE_PICK_TIME_KEY, System.currentTimeMillis())
                    refreshTimeline()
                } else {
                    // An empty result shows a failure toast; a cancel leaves the style untouched.
                    toast(R.string.handle_img_fail)
                }
            }

            override fun onCancel() {
            }

        }))
    }
}
