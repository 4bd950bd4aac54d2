/*
 * Declares the three editor pages of the sound widget: settings, background and appearance, in
 * that order. Each run block adds one page, attaches its features, then calls commit to finish
 * that page.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommVideoFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.WidgetDesign

class SoundWidgetDesign : WidgetDesign() {


    override fun onCreateFragment() {

        /*
            设置
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
            // 提示
            val tips = getString(R.string.sound_widget_tips)
            pageConfig.addFeature(CommWidgetTipFeature(tips))
            // 从视频导入音频
            val importMp3 = getString(R.string.import_mp3_by_video)
            // CommVideoFeature is built with 0 and given the import-from-video title. SoundWidget
            // plays a file from the widget directory and opens this screen when that file is
            // absent.
            pageConfig.addFeature(CommVideoFeature(0).also {
                it.title = importMp3
            })
            pageConfig.commit()
        }

        /*
            背景
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            // 背景图片
            pageConfig.addFeature(CommBgPictureFeature(0))
            // 圆角
            pageConfig.addFeature(CommBgRadiusFeature::class.java)
            pageConfig.commit()
        }

        /*
            外观
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            // CommSquareFeature(true) matches the true default that SoundWidget passes to
            // isSquareWithDefault, so the editor and the widget agree when nothing is saved.
            pageConfig.addFeature(CommSquareFeature(true))
            pageConfig.addFeature(CommAndroidSquareGravityFeature())
            pageConfig.addFeature(CommWgtPaddingFeature::class.java)
            pageConfig.commit()
        }
    }

}
