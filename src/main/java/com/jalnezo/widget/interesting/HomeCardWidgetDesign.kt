/*
 * Builds the five-page design screen named by HomeCardWidget's annotation, with pages for content,
 * background, head picture, font and touch actions. Each page is created by addPage, filled
 * through addFeature and closed with finish() before the next page starts. Several features use
 * the same defaults that HomeCardWidget falls back to, so the editor and the rendered card start
 * from matching values.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate2Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.WidgetDesign

class HomeCardWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        // The default strings given to the two template-string features and the two text-and-date
        // features are the same fallbacks HomeCardWidget uses for string_1, string_2 and the two
        // counter labels.
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            it.addFeature(
                CommTemplateString1Feature(getString(R.string.custom_title), getString(R.string.hello_gcm)))
            it.addFeature(
                CommTemplateString2Feature(getString(R.string.custom_sub_title), getString(R.string.good_luck_txt)))
            it.addFeature(
                CommTemplateTextAndDate1Feature(getString(R.string.blue_countdown), getString(R.string.input_countdown_detail), getString(
                R.string.together_already)))
            it.addFeature(
                CommTemplateTextAndDate2Feature(getString(R.string.red_countdown), getString(R.string.input_countdown_detail), getString(
                R.string.still_love_day_num)))
            // HomeCardWidget reads this colour with blue_300 as its fallback and tints both
            // countdown images with it.
            it.addFeature(CommTemplateColor0Feature(getString(R.string.countdown_bg_color), true))
            it.addFeature(CommWidgetTipFeature(getString(R.string.home_card_countdown_bg_feat_tips)))
            it.finish()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addFeature(CommBgColorFeature::class.java)
            it.addFeature(CommBgRadiusFeature::class.java)
            it.addFeature(CommBgAlphaFeature::class.java)
            it.finish()
        }
        // Unlike the other pages, this one passes its title as a string resource id, not a
        // resolved string.
        addPage(R.drawable.ic_tab_head, R.string.design_head).also {
            it.addFeature(CommHeadPictureFeature::class.java)
            it.finish()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also {
            it.addFeature(CommFontColorFeature::class.java)
            // 16 matches the fallback size in HomeCardWidget.onUpdateView, and all of that
            // method's text sizes are offsets from it.
            it.addFeature(CommFontSizeFeature(16))
            it.finish()
        }
        // In order, these three features supply the commands that onClick reads for the head
        // image, the title area and the year-progress layout.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).also {
            it.addFeature(CommLaunchFeature(getString(R.string.click_head_action)))
            it.addFeature(CommLaunchFeature0(getString(R.string.click_title_action)))
            it.addFeature(CommLaunchFeature1(getString(R.string.click_countdown_action)))
            it.finish()
        }
    }

}
