/*
 * Builds the four-page design screen for KaoGongTip10Widget. The pages hold the
 * KaoGongTip10Feature content, the paper, colour, picture, alpha and radius background features,
 * the accent colour, font colour and font size, and the padding.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class KaoGongTip10Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            it.addFeature(
                KaoGongTip10Feature::class.java
            )
            it.finish()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addFeature(
                CommPaperBgFeature::class.java
            )
            it.addFeature(CommBgColorFeature::class.java)
            it.addFeature(CommBgPictureFeature::class.java)
            it.addFeature(CommBgAlphaFeature::class.java)
            it.addFeature(CommBgRadiusFeature::class.java)
            it.finish()
        }
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            // KaoGongTip10Widget reads this colour with light_green_400 as its fallback and tints
            // titleFlagOrAlbumImg and appIconOrNextBgImg with it.
            it.addFeature(
                CommTemplateColor0Feature(getString(R.string.accent_color), false)
            )
            it.addFeature(CommFontColorFeature::class.java)
            // Font size is registered through DialogActionHandler, not addFeature. Its 24 equals
            // the fallback KaoGongTip10Widget passes to getFontSize.
            DialogActionHandler.registerFontSizeFeature(false, 24, 14, 30, it)
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).also {
            it.addFeature(CommWgtPaddingFeature::class.java)
            it.finish()
        }
    }

}
