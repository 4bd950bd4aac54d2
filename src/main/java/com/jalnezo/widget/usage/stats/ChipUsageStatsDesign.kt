/*
 * Builds the usage-stats chip's settings screen as five pages: apps, background, font, head and
 * alignment. Each page is started with addPage, filled with features inside apply, and closed with
 * finishPage before the next one begins. This keeps every feature on the page opened just above
 * it. Most features are added by class. The font-bold and head-size features are passed as ready
 * instances that carry constructor arguments.
 */
package com.jalnezo.widget.usage.stats

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature
import unnamed.WidgetDesign

/**
 * The chip's pages, from what ChipUsageStatsWidget reads: the app page (usage access, one app or
 * all, the text rule, the icon pack), the pill's background, its text, its head, its alignment.
 * The app page's title is the tab the widget's taps open.
 */
class ChipUsageStatsDesign : WidgetDesign() {
    /**
     * Runs when the design fragment is created, and adds every page in this one pass, in the order
     * written.
     */
    override fun onCreateFragment() {
        // Unlike the other pages, this title is turned into text with getString first, so addPage
        // receives a String rather than a resource id.
        addPage(R.drawable.ic_tab_apps, getString(R.string.design_app)).apply {
            addFeature(CommAppUsageStatsPermissionFeature::class.java)
            addFeature(UsageStatsTypeFeature::class.java)
            addFeature(AppUsageStatsTextFormatFeature::class.java)
            addFeature(CommAppIconPackFeature::class.java)
        }.finishPage()

        // This background page has only colour and alpha, with no picture or corner-radius
        // feature.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
        }.finishPage()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            // Added as an instance so that 0 reaches the bold feature's constructor.
            addFeatureInstance(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
        }.finishPage()

        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFeature(ShowHeadTypeFeature::class.java)
            addFeature(CommHeadPictureFeature::class.java)
            // Also an instance, so the two values 40 and 40 go to the head-size feature's
            // constructor.
            addFeatureInstance(CommHeadSizeFeature(40, 40))
        }.finishPage()

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
        }.finishPage()
    }
}
