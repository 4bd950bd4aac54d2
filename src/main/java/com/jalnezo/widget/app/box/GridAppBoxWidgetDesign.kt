/*
 * Builds the settings screen of the grid app-box widget as five pages. Each page is opened by
 * addPage with a tab icon and title resource, filled with features and closed by build(). Features
 * go in either as ready instances, when they need a label or starting arguments, or as bare
 * classes. The first page sets the title and which apps appear in what grid, and the second styles
 * the icons and their labels. The last three cover background, font, and the widget's square shape
 * and padding.
 */
package com.jalnezo.widget.app.box

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.app.box.feature.AppBoxShowTitleFeatureView
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import com.jalnezo.widget.app.box.feature.GridColNumFeature
import com.jalnezo.widget.app.box.feature.GridRowNumFeature
import com.jalnezo.widget.app.box.feature.TailGridColNumFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class GridAppBoxWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        // apply returns the page itself, so every feature added in the block lands on this page
        // and build() is then called on that same page.
        addPage(R.drawable.ic_tab_style, R.string.design_app_title).apply {
            // 显示标题
            addFeature(CommTemplateBoolean0Feature(getString(R.string.show_app_box_title), false, false))
            // 标题内容
            addFeature(CommTemplateString0Feature(getString(R.string.app_box_title), getString(R.string.app_box_title_def), null))
            // 应用程序设置
            addFeatureClass(CommPickMultipleAppFeature::class)
            // 排序方式
            addFeatureClass(AppBoxSortFeatureView::class)
            // 显示列数
            addFeatureClass(GridColNumFeature::class)
            // 行数与末行列数
            addFeatureClass(GridRowNumFeature::class, TailGridColNumFeature::class)
        }.build()
        // Icon padding and corner radius get localized labels through getString. The padding
        // feature also takes fixed numbers that are passed as they stand.
        addPage(R.drawable.ic_tab_apps, R.string.design_icon).apply {
            /*
            标题字体颜色 与 字体透明度
            标题大小与行数
             */
            addFeatureClass(AppBoxShowTitleFeatureView::class)
            // 应用图标包
            addFeatureClass(CommAppIconPackFeature::class)
            // 图标形状
            addFeature(AppShapeFeature())
            // 图标边距
            addFeature(CommTemplateProgress0Feature(getString(R.string.design_app_padding), 4, 0, 12, true))
            // 图标圆角
            addFeature(AppIconRoundFeature(getString(R.string.design_app_radius)))
        }.build()

        // 背景
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).addFeatureClass(
            CommBgColorFeature::class,
            CommBgPictureFeature::class,
            CommBgAlphaFeature::class
        ).addFeature(
            CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius)
        ).build()
        // 字体
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            // Size is added inside apply while colour and alpha come from the chained call; both
            // reach the same page because apply hands that page back.
            addFeature(CommFontSizeFeature(true, 10, 4, 20))
        }.addFeatureClass(
            CommFontColorFeature::class,
            CommFontAlphaFeature::class
        ).build()
        // 形状
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // Both square features get false as their only argument, the same value
            // BluetoothBatteryDesign hands to MessageBuilder.addSquareFeature for its shape page.
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature(false))
            // Widget padding is added as a class, so it takes no arguments here.
            addFeatureClass(CommWgtPaddingFeature::class)
        }.build()
    }

}
