/*
 * Defines the settings editor for the calendar widget as a series of tabbed pages, each opened
 * with addPage, filled with features, and closed with endPage. The features registered here are
 * the ones CalendarApple2x2Widget reads in onUpdateView. The defaults passed here (11, 80, 26,
 * 255, true) mirror the fallbacks used there, so a changed default has to be changed on both
 * sides, or a fresh widget will render differently from the editor's initial value.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign

class CalendarApple2x2WidgetDesign : WidgetDesign() {

    /**
     * Tabs appear in call order, and each page is ended before the next one is added.
     */
    override fun onCreateFragment() {
        //背景页
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        bgPage.addFeatureClass(CommBgAlphaFeature::class.java)
        bgPage.addFeatureClass(CommBgRadiusFeature::class.java)
        bgPage.endPage()

        //字体页 字体大小 , 字体颜色,
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        fontPage.addFeatureClass(CommFontAlphaFeature::class.java)
        // Weekday font size, default 11, range 4 to 24. The widget also applies this size to the
        // day numbers in the grid cells.
        fontPage.addFeature(CommTemplateProgress1Feature(getString(R.string.design_font_size), 11, 4, 24, false))
        // Large month number size, default 80, range 40 to 160.
        fontPage.addFeature(CommTemplateProgress0Feature(getString(R.string.design_month_font_size), 80, 40, 160, false))
        fontPage.endPage()
        val colorPage = addPage(R.drawable.ic_tab_palette, getString(R.string.design_color))
        // Month number color with a default alpha of 26. The widget's color fallback is 0x607D8B.
        colorPage.addFeature(CommTemplateColor0Feature(getString(R.string.design_month_font_color), false, getString(R.string.design_month_font_alpha), 26))
        // Today highlight color, default alpha 255. The widget falls back to the app accent color.
        colorPage.addFeature(CommTemplateColor1Feature(getString(R.string.design_today_bg_color), true, getString(R.string.design_today_bg_alpha), 255))
        colorPage.endPage()

//周日/周一
        val calendarPage = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        // Read by getCalendarFirstDay: checked shifts the header and grid by one column.
        calendarPage.addFeature(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
        calendarPage.endPage()


        //控件样式风格
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The true default here pairs with isSquareWithDefault(style, true) in the widget, so the
        // background shows until the user turns it off.
        shapePage.addFeature(CommSquareFeature(true))
        shapePage.addFeature(CommAndroidSquareGravityFeature())
        shapePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        shapePage.endPage()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // If no command is set, onClick returns without launching anything.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.design_click_calendar_action)))
        touchPage.endPage()

    }

}
