/*
 * Builds the remote-view set for one of four widget layouts. All four start with a relative root,
 * a wgt_view_layout relative layout, an image and a frame chained from it, and then differ by
 * layoutType. Field names fit only some branches. analogClock, analogClockLayout and topLayout
 * hold an analog clock, its frame and the top frame in branch 1. In branch 2 they hold a history
 * list, the top frame and a HistoryListHelper. In branch 3 they hold two button images and the top
 * frame, and otherwise a title text, a content frame and the top frame. Code reading these fields
 * has to cast them according to layoutType.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WidgetLayoutBuilder implements ContextHolder {
    public final int layoutType;

    public final RemoteContext context;

    /**
     * Always the relative layout with id parent_layout; every branch starts its ViewMapper chain
     * from it.
     */
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout viewLayout;
    /**
     * The square image in branches 1 and 2 and in the default branch, but the web_view_img image
     * in branch 3.
     */
    public final RVImageView squareImage;
    /**
     * The bg_layout frame except in branch 3, where it is the tip_layout frame.
     */
    public final RVFrameLayout bgLayout;
    /**
     * Typed RVView because it holds an RVAnalogClock, an RVListView, an RVImageView or an
     * RVTextView, depending on the branch.
     */
    public final RVView analogClock;
    /**
     * The analog_clock_layout frame only in branch 1; it is the wgt_top_layout frame in branches 2
     * and 3 and the content frame in the default branch.
     */
    public final RVFrameLayout analogClockLayout;
    /**
     * Typed Object so that branch 2 can store a HistoryListHelper; the other branches store an
     * image view or a frame layout here.
     */
    public final Object topLayout;

    public WidgetLayoutBuilder(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;

        switch (layoutType) {
            case 1: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.squareImage = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, this.squareImage, context, R.id.bg_layout);
                // In this branch the clock's frame is chained from bg_layout and closes the chain,
                // so it is added to the map by hand.
                this.analogClockLayout = ViewMapper.putFrameLayout(viewMap, R.id.bg_layout, this.bgLayout, context, R.id.analog_clock_layout);
                viewMap.put(R.id.analog_clock_layout, this.analogClockLayout);
                // The clock and the top frame are created with new rather than chained, and each
                // is added to the map separately.
                this.analogClock = new RVAnalogClock(context, R.id.analog_clock);
                viewMap.put(R.id.analog_clock, (RVAnalogClock)this.analogClock);
                this.topLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, (RVFrameLayout)this.topLayout);
                break;
            }
            case 2: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.squareImage = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, this.squareImage, context, R.id.bg_layout);
                viewMap.put(R.id.bg_layout, this.bgLayout);
                // Branch 2 stores a HistoryListHelper here and gives it a linear layout for the
                // empty id; that layout is not added to the map.
                this.topLayout = new HistoryListHelper(context);
                ((HistoryListHelper)this.topLayout).emptyLayout = new RVLinearLayout(context, R.id.empty);
                // The list view and the top frame are built directly, not chained, and each is put
                // into the map by hand.
                this.analogClock = new RVListView(context, R.id.history_list);
                viewMap.put(R.id.history_list, (RVListView) this.analogClock);
                this.analogClockLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.analogClockLayout);
                break;
            }
            case 3: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                // Branch 3 swaps the square and bg_layout ids for web_view_img and tip_layout.
                this.squareImage = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, this.viewLayout, context, R.id.web_view_img);
                this.bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.web_view_img, this.squareImage, context, R.id.tip_layout);
                // The two button images are chained from tip_layout and the top frame from the
                // right button, so these three fields must be set in this order.
                this.topLayout = ViewMapper.putAndCreateImageView(viewMap, R.id.tip_layout, this.bgLayout, context, R.id.left_btn);
                this.analogClock = ViewMapper.putImageViewByView(viewMap, R.id.left_btn, (RVImageView)this.topLayout, context, R.id.right_btn);
                this.analogClockLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.right_btn, (RVImageView)this.analogClock, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.analogClockLayout);
                break;
            }
            default: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.squareImage = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, this.squareImage, context, R.id.bg_layout);
                // The default branch chains a title text from bg_layout, then a content frame,
                // then the top frame stored in topLayout.
                this.analogClock = ViewMapper.registerTextView(viewMap, R.id.bg_layout, this.bgLayout, context, R.id.title_tv);
                this.analogClockLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.title_tv, (RVTextView)this.analogClock, context, R.id.content);
                this.topLayout = ViewMapper.putFrameLayout(viewMap, R.id.content, this.analogClockLayout, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, (RVFrameLayout)this.topLayout);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Every case returns the same field, so layoutType does not affect the result.
        switch (layoutType) {
            case 0: {
                return context;
            }
            case 1: {
                return context;
            }
            case 2: {
                return context;
            }
            default: return context;
        }
    }
}
