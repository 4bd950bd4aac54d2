/*
 * Builds the Style5 countdown widget's settings screen as four tabs, added in this order:
 * background, font, timer settings and 1:1 display. Each tab is filled with feature classes or
 * feature instances and then closed, the background tab with build() on its chained features and
 * the others with commit(). The square tab is handed whole to MessageBuilder.addSquareFeature
 * along with the gravity and padding feature classes.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.ListTimeSortFeature

import unnamed.MessageBuilder
import unnamed.WidgetDesign

class ListTimeStyle5Design : WidgetDesign() {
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
        //字体颜色/透明度
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        fontPage.addFeatureClass(CommFontAlphaFeature::class.java)
        //字体大小
        fontPage.addFeature(CommFontSizeFeature(14, 6, 30))
        // The first argument, 14, matches the fallback that ListTimeStyle5Widget.assign passes to
        // CommFontSizeFeature.getFontSize, so an unset size and the initial design value agree.
        fontPage.commit()
        //设置Tab页
        val timerPage = addPage(R.drawable.ic_tab_timer, R.string.design_timer)
        //组件标题
        timerPage.addFeature(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.count_down)))
        //排序
        timerPage.addFeature(ListTimeSortFeature())
        // When it reads the title, ListTimeStyle5Widget falls back to the same count_down string
        // used as the default here. Its adapter reads the sort order from the style keys
        // sort_field and comm_sort.
        timerPage.commit()
        //显示Tab页
        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        //1:1 显示位置、边距
        MessageBuilder.addSquareFeature(false, shapePage, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
    }
}
