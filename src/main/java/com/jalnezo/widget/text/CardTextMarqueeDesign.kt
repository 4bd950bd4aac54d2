/*
 * Builds the editor pages for the marquee text card, one addPage call per tab: background, font,
 * square shape and touch action. Each page takes feature classes or configured feature instances.
 * The font and touch pages end with commit(). The background page is instead handed to
 * UpdateDialogClickListener.addClassesAndBuild, and the square page to
 * MessageBuilder.addSquareFeature, along with their remaining features. The text feature is seeded
 * with CardTextMarqueeWidget.DEF_CONTENT_TEXT, the same fallback the widget uses when it renders.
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
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class CardTextMarqueeDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            UpdateDialogClickListener.addClassesAndBuild(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            // Sharing the widget's constant keeps the editor's default text equal to what
            // onUpdateView shows when no text has been saved.
            addFeature(CommTextContentFeature(CardTextMarqueeWidget.DEF_CONTENT_TEXT))
            addFeature(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            commit()
        }
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // this@CardTextMarqueeDesign makes getString resolve on the design itself rather than
            // on the page that apply uses as its receiver, and the resulting string labels the
            // click action.
            addFeature(CommLaunchFeature(this@CardTextMarqueeDesign.getString(R.string.design_click_action)))
            commit()
        }
    }
}
