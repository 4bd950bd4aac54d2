/*
 * Sets up the sign widget's editor with two pages: a background page for colour and radius, and a
 * font page for both texts and the text size.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class NetRedPlateWidgetDesign : WidgetDesign() {
	
	override fun onCreateFragment() {
		val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
		bgPage.addClass(CommBgColorFeature::class.java)
		bgPage.addClass(CommBgRadiusFeature::class.java)
		bgPage.build()
		
		val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
		// These defaults are the same string resources NetRedPlateWidget falls back to, so an
		// untouched widget and its editor show the same words.
		fontPage.add(CommTemplateString0Feature(getString(R.string.title), getString(R.string.netredplate_default_top_text), null))
		fontPage.add(CommTemplateString1Feature(getString(R.string.sub_title), getString(R.string.netredplate_default_bottom_text)))
		// The 26 passed here equals the font-size default that NetRedPlateWidget reads.
		DialogActionHandler.registerFontSizeFeature(true, 26, 16, 36, fontPage)
	}
}
