/*
 * Binds the views of a life-progress layout to typed handles that share one RemoteContext. These
 * are nested containers, a background image, and four rows (life, year, month, day), each made of
 * a frame, a progress bar, a title text and a value text. The constructor builds them in layout
 * order, and most ViewMapper calls receive the view built just before plus that view's id. Each
 * step therefore needs the previous field to be assigned already. The only accessor is getContext,
 * which returns root.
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
 * 生活进度小组件
 */
public final class LifeProgressBarWidget implements ContextHolder {
    /**
     * Shared by every handle below and passed unchanged into each constructor and ViewMapper call.
     */
    public final RemoteContext root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVFrameLayout progressLifeBar;
    public final RVProgressBar lifeProgressPb;
    public final RVTextView lifeTitleTv;
    public final RVTextView lifeTv;
    public final RVFrameLayout progressYearBar;
    public final RVProgressBar yearProgressPb;
    public final RVTextView yearTitleTv;
    public final RVTextView yearTv;
    public final RVFrameLayout progressMonthBar;
    public final RVProgressBar monthProgressPb;
    public final RVTextView monthTitleTv;
    public final RVTextView monthTv;
    public final RVFrameLayout progressDayBar;
    public final RVProgressBar dayProgressPb;
    public final RVTextView dayTitleTv;
    public final RVTextView dayTv;
    public final RVFrameLayout topLayout;
    public final RVFrameLayout bottomLayout;
    public final RVFrameLayout wgtTopLayout;
    
    public LifeProgressBarWidget(RemoteContext root) {
        // Passed into every ViewMapper call and filled with explicit puts for views constructed
        // directly here.
        HashMap map = new HashMap<>();
        this.root = root;
        parentLayout = new RVRelativeLayout(root, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayout(map, R.id.parent_layout, parentLayout, root, R.id.wgt_view_layout);
        square = ViewMapper.putImageViewByRelative(map, R.id.wgt_view_layout, wgtViewLayout, root, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, square, root, R.id.bg_layout);
        progressLifeBar = ViewMapper.putFrameLayout(map, R.id.bg_layout, bgLayout, root, R.id.progress_life_bar);
        map.put(R.id.progress_life_bar, progressLifeBar);
        // Constructed directly rather than through ViewMapper; the put that follows is what
        // records it in the map.
        lifeProgressPb = new RVProgressBar(root, R.id.life_progress_pb);
        map.put(R.id.life_progress_pb, lifeProgressPb);
        lifeTitleTv = new RVTextView(root, R.id.life_title_tv);
        // The value text is built from the title text just before it, and the next row's frame is
        // built from this value text. This chains row to row in the order life, year, month, day.
        lifeTv = ViewMapper.putTextViewByView(map, R.id.life_title_tv, lifeTitleTv, root, R.id.life_tv);
        progressYearBar = ViewMapper.putFrameLayoutByText(map, R.id.life_tv, lifeTv, root, R.id.progress_year_bar);
        map.put(R.id.progress_year_bar, progressYearBar);
        yearProgressPb = new RVProgressBar(root, R.id.year_progress_pb);
        map.put(R.id.year_progress_pb, yearProgressPb);
        yearTitleTv = new RVTextView(root, R.id.year_title_tv);
        yearTv = ViewMapper.putTextViewByView(map, R.id.year_title_tv, yearTitleTv, root, R.id.year_tv);
        progressMonthBar = ViewMapper.putFrameLayoutByText(map, R.id.year_tv, yearTv, root, R.id.progress_month_bar);
        map.put(R.id.progress_month_bar, progressMonthBar);
        monthProgressPb = new RVProgressBar(root, R.id.month_progress_pb);
        map.put(R.id.month_progress_pb, monthProgressPb);
        monthTitleTv = new RVTextView(root, R.id.month_title_tv);
        monthTv = ViewMapper.putTextViewByView(map, R.id.month_title_tv, monthTitleTv, root, R.id.month_tv);
        progressDayBar = ViewMapper.putFrameLayoutByText(map, R.id.month_tv, monthTv, root, R.id.progress_day_bar);
        map.put(R.id.progress_day_bar, progressDayBar);
        dayProgressPb = new RVProgressBar(root, R.id.day_progress_pb);
        map.put(R.id.day_progress_pb, dayProgressPb);
        dayTitleTv = new RVTextView(root, R.id.day_title_tv);
        dayTv = ViewMapper.putTextViewByView(map, R.id.day_title_tv, dayTitleTv, root, R.id.day_tv);
        // After the day row the chain continues into topLayout, bottomLayout and wgtTopLayout,
        // each anchored on the previous handle. Reordering these lines would read an unassigned
        // final field, which the compiler rejects.
        topLayout = ViewMapper.putFrameLayoutByText(map, R.id.day_tv, dayTv, root, R.id.top_layout);
        bottomLayout = ViewMapper.putFrameLayout(map, R.id.top_layout, topLayout, root, R.id.bottom_layout);
        wgtTopLayout = ViewMapper.putFrameLayout(map, R.id.bottom_layout, bottomLayout, root, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    
    /**
     * Returns the same RemoteContext that was passed to the constructor.
     */
    @Override
    public RemoteContext getContext() {
    return root;
    }
}
