package unnamed;

import android.content.Context;

/**
 * Hands out system services from the application context.
 */
public final class ServiceHolder {
    private static final ServiceHolder INSTANCE = new ServiceHolder();

    public static ServiceHolder get() {
        return INSTANCE;
    }

    public Object getVibrator() {
        // Uses the application context, so no activity is held. The result must be cast to
        // Vibrator by the caller and may be null on a device without one.
        return AppContextHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }
}
