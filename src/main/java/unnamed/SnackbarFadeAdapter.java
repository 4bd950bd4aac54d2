/*
 * Animator listener with two roles. For a snackbar, it fades the content views out when the
 * animation starts and calls Ͳ on the bar when it ends. For a FrameCycler, it moves to the next
 * frame each time the animation repeats.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeAdapter extends AnimatorListenerAdapter {

  public final int kind;
  public final Object target;

  public SnackbarFadeAdapter(FrameCycler frameCycler) {
    this.kind = 1;
    this.target = frameCycler;
  }

  /**
   * n is not stored, and every bar adapter is kind 0.
   */
  public SnackbarFadeAdapter(BaseTransientBottomBar bar, int n) {
    this.kind = 0;
    this.target = bar;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    switch (kind) {
      case 0:
        {
          com.google.android.material.snackbar.BaseTransientBottomBar bar =
              (com.google.android.material.snackbar.BaseTransientBottomBar) target;
          bar.Ͳ();
        }
        break;
      default:
        {
          super.onAnimationEnd(animator);
        }
        break;
    }
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    switch (kind) {
      case 1:
        super.onAnimationRepeat(animator);
        FrameCycler frameCycler = (FrameCycler) this.target;
        // The index wraps modulo the frame count, so with three frames it goes 0, 1, 2, 0.
        // needsRedraw then marks the new frame for drawing.
        frameCycler.frameIndex =
            (frameCycler.frameIndex + 1) % frameCycler.animation.frames.length;
        frameCycler.needsRedraw = true;
        break;
      default:
        super.onAnimationRepeat(animator);
        break;
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch (kind) {
      case 0:
        BaseTransientBottomBar transientBottomBar = (BaseTransientBottomBar) this.target;
        SnackbarContentLayout layout = (SnackbarContentLayout) transientBottomBar.ͳ;
        // This reverses the fade-in in SnackbarAnimatorAdapter. Opacity goes from 1 to 0 over 180
        // ms with no delay, and a hidden second view is left untouched.
        layout.ͱ.setAlpha(1f);
        layout.ͱ.animate()
            .alpha(0f)
            .setDuration(180L)
            .setStartDelay(0L)
            .start();
        if (layout.Ͳ.getVisibility() == View.VISIBLE) {
          layout.Ͳ.setAlpha(1f);
          layout.Ͳ.animate()
              .alpha(0f)
              .setDuration(180L)
              .setStartDelay(0L)
              .start();
        }
        break;
      default:
        super.onAnimationStart(animator);
        break;
    }
  }
}
