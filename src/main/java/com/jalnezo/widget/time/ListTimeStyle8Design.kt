/*
 * Builds the settings screen for a Style8 countdown list in four tabs: background, font, settings
 * and 1:1 display, each filled with features and then closed. Compared with ListTimeStyle5Design,
 * it drops the font alpha and title text features, passes 16 and 12 as the first two font size
 * arguments, and adds an item spacing slider and an accent color picker.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.ListTimeSortFeature

import unnamed.MessageBuilder
import unnamed.WidgetDesign

class ListTimeStyle8Design : WidgetDesign() {
    override fun onCreateFragment() {
        //背景Tab页
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        //背景颜色
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        //背景图片
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        //背景透明度/圆角
        bgPage.add(CommBgAlphaFeature::class.java).add(CommBgRadiusFeature::class.java).build()
        //字体Tab页
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        //字体颜色
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        //字体大小
        fontPage.addFeature(CommFontSizeFeature(16, 12, 30))
        // Like the Style5 design, the background tab ends with build() on its chained features,
        // while the font and settings tabs end with commit().
        fontPage.commit()
        //设置Tab页
        val timerPage = addPage(R.drawable.ic_tab_setting, R.string.design_setting)
        //列表项目间距
        timerPage.addFeature(CommTemplateProgress0Feature(getString(R.string.list_item_spacing), 8, 0, 20, false))
        //组件主题颜色
        timerPage.addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        //时间排序
        timerPage.addFeature(ListTimeSortFeature())
        // The settings tab holds the spacing slider, which takes 8 as its first number, then the
        // accent color picker and the ListTimeSortFeature that the Style5 design also uses. The
        // square tab follows, handed to MessageBuilder.addSquareFeature with the same gravity and
        // padding feature classes.
        timerPage.commit()
        //显示Tab页
        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        //1:1 显示位置、边距
        MessageBuilder.addSquareFeature(false, shapePage, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
    }
}
