/*
 * Lets a user set a private key and a city for the "seniverse" weather server, and loads that
 * city's current weather through a short-lived cache. The companion reads and writes the city id
 * and name in a widget style under two fixed keys. It also builds a Single that returns cached
 * weather or fetches it over HTTP, then caches the result. onInit wires three click handlers: the
 * key dialog stores the key and notifies the style; the city click needs a stored key, opens a
 * picker, writes the chosen id and name, then fetches weather off the main thread. onStyleChange
 * shows the panel only for the "seniverse" server, with a masked key and the city name.
 */
package com.jalnezo.widget.weather.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.CommWithCodeException
import com.jalnezo.widget.weather.SeniverseWeatherAPI
import com.jalnezo.widget.weather.WeatherSeniverseMMKV
import com.jalnezo.widget.weather.activity.SeniverseWeatherCityActivity
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureSeniverseServerBinding
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import unnamed.Logger
import unnamed.WidgetStyle as StyleState

class SeniverseFeature : AbsVBFeature<AppwidgetWeatherViewFeatureSeniverseServerBinding>() {

    companion object {

        /**
         * onProvinceClick uses these same two keys for the map it passes to notifyStyle, and
         * getCityId and getCityName read them back.
         */
        private const val STYLE_KEY_CITY_NAME = "seniverse_city_name"
        private const val STYLE_KEY_CITY_ID = "seniverse_city_id"

        fun applyCityId(
            style: StyleState,
            cityId: String?
        ) {
            style.putValue(
                STYLE_KEY_CITY_ID,
                cityId
            )
        }

        fun getCityId(style: StyleState): String? {
            return style.getValue(
                null,
                String::class.java,
                STYLE_KEY_CITY_ID
            ) as String?
        }

        fun getCityName(style: StyleState): String? {
            return style.getValue(
                null,
                String::class.java,
                STYLE_KEY_CITY_NAME
            ) as String?
        }

        fun applyCityName(
            style: StyleState,
            cityName: String?
        ) {
            style.putValue(
                STYLE_KEY_CITY_NAME,
                cityName
            )
        }

        /**
         * 订阅天气
         * 按城市加线程锁后读取缓存或请求天气
         */
        fun createWeatherObservable(
            privateKey: String?,
            cityId: String?,
            cityName: String?
        ): Single<Weather> {
            // Nothing runs until subscription, and execute() blocks, so callers subscribe off the
            // main thread, as onProvinceClick does with Schedulers.io(). Interning makes every
            // call with the same cityId lock one shared String object. A second request for a city
            // waits, then finds the fresh cache instead of calling the API again, while other
            // cities are not blocked. All null cityIds share the lock "seniverse_null".
            return Single.create { emitter ->
                synchronized(
                    "seniverse_${cityId}".intern()
                ) {
                    // 判断缓存天气是否可用，不可用则请求加载
                    var weather =
                        WeatherSeniverseMMKV.getWeather(cityId)
                    // Cached weather is reused only when it exists and isExpires(60000) is false.
                    // Inside that window, repeated subscriptions for the same city make no network
                    // call.
                    if (weather == null || weather.isExpires(
                            60000 // 数据有效时间,1 minute
                        )
                    ) {
                        // currentWeather may return null; then data is null and the error branch
                        // runs with a null code.
                        val data =
                            SeniverseWeatherAPI.api.currentWeather(
                                privateKey,
                                cityId
                            )
                                ?.execute()
                        val body = data?.body()
                        if ((data != null) && data.isSuccessful && (body != null)) {

                            // Only the first entry of results is read.
                            val info = body.results[0]
                            // The timestamp is set at fetch time, so the expiry window counts from
                            // this moment.
                            weather = Weather()
                                .setCityid(info.location.id)
                                .setCity(info.location.name)
                                .setTem(info.now.temperature)
                                .setWea(info.now.text)
                                .setWea_img(info.now.code)
                                .setExtraUpdateTimestamp(
                                    System.currentTimeMillis()
                                )

                            // The entry is stored under the id from the response, not the cityId
                            // argument.
                            WeatherSeniverseMMKV.putWeather(
                                weather.cityid, weather
                            )
                        } else {
                            // Reading the error body can throw IOException, which counts as having
                            // no body.
                            val error = try {
                                data?.errorBody()?.string()
                            } catch (e: IOException) {
                                null
                            }
                            // When the error body is empty or unreadable, the HTTP status message
                            // stands in for it (null when there was no response at all).
                            if (!TextUtils.isEmpty(error)) {
                                // The second argument is the HTTP status code; it is null when
                                // there was no response.
                                emitter.onError(
                                    CommWithCodeException(
                                        1,
                                        data?.code(),
                                        error
                                    )
                                )
                            } else {
                                emitter.onError(
                                    CommWithCodeException(
                                        1,
                                        data?.code(),
                                        data?.message()
                                    )
                                )
                            }
                            // Leaving the lambda here skips onSuccess, so the error is the only
                            // terminal event, and the lock is released on exit.
                            return@create
                        }
                    }
                    // Reached with either cached or freshly fetched weather.
                    emitter.onSuccess(weather)
                }
            }
        }

    }

