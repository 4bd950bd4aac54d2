/*
 * Builds the design editor for the card text widget as five pages: background, text, alignment,
 * square and touch event. Most pages are filled inside apply and closed with build(). There are
 * two exceptions. The background page is finished through DesignPages.addClassesAndBuild, which is
 * imported under the alias UpdateDialogClickListener. The square page is passed unbuilt to
 * MessageBuilder.addSquareFeature. The text page carries its own default sentence, and the page
 * order here sets the tab order in the editor.
 */
package com.jalnezo.widget.text

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class CardTextDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background, R.string.design_bg_title
        ).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            // The alias refers to DesignPages. This page is finished by passing it, together with
            // the alpha and radius feature classes, to addClassesAndBuild instead of calling
            // build() directly.
            UpdateDialogClickListener.addClassesAndBuild(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }

        // 文本
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            // The default sentence shown when the user has not entered any text.
            addFeature(CommTextContentFeature("人生太短暂，不要去做一些根本没有人想要的东西。"))
            addFeature(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            // Text gravity is labeled with design_text_gravity and starts at 0.
            addFeature(CommTextGravityFeature(getString(R.string.design_text_gravity), 0))
            build()
        }

        // Same square setup as TargetWidgetDesign: the page is not built here and goes to
        // MessageBuilder with a false flag and the gravity and padding classes.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // 触摸事件
        addPage(
            R.drawable.ic_tab_touch_app, R.string.design_touch_event
        ).apply {
            // The touch event page comes last, after the square page.
            addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
            build()
        }
    }
}
