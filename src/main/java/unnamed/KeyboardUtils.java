package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers, with the dp and colour conversions their callers use beside them.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Focuses the field and asks for the keyboard once the view is attached.
     */
    public static void showKeyboard(EditText editText) {
        // Made focusable in touch mode too, or requestFocus fails on a touch device.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posted so the request runs after attachment and focus; asked at once, the keyboard may
        // not open.
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT lets the system decline to show it or hide it again later.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    public static void showInputKeyboard(EditText editText) {
        showKeyboard(editText);
    }

    /**
     * Hides the keyboard from the focused view, or from the input when nothing has focus.
     */
    public static void hideInputKeyboard(View focus, View input) {
        // The focused view wins when both are given; with neither, nothing happens.
        View view = focus != null ? focus : input;
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the chosen view's window token, so hiding works even when input is not focused.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // input loses focus even when the focused view was used to hide the keyboard.
        if (input != null) {
            input.clearFocus();
        }
    }

    public static float dpToPx(Context context, float dp) {
        return ByteFormatter.dpToPx(context, dp);
    }

    public static float toPx(Context context, int dp) {
        return toPx(context, (float) dp);
    }

    public static float toPx(Context context, float dp) {
        return ByteFormatter.dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        // Truncated toward zero: 2.75 px becomes 2.
        return (int) ByteFormatter.dpToPx(context, dp);
    }

    /**
     * Mixes two ARGB colours channel by channel; fraction 0 gives from, 1 gives to.
     */
    public static int blendColor(int from, float fraction, int to) {
        // >>> keeps alpha in 0..255; a signed shift would make an opaque colour's alpha negative.
        int a = blend(from >>> 24, to >>> 24, fraction);
        int r = blend((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
        int g = blend((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
        int b = blend(from & 0xff, to & 0xff, fraction);
        // 0xFF000000 and 0xFFFFFFFF at 0.5 give 0xFF808080: each channel blends to 127.5, which
        // rounds to 128.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        // fraction must stay within 0 to 1, or a channel can leave 0..255 and spill into its
        // neighbour.
        return Math.round(from + (to - from) * fraction);
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network counts as offline.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The text with what an HTTP header can't carry (characters outside printable ASCII) left out. */
    public static String toHeaderValue(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps tab and 0x20 through 0x7e; control characters and all non-ASCII text are
            // dropped, so "a中b" becomes "ab".
            if (c == '\t' || (c > 0x1f && c < 0x7f)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
