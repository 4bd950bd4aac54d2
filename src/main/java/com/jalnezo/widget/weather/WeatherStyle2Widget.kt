/*
 * Draws a 4x2 weather widget from a Weather record and today's solar and lunar date, and sends
 * taps on its three areas to launch commands taken from the style. onCreate registers a
 * date-changed callback that calls notifyWidget, and onDestroy removes the same callback, so the
 * date lines redraw when the day turns over. onUpdateView first sets every field to placeholder
 * text and a green badge tint. It replaces these only when weather is non-null, then fills
 * WeatherStyle2Views and returns its remote views.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import unnamed.AlphaConverter
import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.ChildPointViews
import unnamed.ColorUtils
import unnamed.DayCounter
import unnamed.WeatherIconResolver as IconResolver
import unnamed.LayoutIntents as LayoutClickUtils
import com.nlf.calendar.Lunar
import unnamed.PointProgress
import unnamed.RemoteContext
import unnamed.WidgetResources as RemoteDataSource
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WeatherStyle2Views
import unnamed.WidgetInfo3
import unnamed.WidgetDesign2
import unnamed.WidgetView

/**
 * Registers the widget under id 137 and search id 1137, with a 4 wide by 2 high cell size for both
 * placement and preview.
 */
@WidgetInfo3(
        widgetName = "天气#6",
        widgetId = 137,
        widgetDescription = "",
        searchId = 1137,
        needHeight = 2,
        needWidth = 4,
        previewHeight = 2,
        previewWidth = 4
)
@WidgetDesign2(WeatherStyle2Design::class)
class WeatherStyle2Widget(context: Context, widgetSerialId: String) : BaseWeatherWidget(context, widgetSerialId) {

