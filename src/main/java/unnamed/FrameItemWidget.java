/*
 * Builds a single list item as RV view objects on one RemoteContext: a frame root, an item layout,
 * a title, a point wrap with its image, and a time text. Views are created in layout order, and
 * each ViewMapper call takes the view built just before it, so the call order matches the chain
 * item_title1, item_point_wrap, item_point, item_time1.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class FrameItemWidget implements ContextHolder {

    public final RemoteContext context;
    public final RVFrameLayout rootLayout;
    public final RVRelativeLayout itemLayout;
    public final RVTextView titleView;
    public final RVRelativeLayout pointWrap;
    public final RVImageView pointView;
    public final RVTextView timeView;

    public FrameItemWidget(RemoteContext context) {
        HashMap map = new HashMap<>();
        this.context = context;

        this.rootLayout = new RVFrameLayout(context, R.id.parent_layout);
        this.itemLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.parent_layout, this.rootLayout, context, R.id.item_1_layout);
        // The item layout ends the first chain, so it is put into the map directly; the title then
        // starts a new chain with a plain constructor.
        map.put(R.id.item_1_layout, this.itemLayout);
        this.titleView = new RVTextView(context, R.id.item_title1);
        this.pointWrap = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title1, this.titleView, context, R.id.item_point_wrap);
        this.pointView = ViewMapper.registerImageView(map, R.id.item_point_wrap, this.pointWrap, context, R.id.item_point);
        this.timeView = ViewMapper.putAndCreateTextView(map, R.id.item_point, this.pointView, context, R.id.item_time1);
        // time1 is the last link, so it is added to the map directly.
        map.put(R.id.item_time1, this.timeView);
    }

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
