/*
 * Builds a list of three items as RV view objects on one RemoteContext. Each item has a title, a
 * point wrap and a point image, and the first two also have a time text. Views are created in one
 * continuous chain, each ViewMapper call taking the view built just before it, so the call order
 * is the layout order. The int argument is only stored, because both constructor branches build
 * the same views.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ThreeItemListWidget implements ContextHolder {
    public final RemoteContext context;
    public final RVLinearLayout parentLayout;
    public final RVTextView titleView1;
    public final RVRelativeLayout pointWrap1;
    public final RVImageView pointView1;
    public final RVTextView timeView1;
    public final RVTextView titleView2;
    public final RVRelativeLayout pointWrap2;
    public final RVImageView pointView2;
    public final RVTextView timeView2;
    public final RVTextView titleView3;
    public final RVRelativeLayout pointWrap3;
    public final RVImageView pointView3;
    /**
     * Stored but only read by getContext, which returns the context for every value; kinds 0, 1
     * and 5 all produce identical widgets.
     */
    public final int kind;

    /**
     * Every field except kind is final, so each branch must assign all thirteen before returning;
     * a change to one branch is not mirrored in the other automatically.
     */
    public ThreeItemListWidget(RemoteContext context, int i) {
        this.kind = i;
        switch (i) {
            case 1: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVLinearLayout(context, R.id.parent_layout);
                // Chain order: parent_layout, item_title1, item_point_wrap1, item_point1,
                // item_time1, item_title2, and so on, each step passing the previous id and view
                // to the next helper call.
                this.titleView1 = ViewMapper.putTextView(map, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
                this.pointWrap1 = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title1, this.titleView1, context, R.id.item_point_wrap1);
                this.pointView1 = ViewMapper.registerImageView(map, R.id.item_point_wrap1, this.pointWrap1, context, R.id.item_point1);
                this.timeView1 = ViewMapper.putAndCreateTextView(map, R.id.item_point1, this.pointView1, context, R.id.item_time1);
                this.titleView2 = ViewMapper.putTextViewByView(map, R.id.item_time1, this.timeView1, context, R.id.item_title2);
                this.pointWrap2 = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title2, this.titleView2, context, R.id.item_point_wrap2);
                this.pointView2 = ViewMapper.registerImageView(map, R.id.item_point_wrap2, this.pointWrap2, context, R.id.item_point2);
                this.timeView2 = ViewMapper.putAndCreateTextView(map, R.id.item_point2, this.pointView2, context, R.id.item_time2);
                this.titleView3 = ViewMapper.putTextViewByView(map, R.id.item_time2, this.timeView2, context, R.id.item_title3);
                // The third wrap uses the id item_point_wrap with no digit, and the third item
                // gets no time view, so pointView3 ends the chain.
                this.pointWrap3 = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title3, this.titleView3, context, R.id.item_point_wrap);
                this.pointView3 = ViewMapper.registerImageView(map, R.id.item_point_wrap, this.pointWrap3, context, R.id.item_point3);
                // The last link is not passed to any further helper, so it is put into the map
                // directly.
                map.put(R.id.item_point3, this.pointView3);
                return;
            }
            // Identical to case 1 view for view; it handles every kind other than 1.
            default: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVLinearLayout(context, R.id.parent_layout);
                this.titleView1 = ViewMapper.putTextView(map, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
                this.pointWrap1 = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title1, this.titleView1, context, R.id.item_point_wrap1);
                this.pointView1 = ViewMapper.registerImageView(map, R.id.item_point_wrap1, this.pointWrap1, context, R.id.item_point1);
                this.timeView1 = ViewMapper.putAndCreateTextView(map, R.id.item_point1, this.pointView1, context, R.id.item_time1);
                this.titleView2 = ViewMapper.putTextViewByView(map, R.id.item_time1, this.timeView1, context, R.id.item_title2);
                this.pointWrap2 = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title2, this.titleView2, context, R.id.item_point_wrap2);
                this.pointView2 = ViewMapper.registerImageView(map, R.id.item_point_wrap2, this.pointWrap2, context, R.id.item_point2);
                this.timeView2 = ViewMapper.putAndCreateTextView(map, R.id.item_point2, this.pointView2, context, R.id.item_time2);
                this.titleView3 = ViewMapper.putTextViewByView(map, R.id.item_time2, this.timeView2, context, R.id.item_title3);
                this.pointWrap3 = ViewMapper.putAndCreateRelativeLayout(map, R.id.item_title3, this.titleView3, context, R.id.item_point_wrap);
                this.pointView3 = ViewMapper.registerImageView(map, R.id.item_point_wrap, this.pointWrap3, context, R.id.item_point3);
                map.put(R.id.item_point3, this.pointView3);
                return;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same context.
        switch (this.kind) {
            case 0:
                return this.context;
            default:
                return this.context;
        }
    }
}