    /**
     * The key is read from storage on every access, so a key saved through saveAndNotify is seen
     * at once.
     */
    private val key: String?
        get() {
            return WeatherSeniverseMMKV.getWeatherSeniverseKey()
        }

    private fun saveAndNotify(
        key: String
    ) {
        // The key is persisted first, so the getter already returns it when notifyStyle runs.
        WeatherSeniverseMMKV.putWeatherSeniverseKey(key)
        notifyStyle(
            "weather_seniverse_key",
            key
        )
    }

    fun showPrivateKeyDialog() {
        CommAlertDialog(context, false)
            .setTitleText(R.string.input_pri_key)
            .showEditText(true)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtnText(R.string.done)
            .setSecondlyBtnOnClickEvent { dialog, _ -> onPrivateKeyConfirmClick(dialog) }
            .show()
            .apply {
                // The current key is filled in after show().
                editText.setText(key)
            }
    }

    /** The key dialog's done: a non-empty key is stored. */
    fun onPrivateKeyConfirmClick(dialog: CommAlertDialog) {
        val text = dialog.editText.text.toString()
        // Empty input keeps the dialog open; whitespace-only text is accepted.
        if (!TextUtils.isEmpty(text)) {
            saveAndNotify(text)
            dialog.dismiss()
        } else {
            ToastUtils.show(R.string.input_not_empty)
        }
    }

    fun onProvinceClick() {
        // The key is read once, so the picker and the later fetch use the same value.
        val privateKey = key
        if (TextUtils.isEmpty(privateKey)) {
            ToastUtils.show(R.string.not_set_seniverse_pri_key_tip)
            return
        }
        val intent = Intent(context, SeniverseWeatherCityActivity::class.java)
        intent.putExtra("private_key", privateKey)
        // Only RESULT_OK with data changes anything; a cancelled picker leaves the style as it
        // was.
        superFragment.startForResult(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val cityId = data.getStringExtra("cityId")
                val cityName = data.getStringExtra("cityName")
                Logger.log("cityId=$cityId,cityName=$cityName")
                // Id and name go out in one notifyStyle call; a missing extra is stored as null.
                val map = HashMap<String, Any?>()
                map[STYLE_KEY_CITY_ID] = cityId
                map[STYLE_KEY_CITY_NAME] = cityName
                notifyStyle(map)
                // cityName is passed along, but the fetch itself only uses privateKey and cityId.
                createWeatherObservable(privateKey, cityId, cityName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<Weather> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onSuccess(weather: Weather) {
                            // Called with no arguments once weather for the city has been cached.
                            notifyStyle()
                        }

                        override fun onError(e: Throwable) {
                            // Shows the message of the CommWithCodeException or of any other
                            // throwable from the fetch.
                            ToastUtils.showMessage(e.localizedMessage)
                        }
                    })
            }
        }
    }

    /** Opens the page that tells how to get a weather source key. */
    fun onSwitchSourceClick() {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://widget-docs.example/#/android/tips/switch-wea-sour")
            )
        )
    }

    /**
     * Each view click goes to a public handler, so the same actions can also be triggered without
     * the view.
     */
    override fun onInit(style: StyleState) {
        vb.getPriKeyTv.setOnClickListener { onSwitchSourceClick() }
        vb.textPrivateKey.setOnClickListener {
            showPrivateKeyDialog()
        }
        vb.findLayout.setOnClickListener { onProvinceClick() }
    }

    override fun onStyleChange(style: StyleState) {
        // The string comparison is null-safe, so a style with no server hides the panel.
        if (WeatherServerFeature.getServer(style) == "seniverse") {
            vb.root.visibility = View.VISIBLE
        } else {
            vb.root.visibility = View.GONE
        }
        var textPriKey =
            key
        if (textPriKey == null) {
            textPriKey = ""
        }
        // 只显示私钥首尾两位
        if (!TextUtils.isEmpty(textPriKey) && textPriKey.length > 6) {
            vb.textPrivateKey.text = String.format(
                "%s **** %s",
                textPriKey.substring(0, 2),
                textPriKey.substring(textPriKey.length - 2)
            )
        } else {
            vb.textPrivateKey.text = textPriKey
        }

        val cityName = getCityName(style)
        // A style with no stored city name shows empty text.
        vb.textCity.text = cityName
    }

}
