package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener that makes the end icon visible when the animation starts.
 */
public final class EndIconVisibilityListener extends AnimatorListenerAdapter {

    /**
     * The icon is shown through this layout's field when the animation starts.
     */
    public final com.google.android.material.textfield.u370 textInputLayout;

    public EndIconVisibilityListener(com.google.android.material.textfield.u370 textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The icon becomes visible at the start rather than the end, so it is on screen for the
        // whole animation.
        this.textInputLayout.Ͱ.setEndIconVisible(true);
    }
}
