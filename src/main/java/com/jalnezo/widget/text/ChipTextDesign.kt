/*
 * Defines the editor for the chip text widget as five tabs added in order: background, font, head
 * picture, alignment and touch action. Every page is filled inside apply and closed with commit().
 * The text feature starts from ChipTextWidget.DEF_CONTENT_TEXT, so the editor and the widget share
 * one default. The touch page labels its launch feature with a string resource read from the
 * design.
 */
package com.jalnezo.widget.text

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature

import unnamed.WidgetDesign

class ChipTextDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            // Seeding the text feature with the widget's constant keeps the editor's starting text
            // equal to the fallback used by ChipTextWidget.onUpdateView.
            addFeature(CommTextContentFeature(ChipTextWidget.DEF_CONTENT_TEXT))
            addFeature(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFeature(CommHeadPictureFeature::class.java)
            addFeature(CommHeadSizeFeature(48, 40))
            commit()
        }
        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            // Horizontal and vertical placement are separate features on the alignment page.
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // this@ChipTextDesign makes getString resolve on the design instead of on the page
            // that apply receives.
            addFeature(CommLaunchFeature(this@ChipTextDesign.getString(R.string.design_click_action)))
            commit()
        }
    }
}
