/*
 * Stores every map entry as a string under its key in the named private preferences file, and
 * commits asynchronously with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Writes a map of values into a named SharedPreferences file.
 */
public final class PreferenceWriter {

    public static void write(Context context, String name, Map<String, Object> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Every value is stored as text: a null value becomes "null", and numbers lose their
            // type.
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}
