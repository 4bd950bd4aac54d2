/*
 * Declares four editor pages for a work countdown widget: settings with gender and work-time
 * choices, then background, font and appearance, in the order they are added. Each page is
 * finished with commit after its features are added.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class WorkCountdownStyle1Design : WidgetDesign() {

    override fun onCreateFragment() {

        /*
            设置
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
            // 性别
            pageConfig.addFeature(CommGenderFeature::class.java)
            // 时间选择
            pageConfig.addFeature(CommChooseWorkTimeFeature::class.java)
            pageConfig.commit()
        }

        /*
            背景
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            // 背景颜色
            pageConfig.addFeature(CommBgColorFeature::class.java)
            // 背景图片
            pageConfig.addFeature(CommBgPictureFeature::class.java)
            // 背景透明度
            pageConfig.addFeature(CommBgAlphaFeature::class.java)
            // 圆角
            pageConfig.addFeature(
                CommBgRadiusFeature(
                    true,
                    BackgroundDefaults.defaultRadius
                )
            )
            pageConfig.commit()
        }

        /*
           字体
        */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            // 字体颜色
            pageConfig.addFeature(CommFontColorFeature::class.java)
            // 字体大小
            pageConfig.addFeature(CommFontSizeFeature(14, 8, 34))
            pageConfig.commit()
        }

        /*
            外观
         */
        run {
            val pageConfig =
                addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            // 添加外观设置
            pageConfig.addFeature(CommSquareFeature(false))
            pageConfig.addFeature(CommAndroidSquareGravityFeature())
            pageConfig.addFeature(CommWgtPaddingFeature::class.java)
            pageConfig.commit()
        }
    }

}
