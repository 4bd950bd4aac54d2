/*
 * Renders a two-by-two weather card as a home-screen widget. onUpdateView builds remote views on
 * the appwidget_weather_card layout and fills the city, a temperature line and an icon from the
 * Weather object, or placeholders when it is null. onItemPreviewView inflates the same layout as a
 * normal View with fixed sample content, and reads colours from the style only when a custom style
 * is in use. onClick handles the two views that get click intents at the end of onUpdateView, and
 * ignores every other id. The Design annotation links the widget to CardWeatherDesign for
 * configuration.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherCardBinding
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature

import unnamed.WidgetInfo3 as AppWidget
import unnamed.WidgetDesign2 as Design
import unnamed.SquareImageRemoteViews
import unnamed.WeatherIconResolver
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.WidgetResources
import unnamed.WidgetView

@AppWidget(
    widgetName = "天气#4",
    widgetId = 44,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1044,
    widgetDescription = ""
)
@Design(CardWeatherDesign::class) // 关联界面
class CardWeatherWidget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {
    /**
     * A tap on the parent layout refreshes the weather, or opens the design screen at the weather
     * tab when no city id is stored; a tap on the icon runs the configured launch command.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.parent_layout) {
            // Without a city id there is nothing to request, so the user is sent to the weather
            // settings instead.
            if (hasCityId(style)) {
                // 已有城市id，直接请求天气
                requestWeatherData(style, true)
            } else {
                // 没有城市id，跳转到设置界面的天气页面
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            }
        } else if (viewId == R.id.weather_icon_img) {
            val clickCmd = CommLaunchFeature.getCmd(style)
            // TextUtils.isEmpty is true for null or "", so tapping the icon does nothing until a
            // launch command is configured.
            if (!TextUtils.isEmpty(clickCmd)) {
                LaunchUtils.launch(context, clickCmd)
            }
        }
    }

    /**
     * Builds an ordinary inflated View rather than remote views, so the binding's views can be set
     * directly.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val style = res.style

        // 默认
        var bgColor = 0xFFFFFF
        // setImageAlpha takes 0 to 255, so the default 64 draws the background at about a quarter
        // opacity.
        var alpha = 64
        var fontColor = Color.WHITE
        // Only a custom style overrides the defaults; otherwise the preview always shows a white,
        // mostly transparent background with white text.
        if (res.isUseCustomStyle) {
            bgColor = CommBgColorFeature.readColor(style, 0xFFFFFF)
            alpha = CommBgAlphaFeature.readAlpha(style, 64)
            fontColor = CommFontColorFeature.readColor(style, Color.WHITE)
        }
        val context = res.context
        val inflate = LayoutInflater.from(context)
        val sir = SquareImageRemoteViews(res, false, true)
        val imageView = sir.imageView
        imageView.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
        imageView.setImageAlpha(alpha)
        // The colour values carry no alpha byte, so OR with Color.BLACK makes the filter opaque:
        // 0xFFFFFF becomes 0xFFFFFFFF, and transparency comes only from setImageAlpha above.
        imageView.setColorFilter(Color.BLACK or bgColor)
        val appwidgetWeatherCardBinding = AppwidgetWeatherCardBinding.inflate(inflate)
        appwidgetWeatherCardBinding.weatherCityTv.text = "深圳"
        appwidgetWeatherCardBinding.weatherCityTv.setTextColor(fontColor)
        appwidgetWeatherCardBinding.weatherDataTv.text = "6ºC 晴"
        appwidgetWeatherCardBinding.weatherDataTv.setTextColor(fontColor)
        appwidgetWeatherCardBinding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)
        // The background frame is cleared first so it holds only the single square-image view
        // added next.
        appwidgetWeatherCardBinding.bgLayout.removeAllViews()
        // apply turns the square-image views into a real View with no parent, so it can be placed
        // inside the inflated binding.
        appwidgetWeatherCardBinding.bgLayout.addView(sir.apply(context, null))
        return appwidgetWeatherCardBinding.root
    }

    override fun onUpdateView(res: WidgetResources, weather: Weather?, nullTips: String): WidgetView {
        val style = res.style
        // Without stored values the square view stays hidden and the content aligns to the
        // top-left.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)

        // 天气图标样式
        val weatherIconStyle = WeatherIconStyleFeature.getStyle(style)

        val sir = SquareImageRemoteViews(res, false, true)
        sir.imageView.setBackground(res)
        // Every RV wrapper below targets this context, and it is also the value returned as the
        // widget view.
        val context =
            RemoteContext(res, R.layout.appwidget_weather_card)

        val views: MutableMap<Int, RVView> = HashMap()
        val parentLayout: RVView = RVRelativeLayout(context, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout: RVView = RVRelativeLayout(context, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val squareView: RVView = RVImageView(context, R.id.square)
        views[R.id.square] = squareView
        val bgLayout: RVView = RVFrameLayout(context, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val weatherIconImg = RVImageView(context, R.id.weather_icon_img)
        views[R.id.weather_icon_img] = weatherIconImg
        val weatherCityTv = RVTextView(context, R.id.weather_city_tv)
        views[R.id.weather_city_tv] = weatherCityTv
        val weatherDataTv = RVTextView(context, R.id.weather_data_tv)
        views[R.id.weather_data_tv] = weatherDataTv
        val wgtTopLayout = RVFrameLayout(context, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout
        // Cleared before adding so the frame holds only this update's background image.
        bgLayout.removeAllViews()
        bgLayout.addView(sir)
        wgtViewLayout.setGravity(gravity)
        // GONE removes the square view from layout entirely, rather than only hiding it.
        squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        val fontColor = WidgetHelper.getChipFontColor(res)
        // The city text uses the font size and the data line uses two less: with the default 14,
        // that is 14dp and 12dp.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        weatherCityTv.setTextColor(fontColor)
        weatherCityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        weatherDataTv.setTextColor(fontColor)
        weatherDataTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (fontSize - 2).toFloat())
        var city = "未知"
        var weatherText = java.lang.String.format("%sºC/%s/%s", "*", "*", "*")
        var weaImg = "*"
        if (weather != null) {
            weaImg = weather.wea_img
            city = weather.city
            // The "dw" server shows temperature, wind and air level; any other server shows
            // temperature and description, for example tem "6" and wea "晴" give "6ºC/晴".
            if ("dw" == WeatherServerFeature.getServer(style)) {
                weatherText = java.lang.String.format(
                    "%sºC/%s/%s", weather.tem, weather.win,
                    weather.air_level
                )
            } else {
                weatherText = java.lang.String.format("%sºC/%s", weather.tem, weather.wea)
            }
        }
        weatherCityTv.setText(city)
        weatherDataTv.setText(weatherText)
        // The icon resource depends on the server, the chosen icon style and the weather image
        // code together.
        weatherIconImg.setImageResource(
            WeatherIconResolver.getWeatherIconRes(
                WeatherServerFeature.getServer(style),
                weatherIconStyle,
                weaImg
            )
        )
        // Any icon style other than "def" is tinted with the font colour, while the default style
        // keeps the icon's own colours.
        if (weatherIconStyle != "def") {
            weatherIconImg.setColorFilter(fontColor)
        }

        // Both clickable views get an empty Intent, and onClick tells them apart by viewId.
        parentLayout.setOnClickListener(Intent())
        weatherIconImg.setOnClickListener(Intent())
        return context
    }
}
