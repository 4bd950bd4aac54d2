package unnamed;

import android.view.animation.Interpolator;

/**
 * Decelerating curve for Scroller animations: fast at the start, easing into the end.
 */
public final class ScrollInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float remaining = 1f - input;
        // This is 1 - (1 - t)^3: 0 gives 0, 0.5 gives 0.875, and 1 gives 1.
        return 1f - remaining * remaining * remaining;
    }
}
