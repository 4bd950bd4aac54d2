package unnamed;

import android.app.Activity;

/** A WeChat Pay order handed to WeChat, waiting for its answer. */
public final class PendingPurchase {
    public final Activity activity;
    public final String orderId;

    public PendingPurchase(Activity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    /** Told whether a payment went through. */
    public interface PayCallback {
        /**
         * Told once per answer. False covers every outcome in which the payment did not go
         * through.
         */
        void onPayFinished(boolean paid);
    }
}
