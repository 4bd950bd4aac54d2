/*
 * Declares the style, background, shape and touch settings pages used by ZiTieStyle4Widget. Each
 * page is created with addPage, filled with feature objects or feature classes, and committed
 * before the next page starts. The widget reads the same features back in onUpdateView and
 * onClick, so changing a feature here means changing the matching read there.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature
import unnamed.WidgetDesign

class ZiTieStyle4Design : WidgetDesign() {

    override fun onCreateFragment() {
        // 样式设计
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // CommFontColorFeature drives the front character tint and CommTemplateColor0Feature
        // drives the back character tint, while ZiTie4NumDoubleFeature supplies the two strings
        // the widget draws in those colours.
        stylePage.add(CommFontColorFeature("前置文字颜色"))
        stylePage.add(CommTemplateColor0Feature("后置文字颜色", false))
        stylePage.addClass(ZiTie4NumDoubleFeature::class.java)
        stylePage.commit()

        // 背景设计
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // The background features are registered by class here, and the widget does not read them
        // directly in the code shown.
        bgPage.addClass(CommBgColorFeature::class.java)
        bgPage.addClass(CommBgPictureFeature::class.java)
        bgPage.addClass(CommBgRadiusFeature::class.java)
        bgPage.commit()

        // 组件配置
        val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The widget reads these two features back as isSquare, defaulting to true, and as
        // squareGravity, defaulting to top-left.
        squarePage.add(CommSquareFeature(true))
        squarePage.add(CommAndroidSquareGravityFeature())
        squarePage.addClass(CommWgtPaddingFeature::class.java)
        squarePage.commit()

        // 触摸事件
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The widget reads CommLaunchFeature in its one_row_layout click branch, whereas its
        // two_row_layout branch reads the style key launch_0 directly.
        touchPage.add(CommLaunchFeature(getString(R.string.click_top_action)))
        touchPage.add(CommLaunchFeature0(getString(R.string.click_bottom_action)))
        touchPage.commit()
    }
}
