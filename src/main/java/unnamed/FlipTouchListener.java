/*
 * Forwards every touch on the clock view, together with the shared touch point, to the activity's
 * tap handler.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;

/** Touches on the flip clock: a tap opens the settings drawer. */
public final class FlipTouchListener implements View.OnTouchListener {
    public final FlipClockActivity activity;
    public final PointF touchPoint;

    public FlipTouchListener(FlipClockActivity activity, PointF touchPoint) {
        this.activity = activity;
        this.touchPoint = touchPoint;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FlipClockActivity.handleTouchTap(activity, touchPoint, event);
        // Returning true consumes every event, so the view's own click handling never sees them.
        return true;
    }
}
