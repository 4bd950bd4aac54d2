/*
 * Builds the settings screen for the app box widget as five tabbed pages: which apps and how many
 * columns, icon style, background, font, and square layout. Each page comes from addPage with a
 * tab icon and title and is then filled with feature views. The order of addPage calls sets the
 * tab order, and the order of features within a page sets their order on that page. Most pages end
 * with finish(). The first and last pages are instead handed to helper calls together with their
 * feature classes.
 */
package com.jalnezo.widget.app.box

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconSizeFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.app.box.feature.AppBoxColNumFeatureView
import com.jalnezo.widget.app.box.feature.AppBoxShowTitleFeatureView
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.app.box.feature.AppShapeFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.MessageBuilder

/**
 * APP文件夹系列
 */
class AppBoxDesign: WidgetDesign() {
    /**
     * Features passed as classes are created from the class. Features passed as instances carry
     * their own arguments, such as a label read from a string resource.
     */
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_apps, R.string.design_app_title).also {
            it.addFeature(AppBoxColNumFeatureView::class.java)
            it.addFeature(AppListShowTypeFeatureView::class.java)
            // The app picker and the sort feature go to addClassesAndBuild together with the page,
            // in place of the addFeature and finish calls used on the other pages. The widget
            // filters apps by this picker's selection and orders them to match it.
            UpdateDialogClickListener.addClassesAndBuild(
                it,
                CommPickMultipleAppFeature::class.java,
                AppBoxSortFeatureView::class.java
            )
        }
        addPage(R.drawable.ic_tab_style, R.string.design_icon).also {
            it.addFeature(AppBoxShowTitleFeatureView::class.java)
            it.addFeature(AppShapeFeature::class.java)
            it.addFeature(CommAppIconSizeFeature(getString(R.string.design_app_size)))
            it.addFeature(AppIconRoundFeature(getString(R.string.design_app_radius)))
            it.addFeature(CommAppIconPackFeature::class.java)
            it.finish()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).also {
            it.addFeature(CommBgColorFeature::class.java)
            it.addFeature(CommBgPictureFeature::class.java)
            it.addFeature(CommBgAlphaFeature::class.java)
            // The background radius feature gets a true flag and BackgroundDefaults.DEFAULT_RADIUS
            // as its default radius.
            it.addFeature(CommBgRadiusFeature(true, BackgroundDefaults.DEFAULT_RADIUS))
            it.finish()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).also {
            it.addFeature(CommFontColorFeature::class.java)
            it.addFeature(CommFontAlphaFeature::class.java)
            // When the widget reads the font size it falls back to 14, whatever values are passed
            // here.
            it.addFeature(CommFontSizeFeature(10, 4, 20, getString(R.string.design_font_size_title)))
            it.finish()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).also {
            // The false passed here matches the widget, which reads square mode with a default of
            // false. Gravity and padding are the features placed on the square page.
            MessageBuilder.addSquareFeature(
                false,
                it,
                CommAndroidSquareGravityFeature::class.java,
                CommWgtPaddingFeature::class.java
            )
        }
    }
}
