/*
 * Builds a four-by-two weather widget that shows a clock, a date line with lunar month and day, a
 * line with a name picked at random for the current month plus the zodiac name, the current
 * weather and one forecast column per stored day. The view builder reads color and font size from
 * the style and the cached forecast for the style's server id, then fills the layout either with
 * placeholders or with real data. A date-change broadcast, registered in onCreate and removed in
 * onDestroy, asks for a redraw so the date lines stay current, and clicks on three areas launch
 * targets stored in the style.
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
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.feature.DwServerFeature

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.DayCounter
import unnamed.DialogActionHandler
import com.nlf.calendar.Lunar
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WeatherClockLayout
import unnamed.WeatherIconResolver as WeatherIconHelper
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.WeatherView
import unnamed.ClockWeatherLayout

@WidgetInfo3(widgetDescription = "", widgetName = "天气#8", needHeight = 2, needWidth = 4, widgetId = 157, searchId = 1157, previewWidth = 4, previewHeight = 2)
@WidgetDesign2(WeatherStyle4Design::class)
class WeatherStyle4Widget(context: Context, widgetSerialId: String): BaseWeatherWidget(context, widgetSerialId) {

    /**
     * This overload ignores its weather and tips arguments and returns the inflated style 3 layout
     * unfilled.
     */
    override fun onUpdateView(res: WidgetResources, weather: Weather?, nullTips: String): WidgetView {
        return WeatherClockLayout(
            RemoteContext(res,R.layout.appwidget_weather_style_3),1
        ).remoteViews
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val clockWeather = ClockWeatherLayout(
            RemoteContext(res,R.layout.appwidget_weather_style_4),1
        )
        val color = CommFontColorFeature.readColor(style, Color.WHITE)
        val fontSize = CommFontSizeFeature.getFontSize(style, 12)
        // The forecast comes from the local cache keyed by the style's server id, and may be null
        // or empty, which selects the placeholder branch below.
        val weather: FutureWeather? = WeatherFutureMMKV.getWeather(DwServerFeature.getServerId(style))
        (clockWeather.futureAreaView as RVLinearLayout).removeAllViews()
        clockWeather.curTimeView.setTextColor(color)
        clockWeather.curWeaView.setTextColor(color)

        // The clock text is sized from the shared font size, so the default of 12 gives 12 + 16 =
        // 28 dp.
        clockWeather.curTimeView.setTextSizeDp(fontSize+4*4)
        clockWeather.curWeaView.setTextSizeDp(fontSize.toFloat())

        val cur = Solar()
        val preLunar = Lunar(cur)
        // The weekday and month/day come from the default locale, then the lunar month and day are
        // appended after a slash.
        val date = SimpleDateFormat("E / MM月dd日", Locale.getDefault()).format(Date()) +  " / " + preLunar.month + "月" +
                preLunar.day
        val day = StringBuilder()
        val month = cur.month;
        // A name is drawn at random from the current month's list on every update, so the text may
        // change between redraws.
        val dayName = if (month in 1..12) {
            val strings = DayCounter.dayNamesByMonth[month-1]
            strings[Random().nextInt(strings.size)]
        } else {
            null
        }

        // The zodiac name is taken from LunarUtil.SHENGXIAO at the lunar year's branch index plus
        // one.
        val festival = day.append(dayName).append(" ").append(cur.day).append(" ").append(preLunar.year).append("年 ").append(LunarUtil.SHENGXIAO[preLunar.yearZhiIndex + 1])

        (clockWeather.dateView as RVTextView).setText(date)

        clockWeather.curDateView.setText(festival.toString())

        if (weather == null || weather.data.isEmpty()) {
            clockWeather.curWeaView.setText("----------")
            // The range 0..6 is inclusive, so seven placeholder columns are added, each with
            // dashes and a default icon.
            for (i in 0 .. 6) {
                val weatherView = WeatherView.createWeatherChild(res)
                (clockWeather.futureAreaView as RVLinearLayout).addView(weatherView.context)
                (weatherView.secondaryView as RVTextView).setText("----")
                weatherView.imageView.setImageResource(WeatherIconHelper.iconResId("dw", "def", "qing"))
                (weatherView.primaryView as RVTextView).setText("*~*")
            }
        } else {
            // The empty check above means first() can't fail here.
            val data = weather.data!!
            val first = data.first()
            // The background and the large icon both follow the first day's weather image code.
            switchWeatherBg(res, first.weaImg)
            clockWeather.iconView.setImageResource(WeatherIconHelper.iconResId("dw", "def", first.weaImg))
            clockWeather.curWeaView.setText(weather.city + ' ' + first.wea + ' ' + first.tem + "°")
            data.forEach {
                val weatherView = WeatherView.createWeatherChild(res)
                (clockWeather.futureAreaView as RVLinearLayout).addView(weatherView.context)
                (weatherView.secondaryView as RVTextView).setTextColor(color)
                (weatherView.primaryView as RVTextView).setTextColor(color)
                (weatherView.secondaryView as RVTextView).setTextSizeDp(fontSize-1)
                (weatherView.primaryView as RVTextView).setTextSizeDp(fontSize.toFloat())
                (weatherView.secondaryView as RVTextView).setText(formatCustomDate(it.date))
                // Forecast icons use the "xinzhi" icon set, while the current icon above uses
                // "def".
                weatherView.imageView.setImageResource(WeatherIconHelper.iconResId("dw", "xinzhi", it.weaImg))
                (weatherView.primaryView as RVTextView).setText(it.tem2 + "~" + it.tem1)
            }
        }
        //背景
        val view = SquareImageRemoteViews(res, false, true)
        view.imageView.setBackground(res,  0xff0000ff.toInt(), 255, BackgroundDefaults.defaultRadius, false)
        // The background layout is cleared so only one background view stays after each update.
        clockWeather.bgLayout.removeAllViews()
        clockWeather.bgLayout.addView(view)

        // These three areas get click intents here, and onClick tells them apart by view id.
        DialogActionHandler.setLinearLayoutIntent(clockWeather.timeAreaLayout)
        DialogActionHandler.setLinearLayoutIntent(clockWeather.curYearView as RVLinearLayout)
        DialogActionHandler.setLinearLayoutIntent(clockWeather.futureAreaView as RVLinearLayout)
        DialogActionHandler.setRelativeLayoutIntent(clockWeather.parentLayout)

        return clockWeather.remoteViews
    }


    /**
     * Returns "今日/" plus the two-digit day when the input's year and day of year match today's.
     * Other dates get the abbreviated weekday name in the default locale. The input must be in
     * yyyy-MM-dd form.
     */
    private fun formatCustomDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
        val weekdayFormat = SimpleDateFormat("EE", Locale.getDefault()) // 周几缩略

        val date = inputFormat.parse(inputDate) ?: return ""
        val inputCalendar = Calendar.getInstance()
        val todayCalendar = Calendar.getInstance()
        inputCalendar.time = date

        val isSameDay = inputCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                inputCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)

        return if (isSameDay) {
            "今日/${dayFormat.format(date)}"
        } else {
            val weekday = weekdayFormat.format(date) // 周二、周三等
            "$weekday/${dayFormat.format(date)}"
        }
    }

    /**
     * This one instance is both registered and unregistered, so the same object must be passed to
     * both calls.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback{
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        BroadcastDispatcher.instance.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

    /**
     * Each area reads its own launch setting from the style and launches only if that setting is
     * not empty. Other view ids do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.time_area_layout) {
            val title = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(title)) {
                LaunchUtils.launch(context, title)
                return
            }
        } else if (viewId == R.id.weather_area_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
                return
            }
        } else if (viewId == R.id.future_area_layout) {
            val title = CommLaunchFeature1.readLaunch1Title(style)
            if (!TextUtils.isEmpty(title)) {
                LaunchUtils.launch(context, title)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_weather_img_weatherstyle4widget_1000x471_1742632349442_preview)
        }
    }

    /**
     * A forecast refresh is requested with false as its second argument, and the method always
     * reports false.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        requestFutureWeatherData(style, false)
        return false
    }
}
