package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app's own server. The system property raccoon.api.base
 * points it at another host (for example a local server in tests).
 */
public final class MihoyoApiHolder {

    public static final String BASE_URL = System.getProperty("raccoon.api.base", "https://api.app.example/");

    public static final MihoyoApi api = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MihoyoApi.class);
}
