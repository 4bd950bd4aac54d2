/*
 * Builds the settings screen for the divisibility-check widget (KaoGongTip6Widget) as five tabbed
 * pages: help, background, style, shape and tap action. Each page comes from addPage with a tab
 * icon and title string, then gets features either as constructed instances (addFeature) or as
 * feature classes (addFeatureType). The help, background, shape and tap pages then call build(),
 * which ends their setup. Several defaults set here match the fallbacks the widget uses when it
 * reads the same features back from its style.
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
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

/**
 * 整除判断详细设计页面
 *
 * 提供整除判断小组件的样式设置功能：
 * - 帮助页面：使用说明和整除规则详解
 * - 背景页面：背景类型、颜色、图片等设置
 * - 样式页面：字体颜色、字体大小等设置
 * - 形状页面：尺寸形状和对齐方式设置
 * - 点击事件页面：点击动作配置
 */
class KaoGongTip6Design : WidgetDesign() {
    /**
     * Pages are set up one after another, and each page's features are added before that page is
     * built. The help page holds only a fixed rich-text tip and nothing the widget reads back.
     */
    override fun onCreateFragment() {
        // 设置页面
        val helpPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The tip is an HTML-styled string using b, font color and br tags, with &nbsp; runs
        // padding the example label. Rules are grouped by color: orange for the last-digit tests
        // (2, 5, 10), green for the digit-sum tests (3, 9), blue for 4, 6 and 8, and purple for
        // the alternating digit-sum test for 11. For example, 1331 gives (1+3)-(3+1)=0.
        helpPage.addFeature(
            CommWidgetTipFeature(
                """整除判断小组件会随机生成一个2-4位数，答案显示该数字满足哪些整除规则。<br><br>

<b>整除判断规则详解：</b><br><br>

<b>被<font color="#FF6B35">2</font>整除：</b>末位是偶数（<font color="#FF6B35">0,2,4,6,8</font>）<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#FF6B35">124</font> → 末位<font color="#FF6B35">4</font>是偶数<br><br>

<b>被<font color="#FF6B35">5</font>整除：</b>末位是<font color="#FF6B35">0</font>或<font color="#FF6B35">5</font><br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#FF6B35">125</font> → 末位<font color="#FF6B35">5</font>，<font color="#FF6B35">230</font> → 末位<font color="#FF6B35">0</font><br><br>

<b>被<font color="#FF6B35">10</font>整除：</b>末位是<font color="#FF6B35">0</font><br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#FF6B35">120</font> → 末位<font color="#FF6B35">0</font>

━━━━━━━━━━━━━━━━━━━━━━

<b>被<font color="#4CAF50">3</font>整除：</b>各位数字之和能被<font color="#4CAF50">3</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#4CAF50">123</font> → <font color="#4CAF50">1+2+3=6</font>，<font color="#4CAF50">6÷3=2</font><br><br>

<b>被<font color="#4CAF50">9</font>整除：</b>各位数字之和能被<font color="#4CAF50">9</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#4CAF50">234</font> → <font color="#4CAF50">2+3+4=9</font>，<font color="#4CAF50">9÷9=1</font>

━━━━━━━━━━━━━━━━━━━━━━

<b>被<font color="#2196F3">4</font>整除：</b>末两位数能被<font color="#2196F3">4</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#2196F3">1324</font> → <font color="#2196F3">24÷4=6</font><br><br>

<b>被<font color="#2196F3">6</font>整除：</b>同时被<font color="#2196F3">2</font>和<font color="#2196F3">3</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#2196F3">126</font> → 被<font color="#2196F3">2</font>整除且被<font color="#2196F3">3</font>整除<br><br>

<b>被<font color="#2196F3">8</font>整除：</b>末三位数能被<font color="#2196F3">8</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#2196F3">1248</font> → <font color="#2196F3">248÷8=31</font>

━━━━━━━━━━━━━━━━━━━━━━

<b>被<font color="#9C27B0">11</font>整除：</b>奇数位数字和与偶数位数字和的差能被<font color="#9C27B0">11</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#9C27B0">121</font> → <font color="#9C27B0">(1+1)-(2)=0</font>，<font color="#9C27B0">0÷11=0</font><br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#9C27B0">1331</font> → <font color="#9C27B0">(1+3)-(3+1)=0</font>，<font color="#9C27B0">0÷11=0</font>"""
            )
        )
        // The help page is built before the next addPage call, so its features are complete before
        // the background page begins.
        helpPage.build()

        // Background options are added by class rather than as constructed instances. The widget
        // reads only the paper background back directly, through CommPaperBgFeature.readBgResId
        // with "grid" as its fallback.
        val backgroundPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        backgroundPage.addFeatureType(CommPaperBgFeature::class.java)
        backgroundPage.addFeatureType(CommBgColorFeature::class.java)
        backgroundPage.addFeatureType(CommBgPictureFeature::class.java)
        backgroundPage.addFeatureType(CommBgAlphaFeature::class.java)
        backgroundPage.addFeatureType(CommBgRadiusFeature::class.java)
        backgroundPage.build()
        
        // 样式页面
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The widget reads this accent color through CommTemplateColor0Feature.getColor to tint
        // the next-button background and the title flag image. It falls back to brown_400 when no
        // color is set.
        stylePage.addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false)) // 设置主强调色
        // The font color chosen here is read back by the widget for the title, question and answer
        // text. The 34 passed in the font-size registration below matches the widget's own
        // getFontSize fallback.
        stylePage.addFeatureType(CommFontColorFeature::class.java) // 字体颜色
        // 注册字体大小设置功能，支持用户自定义字体大小
        DialogActionHandler.registerFontSizeFeature(false, 34, 24, 54, stylePage)
        
        // 形状页面
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The true passed here matches the widget's isSquareWithDefault(style, true). That flag
        // picks the background's 1F ratio argument and shows or hides the square view.
        shapePage.addFeature(CommSquareFeature(true))
        // The widget reads this gravity with readGravity(style, 51) and applies it to the layout
        // that wraps its content.
        shapePage.addFeature(CommAndroidSquareGravityFeature())
        // Padding is added by class like the background features, and the widget code does not
        // read it back.
        shapePage.addFeatureType(CommWgtPaddingFeature::class.java)
        shapePage.build()

        // 点击事件页面 - 处理用户交互
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // This feature stores the action string that the widget's handleParentLayoutClick reads
        // back with CommLaunchFeature.get(style). The widget runs it only when the string is
        // non-empty.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        // Building the tap page finishes the last of the five pages.
        touchPage.build()
    }
}
