package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * The point that marks the current temperature on weather style 2's range
 * (appwidget_weather_style_2_child_point).
 */
public final class ChildPointViews {
    public final RemoteContext remoteViews;
    public final RVImageView point;

    /**
     * The point image lives in the same RemoteContext as the layout.
     */
    public ChildPointViews(RemoteContext context) {
        remoteViews = context;
        point = new RVImageView(context, R.id.point_img);
    }

    /** The point's layout, to be added to the range. */
    public RemoteContext getPointView() {
        // The whole layout, not just the image.
        return remoteViews;
    }
}
