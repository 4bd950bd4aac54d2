/*
 * Wraps the views of one quick-start item, in two shapes chosen by which constructor runs. The
 * RemoteContext constructor builds a linear container holding an icon image and a name text, with
 * layoutType 0. The SquareImageRemoteViews constructor builds a frame holding two images, with
 * layoutType 1. Shared fields are typed broadly, so callers pick the cast from layoutType.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuickStartItemWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVView bgContainer;
    public final RVImageView imageView;
    /**
     * A text view when layoutType is 0, and an image view on img_fit_center when it is 1.
     */
    public final RVView labelView;

    public final int layoutType;

    /**
     * Chains container, icon image and name text through ViewMapper, so each step gets the view
     * created just before it.
     */
    public QuickStartItemWidget(RemoteContext host) {
        layoutType = 0;
        HashMap children = new HashMap<>();
        this.host = host;
        bgContainer = new RVLinearLayout(host, R.id.quick_item_layout);
        imageView = ViewMapper.putImageViewByLayout(children, R.id.quick_item_layout, (RVLinearLayout) bgContainer, host, R.id.quick_start_item_icon_img);
        labelView = ViewMapper.putAndCreateTextView(children, R.id.quick_start_item_icon_img, imageView, host, R.id.quick_start_item_name_tv);
        children.put(R.id.quick_start_item_name_tv, (RVTextView) labelView);
    }

    @Override
    public final RemoteContext getContext() {
        return getHost();
    }

    @Override
    public final RemoteContext getHost() {
        switch (layoutType) {
            case 0:
                return host;
        }
        // Only reached when layoutType is 1. That value is set only by the constructor whose host
        // parameter is a SquareImageRemoteViews, so this cast succeeds.
        return (SquareImageRemoteViews) host;
    }

    /**
     * Creates all three views directly with new and puts each in the map, with no ViewMapper
     * chaining.
     */
    public QuickStartItemWidget(SquareImageRemoteViews host) {
        layoutType = 1;
        HashMap children = new HashMap<>();
        this.host = host;
        bgContainer = new RVFrameLayout(host, R.id.bg_container);
        children.put(R.id.bg_container, (RVFrameLayout) bgContainer);
        imageView = new RVImageView(host, R.id.img_center_crop);
        children.put(R.id.img_center_crop, imageView);
        labelView = new RVImageView(host, R.id.img_fit_center);
        children.put(R.id.img_fit_center, (RVImageView) labelView);
    }
}
