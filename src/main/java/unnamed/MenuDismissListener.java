/*
 * Reverses the window-fade animator when the popup menu closes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.PopupWindow;

/** The more-menu closed: the window's fade runs back to opaque. */
public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final Activity activity;
    public final ValueAnimator animator;

    public MenuDismissListener(Activity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onDismiss() {
        // reverse runs the animation back from its current point, so a menu closed mid-fade
        // returns smoothly instead of jumping.
        animator.reverse();
    }
}
