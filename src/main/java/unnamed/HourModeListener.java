/*
 * Check listener shared by two screens: kind 0 forwards the checked state to the flip clock's
 * 24-hour setting, and kind 1 passes the button and state to the hot-type picker. target must
 * match the kind's class, or the cast throws ClassCastException; other kinds do nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.widget.news.feature.PickHotTypeFeature;

/** Check listener of the 24-hour toggle (kind 0, flip clock) and of the hot list sources (kind 1). */
public final class HourModeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public HourModeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 0) {
            FlipClockActivity.setHour24Format((FlipClockActivity) target, isChecked);
        } else if (kind == 1) {
            PickHotTypeFeature.onHotTypeChecked((PickHotTypeFeature) target, buttonView, isChecked);
        }
    }
}
