/*
 * Each subscription makes one blocking forecast request and ends in one signal: the cached
 * forecast or an error.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.FutureWeather;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.weather.WeatherFutureMMKV;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import retrofit2.Response;

/**
 * Fetches a city's forecast from the app's server (source "dw") and caches it under the city id
 * that the server answers with.
 */
public final class FutureWeatherSource implements SingleOnSubscribe<FutureWeather> {
    private final String cityId;
    private final String cityName;

    public FutureWeatherSource(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void subscribe(SingleEmitter<FutureWeather> emitter) throws Exception {
        // execute() blocks the subscribing thread, so subscribe on a background scheduler; a
        // thrown IOException becomes the Single's error.
        Response<FutureWeather> response = MihoyoApiHolder.api.futureWeather(cityId, cityName).execute();
        FutureWeather weather = response.body();
        // A reply without a city id is treated as failure because it could not be cached;
        // errorBody() is null when the HTTP status succeeded.
        if (!response.isSuccessful() || weather == null || weather.getCityid() == null) {
            emitter.onError(new HandleException(response.errorBody()));
            return;
        }
        // Cached as received, with no update timestamp added.
        WeatherFutureMMKV.putWeather(weather.getCityid(), weather);
        emitter.onSuccess(weather);
    }
}
