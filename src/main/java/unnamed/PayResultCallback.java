/*
 * Receives a string result for the shared AuthCallbackHolder and wakes one thread waiting on the
 * given lock object.
 */
package unnamed;

import com.alipay.sdk.app.APayEntranceActivity;

public final class PayResultCallback implements APayEntranceActivity.u370 {
    public final AuthCallbackHolder owner;
    public final Object lock;

    public PayResultCallback(AuthCallbackHolder owner, Object obj) {
        this.owner = owner;
        lock = obj;
    }

    // Stores the result and wakes the thread waiting on the lock.
    @Override
    public final void a(String str) {
        // Set before notifying, so the woken thread sees the value.
        owner.result = str;
        Object obj = lock;
        synchronized (obj) {
            try {
                obj.notify();
            } catch (Throwable th) {
                // A failed notify is reported, not thrown.
                ErrorReporter.report(owner.context, "biz", "BSAResultEx", th);
            }
        }
    }
}
