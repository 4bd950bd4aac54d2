package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * The hot lists last fetched from the app's server, kept under the sources they were asked for
 * (their names joined by commas, as HotListOnSubscribe asks for them).
 */
public final class HotDataSource {

    private static MMKV mmkv() {
        // All hot lists share this one named store, one entry per source key.
        return MMKV.mmkvWithID("widget_news_hot");
    }

    /** The key of a set of sources: their names joined by commas, for example "baidu,weibo". */
    public static String convert(List<?> types) {
        return TextUtils.join(",", types);
    }

    public static void save(String types, AllInOneHotResp.DataDTO data) {
        // Stored as JSON under "hot_" plus the key, so the same sources in another order are a
        // separate entry.
        mmkv().encode("hot_" + types, new Gson().toJson(data));
    }

    /** The lists last fetched for these sources, or null before the first fetch. */
    public static AllInOneHotResp.DataDTO fetch(String types) {
        try {
            // Unreadable stored JSON gives null, the same as a missing entry.
            return new Gson().fromJson(mmkv().getString("hot_" + types, null), AllInOneHotResp.DataDTO.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static AllInOneHotResp.DataDTO extract(String types) {
        return fetch(types);
    }
}
