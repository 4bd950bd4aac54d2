/*
 * Builds the settings pages of the 4x2 resin note widget in the order they are added. Each addPage
 * call takes a tab icon and a title and returns a page that collects features. Features are given
 * either as a class through addFeatureClass or as a ready instance through addFeature. Each page
 * is closed by build or by DesignPages.addClassesAndBuild, and the feature labels come from string
 * resources through getString.
 */
package com.jalnezo.widget.mihoyo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature
import unnamed.DesignPages
import unnamed.WidgetDesign

/**
 * Settings screen of the 4x2 resin note: account and role, background, panel, fonts (the three
 * text colours the widget reads, the expedition ring colour, the size) and the tap on the name.
 */
class GenshinDailyNote4x2WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // The account page lists a tip text first, then the login feature, then the role feature.
        addPage(R.drawable.ic_tab_apps, R.string.hoyoverse).apply {
            addFeature(CommWidgetTipFeature(getString(R.string.mihoyo_tips3)))
            addFeatureClass(MihoyoLoginFeature::class.java)
            addFeatureClass(MihoyoGameRolesFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            // This page is handed, with the alpha and radius classes, to
            // DesignPages.addClassesAndBuild instead of calling build itself.
            DesignPages.addClassesAndBuild(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_align, R.string.design_panel).apply {
            // Template colour 0 gets a colour label, a true flag and an alpha label, unlike
            // colours 1 to 3, which take only two labels.
            addFeature(CommTemplateColor0Feature(getString(R.string.design_color), true, getString(R.string.design_alpha)))
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            // Each template colour is its own class, so reordering these lines changes only the
            // list order, not which colour slot a label edits.
            addFeature(CommTemplateColor1Feature(getString(R.string.title), getString(R.string.design_alpha)))
            addFeature(CommTemplateColor2Feature(getString(R.string.design_font_title), getString(R.string.design_alpha)))
            addFeature(CommTemplateColor3Feature(getString(R.string.mihoyo_expedition), getString(R.string.design_alpha)))
            addFeature(CommFontSizeFeature(16))
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFeature(CommLaunchFeature(getString(R.string.click_the_role_name_event)))
            build()
        }
    }
}