    /**
     * Only ACTION_DATE_CHANGED triggers a redraw, and any other action reaching this callback is
     * ignored. The same instance goes to register and unregister, so it has to stay one field.
     */
    private val mBroadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * On the weather area, a configured command takes priority. With none set, the tap forces a
     * weather refresh through requestWeatherData(state, true). The time and per areas launch only
     * when their command is non-empty, so an empty setting makes those taps do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val state = getStyle()
        if (viewId == R.id.weather_area_layout) {
            val commLaunch = CommLaunchFeature.getCmd(state)
            if (!TextUtils.isEmpty(commLaunch)) {
                LaunchUtils.launch(context, commLaunch)
            } else {
                requestWeatherData(state, true)
            }
            return
        }
        if (viewId == R.id.time_area_layout) {
            val commLaunch0 = CommLaunchFeature0.readLaunch0Title(state)
            if (!TextUtils.isEmpty(commLaunch0)) {
                LaunchUtils.launch(context, commLaunch0)
            }
        } else if (viewId == R.id.per_area_layout) {
            val commLaunch1 = CommLaunchFeature1.readLaunch1Title(state)
            if (!TextUtils.isEmpty(commLaunch1)) {
                LaunchUtils.launch(context, commLaunch1)
            }
        }
    }

    override fun onCreate(res: RemoteDataSource) {
        super.onCreate(res)
        // This registration is paired with the unregister call in onDestroy, which uses the same
        // callback object.
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.instance.register(intentFilter, mBroadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.instance.unregister(mBroadcastCall)
    }

    /**
     * The picker preview is a fixed drawable rather than live views.
     */
    override fun onItemPreviewView(res: RemoteDataSource): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_weather_style_2_preview)
        return imageView
    }

    override fun onUpdateView(res: RemoteDataSource, weather: Weather?, nullTips: String): WidgetView {
        val style = res.style
        // Font color falls back to white and font size to 14 when the style sets neither.
        val fontColor = CommFontColorFeature.readColor(style, Color.WHITE)
        val realFontColor = fontColor
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)

        // The first date line joins the locale weekday and month/day with the lunar month and day,
        // taken from a Solar built for the current moment.
        val sdf1 = SimpleDateFormat("E / MM月dd日", Locale.getDefault())
        val d = Solar()
        val lunar = Lunar(d)
        val date = sdf1.format(Date()) + " / " + lunar.monthInChinese + "月" + lunar.dayInChinese

        val month = d.month
        // The month is 1-based, hence month - 1 into DayCounter.names. One entry is picked at
        // random, so this text can differ between redraws on the same day.
        val solarNames = if (month in 1..12) {
            val solarCounts = DayCounter.names[month - 1]
            solarCounts[Random().nextInt(solarCounts.size)]
        } else {
            null
        }
        // The second date line holds the chosen name, the day of the month, the ganzhi year and
        // the zodiac, which is read at yearZhiIndex shifted by one.
        val countDate = (solarNames + " " + d.day + " " + lunar.yearInGanZhi + "年" + " " + LunarUtil.SHENGXIAO[lunar.yearZhiIndex + 1])

        // These placeholders and the green tints stay on screen whenever weather is null.
        var cityWeather = "----"
        var windInfo = "------"
        var humidityInfo = "------"
        var kongqiColor = Color.parseColor("#43a047")
        var kongqiInfo = "------"
        var uvColor = Color.parseColor("#43a047")
        var uvInfo = "------"
        var updateInfo = "----"
        var weatherImg = ""
        var lowTemp = "----"
        var hightTemp = "----"
        var windColor = Color.parseColor("#43a047")
        var humidityColor = Color.parseColor("#43a047")
        var tempProgress = .5f
        var weatherIcon = R.drawable.appwidget_weather_ic_weather_0_2x
        if (weather != null) {
            cityWeather = "${weather.city} ${weather.wea} ${weather.tem}°"
            windInfo = (weather.win_speed + " " + weather.win)
            humidityInfo = (weather.humidity + " " + "湿度")
            kongqiInfo = ("空气" + " " + weather.air_level)
            updateInfo = "更新于" + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(weather.extraUpdateTimestamp))
            weatherIcon = IconResolver.resolveIcon("dw", "def", weather.wea_img)
            lowTemp = weather.tem2 + "°"
            hightTemp = weather.tem1 + "°"
            weatherImg = weather.wea_img
            uvInfo = "UV" + " " + weather.uvDescription

            // Each badge tint comes from a helper that maps the raw weather field to a color
            // string for Color.parseColor.
            uvColor = Color.parseColor(uvLevelFlagBgColor(weather.uvIndex))
            windColor = Color.parseColor(windLevelFlagBgColor(weather.win_speed))
            humidityColor = Color.parseColor(humidityFlagBgColor(weather.humidity))
            kongqiColor = Color.parseColor(airLevelFlagBgColor(weather.air_level))

            // tempProgress places the current temperature between the day's low and high, widening
            // the range when the current value falls outside it. For example, tem 20, tem1 25 and
            // tem2 15 give min 25, max 15 and (20 - 15) / (25 - 15) = 0.5. The result is then
            // clamped to 0..1.
            val temp = AlphaConverter.parseTemp(weather.tem)
            val high = AlphaConverter.parseTemp(weather.tem1)
            val low = AlphaConverter.parseTemp(weather.tem2)
            val min = if (temp > high) temp else high
            val max = if (temp < low) temp else low
            tempProgress = (temp - max) / (min - max)
            if (tempProgress > 1) tempProgress = 1.0f
            else if (tempProgress < 0) tempProgress = 0.0f
        }

        val mMainRView = WeatherStyle2Views(RemoteContext(res, R.layout.appwidget_weather_style_2))
        // 显示信息
        mMainRView.tvCity.text = cityWeather
        mMainRView.ivWeatherIcon.setImageResource(weatherIcon)
        mMainRView.tvDate.text = date
        mMainRView.tvLunar.text = countDate
        mMainRView.tvLow.text = lowTemp
        mMainRView.tvHigh.text = hightTemp
        mMainRView.tvUv.text = uvInfo
        mMainRView.tvWind.text = windInfo
        mMainRView.tvHumidity.text = humidityInfo
        mMainRView.tvAir.text = kongqiInfo

        // 样式
        mMainRView.tvCity.setTextColor(realFontColor)
        mMainRView.tvTemp.setTextColor(realFontColor)
        mMainRView.tvDate.setTextColor(realFontColor)
        mMainRView.tvLunar.setTextColor(realFontColor)
        // The update time uses the font color at alpha (255 * 0.8).toInt(), which is 204.
        val realFontA50Color = ColorUtils.withAlpha(realFontColor, (255 * 0.8).toInt())
        mMainRView.tvUpdate.setTextColor(realFontA50Color)
        mMainRView.tvLow.setTextColor(realFontColor)
        mMainRView.tvHigh.setTextColor(realFontColor)

        mMainRView.tvTemp.setTextSizeDp(fontSize + 18f)
        mMainRView.tvCity.setTextSizeDp(fontSize.toFloat())
        mMainRView.tvDate.setTextSizeDp(fontSize.toFloat())
        mMainRView.tvLunar.setTextSizeDp(fontSize.toFloat())

        mMainRView.tvUv.setTextSizeDp(fontSize - 3f)
        mMainRView.tvWind.setTextSizeDp(fontSize - 3f)
        mMainRView.tvHumidity.setTextSizeDp(fontSize - 3f)
        mMainRView.tvAir.setTextSizeDp(fontSize - 3f)
        mMainRView.tvUpdate.setTextSizeDp(fontSize - 3f)

        mMainRView.tvLow.setTextSizeDp(fontSize - 2f)
        mMainRView.tvHigh.setTextSizeDp(fontSize - 2f)

        // The icon tints come from the weather-derived colors above, or stay green when there is
        // no weather.
        mMainRView.ivUv.setColorFilter(uvColor)
        mMainRView.ivWind.setColorFilter(windColor)
        mMainRView.ivHumidity.setColorFilter(humidityColor)
        mMainRView.ivAir.setColorFilter(kongqiColor)

        mMainRView.tvUpdate.text = updateInfo

        // 背景
        switchWeatherBg(res, weatherImg)
        // The background is a blue base at alpha 255 with the default radius. llBg is emptied
        // first so repeated updates do not stack background children.
        val bgViews = SquareImageRemoteViews(res, false, true)
        bgViews.imageView.setBackground(res, Color.BLUE, 255, BackgroundDefaults.defaultRadius, false)
        mMainRView.llBg.removeAllViews()
        mMainRView.llBg.addView(bgViews)

        // Each of the three columns gets its click intent through LayoutClickUtils.
        LayoutClickUtils.setLinearLayoutIntent(mMainRView.llLeft)
        LayoutClickUtils.setLinearLayoutIntent(mMainRView.llMiddle)
        LayoutClickUtils.setLinearLayoutIntent(mMainRView.llRight)

        mMainRView.root.setOnClickListener(Intent())

        // The temperature bar is built from two progress segments with the point view placed
        // between them. llPoints is cleared first so each update rebuilds it from scratch.
        val childPointRView = ChildPointViews(RemoteContext(res, R.layout.appwidget_weather_style_2_child_point))
        val progressViews = PointProgress.progressViews(tempProgress)
        mMainRView.llPoints.removeAllViews()
        mMainRView.llPoints.addView(progressViews[0])
        mMainRView.llPoints.addView(childPointRView.pointView)
        mMainRView.llPoints.addView(progressViews[1])
        return mMainRView.remoteViews
    }
}
