/*
 * Configures the editor for the 4x2 daily-note widget as five tabbed pages, each created by
 * addPage from an icon and a title resource and then filled with features inside an apply block.
 * The first page holds a tip text plus the login and game-role features, followed by background,
 * panel color, font color and touch-event pages. Features are either passed as instances built
 * from localized strings or registered by class. Each page is closed by build(), except the
 * background page, which passes itself and its last two feature classes to
 * UpdateDialogClickListener.addClassesAndBuild.
 */
package com.jalnezo.widget.mihoyo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class RpgDailyNote4x2WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_apps,
            R.string.hoyoverse
        ).apply {
            // The tip is added as an instance rather than a class because it needs the localized
            // text from mihoyo_tips3.
            addFeature(CommWidgetTipFeature(getString(R.string.mihoyo_tips3)))
            addFeatureClass(MihoyoLoginFeature::class.java)
            addFeatureClass(RpgGameRolesFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            UpdateDialogClickListener.addClassesAndBuild(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }

        addPage(R.drawable.ic_tab_align, R.string.design_panel).apply {
            addFeature(
                CommTemplateColor0Feature(
                    getString(R.string.design_color),
                    true,
                    getString(R.string.design_alpha)
                )
            )
            build()
        }

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            // Title and body text get separate color features, each labeled by a string resource
            // plus the alpha label.
            addFeature(CommTemplateColor1Feature(getString(R.string.title), getString(R.string.design_alpha)))
            addFeature(CommTemplateColor2Feature(getString(R.string.design_font_title), getString(R.string.design_alpha)))
            build()
        }

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            addFeature(
                CommLaunchFeature(getString(R.string.click_the_role_name_event))
            )
            build()
        }
    }

}
