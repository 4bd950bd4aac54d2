package com.jalnezo.widget.picture.feature

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.raccoon.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgBinding
import java.io.File
import unnamed.IdGenerator
import unnamed.Logger
import unnamed.PictureSelectorResult
import unnamed.WidgetResources as RemoteDataSource
import unnamed.WidgetStyle as StyleState
import unnamed.AssetReader

class NewImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureNewImgBinding>() {

    companion object {
        const val STYLE_KEY_MODE = "picture_mode"
        const val STYLE_KEY_PICTURE = "picture"
        private const val TAG: String = "NewImageFeature"
        /**
         * The path is written as given, with no prefix handling; getPicture does all the resolving
         * on the way out.
         */
        fun applyPicture(style: StyleState, path: String?) {
            style.putString(STYLE_KEY_PICTURE, path)
        }

        fun applyMode(style: StyleState, mode: Int) {
            style.putInt(STYLE_KEY_MODE, mode)
        }

        /**
         * Defaults to 1, single picture, when the style has no picture_mode entry; onResult writes
         * 2 for folder mode.
         */
        fun getMode(style: StyleState): Int {
            return style.getVal(1, Int::class.java, STYLE_KEY_MODE)
        }

        /**
         * In mode 1 a stored value is resolved to a real path; with no stored value it falls back
         * to a file named picture directly in the widget files dir. Any other mode returns the
         * stored string untouched.
         */
        fun getPicture(res: RemoteDataSource): String? {
            val style = res.style
            val mode = getMode(style)
            if (mode == 1) {
                var picture = style.getVal(null, String::class.java, STYLE_KEY_PICTURE)
                // 没有该配置时，使用小部件目录下的 picture 文件
                if (picture == null) {
                    val file = File("${res.widgetFilesDir.absolutePath}${File.separator}${STYLE_KEY_PICTURE}")
                    if (file.exists()) {
                        return file.absolutePath
                    }
                }
                if (picture != null) {
                    if (picture!!.startsWith("file://")) {
                        return File(res.widgetFilesDir,  picture!!.substring(7)).absolutePath
                    } else if (res.renderType != WidgetRenderType.DESIGN) {
                        // 从design路径替换到widget真实路径
                        return picture!!.replace("/.widget_design/", "/.widget/")
                    }
                }
                // Reached with null when neither a stored value nor the fallback file exists, or
                // with the unchanged path when rendering for the design screen.
                return picture
            }
            // In folder mode this is the directory saved in onResult.
            return style.getVal(null, String::class.java, STYLE_KEY_PICTURE)
        }
    }

    /**
     * The picker runs inside the permission request's callback, not directly.
     */
    fun onChoosePicClick(v: View) {
        requestReadMediaImagesPermissions {
            pickSingleImage()
        }
    }

    private fun pickSingleImage() {
        picture(true)
    }

    fun onChooseDirClick(v: View) {
        // The dialog needs context to be a FragmentActivity; the cast throws ClassCastException
        // otherwise.
        val activity = context as FragmentActivity
        CommAlertDialog(activity, false)
            .setTitle("文件夹随机播放模式")
            .setMessage("任意选取某个文件夹下的图片，小部件会每半小时随机显示这个文件夹下的一张图片，" +
                    "手动点击小部件左侧部分可切换图片。")
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setSecondlyBtn("选取") { dialog, view ->
                dialog.dismiss()
                requestReadMediaImagesPermissions{
                    pickFolderImage()
                }
            }.show()
    }

    fun pickFolderImage() {
        picture(false)
    }

    /**
     * Each call hands the result handler a freshly generated file name inside the widget files
     * dir.
     */
    private fun picture(single: Boolean) {
        basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
            .forResult(PictureSelectorResult(context, 1000
                , File(superFragment.widgetContext.widgetFilesDir, IdGenerator.generate()),
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            // Single mode copies the compressed output, while folder mode only
                            // needs the real source path, whose parent is the folder to sample.
                            val path = result[0].compressPath
                            val realPath = result[0].realPath
                            Logger.log(Log.DEBUG, TAG, "path=$path")
                            Logger.log(Log.DEBUG, TAG, "realPath=$realPath")
                            val map = HashMap<String, Any?>()
                            if (single) {
                                val file =  File(path)
                                // A failed copy is only logged inside switchPicture, so the style
                                // below is still written and points at the copy's expected name.
                                this@NewImageFeature.switchPicture(file)
                                map[STYLE_KEY_MODE] = 1
                                map[STYLE_KEY_PICTURE] = "file://widget_picture/${file.name}"
                            } else {
                                map[STYLE_KEY_MODE] = 2
                                val file: String = File(realPath).parent
                                map[STYLE_KEY_PICTURE] = file
                            }
                            // Mode and picture go out together in one map.
                            notifyStyle(map)
                        } else {
                            // An empty result list counts as a failure.
                            toast(R.string.handle_img_fail)
                        }
                    }

                    override fun onCancel() {

                    }
                }))
    }

    /**
     * Creates widget_picture if needed and copies the file there under its own name, so two picks
     * with the same name target the same file. Exceptions are caught and logged, so callers get no
     * failure signal.
     */
    fun switchPicture(src: File) {
        val targetFolder = File(superFragment.widgetContext.widgetFilesDir, "widget_picture")
        val targetFile = File(targetFolder, src.name)
        try {
            // 创建父文件夹
            AssetReader.resolveDir(targetFolder)
            AssetReader.copy(src, targetFile)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log(Log.INFO, TAG, "switchPicture error " + e.message)
        }
    }

    /**
     * Binds both buttons by function reference; this feature reacts to clicks only, not to style
     * changes.
     */
    override fun onInit(style: StyleState) {
        vb.choosePic.setOnClickListener(::onChoosePicClick)
        vb.chooseDir.setOnClickListener(::onChooseDirClick)
    }

    override fun onStyleChange(style: StyleState) {

    }

}
