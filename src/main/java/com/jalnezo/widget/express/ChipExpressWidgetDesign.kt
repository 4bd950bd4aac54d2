/*
 * Builds the five editor pages for ChipExpressWidget: background, font, head image, alignment and
 * tracking number. Each feature saves a style value that the widget reads back in onUpdateView or
 * onClick. Features given as classes take no arguments here. The text and bold features are
 * created with starting values.
 */
package com.jalnezo.widget.express

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.express.feature.ExpressNumFeature
import unnamed.WidgetDesign

class ChipExpressWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // Background page with only color and opacity, no radius, so the chip's shape is fixed by
        // its layout files.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            //添加特性 - 背景色
            .addFeatureClass(CommBgColorFeature::class.java)
            //添加特性 - 不透明度
            .addFeatureClass(CommBgAlphaFeature::class.java)
            .build()

        // The default text is design_express, the same resource that onUpdateView uses when the
        // text is unset. The bold feature starts with the argument 0.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            //添加特性 - 字体颜色
            .addFeatureClass(CommFontColorFeature::class.java)
            //添加特性 - 消息内容, 这需要手动编写文字内容
            .addFeature(CommTextContentFeature(getString(R.string.design_express)))
            //添加特性 - 加粗
            .addFeature(CommFontBoldFeature(0))
            //添加特性 - 不透明度
            .addFeatureClass(CommFontAlphaFeature::class.java)
            //添加特性 - 字体大小
            .addFeatureClass(CommFontSizeFeature::class.java)
            .build()

        // Head page: the picture saved here is read by the widget under the "head" key.
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head))
            //添加特性 - 头像图片
            .addFeatureClass(CommHeadPictureFeature::class.java)
            .build()

        // The horizontal choice selects which of the four chip layouts is used. The vertical
        // choice is applied as it is, or remapped to left, right or center for top and bottom
        // layouts.
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align))
            //添加特性 - 水平对齐方式
            .addFeatureClass(CommLayoutGravityFeature::class.java)
            //添加特性 - 垂直对齐方式
            .addFeatureClass(CommLayoutGravityVerFeature::class.java)
            .build()

        // Tracking number page. While this value is empty, the widget shows a reminder, and a
        // click opens this editor instead of the browser.
        addPage(R.drawable.ic_tab_gift_box, getString(R.string.design_express))
            //添加特性 - 快递单号
            .addFeatureClass(ExpressNumFeature::class.java)
            .build()
    }
}
