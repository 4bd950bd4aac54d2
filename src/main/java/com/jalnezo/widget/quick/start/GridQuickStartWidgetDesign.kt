/*
 * Builds a four-tab design screen: background, icon styling, app selection with grid size, and
 * square shape. Each tab comes from addPage with an icon and a title string. It is filled with
 * feature classes, or with feature instances built with their own arguments, and is then closed
 * with build. The square tab is not built here; it goes to MessageBuilder.addSquareFeature.
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.GridQuickRowNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class GridQuickStartWidgetDesign : WidgetDesign() {

	override fun onCreateFragment() {
		val page = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
		page.addFeature(CommBgColorFeature::class.java)
		page.addFeature(CommBgPictureFeature::class.java)
		page.addFeature(CommBgAlphaFeature::class.java)
		page.addFeature(CommBgRadiusFeature::class.java)
		// Each page is built only after all of its features have been added to it.
		page.build()
		val iconPage = addPage(R.drawable.ic_tab_style, getString(R.string.design_icon))
		iconPage.addFeature(CommFontColorFeature::class.java)
		iconPage.addFeature(CommFontAlphaFeature::class.java)
		// Unlike the class references above, these features are constructed instances, which is
		// how a shared template slider gets a label and numbers specific to this page.
		iconPage.addFeature(CommTemplateProgress0Feature(getString(R.string.design_app_padding), 4, 0, 12, true))
		iconPage.addFeature(CommFontSizeFeature(10, 0, 25))
		iconPage.build()
		val appPage = addPage(R.drawable.ic_tab_apps, getString(R.string.design_feat))
		// Sorting comes before the column and row counts, so that order is how the controls are
		// listed on the page.
		appPage.addFeature(QuickSortFeature::class.java)
		appPage.addFeature(GridQuickColNumFeature::class.java)
		appPage.addFeature(GridQuickRowNumFeature::class.java)
		appPage.build()
		val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
		// No build call is made on this page here; it is handed over with the false flag, the
		// gravity feature class and the padding feature class.
		MessageBuilder.addSquareFeature(
			false,
			squarePage,
			CommAndroidSquareGravityFeature::class.java,
			CommWgtPaddingFeature::class.java,
		)
	}

}
