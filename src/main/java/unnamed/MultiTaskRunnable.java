package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.lang.reflect.Method;

/**
 * Runs one of several unrelated tasks chosen by kind; target must be of the type that kind casts
 * it to, or run throws ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AbsCommPictureFeature.onPermissionGranted((AbsCommPictureFeature) this.target);
                return;
            case 1:
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.recreateMethod;
                    int api = Build.VERSION.SDK_INT;
                    // API 28 and up recreates directly; older releases take the helper path so
                    // lifecycle callbacks can be tracked around the recreate.
                    if (api >= 28) {
                        activity.recreate();
                    } else {
                        // On 26 and 27 the reflective method is required because it is invoked
                        // below; other old releases only need one of the stop methods.
                        if ((api != 26 && api != 27 || method != null)
                                && (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)) {
                            try {
                                Object callbacks = RecreateHelper.callbacksField.get(activity);
                                if (callbacks != null) {
                                    Object mainThread = RecreateHelper.receiverField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateHelper.LifecycleCallbacks lifecycleCallbacks = new RecreateHelper.LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        // Posted before the recreate call so it is queued on the
                                        // main handler ahead of the unregister step.
                                        handler.post(new CallbackRunnable(lifecycleCallbacks, callbacks));
                                        try {
                                            if (api == 26 || api == 27) {
                                                // Argument count and order must match the reflected
                                                // method's signature exactly, or invoke throws and
                                                // the plain recreate below runs.
                                                method.invoke(mainThread, callbacks, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Unregistering in finally keeps the callbacks from
                                            // staying registered on the application if invoke or
                                            // recreate throws.
                                            handler.post(new UnregisterRunnable(application, lifecycleCallbacks));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when reflection fields are unavailable, return null, or throw.
                        activity.recreate();
                    }
                }
                return;
            default:
                AppWidgetCenter.inspectAutoNotifyAllWidgets((AppWidgetCenter) this.target);
                return;
        }
    }
}
