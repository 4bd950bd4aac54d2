/*
 * Builds the settings screen for a calculation-practice widget (KaoGongTip7) as five tabbed pages:
 * setting, background, style, shape and tap action. It follows the same page pattern as
 * KaoGongTip6Design, and its background, style, shape and tap pages use the same features and
 * arguments. It differs only on the first page, which adds a short plain-text tip and a
 * KaoGongTip7TypeFeature.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip7TypeFeature
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

/**
 * KaoGongTip7 小组件设计页面
 * 
 * 包含以下配置页面:
 * - 设置页面: 展示组件使用说明和题目类型选择
 * - 背景页面: 背景颜色和样式设置
 * - 样式页面: 主题颜色和字体大小配置
 * - 形状页面: 组件尺寸和形状调整
 * - 操作页面: 点击事件和交互配置
 */
class KaoGongTip7Design : WidgetDesign() {
    /**
     * Each page's features are added before that page's build() call, and the pages are set up one
     * at a time in the order written.
     */
    override fun onCreateFragment() {
        // 设置页面 - 帮助信息
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // Unlike the HTML rule sheet in KaoGongTip6Design, this tip is a single plain sentence
        // with no markup.
        settingPage.addFeature(
            // 创建提示信息卡片
            CommWidgetTipFeature(
                "速算练习小组件提供多种计算题型练习，帮助提升数学运算能力。"
            )
        )
        // KaoGongTip7TypeFeature is the one setting on this screen that the KaoGongTip6 screen
        // does not have.
        settingPage.addFeature(KaoGongTip7TypeFeature())
        settingPage.build()

        // 背景页面 - 背景样式设置
        val backgroundPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // Background options are added by feature class rather than as constructed instances, the
        // same as on the KaoGongTip6 screen.
        backgroundPage.addFeatureType(CommPaperBgFeature::class.java)
        backgroundPage.addFeatureType(CommBgColorFeature::class.java)
        backgroundPage.addFeatureType(CommBgPictureFeature::class.java)
        backgroundPage.addFeatureType(CommBgAlphaFeature::class.java)
        backgroundPage.addFeatureType(CommBgRadiusFeature::class.java)
        backgroundPage.build()
        
        // 样式页面 - 主题和字体设置
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The accent color is added with the same false flag as in KaoGongTip6Design, and the same
        // font-size registration (34, 24, 54) follows below.
        stylePage.addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false)) // 设置主强调色
        stylePage.addFeatureType(CommFontColorFeature::class.java) // 字体颜色
        // 注册字体大小设置功能，支持用户自定义字体大小
        DialogActionHandler.registerFontSizeFeature(false, 34, 24, 54, stylePage)
        
        // 形状页面 - 尺寸和形状设置  
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The square flag defaults to true, and it is paired with the square-gravity and padding
        // features.
        shapePage.addFeature(CommSquareFeature(true))
        shapePage.addFeature(CommAndroidSquareGravityFeature())
        shapePage.addFeatureType(CommWgtPaddingFeature::class.java)
        shapePage.build()

        // 操作页面 - 点击事件和交互
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The tap action reuses the execute_action label. Building this page finishes the last of
        // the five pages.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}
