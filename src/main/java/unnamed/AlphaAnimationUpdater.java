/*
 * Feeds each frame's float from a ValueAnimator into the target property's applyValue.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedProperty target;

    public AlphaAnimationUpdater(AnimatedProperty target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedProperty alpha = this.target;
        // The animated value must be a Float; any other type throws ClassCastException.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        alpha.applyValue(floatValue);
    }
}
