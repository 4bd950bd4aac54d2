package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.jalnezo.jni.RaccoonComm;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the app's own server, under each name its callers use, and those of
 * the outside services (Bing's image archive). A system property per host, read on each request,
 * points it at another host (for example a local server in tests): raccoon.api.base for the app's
 * server, raccoon.bing.base for Bing, raccoon.mihoyo.base for the game publisher's hosts.
 */
public final class MihoyoApiHolder {

    public static final String BASE_URL = "https://api.app.example/";

    public static final MihoyoApiHolder INSTANCE = new MihoyoApiHolder();

    /**
     * Application interceptors run in the order they were added: the host rewrite runs first, then
     * this one adds the headers.
     */
    public static final Retrofit retrofit = build(BASE_URL, "raccoon.api.base", chain -> {
        // The signed-in account, if any, goes with every request.
        Request.Builder request = chain.request().newBuilder();
        // Login state is read on every request, so signing in or out applies to the next call
        // without rebuilding the client.
        if (RaccoonComm.isLogin()) {
            request.header("uid", String.valueOf(RaccoonComm.getUid()));
            request.header("token", String.valueOf(RaccoonComm.getToken()));
        }
        return chain.proceed(request.build());
    });

    /**
     * One proxy is shared: instance, apiService, service, getApi and getInstance all return it.
     */
    public static final MihoyoApi api = retrofit.create(MihoyoApi.class);

    public static final MihoyoApi instance = api;

    public static final MihoyoApi apiService = api;

    public static final MihoyoApi service = api;

    public static MihoyoApi getApi() {
        return api;
    }

    public static MihoyoApi getInstance() {
        return api;
    }

    /** Another interface on the app's server. */
    public static <T> T create(Class<T> service) {
        // Uses the same client, so the host property and the account headers apply to it too.
        return retrofit.create(service);
    }

    /**
     * The game publisher's API, with the signed-in cookie and the publisher's headers on each request;
     * its full URLs name several hosts, all moved by raccoon.mihoyo.base.
     */
    public static final MihoyoApiClient apiClient = build("https://api-takumi-record.mihoyo.com/", "raccoon.mihoyo.base", new MihoyoHeaderInterceptor())
            .create(MihoyoApiClient.class);

    public static MihoyoApiClient getApiClient() {
        return apiClient;
    }

    public static final class Holder {
        /**
         * Built only on the first use of Holder, through lazy class loading. It sends no account
         * headers.
         */
        public static final ImageArchiveApi imageArchiveApi = build("https://cn.bing.com/", "raccoon.bing.base", null)
                .create(ImageArchiveApi.class);
    }

    private static Retrofit build(String baseUrl, String hostProperty, Interceptor interceptor) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Read per request, so setting the property later redirects the very next call.
            String base = System.getProperty(hostProperty);
            if (base == null) {
                return chain.proceed(chain.request());
            }
            // HttpUrl.get throws IllegalArgumentException on a value that is not a full http or
            // https URL.
            HttpUrl host = HttpUrl.get(base);
            // Only the scheme, host and port are replaced; the path and query stay. For example, a
            // property with scheme http, host localhost and port 8080 sends user/account there.
            // Any path in the property is dropped.
            HttpUrl url = chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        // Rx calls subscribe on the io scheduler unless the caller says otherwise, so their
        // results arrive off the main thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                // Callbacks come back on the main thread, as Retrofit does on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
