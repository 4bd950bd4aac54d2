/*
 * Builds a fixed set of remote-view wrappers for a two-entry layout, where each entry has a title
 * text, a point image inside a relative wrapper and a time text. The constructor creates the root
 * linear layout with new and gets every later view from a ViewMapper call. Each call is handed the
 * id and view made just before it, so the calls form one chain in a fixed order. A local map keyed
 * by resource id collects the views, and the last view, the second time text, is put into it by
 * hand. getContext returns the context given to the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class DualItemWidgetLayout implements ContextHolder {
    /**
     * Chooses the constructor branch: 1 takes the first case and any other value the default.
     */
    public final int layoutType;

    public final RemoteContext context;

    /**
     * Root linear layout with id parent_layout; the chain of ViewMapper calls that builds the
     * other eight views starts from it.
     */
    public final RVLinearLayout parentLayout;
    public final RVTextView itemTitle1;
    public final RVRelativeLayout itemPointWrap1;
    public final RVImageView itemPoint1;
    public final RVTextView itemTime1;
    public final RVTextView itemTitle2;
    public final RVRelativeLayout itemPointWrap2;
    public final RVImageView itemPoint2;
    public final RVTextView itemTime2;

    public DualItemWidgetLayout(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;

        // Both branches run the same calls with the same ids, so layoutType does not change which
        // views are built here.
        switch (layoutType) {
            case 1: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.parentLayout = new RVLinearLayout(context, R.id.parent_layout);
                // Each call takes the map, the id and view of the previous link, the context and
                // the new view's id, so it needs the field assigned on the line before it.
                this.itemTitle1 = ViewMapper.putTextView(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
                this.itemPointWrap1 = ViewMapper.putAndCreateRelativeLayout(viewMap, R.id.item_title1, this.itemTitle1, context, R.id.item_point_wrap1);
                this.itemPoint1 = ViewMapper.registerImageView(viewMap, R.id.item_point_wrap1, this.itemPointWrap1, context, R.id.item_point1);
                this.itemTime1 = ViewMapper.putAndCreateTextView(viewMap, R.id.item_point1, this.itemPoint1, context, R.id.item_time1);
                this.itemTitle2 = ViewMapper.putTextViewByView(viewMap, R.id.item_time1, this.itemTime1, context, R.id.item_title2);
                this.itemPointWrap2 = ViewMapper.putAndCreateRelativeLayout(viewMap, R.id.item_title2, this.itemTitle2, context, R.id.item_point_wrap2);
                this.itemPoint2 = ViewMapper.registerImageView(viewMap, R.id.item_point_wrap2, this.itemPointWrap2, context, R.id.item_point2);
                this.itemTime2 = ViewMapper.putAndCreateTextView(viewMap, R.id.item_point2, this.itemPoint2, context, R.id.item_time2);
                // The second time text ends the chain, so no later call receives it, and it is
                // added with the map's own put.
                viewMap.put(R.id.item_time2, this.itemTime2);
                break;
            }
            default: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.parentLayout = new RVLinearLayout(context, R.id.parent_layout);
                // Same chain as case 1: title, point wrapper, point image and time text for each
                // of the two entries.
                this.itemTitle1 = ViewMapper.putTextView(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
                this.itemPointWrap1 = ViewMapper.putAndCreateRelativeLayout(viewMap, R.id.item_title1, this.itemTitle1, context, R.id.item_point_wrap1);
                this.itemPoint1 = ViewMapper.registerImageView(viewMap, R.id.item_point_wrap1, this.itemPointWrap1, context, R.id.item_point1);
                this.itemTime1 = ViewMapper.putAndCreateTextView(viewMap, R.id.item_point1, this.itemPoint1, context, R.id.item_time1);
                this.itemTitle2 = ViewMapper.putTextViewByView(viewMap, R.id.item_time1, this.itemTime1, context, R.id.item_title2);
                this.itemPointWrap2 = ViewMapper.putAndCreateRelativeLayout(viewMap, R.id.item_title2, this.itemTitle2, context, R.id.item_point_wrap2);
                this.itemPoint2 = ViewMapper.registerImageView(viewMap, R.id.item_point_wrap2, this.itemPointWrap2, context, R.id.item_point2);
                this.itemTime2 = ViewMapper.putAndCreateTextView(viewMap, R.id.item_point2, this.itemPoint2, context, R.id.item_time2);
                viewMap.put(R.id.item_time2, this.itemTime2);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same field, so the result does not depend on layoutType.
        switch (layoutType) {
            case 0: {
                return context;
            }
            default: return context;
        }
    }
}
