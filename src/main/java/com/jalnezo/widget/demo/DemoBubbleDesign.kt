/*
 * Sets up the editor for a bubble-style widget as five pages: background, font, head image,
 * alignment and touch action. Each page is a builder chain that starts at addPage with a tab icon
 * and title and ends in build(). Features given as a class are added with no arguments. Features
 * given as instances carry fixed starting arguments, such as the "hello world" text or the 50 by
 * 50 head size.
 */
package com.jalnezo.widget.demo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.WidgetDesign

class DemoBubbleDesign : WidgetDesign() {
    /**
     * Creates every page in one pass; pages are added in the order they are written here.
     */
    override fun onCreateFragment() {
        // Background page: color and opacity are added by class, while the radius feature is built
        // with the arguments true and 4. New features belong before build() so they stay on this
        // page's chain.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            //添加特性 - 背景色
            .addFeatureClass(CommBgColorFeature::class.java)
            //添加特性 - 不透明度
            .addFeatureClass(CommBgAlphaFeature::class.java)
            //添加特性 - 圆角
            .addFeature(CommBgRadiusFeature(true, 4))
            .build()

        // Font page: unlike the other texts, the text content default is a literal string rather
        // than a string resource. The bold feature starts with the argument 0.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            //添加特性 - 字体颜色
            .addFeatureClass(CommFontColorFeature::class.java)
            //添加特性 - 消息内容, 这需要手动编写文字内容
            .addFeature(CommTextContentFeature("hello world"))
            //添加特性 - 加粗
            .addFeature(CommFontBoldFeature(0))
            //添加特性 - 不透明度
            .addFeatureClass(CommFontAlphaFeature::class.java)
            //添加特性 - 字体大小
            .addFeatureClass(CommFontSizeFeature::class.java)
            .build()

        // Head page: only the picture and a fixed size feature.
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head))
            //添加特性 - 头像图片
            .addFeatureClass(CommHeadPictureFeature::class.java)
            // 指定头像大小为50
            .addFeature(CommHeadSizeFeature(50, 50))
            .build()

        // Alignment page: horizontal and vertical gravity are separate features, so each is saved
        // on its own.
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align))
            //添加特性 - 水平对齐方式
            .addFeatureClass(CommLayoutGravityFeature::class.java)
            //添加特性 - 垂直对齐方式
            .addFeatureClass(CommLayoutGravityVerFeature::class.java)
            .build()


        // Touch page: the launch feature's label comes from the design_click_action string.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            //添加特性 - 执行动作
            .addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
            .build()
    }
}
