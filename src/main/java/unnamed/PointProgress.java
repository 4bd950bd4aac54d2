package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

/**
 * The day's temperature range as a row of dots: the dots before the current temperature and the
 * dots after it, with the marker placed between them by the caller.
 */
public final class PointProgress {
    /** Dots in the whole range. */
    public static final int POINT_COUNT = 20;

    /**
     * Two rows of dots, before and after the marker; progress (0..1) is where the current
     * temperature stands in the day's range.
     */
    public static RemoteViews[] progressViews(float progress) {
        // Clamped, then rounded to whole dots: 0.37 gives round(7.4) = 7 before and 13 after. A
        // NaN gives 0 before. The two rows always add up to 20.
        int before = Math.round(Math.max(0f, Math.min(1f, progress)) * POINT_COUNT);
        return new RemoteViews[]{points(before), points(POINT_COUNT - before)};
    }

    private static RemoteViews points(int count) {
        String pkg = AppContextHolder.getContext().getPackageName();
        RemoteViews row = new RemoteViews(pkg, R.layout.appwidget_weather_style_2_progress);
        // A count of 0 gives an empty row, as at either end of the range.
        for (int i = 0; i < count; i++) {
            row.addView(R.id.progress_layout, new RemoteViews(pkg, R.layout.appwidget_weather_style_2_progress_point));
        }
        return row;
    }
}
