/*
 * Builds the settings screen for StandardMusicWidget as four pages: music, settings, style and
 * shape. Each page holds feature controls whose values the widget reads in onUpdateView. These are
 * the player choice, the show-icon toggle, button scale, custom background, radius, font color and
 * size, the square switch and its gravity.
 */
package com.jalnezo.widget.music

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class StandardMusicWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val musicTab = addPage(R.drawable.ic_tab_music, getString(R.string.design_music))
        musicTab.addFeatureClass(MusicPermissionFeature::class.java);
        // The chosen app is what MusicAppFeature.resolvePackageName returns to the widget's click
        // and update code.
        musicTab.addFeature(MusicAppFeature(getString(R.string.design_pick_music)))
        musicTab.commit();

        val settingTab = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // Read with isBoolean0Checked(style, true), so the player icon shows by default.
        settingTab.addFeature(CommTemplateBoolean0Feature(getString(R.string.design_show_music_app_icon), true, true))
        // 4 matches the default that readProgress uses in the widget, where button padding is 8
        // minus this value in dp.
        settingTab.addFeature(CommTemplateProgress0Feature(getString(R.string.btn_size_scale), 4, 0, 8, false))
        settingTab.commit()

        val styleTab = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // When this is on, onUpdateView skips the blurred album background and the palette
        // recolor.
        styleTab.addFeature(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
        styleTab.addFeatureClass(CommBgColorFeature::class.java)
        styleTab.addFeature(CommBgAlphaFeature(getString(R.string.design_bg_alpha)))

        // DEFAULT_RADIUS is also the widget's fallback radius. It is converted to px for the
        // corners of the blurred background.
        styleTab.addFeature(CommBgRadiusFeature(true, BackgroundDefaults.DEFAULT_RADIUS))
        styleTab.addFeatureClass(CommFontColorFeature::class.java)
        // The default size of 17 matches the widget's getFontSize default; the status and artist
        // lines draw 5 smaller.
        DialogActionHandler.registerFontSizeFeature(false, 17, 10, 27, styleTab)

        val shape = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // square = true matches the widget's isSquareWithDefault(style, true), which selects the
        // 2.125 background ratio.
        val squareFeature = CommSquareFeature().apply {
            square = true
            titleRes = R.string.fixed_to_4x2
        }
        shape.addFeature(squareFeature)

        // The widget falls back to left and top gravity when this is unset.
        shape.addFeature(CommAndroidSquareGravityFeature())

        shape.addFeatureClass(CommWgtPaddingFeature::class.java)
        shape.commit()
    }
}
