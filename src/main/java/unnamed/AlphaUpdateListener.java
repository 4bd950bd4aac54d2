/*
 * On each animation frame, sets the animator's current value as the activity window's alpha,
 * fading the whole window.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

/** Fades the activity's window with the animator's value (1 is opaque). */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity activity;

    public AlphaUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The animator must produce Float values, and setAttributes is needed for the changed
        // alpha to take effect.
        params.alpha = (Float) animation.getAnimatedValue();
        activity.getWindow().setAttributes(params);
    }
}
