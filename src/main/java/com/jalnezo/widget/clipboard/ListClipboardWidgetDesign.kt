/*
 * Builds the clipboard widget's design screen as three pages in order: background, font and shape.
 * The background page holds color, picture, alpha and radius features. The font page holds color,
 * alpha and a title text feature whose default is the same pasteboard string that
 * ListClipboardWidget falls back to. The shape page is passed to MessageBuilder.addSquareFeature
 * together with the gravity and padding features. The square and gravity values they set are read
 * in onUpdateView, with defaults of off and top-left.
 */
package com.jalnezo.widget.clipboard

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class ListClipboardWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.finishPage()

        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            addFeature(CommFontColorFeature::class.java)

            addFeature(
                CommTextContentFeature(
                    getString(R.string.custom_widget_title),
                    getString(R.string.pasteboard)
                )
            )
            addFeature(CommFontAlphaFeature::class.java)
        }.finishPage()

        MessageBuilder.addSquareFeature(
            false,
            addPage(
                R.drawable.ic_tab_shape,
                getString(R.string.design_square_title),
            ),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }

}
