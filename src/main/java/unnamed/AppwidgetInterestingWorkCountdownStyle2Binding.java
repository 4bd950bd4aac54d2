/*
 * Wraps each view of one work countdown widget layout in a typed remote-view object, and each
 * wrapper is handed the same RemoteContext together with the view id it stands for. The
 * constructor makes every wrapper at once, so a binding is complete as soon as it exists, and
 * getContext gives the shared RemoteContext back to code that sees the binding only as a
 * ContextHolder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The remote view wrappers of the work countdown #2 layout (appwidget_interesting_work_countdown_style_2):
 * the before-work, working and after-work panels beside a month calendar.
 */
public final class AppwidgetInterestingWorkCountdownStyle2Binding implements ContextHolder {

    /**
     * The one RemoteContext that every wrapper below is built from and that getContext returns.
     */
    public final RemoteContext remoteViews;
    public final RVRelativeLayout parentLayout;
    public final RVFrameLayout bgLayout;
    public final RVImageView workStatusImg;
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView beforeWorkEmoji;
    public final RVLinearLayout workingLayout;
    public final RVTextView workStatusTitle;
    public final RVChronometer chronometer;
    public final RVLinearLayout afterWorkLayout;
    public final RVTextView afterWorkEmoji;
    public final RVTextView afterWorkTitleTv;
    public final RVTextClock afterWorkTc;
    public final RVImageView weekBgLayout;
    public final RVTextView monthTv;
    public final RVFrameLayout wrapCalendar;

    /**
     * Creates the fifteen wrappers in field order, each from the shared remoteViews and a single
     * R.id, and stores the parameter so that later callers reach the same object.
     */
    public AppwidgetInterestingWorkCountdownStyle2Binding(RemoteContext remoteViews) {
        this.remoteViews = remoteViews;
        parentLayout = new RVRelativeLayout(remoteViews, R.id.parent_layout);
        bgLayout = new RVFrameLayout(remoteViews, R.id.bg_layout);
        workStatusImg = new RVImageView(remoteViews, R.id.work_status_img);
        beforeWorkLayout = new RVLinearLayout(remoteViews, R.id.before_work_layout);
        beforeWorkEmoji = new RVTextView(remoteViews, R.id.before_work_emoji);
        workingLayout = new RVLinearLayout(remoteViews, R.id.working_layout);
        workStatusTitle = new RVTextView(remoteViews, R.id.work_status_title);
        chronometer = new RVChronometer(remoteViews, R.id.chronometer);
        afterWorkLayout = new RVLinearLayout(remoteViews, R.id.after_work_layout);
        afterWorkEmoji = new RVTextView(remoteViews, R.id.after_work_emoji);
        afterWorkTitleTv = new RVTextView(remoteViews, R.id.after_work_title_tv);
        afterWorkTc = new RVTextClock(remoteViews, R.id.after_work_tc);
        weekBgLayout = new RVImageView(remoteViews, R.id.week_bg_layout);
        monthTv = new RVTextView(remoteViews, R.id.month_tv);
        wrapCalendar = new RVFrameLayout(remoteViews, R.id.wrap_calendar);
    }

    /**
     * Satisfies ContextHolder by returning the RemoteContext given to the constructor, not an
     * Android Context.
     */
    @Override
    public RemoteContext getContext() {
        return remoteViews;
    }
}
