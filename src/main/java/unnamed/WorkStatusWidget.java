/*
 * Builds typed wrappers for the views of one widget layout, sharing one RemoteContext, and keeps
 * them as public final fields. The constructor runs one chain of helper calls from parent_layout
 * down to work_status_title, each call given the preceding wrapper with its id and the id to build
 * next. It then creates the RVTextClock, the RVChronometer, a short chain from after_work_layout,
 * and the wgt_top_layout frame. The constructor itself puts the last wrapper of each chain, and
 * each directly built view that does not start a chain, into the local map. The sequence matches
 * WorkCalendarWidget as far as after_work_tc, but it adds images ahead of the status image and has
 * no calendar views.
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

import java.util.HashMap;

public final class WorkStatusWidget implements ContextHolder {

    /**
     * Given to every wrapper below and returned by getContext for ContextHolder callers.
     */
    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVRelativeLayout parentLayout; // parent_layout
    public final RVRelativeLayout wgtViewLayout; // wgt_view_layout
    public final RVImageView square; // square
    public final RVFrameLayout bgLayout; // bg_layout
    public final RVImageView workStatusSquare; // work_status_square
    public final RVImageView workStatusImg; // work_status_img
    public final RVLinearLayout beforeWorkLayout; // before_work_layout
    public final RVTextView beforeWorkEmoji; // before_work_emoji
    public final RVTextView beforeWorkTimeTv; // before_work_time_tv
    public final RVLinearLayout workingLayout; // working_layout
    public final RVTextView workStatusTitle; // work_status_title
    public final RVTextClock workingWeekTitle; // working_week_title
    public final RVChronometer chronometer; // chronometer
    public final RVLinearLayout afterWorkLayout; // after_work_layout
    public final RVTextView afterWorkEmoji; // after_work_emoji
    public final RVTextView afterWorkTitleTv; // after_work_title_tv
    public final RVTextClock afterWorkTc; // after_work_tc
    public final RVFrameLayout wgtTopLayout; // wgt_top_layout

    public WorkStatusWidget(RemoteContext context) {
        // No field keeps this map; the helpers receive it, and the explicit puts add the views
        // that end a chain or stand alone.
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(parsed, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        // square comes from DialogClickRouter.registerImageView, and the frame bg_layout is then
        // built from it, giving the order relative layout, image, frame.
        square = DialogClickRouter.registerImageView(parsed, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.square, square, context, R.id.bg_layout);
        workStatusSquare = ViewMapper.putAndCreateImageView(parsed, R.id.bg_layout, bgLayout, context, R.id.work_status_square);
        // Two image views come in a row: work_status_square from the frame, then work_status_img
        // from that image via putImageViewByView.
        workStatusImg = ViewMapper.putImageViewByView(parsed, R.id.work_status_square, workStatusSquare, context, R.id.work_status_img);
        beforeWorkLayout = DialogClickRouter.registerImageLinearLayout(parsed, R.id.work_status_img, workStatusImg, context, R.id.before_work_layout);
        beforeWorkEmoji = DialogActionHandler.putTextView(parsed, R.id.before_work_layout, beforeWorkLayout, context, R.id.before_work_emoji);
        beforeWorkTimeTv = ViewMapper.putTextViewByView(parsed, R.id.before_work_emoji, beforeWorkEmoji, context, R.id.before_work_time_tv);
        workingLayout = DialogClickRouter.registerTextLinearLayout(parsed, R.id.before_work_time_tv, beforeWorkTimeTv, context, R.id.working_layout);
        workStatusTitle = DialogActionHandler.putTextView(parsed, R.id.working_layout, workingLayout, context, R.id.work_status_title);
        // work_status_title ends the first chain; the views after it are built directly and stored
        // one by one.
        parsed.put(R.id.work_status_title, workStatusTitle);

        // working_week_title is an RVTextClock stored right away with no predecessor, so its place
        // between the title and the chronometer does not affect any chain.
        workingWeekTitle = new RVTextClock(context, R.id.working_week_title);
        parsed.put(R.id.working_week_title, workingWeekTitle);

        chronometer = new RVChronometer(context, R.id.chronometer);
        parsed.put(R.id.chronometer, chronometer);

        // after_work_layout starts the second chain and is not put here; the following call
        // receives it with its id.
        afterWorkLayout = new RVLinearLayout(context, R.id.after_work_layout);
        afterWorkEmoji = DialogActionHandler.putTextView(parsed, R.id.after_work_layout, afterWorkLayout, context, R.id.after_work_emoji);
        afterWorkTitleTv = ViewMapper.putTextViewByView(parsed, R.id.after_work_emoji, afterWorkEmoji, context, R.id.after_work_title_tv);
        parsed.put(R.id.after_work_title_tv, afterWorkTitleTv);

        afterWorkTc = new RVTextClock(context, R.id.after_work_tc);
        parsed.put(R.id.after_work_tc, afterWorkTc);

        // wgt_top_layout is built directly rather than derived from the preceding wrapper, unlike
        // the other classes here that have it, and is stored under its own id.
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        parsed.put(R.id.wgt_top_layout, wgtTopLayout);

    }
}
