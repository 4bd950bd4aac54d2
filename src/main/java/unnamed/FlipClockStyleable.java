package unnamed;

import com.example.raccoon.dialogwidget.R;

/** Attributes of the control seekbar: icon, icon rotation, icon tint, max, min, progress. */
public final class FlipClockStyleable {
    /**
     * This is the same array R holds, not a copy, so writing into it changes it for every user.
     */
    public static final int[] ATTRS = R.styleable.ControlSeekbar;

    private FlipClockStyleable() {
    }
}
