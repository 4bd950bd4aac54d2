/*
 * Builds the settings screen for this music widget style as three tabbed pages, each filled with
 * features and then finished with build(). The music page holds the permission check, the music
 * app picker and a switch for the app icon. The style page holds the custom-color toggle,
 * background color, alpha, radius and font color, and the align page holds gravity and padding.
 * MusicStyle5Widget names this class in its annotation and reads these values from its style.
 */
package com.jalnezo.widget.music

import android.view.Gravity

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class MusicStyle5WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val musicPage = addPage(R.drawable.ic_tab_music, getString(R.string.design_music))
        musicPage.addFeatureClass(MusicPermissionFeature::class.java)

        musicPage.addFeature(MusicAppFeature(getString(R.string.design_pick_music)))
        musicPage.addFeature(
            CommTemplateBooleanSwitch0Feature(
                getString(R.string.design_show_music_app_icon)
            )
        )

        musicPage.build()


        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // When this toggle is on, the widget uses the colors set below; when it is off, it uses
        // colors taken from the album cover.
        stylePage.addFeature(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
        stylePage.addFeatureClass(CommBgColorFeature::class.java)
        stylePage.addFeature(CommBgAlphaFeature(getString(R.string.design_bg_alpha)))
        stylePage.addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        stylePage.addFeatureClass(CommFontColorFeature::class.java)
        stylePage.build()

        val alignPage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_align))
        // The widget reads this gravity with Gravity.CENTER as its fallback.
        alignPage.addFeature(CommAndroidSquareGravityFeature(Gravity.NO_GRAVITY))
        alignPage.addFeatureClass(CommWgtPaddingFeature::class.java)
        alignPage.build()
    }
}
