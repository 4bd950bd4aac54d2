/*
 * A Single source: each subscription runs one weather request, then caches and emits the result or
 * signals an error.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.weather.WeatherBuiltMMKV;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import retrofit2.Response;

/**
 * Fetches a city's current weather from the app's server (source "dw") and caches it under the
 * city id that the server answers with.
 */
public final class DwWeatherSource implements SingleOnSubscribe<Weather> {
    private final String cityId;
    private final String cityName;

    public DwWeatherSource(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void subscribe(SingleEmitter<Weather> emitter) throws Exception {
        // execute() runs the request synchronously on the subscribing thread, so the Single must
        // be subscribed off the main thread; an IOException thrown here reaches the subscriber as
        // an error.
        Response<Weather> response = MihoyoApiHolder.api.weather(cityId, cityName).execute();
        Weather weather = response.body();
        // A missing city id counts as failure because the cache key comes from it; when the HTTP
        // status succeeded, errorBody() is null.
        if (!response.isSuccessful() || weather == null || weather.getCityid() == null) {
            emitter.onError(new HandleException(response.errorBody()));
            return;
        }
        // Stamped before caching, so the stored copy carries its fetch time.
        weather.setExtraUpdateTimestamp(System.currentTimeMillis());
        WeatherBuiltMMKV.putWeather(weather.getCityid(), weather);
        emitter.onSuccess(weather);
    }
}
