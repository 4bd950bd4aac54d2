/*
 * Contract for an AnimatorSet-backed animation: start, end and cancel callbacks, an int state,
 * reset and a running check.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public interface AnimatorStateListener {
    void onAnimationStart(Animator animation);

    void onAnimationEnd();

    void onAnimationCancel();

    int getState();

    void reset();

    boolean isRunning();

    AnimatorSet getAnimatorSet();

}
