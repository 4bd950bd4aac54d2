package unnamed;

import com.jalnezo.jni.RaccoonComm;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app's own server, under each name its callers use. The
 * system property raccoon.api.base, read on each request, points it at another host (for example
 * a local server in tests).
 */
public final class MihoyoApiHolder {

    public static final String BASE_URL = "https://api.app.example/";

    public static final MihoyoApiHolder INSTANCE = new MihoyoApiHolder();

    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String base = System.getProperty("raccoon.api.base");
                if (base != null) {
                    HttpUrl host = HttpUrl.get(base);
                    request.url(chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build());
                }
                // The signed-in account, if any, goes with every request.
                if (RaccoonComm.isLogin()) {
                    request.header("uid", String.valueOf(RaccoonComm.getUid()));
                    request.header("token", String.valueOf(RaccoonComm.getToken()));
                }
                return chain.proceed(request.build());
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();

    public static final MihoyoApi api = retrofit.create(MihoyoApi.class);

    public static final MihoyoApi instance = api;

    public static final MihoyoApi apiService = api;

    public static MihoyoApi getApi() {
        return api;
    }

    public static MihoyoApi getInstance() {
        return api;
    }

    /** Another interface on the same server. */
    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
