/*
 * Builds this widget's three-page settings screen: music, style and shape. Each page is created by
 * addPage, filled with features inside apply, and closed with done() before the next page starts.
 * The options set here are the ones SquareMusicWidget reads in onUpdateView.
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
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class SquareMusicWidgetDesign: WidgetDesign() {
    public override fun onCreateFragment() {

        // 音乐设置
        this.addPage(R.drawable.ic_tab_music, getString(R.string.design_music)).apply {
            addFeatureClass(MusicPermissionFeature::class.java)
            addFeature(MusicAppFeature(getString(R.string.design_pick_music)))
            addFeature(CommTemplateBoolean0Feature(
                getString(R.string.design_next_btn),
                true,
                true))
            done()
        }

        // 样式设置
        this.addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFeature(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
            addFeatureClass(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature(getString(R.string.design_bg_alpha)))
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            addFeatureClass(CommFontColorFeature::class.java)
            done()
        }

        // 形状设置
        this.addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            done()
        }
    }
}
