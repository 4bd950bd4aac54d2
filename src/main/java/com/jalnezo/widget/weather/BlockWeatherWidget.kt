/*
 * Builds the "天气#3" block widget. onUpdateView fills a remote layout with a city name, a
 * temperature line and an icon from a Weather value that may be null. onItemPreviewView inflates
 * the same layout with fixed text for the picker, and onClick handles taps on the two views that
 * onUpdateView registers. The current style drives every step: it picks colours, font size, icon
 * style and which weather server's fields appear, and onClick checks it for a city id before a
 * refresh.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherBlockBinding
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.BackgroundDefaults
import unnamed.RemoteContext
import unnamed.WeatherIconResolver
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 26,
    widgetName = "天气#3",
    widgetDescription = "",
    searchId = 1026,
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1
)
@WidgetDesign2(BlockWeatherDesign::class)
class BlockWeatherWidget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    /**
     * With no city id, tapping the layout opens the design screen on the tab titled design_weather
     * and returns before any request. With a city id, the tap requests fresh data. Tapping the
     * icon runs the launch command stored in the style, and an empty command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.parent_layout) {
            if (!hasCityId(style)) {
                startDesignActivityCheckTab(
                    context,
                    context.getString(R.string.design_weather)
                )
                return
            }
            requestWeatherData(style, true)
        } else if (viewId == R.id.weather_icon_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val style = res.style
        val context = res.context
        // Style colours are read only when res.preview is true. Otherwise white text is drawn over
        // white at alpha 64 out of 255.
        var bgColor = 0xFFFFFF
        var bgAlpha = 64
        var fontColor = Color.WHITE
        if (res.preview) {
            bgColor = CommBgColorFeature.readColor(style, 0xFFFFFF)
            bgAlpha = CommBgAlphaFeature.readAlpha(style, 64)
            fontColor = CommFontColorFeature.readColor(style, Color.WHITE)
        }
        val view = AppwidgetWeatherBlockBinding.inflate(LayoutInflater.from(context))
        view.weatherCityTv.text = "大理"
        view.weatherCityTv.setTextColor(fontColor)
        view.weatherDataTv.text = "6ºC 晴"
        view.weatherDataTv.setTextColor(fontColor)
        view.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)
        view.blockBgImg.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
        view.blockBgImg.imageAlpha = bgAlpha
        // OR-ing the top byte makes the tint opaque, so 0xFFFFFF becomes 0xFFFFFFFF and
        // transparency comes only from imageAlpha above.
        view.blockBgImg.setColorFilter(-0x1000000 or bgColor)
        var padding =
            context.resources.getDimension(R.dimen.widget_preview_padding_block).toInt()
        // Padding is applied to the left and right only; top and bottom stay 0.
        view.parentLayout.setPadding(padding, 0, padding, 0)
        return view.root
    }

    override fun onUpdateView(res: WidgetResources, weather: Weather?, nullTips: String): WidgetView {
        val style = res.style
        val remoteContext = RemoteContext(res, R.layout.appwidget_weather_block)
        remoteContext.setColorBackground(R.id.block_bg_img, style, 0xFFFFFF, 255, BackgroundDefaults.defaultRadius)
        val fontColor = WidgetHelper.getChipFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val iconStyle = WeatherIconStyleFeature.getStyle(style)
        remoteContext.setTextColor(R.id.weather_city_tv, fontColor)
        remoteContext.setTextViewTextSize(R.id.weather_city_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())


        remoteContext.setTextColor(R.id.weather_data_tv, fontColor)
        // The data line is two units smaller than the city line, so the default size of 14 gives
        // 12 dip.
        remoteContext.setTextViewTextSize(R.id.weather_data_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 2.toFloat())
        // These are the values shown when weather is null: an unknown-city label, "*" as the icon
        // code, and a description made of asterisks.
        var cityName = "未知"
        var weaImg = "*"
        var description = String.format("%sºC/%s/%s", "*", "*", "*")
        if (weather != null) {
            cityName = weather.city
            weaImg = weather.wea_img
            // The "dw" server shows temperature, wind and air level. Any other server shows
            // temperature and condition, so tem "6" and wea "晴" give "6ºC/晴".
            description =
                if ("dw" == WeatherServerFeature.readServer(style)) {
                    String.format(
                        "%sºC/%s/%s",
                        weather.tem, weather.win, weather.air_level
                    )
                } else {
                    String.format("%sºC/%s", weather.tem, weather.wea)
                }
        }
        remoteContext.setTextViewText(R.id.weather_city_tv, cityName)
        remoteContext.setTextViewText(R.id.weather_data_tv, description)

        //icon
        var resId = WeatherIconResolver.resolveIcon(WeatherServerFeature.readServer(style), iconStyle, weaImg)
        remoteContext.setImageViewResource(R.id.weather_icon_img, resId)
        // Icons in any style other than "def" are tinted with the text colour so they match the
        // labels.
        if ("def" != iconStyle) {
            remoteContext.setColorFilter(R.id.weather_icon_img, fontColor)
        }

        //intent
        remoteContext.setOnClickListener(R.id.parent_layout, Intent())
        remoteContext.setOnClickListener(R.id.weather_icon_img, Intent())
        return remoteContext
    }


}
