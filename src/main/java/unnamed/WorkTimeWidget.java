/*
 * Builds typed wrappers for each view of one widget layout and exposes them as public final fields
 * tied to one RemoteContext. The wrappers come in two chains. The first starts at a directly built
 * parent_layout and ends at work_time_layout. The second starts at a directly built
 * work_time_title_tv and ends at wgt_top_layout. Between them an RVChronometer is built and stored
 * on its own. Every helper call is given the wrapper and id from the line above plus the id to
 * build, so the lines must keep this chain order.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WorkTimeWidget implements ContextHolder {

    /**
     * Passed to each wrapper below and returned by getContext for ContextHolder callers.
     */
    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVRelativeLayout parentLayout; // parent_layout
    public final RVRelativeLayout wgtViewLayout; // wgt_view_layout
    public final RVImageView square; // square
    public final RVFrameLayout bgLayout; // bg_layout
    public final RVFrameLayout topLayout; // top_layout
    public final RVLinearLayout workTimeLayout; // work_time_layout
    public final RVChronometer chronometer; // chronometer
    public final RVTextView workTimeTitleTv; // work_time_title_tv
    public final RVFrameLayout beforeWorkLayout; // before_work_layout
    public final RVTextView startWorkTv; // start_work_tv
    public final RVTextView startWorkBtn; // start_work_btn
    public final RVTextView afterWorkTitleTv; // after_work_title_tv
    public final RVImageView square1; // square_1
    public final RVImageView statusImg; // status_img
    public final RVFrameLayout wgtTopLayout; // wgt_top_layout

    public WorkTimeWidget(RemoteContext context) {
        // No field keeps this map; the helpers receive it, and the constructor puts chain ends and
        // the chronometer into it.
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(parsed, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = DialogClickRouter.registerImageView(parsed, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.square, square, context, R.id.bg_layout);
        // top_layout and work_time_layout both come from DialogActionHandler: first a frame from
        // the frame bg_layout, then a linear layout from that frame.
        topLayout = DialogActionHandler.putFrameLayout(parsed, R.id.bg_layout, bgLayout, context, R.id.top_layout);
        workTimeLayout = DialogActionHandler.putLinearLayout(parsed, R.id.top_layout, topLayout, context, R.id.work_time_layout);
        // work_time_layout ends the first chain and is stored here under its own id.
        parsed.put(R.id.work_time_layout, workTimeLayout);

        // The chronometer belongs to neither chain and is put into the map at once.
        chronometer = new RVChronometer(context, R.id.chronometer);
        parsed.put(R.id.chronometer, chronometer);

        // work_time_title_tv is built directly and handed to the next call instead of being put,
        // so it begins the second chain.
        workTimeTitleTv = new RVTextView(context, R.id.work_time_title_tv);
        beforeWorkLayout = ViewMapper.putAndCreateFrameLayout(parsed, R.id.work_time_title_tv, workTimeTitleTv, context, R.id.before_work_layout);
        // start_work_tv follows a frame, so registerTextView is used; the next two text views
        // follow a text view and use putTextViewByView.
        startWorkTv = ViewMapper.registerTextView(parsed, R.id.before_work_layout, beforeWorkLayout, context, R.id.start_work_tv);
        startWorkBtn = ViewMapper.putTextViewByView(parsed, R.id.start_work_tv, startWorkTv, context, R.id.start_work_btn);
        afterWorkTitleTv = ViewMapper.putTextViewByView(parsed, R.id.start_work_btn, startWorkBtn, context, R.id.after_work_title_tv);
        // square_1 and status_img are two image views in a row, and the second takes the first as
        // its predecessor.
        square1 = ViewMapper.putAndCreateImageViewByKey(parsed, R.id.after_work_title_tv, afterWorkTitleTv, context, R.id.square_1);
        statusImg = ViewMapper.putImageViewByView(parsed, R.id.square_1, square1, context, R.id.status_img);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.status_img, statusImg, context, R.id.wgt_top_layout);
        // wgt_top_layout closes the second chain and is stored explicitly.
        parsed.put(R.id.wgt_top_layout, wgtTopLayout);

    }
}
