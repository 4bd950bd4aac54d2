/*
 * Defines the settings screen that ListQuickStartWidget names in its WidgetDesign2 annotation,
 * with pages for background, icon colour and alpha, app options, and square shape. The template
 * features on the app page are the ones the widget reads. The boolean toggles the item labels,
 * Progress0 sets the top padding of the grid frame and Progress1 sets the icon padding.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class ListQuickStartWidgetDesign : WidgetDesign() {

	override fun onCreateFragment() {
		val page = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
		page.addFeature(CommBgColorFeature::class.java)
		page.addFeature(CommBgPictureFeature::class.java)
		page.addFeature(CommBgAlphaFeature::class.java)
		page.addFeature(CommBgRadiusFeature::class.java)
		page.build()
		val iconPage = addPage(R.drawable.ic_tab_style, getString(R.string.design_icon))
		// The shared font colour and alpha features are reused here with icon-specific labels.
		iconPage.addFeature(CommFontColorFeature(getString(R.string.design_icon_color)))
		iconPage.addFeature(CommFontAlphaFeature(getString(R.string.design_icon_alpha)))
		iconPage.build()
		val appPage = addPage(R.drawable.ic_tab_apps, getString(R.string.design_feat))
		appPage.addFeature(QuickSortFeature::class.java)
		appPage.addFeature(GridQuickColNumFeature::class.java)
		// The widget reads this flag with a default of true, so labels stay visible until the user
		// clears it.
		appPage.addFeature(CommTemplateBoolean0Feature(getString(R.string.design_bottom_text), false, true))
		// The 8 here equals the default that ListQuickStartWidget passes when it reads this slider
		// for the top padding.
		appPage.addFeature(CommTemplateProgress0Feature(getString(R.string.design_top_padding), 8, 0, 16, false))
		// The 4 here equals the default the widget uses when it reads this slider for the icon
		// padding of each cell.
		appPage.addFeature(CommTemplateProgress1Feature(getString(R.string.design_app_size), 4, 0, 10, true))
		appPage.build()
		// This page has no build call; MessageBuilder.addSquareFeature receives it along with the
		// gravity and padding feature classes.
		val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
		MessageBuilder.addSquareFeature(
			false,
			squarePage,
			CommAndroidSquareGravityFeature::class.java,
			CommWgtPaddingFeature::class.java,
		)
	}

}
