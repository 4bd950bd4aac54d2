/*
 * Builds the design screen for a fraction-comparison practice widget as a series of tabbed pages.
 * A settings page holds only an explanatory tip, followed by background, style, shape and touch
 * pages. Each page is created with addPage and filled with feature instances or feature classes.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DialogActionHandler
import unnamed.WidgetDesign

/**
 * Each addPage call takes a tab icon drawable and a title string resource.
 */
class KaoGongTip8Design : WidgetDesign() {
    override fun onCreateFragment() {
        // 首页（设置）
        val settingPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The tip text mixes plain "\n" line breaks with HTML tags. The "<" and ">" signs inside
        // the comparisons are escaped as &lt; and &gt; so they are not read as tags. The worked
        // examples use cross multiplication, a common denominator, a common numerator, and the
        // difference from 1.
        settingPage.addFeature(CommWidgetTipFeature("分数比大小练习小组件会随机生成两个分数，帮助练习分数大小比较的速算技巧。\n\n<b>常用比较技巧：</b><br><br>\n\n<b>1. 交叉相乘法：</b><br>\n比较 a/b 和 c/d，计算 a×d 和 b×c<br>\n如果 a×d > b×c，则 a/b > c/d<br>\n<b>示例：</b>比较 3/7 和 5/11<br>\n3×11=33，7×5=35，因为33&lt;35，所以 3/7 &lt; 5/11<br><br>\n\n<b>2. 化同分母法：</b><br>\n将分数化为相同分母，比较分子大小<br>\n<b>示例：</b>比较 3/8 和 5/12<br>\n通分：9/24 和 10/24，因为9&lt;10，所以 3/8 &lt; 5/12<br><br>\n\n<b>3. 化同分子法：</b><br>\n将分数化为相同分子，分母越大分数越小<br>\n<b>示例：</b>比较 2/5 和 2/7<br>\n分子相同，因为7&gt;5，所以 2/7 &lt; 2/5<br><br>\n\n<b>4. 差值比较法：</b><br>\n计算每个分数与1的差值进行比较<br>\n<b>示例：</b>比较 7/8 和 9/10<br>\n7/8 = 1-1/8，9/10 = 1-1/10<br>\n因为1/10&lt;1/8，所以 9/10 &gt; 7/8"))
        settingPage.endPage()

        // 背景
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // The background options are paper pattern, colour, picture, opacity and corner radius,
        // each added by class.
        bgPage.addFeatureClass(CommPaperBgFeature::class.java)
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        bgPage.addFeatureClass(CommBgAlphaFeature::class.java)
        bgPage.addFeatureClass(CommBgRadiusFeature::class.java)
        bgPage.endPage()

        // 样式
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The accent colour is template colour 0, the same feature that KaoGongTip7Widget reads
        // through CommTemplateColor0Feature.getColor for its tint.
        stylePage.addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        stylePage.addFeatureClass(CommFontColorFeature::class.java)
        DialogActionHandler.registerFontSizeFeature(false, 30, 24, 40, stylePage)

        // 形状
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The shape page offers only widget padding.
        shapePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        shapePage.endPage()

        // 触摸事件
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The action chosen here is what a widget reads with CommLaunchFeature.get, as
        // KaoGongTip7Widget does when its parent layout is tapped.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.endPage()
    }
}
