package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

/**
 * A bar split in two by a weight: two full-width rows laid over each other, the first filling the
 * weight's share from the start, the second the rest from the end (a row's weight sum of 1/share
 * gives its one child that share). Each row's comm_scale_layout takes the segment's view.
 */
public final class ScaleLayoutUtils {

    private ScaleLayoutUtils() {
    }

    public static RemoteViews[] createScaleViews(float weight) {
        String pkg = AppContextHolder.getContext().getPackageName();
        RemoteViews start = new RemoteViews(pkg, R.layout.comm_scale_layout_start);
        // Example: weight 0.25 gives start a sum of 4 (25%) and end a sum of about 1.33 (75%). The
        // weight must lie strictly between 0 and 1; at 0 or 1 one sum is infinite.
        start.setFloat(R.id.comm_scale_root, "setWeightSum", 1f / weight);
        RemoteViews end = new RemoteViews(pkg, R.layout.comm_scale_layout_end);
        end.setFloat(R.id.comm_scale_root, "setWeightSum", 1f / (1f - weight));
        return new RemoteViews[]{start, end};
    }
}
