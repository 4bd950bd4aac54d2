/*
 * Builds the design editor for the wooden-fish widget as four pages: style, background, font and
 * shape. Each page has its features added before build() is called on it. The style page holds the
 * fish style, the fish colour and a slider that MuYuWidget reads as the image padding.
 */
package com.jalnezo.widget.interesting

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
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.MuYuColorFeature
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature
import unnamed.DialogClickDispatcher
import unnamed.WidgetDesign

class MuYuWidgetDesign : WidgetDesign() {
	
	override fun onCreateFragment() {
		
		val pageStyle = addPage(R.drawable.vector_muyu_s, getString(R.string.design_muyu))
		pageStyle.add(MuYuStyleFeature())
		pageStyle.add(MuYuColorFeature(getString(R.string.muyu_color)))
		// MuYuWidget reads this feature's value through readProgress and passes it through dpToPx
		// as equal padding around the fish image, so a larger value leaves the image less room.
		pageStyle.add(CommTemplateProgress0Feature(getString(R.string.muyu_size), 0, 0, 16, true))
		pageStyle.build()
		
		val pageBackground = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
		// The four background features are registered through DialogClickDispatcher in a single
		// call, not with one addClass each.
		DialogClickDispatcher.registerFourClasses(
			pageBackground,
			CommBgColorFeature::class.java,
			CommBgPictureFeature::class.java,
			CommBgAlphaFeature::class.java,
			CommBgRadiusFeature::class.java
		)
		
		val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
		fontPage.addClass(CommFontColorFeature::class.java)
		fontPage.addClass(CommFontAlphaFeature::class.java)
		fontPage.addClass(CommFontSizeFeature::class.java)
		fontPage.build()
		
		// 形状调节
		val sharePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title) )
		sharePage.add(CommSquareFeature(true))
		// This gravity feature backs the readGravity call that MuYuWidget applies to
		// wgt_view_layout.
		sharePage.add(CommAndroidSquareGravityFeature())
		sharePage.addClass(CommWgtPaddingFeature::class.java)
		sharePage.build()
	}
	
	/**
	 * Returning true tells the base design screen that this widget wants its login tips.
	 */
	override fun needLoginTips(): Boolean {
		return true
	}
}
