/*
 * Declares the widget's settings screen as five tabs: music permission and player choice, display
 * options, background, font, and square shape. Each tab is created with addPage, filled with
 * feature objects or classes, and, for the first two, closed with finish. The values these
 * features store are what MusicWidget reads from the style, such as the button-size progress, the
 * album toggle and shape, the app-icon switch and the font size.
 */
package com.jalnezo.widget.music

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAlbumShapeFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature

import unnamed.DialogActionHandler
import unnamed.DialogClickDispatcher
import unnamed.WidgetDesign
import unnamed.MessageBuilder

class MusicWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val addPage = addPage(R.drawable.ic_tab_music, getString(R.string.design_music))
        // Puts the permission entry first in the music tab; the widget's click handler opens this
        // screen when notification access is missing.
        addPage.addClass(MusicPermissionFeature::class.java)
        addPage.add(MusicAppFeature(getString(R.string.design_pick_music)))
        addPage.finish()
        val mAddPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        mAddPage.add(CommTemplateBoolean0Feature(getString(R.string.design_album_image), false, true))
        mAddPage.add(MusicAlbumShapeFeature())
        mAddPage.add(CommTemplateBooleanSwitch0Feature(getString(R.string.design_show_music_app_icon)))
        // Slider from 0 to 8 with default 4; the widget turns it into 8 minus the value in dp of
        // button padding, so higher settings make larger buttons.
        mAddPage.add(CommTemplateProgress0Feature(getString(R.string.btn_size_scale), 4, 0, 8, false))
        mAddPage.finish()
        val page3 = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // Registers the four background features, including the radius that the widget's preview
        // resets.
        DialogClickDispatcher.registerFourClasses(page3,
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java)
        val addPage4 = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        addPage4.addClass(CommFontColorFeature::class.java)
        // Font size defaults to 14 within 10 to 24, the same default MusicWidget uses when reading
        // the size.
        DialogActionHandler.registerFontSizeFeature(false, 14, 10, 24, addPage4)
        val addPage5 = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        MessageBuilder.addSquareFeature(false, addPage5,
                CommAndroidSquareGravityFeature::class.java,
                CommWgtPaddingFeature::class.java)
    }
}
