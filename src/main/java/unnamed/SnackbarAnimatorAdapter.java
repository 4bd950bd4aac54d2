/*
 * Animator listener that reacts by kind. Kind 0 fades in a snackbar's content views and calls ͳ on
 * the bar when the animation ends. Kind 1 sets a checked state and then calls start on ϩ at the
 * end. Kind 2 forwards start, end and cancel to an AnimatorStateListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorAdapter extends AnimatorListenerAdapter {

  public final int kind;
  public final Object target;

  public SnackbarAnimatorAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    switch (kind) {
      case 2:
        ((AnimatorStateListener) target).onAnimationCancel();
        break;
      default:
        super.onAnimationCancel(animator);
        break;
    }
  }

  @Override
  public final void onAnimationEnd(
      Animator animator
  ) {
    // Every kind other than 0 and 1 falls to the default here, while start and cancel forward only
    // kind 2. A kind of 3 would therefore reach the state listener on end only.
    switch (kind) {
      case 0:
        {
          com.google.android.material.snackbar.BaseTransientBottomBar bar =
              (com.google.android.material.snackbar.BaseTransientBottomBar) target;
          bar.ͳ();
        }
        break;
      case 1:
        {
          com.google.android.material.textfield.u371 owner =
              (com.google.android.material.textfield.u371) target;
          owner.Ͳ.setChecked(owner.ϣ);
          owner.ϩ.start();
        }
        break;
      default:
        {
          AnimatorStateListener stateListener = (AnimatorStateListener) target;
          stateListener.onAnimationEnd();
        }
        break;
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch (kind) {
      case 0:
        BaseTransientBottomBar transientBottomBar = (BaseTransientBottomBar) this.target;
        SnackbarContentLayout layout = (SnackbarContentLayout) transientBottomBar.ͳ;
        // Both views start fully transparent and reach full opacity over 180 ms after a 70 ms
        // delay. The second view is animated only when it is visible, so a hidden one keeps its
        // alpha.
        layout.ͱ.setAlpha(0f);
        layout.ͱ.animate()
            .alpha(1f)
            .setDuration(180L)
            .setStartDelay(70L)
            .start();
        if (layout.Ͳ.getVisibility() == View.VISIBLE) {
          layout.Ͳ.setAlpha(0f);
          layout.Ͳ.animate()
              .alpha(1f)
              .setDuration(180L)
              .setStartDelay(70L)
              .start();
        }
        break;
      case 2:
        AnimatorStateListener stateListener = (AnimatorStateListener) this.target;
        stateListener.onAnimationStart(animator);
        break;
      default:
        super.onAnimationStart(animator);
        break;
    }
  }
}
