/*
 * Lets the user pick the city of the "dw" weather source and stores that choice in the widget
 * style. onInit wires the tap: after a login check, it opens WeatherCityActivity for a result and
 * writes the returned id and name under two style keys. It then runs DwWeatherSource for that city
 * on the io scheduler and notifies again on the main thread when it succeeds. onStyleChange shows
 * the row only for the "dw" server and fills in the stored name.
 */
package com.jalnezo.widget.weather.feature

import android.app.Activity
import android.content.Intent
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.weather.activity.WeatherCityActivity
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureDwServerBinding
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import unnamed.DwWeatherSource
import unnamed.ObserveOnTransformer
import unnamed.ResponseMapper
import unnamed.ResultObserver
import unnamed.WidgetStyle as StyleState

/**
 * The city of the "dw" source (the app's server), picked in WeatherCityActivity. Shown only while
 * that source is chosen; picking needs login, as every "dw" request does.
 */
class DwServerFeature : AbsVBFeature<AppwidgetWeatherViewFeatureDwServerBinding>() {

    companion object {

        /**
         * A pick writes both keys together. The id is read back through the companion, and the
         * name is read in onStyleChange.
         */
        private const val STYLE_KEY_CITY_ID = "dw_city_id"
        private const val STYLE_KEY_CITY_NAME = "dw_city_name"

        @JvmStatic
        fun getCityId(style: StyleState): String? {
            return style.get(null, String::class.java, STYLE_KEY_CITY_ID)
        }

        /**
         * Returns exactly getCityId's value, so for this source the chosen city id doubles as the
         * server id.
         */
        @JvmStatic
        fun getServerId(style: StyleState): String? = getCityId(style)
    }

    override fun onInit(style: StyleState) {
        vb.dwFindLayout.setOnClickListener {
            // Without login, no activity is started and the style is left unchanged.
            if (!BaseApp.app.isLogin) {
                ToastUtils.show(R.string.please_login)
                return@setOnClickListener
            }
            // The callback acts only on RESULT_OK with non-null data, so a cancelled pick leaves
            // the stored city as it was.
            superFragment.startForResult(Intent(context, WeatherCityActivity::class.java)) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cityId = data.getStringExtra("cityId")
                    val cityName = data.getStringExtra("cityName")
                    notifyStyle {
                        // Calling toString() on a missing extra stores the text "null". For
                        // example, a result without "cityName" saves "null" as the name shown
                        // later.
                        put(STYLE_KEY_CITY_ID, cityId.toString())
                        put(STYLE_KEY_CITY_NAME, cityName.toString())
                    }
                    // The preview shows the city's weather once it is cached.
                    SingleCreate(DwWeatherSource(cityId, cityName))
                        .subscribeOn(ResponseMapper.ioScheduler)
                        .observeOn(ObserveOnTransformer.mainThread())
                        .subscribe(object : ResultObserver<Weather> {
                            override fun onSuccess(result: Weather) {
                                // The Weather value is not read. This is a second notifyStyle(),
                                // with no changes, made after the one that stored the city.
                                notifyStyle()
                            }

                            override fun onError(e: Throwable) {
                                // The city written above is kept even when the fetch fails; only
                                // the error message is shown.
                                ToastUtils.showMessage(e.message)
                            }

                            override fun onSubscribe(d: Disposable) {
                            }
                        })
                }
            }
        }
    }

    override fun onStyleChange(style: StyleState) {
        // GONE also removes the row from layout. Any server value other than "dw", null included,
        // hides it and frees its space.
        vb.root.visibility = if (WeatherServerFeature.getServer(style) == "dw") View.VISIBLE else View.GONE
        // Before any pick, this is whatever style.get returns for the unset key; a TextView shows
        // null as empty text.
        vb.dwTextCity.text = style.get(null, String::class.java, STYLE_KEY_CITY_NAME)
    }
}
