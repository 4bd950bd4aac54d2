package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/**
 * The image of a bar's end segment (its colour is set by the widget).
 */
public final class RightImageView {
    public final RemoteContext root;
    public final RVImageView imageView;

    public RightImageView(RemoteContext root) {
        this.root = root;
        // Always wraps progress_bg_img in the root's layout.
        imageView = new RVImageView(root, R.id.progress_bg_img);
    }
}
