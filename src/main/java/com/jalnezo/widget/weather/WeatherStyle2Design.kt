/*
 * Defines the widget's customisation screen as a series of pages, each with an icon, a title and a
 * set of features. The pages are background, font, weather service, square shape and touch events.
 * The widget reads these features from its style when it draws or handles clicks.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature

import unnamed.WidgetDesign
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.MessageBuilder

/**
 * 自定义设置界面
 */
class WeatherStyle2Design : WidgetDesign() {

    /**
     * mPage is reused for each page in turn. The background page's alpha and radius features and
     * the square page's features are passed to helper calls instead of being added directly.
     */
    override fun onCreateFragment() {
        var mPage: WidgetDesign.PageBuilder?

        //背景设置
        mPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        mPage.addFeature(CommBgColorFeature::class.java)
        mPage.addFeature(CommBgPictureFeature::class.java)
        UpdateDialogClickListener.addClassesAndBuild(
            mPage,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        //字体设置
        mPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        // onUpdateView reads these two features with defaults of white and 18.
        mPage.addFeature(CommFontColorFeature::class.java)
        mPage.addFeature(CommFontSizeFeature::class.java)
        mPage.build()

        //天气服务
        mPage = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        mPage.addFeature(DwServerFeature::class.java)
        mPage.build()

        // The square page is created inline and handed straight to the helper together with the
        // gravity and padding features. onUpdateView reads that gravity when it lays out the
        // widget.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        //事件设置
        mPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Each launch feature is created with a label from a string resource. The
        // CommLaunchFeature instance is the command that onClick reads through
        // CommLaunchFeature.getCmd for taps outside the weather icon.
        mPage.addFeatureInstance(CommLaunchFeature0(getString(R.string.design_click_time_action)))
        mPage.addFeatureInstance(CommLaunchFeature(getString(R.string.design_click_weather_action)))
        mPage.addFeatureInstance(CommLaunchFeature1(getString(R.string.design_click_weather_per_action)))
        mPage.build()
    }
}
