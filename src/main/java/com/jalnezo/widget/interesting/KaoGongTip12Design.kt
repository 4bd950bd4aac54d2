/*
 * Builds the widget designer's tabs in order: settings with KaoGongTip12Feature, then background,
 * style, shape and touch. Each page collects feature objects or feature classes whose values are
 * kept in the widget's style. Widget code in this package reads those values back through the same
 * feature classes, as the Tip11 widget does with CommSquareFeature, CommPaperBgFeature and
 * CommLaunchFeature.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip12Feature
import unnamed.DialogActionHandler
import unnamed.buildWithClasses
import unnamed.WidgetDesign

class KaoGongTip12Design : WidgetDesign() {

    override fun onCreateFragment() {
        val title1 = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        title1.add(KaoGongTip12Feature())
        title1.build()

        val title3 = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // The paper background is added on its own, before the colour, picture, alpha and radius
        // classes that are passed to buildWithClasses.
        title3.addFeatureClass(CommPaperBgFeature::class.java)
        title3.buildWithClasses(
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val title8 = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // Accent colour and font colour share the style page; the font size feature joins the same
        // page through DialogActionHandler, and title8.build() is not called here.
        title8.add(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        title8.addFeatureClass(CommFontColorFeature::class.java)
        DialogActionHandler.registerFontSizeFeature(false, 30, 20, 50, title8)

        val title10 = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The true argument matches the square default that the Tip11 widget reads with
        // isSquareWithDefault(style, true).
        title10.add(CommSquareFeature(true))
        title10.add(CommAndroidSquareGravityFeature())
        title10.addFeatureClass(CommWgtPaddingFeature::class.java)
        title10.build()

        val title12 = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // This is the launch action that CommLaunchFeature.get returns, which the Tip11 widget
        // runs for clicks outside its button and title.
        title12.add(CommLaunchFeature(getString(R.string.execute_action)))
        title12.build()
    }
}
