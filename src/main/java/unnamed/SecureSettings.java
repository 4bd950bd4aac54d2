/*
 * Stores and reads single string values, encrypted, in the vkeyid_settings SharedPreferences file,
 * using the key from ContextIntentFactory.getSecretKey in both directions. Both methods lock on
 * the class, so a read here never interleaves with a write here. Invalid input or any Throwable
 * makes a write do nothing and a read return null, so callers cannot tell a missing value from a
 * failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class SecureSettings {

    private static final String SEETINGS_FILE = "vkeyid_settings";

    public static void writeEncryptedValue(Context context, String key, String value) {
        synchronized (SecureSettings.class) {
            if (NotificationPermissionUtils.isEmpty(SEETINGS_FILE) || NotificationPermissionUtils.isEmpty(key) || context == null) {
                return;
            }
            try {
                // The stored string is ciphertext, so a value written here must be read back
                // through readEncryptedValue.
                String encrypted = ContextIntentFactory.encrypt(ContextIntentFactory.getSecretKey(), value);
                HashMap<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                PreferenceWriter.writeAll(context, SEETINGS_FILE, map);
            } catch (Throwable ignored) {
            }
        }
    }

    public static String readEncryptedValue(Context context, String key) {
        synchronized (SecureSettings.class) {
            if (context == null || NotificationPermissionUtils.isEmpty(SEETINGS_FILE) || NotificationPermissionUtils.isEmpty(key)) {
                return null;
            }
            try {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences(SEETINGS_FILE, 0);
                String encrypted = sharedPreferences.getString(key, "");
                if (NotificationPermissionUtils.isEmpty(encrypted)) {
                    return null;
                }
                return ContextIntentFactory.decrypt(ContextIntentFactory.getSecretKey(), encrypted);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}
