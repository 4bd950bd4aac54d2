/*
 * Adapts an animator listener so that, when an animation ends, it notifies the stored callback and
 * then removes itself from that animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final AnimationCallback callback;

    public AnimatorEndListener(AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.onAnimationFinished();
        animator.removeListener(this);
    }
}
