package unnamed;


import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;


/**
 * Runs one of several unrelated tasks chosen by kind; target must be of the type that kind casts
 * it to, or run throws ClassCastException. (Its merged activity recreate copied AndroidX core's
 * ActivityRecreator, which ActivityCompat.recreate runs.)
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
                ((AbsCommPictureFeature) this.target).picture();
                return;
            default:
                ((AppWidgetCenter) this.target).getMDelayInspectAutoNotifyAllWidget().run();
                return;
        }
    }
}
