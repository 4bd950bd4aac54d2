/*
 * Builds the remote views for a single entry: a frame root, a title text, a point image inside a
 * relative wrapper and a time text. Each view after the root comes from a ViewMapper call chained
 * from the view made before it, and all are collected in a local map keyed by resource id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ItemTimeWidgetLayout implements ContextHolder {
    public final RemoteContext context;

    public final RVFrameLayout parentLayout;
    public final RVTextView itemTitle1;
    public final RVRelativeLayout itemPointWrap;
    public final RVImageView itemPoint;
    public final RVTextView itemTime1;

    public ItemTimeWidgetLayout(RemoteContext context) {
        HashMap<Integer, RVView> viewMap;
        viewMap = new HashMap<>();
        this.context = context;

        this.parentLayout = new RVFrameLayout(context, R.id.parent_layout);
        // The title is chained from the frame root, and each following call needs the field
        // assigned just before it.
        this.itemTitle1 = ViewMapper.registerTextView(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
        this.itemPointWrap = ViewMapper.putAndCreateRelativeLayout(viewMap, R.id.item_title1, this.itemTitle1, context, R.id.item_point_wrap);
        this.itemPoint = ViewMapper.registerImageView(viewMap, R.id.item_point_wrap, this.itemPointWrap, context, R.id.item_point);
        this.itemTime1 = ViewMapper.putAndCreateTextView(viewMap, R.id.item_point, this.itemPoint, context, R.id.item_time1);
        // The time text ends the chain, so it is added to the map by hand.
        viewMap.put(R.id.item_time1, this.itemTime1);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
