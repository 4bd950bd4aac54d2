/*
 * Builds the design tabs for PureTimeWidget: font, style, clock and touch pages, added in that
 * order. Each feature writes the style values that PureTimeWidget.onUpdateView reads, namely the
 * font colour and alpha, the two progress sizes, the two template colours, the boolean flag for
 * the second clock, the time format and the single launch command.
 */
package com.jalnezo.widget.clock

import android.graphics.Color

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.widget.clock.feature.PureTimeMinuteTimeFormatFeature

import unnamed.WidgetDesign

class PureTimeWidgetDesign: WidgetDesign() {

    override fun onCreateFragment() {
        //字体设置
        run{
            val page = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            page.addFeatureClass(CommFontColorFeature::class.java)
            page.addFeatureClass(CommFontAlphaFeature::class.java)
            // Progress 0 sets the main clock's text size. Its 68 matches the widget's readProgress
            // default, so a new widget starts at the same size.
            page.addFeature(CommTemplateProgress0Feature(getString(R.string.design_time_font_size), 68, 40, 80, true))
            // Progress 1 sets the second clock's text size. Its 16 is the same default the widget
            // uses.
            page.addFeature(CommTemplateProgress1Feature(getString(R.string.week_and_date_font_size), 16, 6, 24, true))
            page.finishPage()
        }

        run{
            val page = addPage(R.drawable.ic_tab_style, R.string.design_style)
            // Template colour 0 tints flagImg and template colour 1 tints hotNumView in the
            // widget. Both are read with the same default there.
            page.addFeature(CommTemplateColor0Feature(getString(R.string.l_b_cb_color), true))
            page.addFeature(CommTemplateColor1Feature(getString(R.string.r_t_cb_color), Color.TRANSPARENT))
            // Boolean 0 controls whether titleTv is shown. The widget treats an unset value as
            // true.
            page.addFeature(CommTemplateBoolean0Feature("显示星期&日期信息", false, true))
            page.finishPage()
        }
        //时钟设置
        run{
            val page = addPage(R.drawable.ic_tab_clock, R.string.design_clock)
            page.addFeatureClass(PureTimeMinuteTimeFormatFeature::class.java)
            page.finishPage()
        }

        run {
            val page = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
            // There is only one launch feature because the widget's onClick runs the same command
            // for every view.
            page.addFeature(CommLaunchFeature(getString(R.string.design_click_time_action)))
            page.finishPage()
        }
    }
}
