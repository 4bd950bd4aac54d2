package unnamed;

import android.util.Base64;

/**
 * A published text field carried in Base64, since DNS TXT data is plain ASCII.
 */
public final class ContentDecoder {
    public static byte[] decode(String text) {
        // Malformed Base64 throws IllegalArgumentException rather than returning null.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
