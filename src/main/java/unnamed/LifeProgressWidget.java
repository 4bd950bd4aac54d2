/*
 * Binds the views of a life-progress layout to typed handles: container layouts, a background
 * image, four progress bars with title and value texts for life, year, month and day, and three
 * top-level frames. Every handle is created against the same RemoteContext, in a fixed order where
 * each ViewMapper call is given the preceding view and its id. Unlike LifeProgressBarWidget it
 * holds no per-row frame layouts, so each row starts directly with its progress bar. Both
 * accessors return root.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * 生活进度对象视图
 */
public final class LifeProgressWidget implements ContextHolder {
    public final RemoteContext root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVProgressBar lifeProgressPb;
    public final RVTextView lifeTitleTv;
    public final RVTextView lifeTv;
    public final RVProgressBar yearProgressPb;
    public final RVTextView yearTitleTv;
    public final RVTextView yearTv;
    public final RVProgressBar monthProgressPb;
    public final RVTextView monthTitleTv;
    public final RVTextView monthTv;
    public final RVProgressBar dayProgressPb;
    public final RVTextView dayTitleTv;
    public final RVTextView dayTv;
    public final RVFrameLayout topLayout;
    public final RVFrameLayout bottomLayout;
    public final RVFrameLayout wgtTopLayout;
    
    public LifeProgressWidget(RemoteContext root) {
        // Passed into every ViewMapper call. Views created directly with new are recorded by the
        // put right after them.
        HashMap map = new HashMap<>();
        this.root = root;
        parentLayout = new RVRelativeLayout(root, R.id.parent_layout);
    wgtViewLayout = ViewMapper.putRelativeLayout(map, R.id.parent_layout, parentLayout, root, R.id.wgt_view_layout);
        square = ViewMapper.putImageViewByRelative(map, R.id.wgt_view_layout, wgtViewLayout, root, R.id.square);
    bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, square, root, R.id.bg_layout);
        map.put(R.id.bg_layout, bgLayout);
        lifeProgressPb = new RVProgressBar(root, R.id.life_progress_pb);
        map.put(R.id.life_progress_pb, lifeProgressPb);
    lifeTitleTv = new RVTextView(root, R.id.life_title_tv);
    // Each value text is obtained from its title text, and the following put also stores it under
    // its own id.
    lifeTv = ViewMapper.putTextViewByView(map, R.id.life_title_tv, lifeTitleTv, root, R.id.life_tv);
        map.put(R.id.life_tv, lifeTv);
        yearProgressPb = new RVProgressBar(root, R.id.year_progress_pb);
        map.put(R.id.year_progress_pb, yearProgressPb);
    yearTitleTv = new RVTextView(root, R.id.year_title_tv);
    yearTv = ViewMapper.putTextViewByView(map, R.id.year_title_tv, yearTitleTv, root, R.id.year_tv);
        map.put(R.id.year_tv, yearTv);
        monthProgressPb = new RVProgressBar(root, R.id.month_progress_pb);
        map.put(R.id.month_progress_pb, monthProgressPb);
    monthTitleTv = new RVTextView(root, R.id.month_title_tv);
    monthTv = ViewMapper.putTextViewByView(map, R.id.month_title_tv, monthTitleTv, root, R.id.month_tv);
        map.put(R.id.month_tv, monthTv);
        dayProgressPb = new RVProgressBar(root, R.id.day_progress_pb);
        map.put(R.id.day_progress_pb, dayProgressPb);
    dayTitleTv = new RVTextView(root, R.id.day_title_tv);
    dayTv = ViewMapper.putTextViewByView(map, R.id.day_title_tv, dayTitleTv, root, R.id.day_tv);
    // The day value text anchors topLayout, which anchors bottomLayout, which anchors
    // wgtTopLayout. These three lines must keep this order because each reads the field assigned
    // by the line before.
    topLayout = ViewMapper.putFrameLayoutByText(map, R.id.day_tv, dayTv, root, R.id.top_layout);
    bottomLayout = ViewMapper.putFrameLayout(map, R.id.top_layout, topLayout, root, R.id.bottom_layout);
    wgtTopLayout = ViewMapper.putFrameLayout(map, R.id.bottom_layout, bottomLayout, root, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    
    /**
     * Returns the constructor's RemoteContext; getRoot below returns the same object.
     */
    @Override
    public RemoteContext getContext() {
        return root;
    }

    @Override
    public RemoteContext getRoot() {
    return root;
    }
}
