package unnamed;

import android.content.Intent;

/**
 * Reads the fallback intent in "sub_intent_key" with the typed getter of Android 13 and later.
 */
public final class SubIntentReader {

    public static Object read(Intent intent) {
        // This overload exists only from API 33 onwards. Older devices throw NoSuchMethodError
        // here.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }
}
