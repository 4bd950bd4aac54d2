package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;

/** Seconds toggle of the flip clock: saves the choice and swaps the clock layout. */
public final class ShowSecondListener implements CompoundButton.OnCheckedChangeListener {
    public final FlipClockActivity activity;

    public ShowSecondListener(FlipClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored in the shared MMKV instance, so the choice outlives the activity.
        AppPreferences2.mmkv.putBoolean("flip_clock_show_second", isChecked);
        activity.setShowSecond(isChecked);
        // Called after setShowSecond, so it sees the new choice.
        activity.updateHourDataType();
    }
}
