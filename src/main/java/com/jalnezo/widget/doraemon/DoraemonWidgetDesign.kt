/*
 * Builds the four editor pages for DoraemonWidget: image, font, square shape and touch action. The
 * font defaults here (app name text, size 26) match the fallbacks in its onUpdateView. The square
 * page is built through MessageBuilder rather than its own build() chain.
 */
package com.jalnezo.widget.doraemon

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class DoraemonWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // The head picture feature is reused as the main image control: its usingName is cleared
        // and its title is replaced. A progress feature is titled as the image size, and the
        // widget applies its value as the head image's padding.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_img))
            .addFeature(CommHeadPictureFeature(0).apply {
                usingName = ""
                title = this@DoraemonWidgetDesign.getString(R.string.design_hand_img) //自定义标题
            })
            .addFeatureClass(CommBgRadiusFeature::class.java)
            .addFeature(
                CommTemplateProgress0Feature(getString(R.string.design_hand_img_size), 0, 0, 40, false)
            )
            .build()

        // Size 26 is the same fallback that onUpdateView uses when nothing is saved.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            .addFeature(CommTextContentFeature(getString(R.string.app_name)))
            .addFeature(CommFontSizeFeature(26, 20, 40))
            .build()

        // MessageBuilder gets the unbuilt page together with the gravity and padding feature
        // classes, so this page is completed inside addSquareFeature.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )

        // Touch page: the launch command saved here is what DoraemonWidget.onClick runs.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            .build()

    }
}
