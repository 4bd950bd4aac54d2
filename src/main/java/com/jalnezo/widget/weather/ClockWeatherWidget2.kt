/*
 * Renders a second 2x2 clock-and-weather widget: a large time clock, a smaller date clock, a
 * weather line with icon, and a custom text line. onItemPreviewView inflates a view binding and
 * fills it with fixed sample content for the in-app preview. onUpdateView fills
 * appwidget_weather_clock_card2 through WeatherTargetWidget using values read from the style, and
 * attaches click intents. onClick compares the tapped id with the parent, time, date and weather
 * area ids. It then refreshes weather, launches a configured target, or opens the design screen on
 * the matching tab.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherClockCard2PreviewBinding
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WeatherIconResolver as WeatherIconHelper
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import unnamed.WeatherTargetWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo(
    widgetId = 23,
    searchId = 1023,
    widgetName = "桌面时间#2",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    tags = ["天气", "时钟"],
)
@WidgetDesign2(ClockWeatherWidget2Design::class)
class ClockWeatherWidget2(
    context: Context, widgetSerialId: String
) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Only the first matching id is handled. The parent layout needs a city before it will request
     * weather, and each other region falls back to the touch-event tab when it has no target.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.parent_layout) {
            if (!hasCityId(style)) {
                toast(R.string.not_set_weather_city)
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
                return
            }
            requestWeatherData(style, true)
            return
        }
        // A tap on the time reads the first launch setting and a tap on the date reads the second.
        if (viewId == R.id.time_tv) {
            val launch = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
                return
            }
            startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
            return
        }
        if (viewId == R.id.date_tv) {
            val launch = CommLaunchFeature1.readLaunch1Title(style)
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
                return
            }
            startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
            return
        }
        if (viewId == R.id.weather_area_layout) {
            // The weather area reads its target straight from the launch_app_pkg_2 key with a null
            // default; TextUtils.isEmpty treats null as empty, so an unset key also goes to the
            // design tab.
            val launch = style.get(null, String::class.java, "launch_app_pkg_2")
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
                return
            }
            startDesignActivityCheckTab(context, context.getString(R.string.design_touch_event))
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // Outside preview mode the style colors are replaced by a white font on white at alpha 64.
        var fontColor = WidgetHelper.getChipFontColor(res)
        var bgColor = CommBgColorFeature.readColor(res.style, res.colorValue)

        if (!res.isPreview) {
            fontColor = Color.WHITE
            bgColor = Color.argb(64, 255, 255, 255)
        }

        // This is an ordinary inflated View rather than remote views, so text and colors are set
        // on the binding directly; the weather and summary text are fixed samples.
        val card2PreviewBinding = AppwidgetWeatherClockCard2PreviewBinding.inflate(
            LayoutInflater.from(res.context)
        )
        card2PreviewBinding.parentLayout.setBackgroundColor(bgColor)
        card2PreviewBinding.timeTv.setTextColor(fontColor)
        card2PreviewBinding.dateTv.setTextColor(fontColor)
        card2PreviewBinding.weatherTv.text = "深圳\n26ºC"
        card2PreviewBinding.weatherTv.setTextColor(fontColor)
        card2PreviewBinding.summaryTv.text = "眼前人是心上人"
        card2PreviewBinding.summaryTv.setTextColor(fontColor)

        return card2PreviewBinding.root
    }

    override fun onUpdateView(
        res: WidgetResources, weather: Weather?, nullTips: String
    ): WidgetView {
        val style: WidgetStyle = res.style
        val fontColor = WidgetHelper.getChipFontColor(res)
        // The date clock and weather title use a size 24 below the time size, so the default 36
        // gives 12.
        val textSize = CommFontSizeFeature.getFontSize(style, 36)
        val customTextSize = CommTemplateProgress0Feature.readProgress(style, 14)
        val dateTextSize = textSize - 24
        val marquee = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        val timezone = CommTimeZoneFeature.getTimeZone(style)
        val customText = style.get(
            context.getString(R.string.custom_text_tip), String::class.java, "text_content"
        )
        // The time clock format defaults to the pattern HH:mm, 24-hour hours and minutes, unless
        // text_clock_format is set.
        val timeFormat = style.get("HH:mm", String::class.java, "text_clock_format")
        val weatherIconStyle = WeatherIconStyleFeature.getStyle(style)

		val imageView = SquareImageRemoteViews(res, false, true)
		imageView.imageView.setBackground(res)

        val rc = RemoteContext(
            res,
            R.layout.appwidget_weather_clock_card2,
        )
        val layout = WeatherTargetWidget(rc, 1)
        layout.root.run {
            // mainLayout's children are cleared before the square background image is added, so
            // each update keeps one background view.
            layout.mainLayout.run {
                removeAllViews()
				addView(imageView)
            }
            (layout.firstView as RVTextClock).run {
                setTextColor(fontColor)
                setTextSize(textSize)
                setTimeZone(timezone)
            }
            (layout.secondView as RVTextClock).run {
                setTextColor(fontColor)
                setTextSize(dateTextSize)
                setTimeZone(timezone)
            }
            layout.titleTv.run {
                setTextSize(dateTextSize)
                setTextColor(fontColor)
            }
            layout.thirdView.run {
                setBackgroundColor(fontColor)
            }
            // bodyTv and footerTv get identical text, size and color, so the marquee flag below
            // only has to pick which one is visible.
            layout.bodyTv.run {
                setTextSize(customTextSize)
                setTextColor(fontColor)
                setText(customText)
            }
            layout.footerTv.run {
                setTextSize(customTextSize)
                setTextColor(fontColor)
                setText(customText)
            }
            // The clock format is applied by view id (time_tv), the same id onClick uses for time
            // taps.
            setTextClockFormat(R.id.time_tv, timeFormat)
            if (marquee) {
                layout.bodyTv.setViewVisible()
                layout.footerTv.setViewGone()
            } else {
                layout.bodyTv.setViewGone()
                layout.footerTv.setViewVisible()
            }
        }

        val weaImg: String
        val dateAreaStr: String
        // With weather, the title shows city and temperature on two lines: city "X" with tem "26"
        // gives "X\n26ºC". Without it, "*" goes to the icon resolver and the title reads NaN.
        if (weather != null) {
            weaImg = weather.wea_img
            val city = weather.city
            dateAreaStr = if ("dw" == WeatherServerFeature.getServer(style)) {
                String.format("%s\n%sºC", city, weather.tem)
            } else {
                String.format("%s\n%sºC", city, weather.tem)
            }
        } else {
            weaImg = "*"
            dateAreaStr = "NaN"
        }
        layout.titleTv.setText(dateAreaStr)

        val id = WeatherIconHelper.resolveIcon(
            WeatherServerFeature.getServer(style), weatherIconStyle, weaImg
        )
        // Icon styles other than "def" are tinted with the font color, so they follow the text
        // color.
        layout.mainImg.run {
            setImageResource(id)
            if (weatherIconStyle != "def") {
                setColorFilter(fontColor)
            }
        }

        // sixthView gets the relative-layout click intent and fourthView the linear-layout one.
        // Both clocks get a new empty Intent as their click listener.
        DialogActionHandler.setRelativeLayoutIntent(layout.sixthView as RVRelativeLayout)
        layout.firstView.setOnClickListener(Intent())
        layout.secondView.setOnClickListener(Intent())
        DialogActionHandler.setLinearLayoutIntent(layout.fourthView as RVLinearLayout)
        return layout.root
    }

}
