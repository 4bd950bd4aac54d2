/*
 * Renders a 2x2 clock-and-weather home-screen widget and routes taps on it. onUpdateView reads its
 * settings from the widget style (font color and sizes, marquee flag, custom text, time zone, icon
 * style, weather server) and writes them into the appwidget_weather_clock_card1 layout. The
 * weather line and icon come from the Weather passed in, or from fixed placeholder text when it is
 * null. Click intents go on the parent, date area and weather area layouts. onClick tells those
 * ids apart and either refreshes weather, launches a configured target, or opens the design screen
 * on the matching tab.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.ClockWeatherLayout2
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WeatherIconResolver as WeatherIconHelper
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * Registers the widget under id 15 and search id 1015; it needs 2x2 cells, and its preview is
 * drawn 4 wide by 2 high.
 */
@WidgetInfo(
    widgetId = 15,
    searchId = 1015,
    widgetName = "桌面时间#1",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    tags = ["天气", "时钟"],
)
@WidgetDesign2(ClockWeatherWidget1Design::class)
class ClockWeatherWidget1(
    context: Context, widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * The tapped id is checked against three layouts in turn, and only the first match is handled;
     * any other id does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.parent_layout) {
            // With no city id there is nothing to fetch, so the user gets a toast and lands on the
            // weather tab instead of starting a request.
            if (!hasCityId(style)) {
                toast(R.string.not_set_weather_city)
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
                return
            }
            requestWeatherData(style, true)
            return
        }
        if (viewId == R.id.date_area_layout) {
            // The date area reads the first launch setting and the weather area the second; an
            // empty value opens the touch-event tab so the user can set one.
            val launch = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
                return
            }
            startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
            return
        }
        if (viewId == R.id.weather_area_layout) {
            val launch = CommLaunchFeature1.readLaunch1Title(style)
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
                return
            }
            startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
        }
    }

    /**
     * Writes sample text and a reset radius into the style. Outside preview mode it also writes a
     * background alpha of 64 and a white font. These values must be in the style before super
     * renders the preview from it.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val style = res.style
        CommBgRadiusFeature.resetRadius(res.style)
        style.put("text_content", "海上月是天上月")
        if (!res.isPreview) {
            style.put("bg_alpha", 64)
            style.put("font_color", 0xFFFFFF)
        }
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(
        res: WidgetResources, weather: Weather?, nullTips: String
    ): WidgetView {
        val style: WidgetStyle = res.style
        val fontColor = WidgetHelper.getChipFontColor(res)
        // The defaults are 20 for the clock and weather text and 14 for the custom text, the same
        // defaults the design page gives these two sliders.
        val textSize = CommFontSizeFeature.getFontSize(style, 20)
        val customTextSize = CommTemplateProgress0Feature.readProgress(style, 14)
        val marquee = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        // When text_content is not set, the custom text falls back to the localized tip string.
        val customText = style.get(
            context.getString(R.string.custom_text_tip), String::class.java, "text_content"
        )
        val weatherIconStyle = WeatherIconStyleFeature.getStyle(style)

		// bgLayout's children are cleared before the square background image is added, so repeated
		// updates keep one background view rather than stacking them.
		val imageView = SquareImageRemoteViews(res, false, true)
		imageView.imageView.setBackground(res)

        val rc = RemoteContext(res, R.layout.appwidget_weather_clock_card1)
        val layout = ClockWeatherLayout2(rc, 1)
        layout.bgLayout.run {
            removeAllViews()
			addView(imageView)
        }
        layout.dateTimeTv.run {
            setTextColor(fontColor)
            setTextSize(textSize)
            setTimeZone(CommTimeZoneFeature.getTimeZone(style))
        }
        (layout.weatherTv as RVTextView).run {
            setTextColor(fontColor)
            setTextSize(textSize)
        }
        (layout.marqueeSummaryTv as RVTextView).run {
            setTextSize(customTextSize)
            setTextColor(fontColor)
            setText(customText)
        }
        (layout.summaryTv as RVTextView).run {
            setTextSize(customTextSize)
            setTextColor(fontColor)
            setText(customText)
        }
        // Both summary views get the same text, size and color, so the marquee flag only has to
        // choose which one is visible.
        if (marquee) {
            layout.marqueeSummaryTv.setViewVisible()
            layout.summaryTv.setViewGone()
        } else {
            layout.marqueeSummaryTv.setViewGone()
            layout.summaryTv.setViewVisible()
        }

        val weaImg: String
        val dateAreaStr: String
        // With weather, the line is city then temperature: city "X" with tem "26" gives "X 26ºC".
        if (weather != null) {
            weaImg = weather.wea_img
            val city = weather.city
            dateAreaStr = if ("dw" == WeatherServerFeature.getServer(style)) {
                String.format("%s %sºC", city, weather.tem)
            } else {
                String.format("%s %sºC", city, weather.tem)
            }
        } else {
            // With no weather, "*" is sent to the icon resolver and the line shows a fixed NaN
            // text.
            weaImg = "*"
            dateAreaStr = "NaN *ºC"
        }
        (layout.weatherTv as RVTextView).setText(dateAreaStr)

        // The icon resource depends on the server, the icon style and the icon code together. Any
        // style other than "def" is tinted with the font color.
        val id = WeatherIconHelper.resolveIcon(
            WeatherServerFeature.getServer(style), weatherIconStyle, weaImg
        )
        layout.iconImage.run {
            setImageResource(id)
            if (weatherIconStyle != "def") {
                setColorFilter(fontColor)
            }
        }

        // Click intents go on the same three layouts that onClick tells apart by view id.
        DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)
        DialogActionHandler.setLinearLayoutIntent(layout.dateAreaLayout as RVLinearLayout)
        DialogActionHandler.setLinearLayoutIntent(layout.weatherAreaLayout as RVLinearLayout)
        return layout.context
    }

}
