/*
 * Base class for weather widgets that picks a weather provider from the widget style, renders a
 * one-line weather summary from locally cached data, and fetches fresh data from the network. The
 * style's server value decides every path. "dw" uses DwServerFeature city ids, needs a logged-in
 * app and reads WeatherBuiltMMKV. Other values read SeniverseFeature ids and WeatherSeniverseMMKV,
 * though requests are only sent for "seniverse". Requests run on the IO scheduler, deliver on the
 * main thread and then call notifyWidget. The color helpers turn wind, humidity, UV and air
 * readings and weather codes into color strings for subclasses.
 */
package com.jalnezo.widget.weather

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.SeniverseFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import unnamed.AppContextHolder
import unnamed.DwWeatherSource
import unnamed.FutureWeatherSource
import unnamed.Logger
import unnamed.ObserveOnTransformer
import unnamed.ResponseMapper
import unnamed.ResultObserver
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * Subclasses supply the three-argument onUpdateView and use the helpers below, while this class
 * handles city lookup, cached text and refresh requests.
 */
abstract class BaseWeatherWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {

        /**
         * Fallback summary that onUpdateView uses when no city id is set and the render type is
         * not DESIGN.
         */
        const val DEF_CONTENT_TEXT = "芜湖 6ºC 晴"

    }

    /**
     * Each timeline tick starts a refresh with tips off, so a missing login, a missing key or a
     * failed request shows no toast, and any new data arrives later through notifyWidget.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        requestWeatherData(style, false)
        return false
    }

    /**
     * Builds the summary only from cached weather and never touches the network; refreshing is
     * left to requestWeatherData.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val weatherServer = WeatherServerFeature.getWeatherServer(style)

        // Any server value other than "dw" reads the Seniverse city id, the same rule that
        // hasCityId uses.
        var cityId = if ("dw" == weatherServer) {
            DwServerFeature.getCityId(style)
        } else {
            SeniverseFeature.getCityId(style)
        }

        var weather: Weather? = null
        val contentText = when {
            TextUtils.isEmpty(cityId) -> {
                // Inside the designer an unset city shows a prompt to set one, while a live widget
                // shows the fixed DEF_CONTENT_TEXT instead.
                if (res.renderType == WidgetRenderType.DESIGN) {
                    context.getString(R.string.not_set_weather_city)
                } else {
                    DEF_CONTENT_TEXT
                }
            }
            else -> {
                // TextUtils.isEmpty gives Kotlin no smart cast, so this explicit null check is
                // needed before the cache lookup by city id.
                if (cityId != null) {
                    weather = if ("dw" == weatherServer) {
                        WeatherBuiltMMKV.getWeather(cityId)
                    } else {
                        WeatherSeniverseMMKV.getWeather(cityId)
                    }
                }
                // A city with no cached entry asks the user to update; otherwise city "A", tem "6"
                // and wea "B" format to "A 6ºC B".
                if (weather == null) {
                    context.getString(R.string.please_update_weather)
                } else {
                    "%s %sºC %s".format(weather.city, weather.tem, weather.wea)
                }
            }
        }

        // Weather may be null here, so subclasses receive both the weather and the text to show in
        // its place.
        return onUpdateView(res, weather, contentText)
    }

    /**
     * nullTips is the already-chosen summary or prompt text, built by the overload above for every
     * case, including a null weather.
     */
    abstract fun onUpdateView(
        res: WidgetResources,
        weather: Weather?,
        nullTips: String
    ): WidgetView

    /**
     * Uses the same server rule as onUpdateView, so the answer matches whether onUpdateView would
     * find a city id.
     */
    fun hasCityId(style: WidgetStyle): Boolean {
        val cityId = if ("dw" == WeatherServerFeature.getWeatherServer(style)) {
            DwServerFeature.getCityId(style)
        } else {
            SeniverseFeature.getCityId(style)

        }
        return !TextUtils.isEmpty(cityId)
    }

    fun requestWeatherData(style: WidgetStyle, tips: Boolean){
        val weatherServer = WeatherServerFeature.getWeatherServer(style)
        // Only "dw" and "seniverse" start a request; any other server value does nothing and shows
        // no toast, even with tips on.
        when (weatherServer) {
            "dw" -> {
                requestDwWeatherData(style, tips)
            }
            "seniverse" -> {
                reqeustSeniverseData(style, tips)
            }
        }
    }

    /**
     * subscribe's return value is not kept, which lint flags as CheckResult, so the warning is
     * suppressed here.
     */
    @SuppressLint("CheckResult")
    private fun reqeustSeniverseData(style: WidgetStyle, tips: Boolean ){
        val cityId = SeniverseFeature.getCityId(style)
        val cityName = SeniverseFeature.getCityName(style)
        val key = WeatherSeniverseMMKV.getWeatherSeniverseKey()
        // The braceless if guards only the toast, so a missing key always returns before any
        // request is made.
        if (TextUtils.isEmpty(key)) {
            if (tips)
            ToastUtils.show(R.string.not_set_seniverse_pri_key_tip)
            return
        }

        // The key, city id and city name are all passed to SeniverseFeature, which builds the
        // request; errors are shown with cityName, the name read before the request.
        SeniverseFeature.createWeatherObservable(key, cityId, cityName)
            .subscribeOn(ResponseMapper.ioScheduler)
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(object : ResultObserver<Weather> {
                override fun onSuccess(result: Weather) {
                    // The city id is stored on the widget's current style, not on the passed one
                    SeniverseFeature.applyCityId(this@BaseWeatherWidget.style, result.cityid)
                    notifyWidget()
                    if (tips) ToastUtils.show(
                        AppContextHolder.context.getString(R.string.weather_update_success_format)
                            .format(result.city)
                    )
                }

                override fun onError(t: Throwable) {

                    if (tips) ToastUtils.show(
                        AppContextHolder.context.getString(R.string.weather_update_fail_format)
                            .format(cityName, t.message)
                    )
                }

                override fun onSubscribe(d: Disposable) {
                }
            })

    }


    @SuppressLint("CheckResult")
    private fun requestDwWeatherData(style: WidgetStyle, tips: Boolean) {
        // Built-in data needs a logged-in user; without one the method returns before any request,
        // with a toast only when tips is on.
        if (!BaseApp.app.isLogin) {
            Logger.info("requestDwWeatherData not login")
            if (tips) ToastUtils.show(R.string.please_login)
            return
        }
        val cityId = DwServerFeature.getCityId(style)
        // A missing "dw_city_name" entry yields null, which is passed on to the source and to the
        // failure toast.
        val cityName = style.get(null, String::class.java, "dw_city_name")
        SingleCreate(DwWeatherSource(cityId, cityName))
            .subscribeOn(ResponseMapper.ioScheduler)
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(object : ResultObserver<Weather> {
                override fun onSuccess(result: Weather) {
                    // The returned id and name overwrite the passed style's keys, so later reads
                    // use the values the server resolved.
                    style.set("dw_city_id", result.cityid)
                    style.set("dw_city_name", result.city)
                    notifyWidget()
                    if (tips) {
                        ToastUtils.show(
                            AppContextHolder.context.getString(R.string.weather_update_success_format)
                                .format(result.city)
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    if (tips) {
                        ToastUtils.show(
                            AppContextHolder.context.getString(R.string.weather_update_fail_format)
                                .format(cityName, t.message)
                        )
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Same flow as requestDwWeatherData, but it loads a FutureWeather result and also persists the
     * updated style.
     */
    @SuppressLint("CheckResult")
    fun requestFutureWeatherData(style: WidgetStyle, tips: Boolean) {
        if (!BaseApp.app.isLogin) {
            Logger.info("requestFutureWeatherData not login")
            if (tips) ToastUtils.show(R.string.please_login)
            return
        }
        val cityId = DwServerFeature.getCityId(style)
        val cityName = style.get(null, String::class.java, "dw_city_name")
        SingleCreate(FutureWeatherSource(cityId, cityName))
            .subscribeOn(ResponseMapper.ioScheduler)
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(object : ResultObserver<FutureWeather> {
                override fun onSuccess(result: FutureWeather) {
                    style.set("dw_city_id", result.cityid)
                    style.set("dw_city_name", result.city)
                    // Saves the updated style under this widget's serial id through the widget
                    // center's data store, and does so before notifyWidget is called.
                    AppWidgetCenter.get().dataStore.set(style, getWidgetSerialId())
                    notifyWidget()
                    if (tips) {
                        ToastUtils.show(
                            AppContextHolder.context.getString(R.string.weather_update_success_format)
                                .format(result.city)
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    // Unlike the other requests, this one prints the stack trace on every failure,
                    // whether or not tips is on.
                    t.printStackTrace()
                    if (tips) {
                        ToastUtils.show(
                            AppContextHolder.context.getString(R.string.weather_update_fail_format)
                                .format(cityName, t.message)
                        )
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun windLevelFlagBgColor(winSpeed: String): String {
        var intVal = 0
        try {
            // Strips "级" before parsing, so "7级" gives 7 and lands in the ">= 6" branch; text that
            // cannot be parsed is logged and stays 0, the lowest band.
            intVal =  winSpeed.replace("级", "").toInt()
        }catch (e: NumberFormatException){
            Logger.error("val:${winSpeed}error:${e.message}")
        }
        // The thresholds are checked from the highest down, so the first match wins, for example
        // 13 and above, then 8 to 12, then 6 to 7.
        return when {
            intVal >= 13 -> {
                "#e53935"
            }
            intVal >= 8 -> {
                "#fb8c00"
            }
            intVal >= 6 -> {
                "#fdd835"
            }
            else -> {
                "#43a047"
            }
        }
    }

    fun humidityFlagBgColor(humidity: String): String {
        var intVal = 0
        try {
            // Strips "%" first; any exception leaves the value at 0, the lowest band.
            intVal = humidity.replace("%", "").toInt()
        }catch (e: Exception){
            Logger.error("val:${humidity}error:${e.message}")
        }
        return when {
            // The upper band is strictly above 60, so "60%" falls into the 40 to 60 band.
            intVal > 60 -> {
                "#1e88e5"
            }
            intVal >= 40 -> {
                "#43a047"
            }
            else -> {
                "#424242"
            }
        }
    }

    fun uvLevelFlagBgColor(uvIndex: String): String {
        var intVal = 0
        try {
            // The text is parsed as given with nothing stripped, so any suffix makes the parse
            // fail, and the value stays 0.
            intVal = uvIndex.toInt()
        }catch (e: Exception){
            Logger.error("val:${uvIndex}error:${e.message}")
        }
        return when {
            // Only exactly 11 matches the first branch; 12 and above fall to the ">= 8" branch,
            // for example 9 gives the second color.
            intVal == 11 -> {
                "#8e24aa"
            }
            intVal >= 8 -> {
                "#e53935"
            }
            intVal >= 6 -> {
                "#fb8c00"
            }
            intVal >= 3 -> {
                "#fdd835"
            }
            else -> {
                "#43a047"
            }
        }
    }

    fun airLevelFlagBgColor(airLevel: String?): String {
        // Matches exact strings only; null and any unlisted level get the last color.
        return when (airLevel) {
            "优" -> {
                "#43a047"
            }
            "良" -> {
                "#fdd835"
            }
            "轻度污染" -> {
                "#d81b60"
            }
            else -> {
                "#8e24aa"
            }
        }
    }

    /**
     * Writes the new background to the style only; saving or redrawing is left to the caller.
     */
    open fun switchWeatherBg(res: WidgetResources, weaImg: String) {
        val style = res.style
        val bg: String? = style.get(null, String::class.java, "bg")
        if (TextUtils.isEmpty(bg) || bg?.contains("&flag=auto") == true) {
            val newBg = "${getWeatherBgColor(weaImg)}&flag=auto"
            style.set("bg", newBg )
        }
    }

    /**
     * Every branch assigns a gradient, so this base version never returns null despite the
     * nullable type, and an unknown code gets the else gradient.
     */
    open fun getWeatherBgColor(wea: String): String?  {
        val color: String?
        when {
            "yun" == wea -> {
                 color  = "linearGradient://colors=5c6bc0,303f9f&angle=270"
            }
            "yin" == wea -> {
                 color = "linearGradient://colors=78909c,455a64&angle=270"
            }
            "shachen" == wea -> {
                 color = "linearGradient://colors=a1887f,6d4c41&angle=270"
            }
            "yu" == wea -> {
                 color =  "linearGradient://colors=90a4ae,546e7a&angle=270"
            }
            "wu" == wea -> {
                 color = "linearGradient://colors=bdbdbd,616161&angle=270"
            }
            "lei" == wea -> {
                 color = "linearGradient://colors=9575cd,5e35b1&angle=270"
            }
            "bingbao" == wea -> {
                 color = "linearGradient://colors=64b5f6,1e88e5&angle=270"
            }
            "xue" == wea -> {
                 color = "linearGradient://colors=64b5f6,1e88e5&angle=270"
            }
            else -> {
                 color = "linearGradient://colors=42a5f5,1976d2&angle=270"
            }
        }
        return color
    }
}
