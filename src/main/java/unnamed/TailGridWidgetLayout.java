/*
 * Builds a relative root and two app icon images for a remote layout. Each icon comes from a
 * ViewMapper call given the view and id created just before it, and all of them are gathered in a
 * local map keyed by resource id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class TailGridWidgetLayout implements ContextHolder {
    public final RemoteContext context;

    public final RVRelativeLayout tailGridLayout;
    public final RVImageView appIcon1;
    public final RVImageView appIcon2;

    public TailGridWidgetLayout(RemoteContext context) {
        HashMap<Integer, RVView> viewMap;
        viewMap = new HashMap<>();
        this.context = context;

        this.tailGridLayout = new RVRelativeLayout(context, R.id.tail_grid_parent_layout);
        this.appIcon1 = ViewMapper.registerImageView(viewMap, R.id.tail_grid_parent_layout, this.tailGridLayout, context, R.id.app_icon_1_img);
        // The second icon is chained from the first, so appIcon1 must be assigned before this
        // call.
        this.appIcon2 = ViewMapper.putImageViewByView(viewMap, R.id.app_icon_1_img, this.appIcon1, context, R.id.app_icon_2_img);
        viewMap.put(R.id.app_icon_2_img, this.appIcon2);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
