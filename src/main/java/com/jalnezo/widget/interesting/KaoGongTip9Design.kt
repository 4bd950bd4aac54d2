/*
 * Builds the design editor as three tabs: a background tab (paper, color, picture, alpha, corner
 * radius), a font tab, and a shape tab that holds widget padding. The font tab adds the font color
 * feature and registers a font size setting through DialogActionHandler. That setting defaults to
 * 32 with a range of 22 to 42, and useDefaultFontSize is turned off. Each tab is created by
 * addPage with an icon and a title string, and features are added inside apply on the returned
 * page.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class KaoGongTip9Design : WidgetDesign() {
    override fun onCreateFragment() {
        val pageBg =
            this.addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
                addFeature(CommPaperBgFeature::class.java)
                addFeature(CommBgColorFeature::class.java)
                addFeature(CommBgPictureFeature::class.java)
                addFeature(CommBgAlphaFeature::class.java)
                addFeature(CommBgRadiusFeature::class.java)
                build()
            }

        val pageFont =
            this.addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
                addFeature(CommFontColorFeature::class.java)

                // The font size feature is registered with this design passed explicitly rather
                // than through addFeature, so its default and limits are supplied here.
                DialogActionHandler.registerFontSizeFeature(
                    useDefaultFontSize = false,
                    defFontSize = 32,
                    minFontSize = 22,
                    maxFontSize = 42,
                    design = this
                )
            }

        val pageOther =
            this.addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {

                addFeature(CommWgtPaddingFeature::class.java)

                build()
            }
    }

}
