/*
 * Builds the check-in widget's design screen as four tabbed pages: check-in content, background,
 * font and shape. Each page is opened with addPage, filled with addFeature, and finished with
 * commit. Features that need arguments are added as instances, and the rest are added by class.
 */
package com.jalnezo.widget.check.`in`

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.check.`in`.feature.CheckInManagerFeature
import com.jalnezo.widget.check.`in`.feature.CheckInSortFeature
import unnamed.WidgetDesign

class CheckInDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // The content page holds check-in management, an editable widget title defaulting to the
        // today_check string, and sort options, shown in that order.
        addPage(R.drawable.ic_tab_check_in, getString(R.string.design_check)).apply {
            addFeature(CheckInManagerFeature::class.java)
            addFeature(
                CommTextContentFeature(
                    getString(R.string.custom_widget_title),
                    getString(R.string.today_check)
                )
            )
            addFeature(CheckInSortFeature::class.java)
            // commit closes the page's feature list. Every page here calls it after its last
            // addFeature.
            commit()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // CommSquareFeature and CommAndroidSquareGravityFeature are added as instances, with
            // CommSquareFeature taking false as its argument.
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeature(CommWgtPaddingFeature::class.java)
            commit()
        }
    }

    /**
     * Always returns true, matching a widget whose data comes from the server sync in
     * CheckInBaseWidget and is wiped on logout.
     */
    override fun needLoginTips(): Boolean {
        return true
    }
}
