/*
 * Builds a request to the Hitokoto sentence service from a widget style's chosen types and hands
 * the parsed sentence or an error message to one of two callbacks. request() reads the style's
 * hitokoto value, adds one c parameter per code, and enqueues the call on the shared client. Both
 * the failure path and the response path post their callback to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jalnezo.widget.sentence.Hitokoto;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one Hitokoto sentence of the types the style chose ("hitokoto", comma-joined type codes;
 * none means any type). Results come back on the main thread. The system property
 * raccoon.hitokoto.base points it at another host.
 */
public final class HitokotoRequester {

    public static final String BASE_URL = "https://v1.hitokoto.cn/";

    /**
     * One client for every request, so calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface SuccessCallback {
        void onSuccess(Hitokoto hitokoto);
    }

    public interface ErrorCallback {
        void onError(String message);
    }

    public static void request(WidgetStyle style, SuccessCallback success, ErrorCallback error) {
        // The base is the system property when set, else BASE_URL; an unparseable value makes
        // HttpUrl.get throw here, before any call is made.
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("raccoon.hitokoto.base", BASE_URL)).newBuilder()
                .addQueryParameter("encode", "json");
        String types = style.getVal(null, String.class, "hitokoto");
        if (!TextUtils.isEmpty(types)) {
            // Each code becomes its own c parameter: "a,b" gives encode=json&c=a&c=b.
            for (String type : types.split(",")) {
                url.addQueryParameter("c", type);
            }
        }
        // Bound to the main looper, so the callbacks run on the main thread whatever thread calls
        // request().
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> error.onError("句子获取失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read in full on OkHttp's background thread; a non-2xx body is read
                // but not parsed.
                String body = response.body().string();
                Hitokoto hitokoto = null;
                try {
                    // Malformed JSON makes Gson throw a RuntimeException, which is swallowed so
                    // that the error callback fires instead.
                    hitokoto = response.isSuccessful() ? new Gson().fromJson(body, Hitokoto.class) : null;
                } catch (RuntimeException ignored) {
                }
                // The lambda can capture only effectively final locals, and hitokoto is assigned
                // twice.
                Hitokoto result = hitokoto;
                main.post(() -> {
                    // A failed parse and a sentence with empty text both report the HTTP code, so
                    // a 200 with a bad body reports 200.
                    if (result == null || TextUtils.isEmpty(result.getHitokoto())) {
                        error.onError("句子获取失败：" + response.code());
                    } else {
                        success.onSuccess(result);
                    }
                });
            }
        });
    }
}
