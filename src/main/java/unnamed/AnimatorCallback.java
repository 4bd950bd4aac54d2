/*
 * Adapts Animator events to one of two targets, chosen by which constructor was used. Kind 0 wraps
 * a TransitionHolder and acts only when the animation ends. Kind 1 forwards start, end and cancel
 * to an AnimationCallback2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallback extends AnimatorListenerAdapter {
	
	public final int kind;
	public final Object target;
	
	public AnimatorCallback(TransitionHolder ref) {
		super();
		this.kind = 0x0;
		this.target = ref;
	}
	
	public AnimatorCallback(AnimationCallback2 callback, View view) {
		super();
		this.kind = 0x1;
		this.target = callback;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		switch (kind) {
			case 0x0:
				break;
			default:
				((AnimationCallback2)target).onCancel();
				return;
		}
		super.onAnimationCancel(animation);
	}
	
	@Override
    public final void onAnimationEnd(Animator animator) {
        TransitionHolder holder;
		switch (kind) {
			case 0x0:
				break;
			default:
				((AnimationCallback2)target).onEnd();
				return;
		}
       	// For kind 0, the holder's onAnimationFinished runs before its endListener.onEnd, and that
       	// order is kept on every end.
       	super.onAnimationEnd(animator);
		holder = (TransitionHolder)target;
        holder.onAnimationFinished();
        holder.endListener.onEnd();
    }
	
	@Override
    public void onAnimationStart(Animator animation) {
		switch (kind) {
			case 0x0:
				break;
			default:
				((AnimationCallback2)target).onStart();
				return;
		}
		super.onAnimationStart(animation);
	}
}
