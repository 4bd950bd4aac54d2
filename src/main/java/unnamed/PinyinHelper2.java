package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * The game publisher's sign-in, as the login screen stored it: the cookie "mihoyo_cookie" split
 * into its names and values (account_id_v2, login_uid, cookie_token_v2, ...).
 */
public final class PinyinHelper2 {

    public static HashMap<String, String> getLoginInfo() {
        HashMap<String, String> info = new HashMap<>();
        // With no cookie stored, the result is an empty map, not null.
        String cookie = AppPreferences.mmkv.getString("mihoyo_cookie", "");
        if (TextUtils.isEmpty(cookie)) {
            return info;
        }
        for (String pair : cookie.split(";")) {
            String keyValue = pair.trim();
            // Split at the first '=', so values may hold '='. Pieces without a name or without '='
            // are dropped, and a repeated name keeps its last value. Example: "a=1; b=x=y" gives a
            // → 1, b → x=y.
            int idx = keyValue.indexOf('=');
            if (idx > 0) {
                info.put(keyValue.substring(0, idx), keyValue.substring(idx + 1));
            }
        }
        return info;
    }
}
