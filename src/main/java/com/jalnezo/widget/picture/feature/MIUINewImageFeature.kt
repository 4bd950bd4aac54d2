/*
 * Settings feature that offers two ways to choose the widget's picture: a single image or a whole
 * folder. Both go through the permission request and the cropping picker. picture(single) then
 * writes the mode and the picture value to the style together in one notifyStyle call. In single
 * mode the picked file is copied into the widget's files directory and a relative path is stored;
 * in folder mode the stored value is the directory that holds the picked image. The companion
 * reads and writes the same two style keys directly.
 */
package com.jalnezo.widget.picture.feature

import android.content.DialogInterface
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.example.raccoon.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgBinding
import java.io.File
import unnamed.AssetReader
import unnamed.IdGenerator
import unnamed.Logger
import unnamed.PictureSelectorResult
import unnamed.WidgetStyle

class MIUINewImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureNewImgBinding>() {
     private val TAG: String = "MIUINewImageFeature"


    override fun onInit(style: WidgetStyle) {
        vb.choosePic.setOnClickListener { v: View -> onChoosePictureClick(v) }
        vb.chooseDir.setOnClickListener { v: View -> onModeDialogClick(v) }
    }

    override fun onStyleChange(style: WidgetStyle) {

    }

    fun onChoosePictureClick(v: View) {
        requestReadMediaImagesPermissions { pickSinglePicture() }
    }

    fun pickSinglePicture() {
        picture(true)
    }


    /**
     * The dialog's positive button runs the permission request and then the folder picker; nothing
     * happens until that button is pressed.
     */
    private fun onModeDialogClick(v: View) {
        val builder = AlertDialog.Builder(context)
        // The dialog title, message and button are set on the builder, which then shows it.
        builder.setTitle("文件夹随机播放模式")
        builder.setMessage("任意选取某个文件夹下的图片，小部件会每半小时随机显示这个文件夹下的一张图片，手动点击小部件左侧部分可切换图片。")
        builder.setPositiveButton("选取") { _: DialogInterface, _: Int ->
            requestReadMediaImagesPermissions {
                pickFolderPicture()
            }
        }
        builder.show()
    }

    fun pickFolderPicture() {
        picture(false)
    }

    private fun picture(single: Boolean) {
        // Each call uses a fresh cache subfolder named by IdGenerator, so output from separate
        // picks goes to different folders.
        val pictureDir: File = File(context.cacheDir, IdGenerator.generate())
        Logger.log(Log.DEBUG, TAG, "cacheDir=" + pictureDir.absolutePath)
        basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
            .forResult(
                PictureSelectorResult(context, 1000, pictureDir,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // The mode values are 1 for a single picture and 2 for a folder, which
                            // matches getMode's default of 1 when nothing is stored.
                            if (!result.isEmpty()) {
                                val path = result[0].compressPath
                                val realPath = result[0].realPath
                                Logger.info("path=$path")
                                Logger.info("realPath=$realPath")
                                val map: MutableMap<String, Any> = HashMap()
                                // Single mode stores the copied file's relative path, not the
                                // picker's compressPath; for example, a pick named a.jpg is stored
                                // as widget_picture/a.jpg.
                                if (single) {
                                    val newPath = switchPicture(File(path))
                                    map[STYLE_KEY_MODE] = 1 //MODE_SINGLE
                                    map[STYLE_KEY_PICTURE] = newPath
                                } else {
                                    map[STYLE_KEY_MODE] = 2 //MODE_DIR
                                    // Folder mode uses realPath rather than compressPath, so the
                                    // stored value is the folder on the device that holds the
                                    // original image.
                                    map[STYLE_KEY_PICTURE] = File(realPath).parent
                                }

                                notifyStyle(map)
                            } else {
                                toast(R.string.handle_img_fail)
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            )
    }

    /**
     * Copies src into widgetFilesDir/widget_picture under its own name and returns the path
     * relative to widgetFilesDir. A copy failure is only printed, and the same relative path is
     * still returned.
     */
    internal fun switchPicture(src: File): String {
        val dir = File(superFragment.widget.widgetFilesDir, "widget_picture")
        val newFile = File(dir, src.name)
        try {
            AssetReader.resolveDir(dir.parentFile)
            AssetReader.copyFile(src, newFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "widget_picture" + File.separator + src.name
    }

    companion object {
        /**
         * This is the same key string as ImageFeature's picture key. Here it holds either a
         * relative file path or a folder path, depending on STYLE_KEY_MODE.
         */
        var STYLE_KEY_PICTURE: String = "picture"

        var STYLE_KEY_MODE: String = "picture_mode"

        fun getPicture(style: WidgetStyle): String? {
            return style.getVal(null as String?, String::class.java, STYLE_KEY_PICTURE) as String?
        }

        fun applyPicture(style: WidgetStyle, path: String?) {
            style.putVal(STYLE_KEY_PICTURE, path)
        }

        fun applyMode(style: WidgetStyle, mode: Int) {
            style.putVal(STYLE_KEY_MODE, mode)
        }

        fun getMode(style: WidgetStyle): Int {
            // Defaults to 1, so a style with no stored mode reads as single-picture mode.
            return style.getVal(1, Int::class.java, STYLE_KEY_MODE) as Int
        }
    }
}
