package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * The background of a widget, added into its bg layout: one image shown whole (for square
 * backgrounds) or cropped to fill. With show set, the chosen image is made visible and the other
 * hidden; without it, the caller picks.
 */
public class SquareImageRemoteViews extends RemoteContext {

    public final RVImageView imageView;

    /** Both images of the background, centre-crop and fit-centre, for callers that pick one. */
    public final QuickStartItemWidget imageHolder;

    public SquareImageRemoteViews(WidgetResources resource, boolean square, boolean show) {
        super(resource, R.layout.comm_remoteviews_square_image);
        // A square image uses fit-centre so it shows whole. Others use centre-crop to fill.
        imageView = findImageView(square ? R.id.img_fit_center : R.id.img_center_crop);
        imageHolder = new QuickStartItemWidget(this);
        if (show) {
            imageView.setViewVisible();
            // Hides the other image so only one of the two layers draws.
            findImageView(square ? R.id.img_center_crop : R.id.img_fit_center).setViewGone();
        }
    }

    /**
     * The id of the image that shows the background.
     */
    public int getImageViewId() {
        return imageView.getViewId();
    }

    public void setVisibility(int visibility) {
        // Acts on the whole bg_container, so both images show or hide together.
        setViewVisibility(R.id.bg_container, visibility);
    }

    public void setVisibility(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
