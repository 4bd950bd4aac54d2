/*
 * Builds a widget's customisation screen as five tabbed pages, added in this order: settings with
 * a tip text and KaoGongTip1Feature, background, style, shape and touch action. Each page is
 * created with addPage and filled with features, either as constructed instances or by class
 * through addFeatureType. The style page also gets a font-size feature registered through
 * DialogActionHandler with the values 34, 24 and 50.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class KaoGongTip1Design : WidgetDesign() {
    override fun onCreateFragment() {
        // 设置
        val staticPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The tip text is added before the page's own option feature.
        staticPage.addFeature(CommWidgetTipFeature(getString(R.string.kaogong_1_tips)))
        staticPage.addFeatureType(KaoGongTip1Feature::class.java)
        staticPage.finish()

        // 精简底板
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeatureType(CommPaperBgFeature::class.java)
        bgPage.addFeatureType(CommBgColorFeature::class.java)
        bgPage.addFeatureType(CommBgPictureFeature::class.java)
        bgPage.addFeatureType(CommBgAlphaFeature::class.java)
        bgPage.addFeatureType(CommBgRadiusFeature::class.java)
        bgPage.finish()

        // 精简风格
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The instance form lets a page pass a label and a flag, while addFeatureType supplies
        // only the class.
        stylePage.addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        stylePage.addFeatureType(CommFontColorFeature::class.java)
        DialogActionHandler.registerFontSizeFeature(false, 34, 24, 50, stylePage)

        // 精简形状
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The square option is constructed with true and sits alongside gravity and padding
        // settings for the square layout.
        shapePage.addFeature(CommSquareFeature(true))
        shapePage.addFeature(CommAndroidSquareGravityFeature())
        shapePage.addFeatureType(CommWgtPaddingFeature::class.java)
        shapePage.finish()

        // 精简常用
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The action picked here is what a widget reads with CommLaunchFeature.get when a tap
        // falls to its launch branch.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.finish()
    }
}
