/*
 * Builds typed wrappers for each view of one widget layout and exposes them as public final fields
 * sharing one RemoteContext. The layout includes an RVChronometer, an RVTextClock and a run of
 * seven text views. The constructor runs three chains of calls to ViewMapper, DialogClickRouter
 * and DialogActionHandler, starting at parent_layout, after_work_layout and calendar_layout, which
 * are built directly. Each call receives the map, the id and wrapper from the line before it, the
 * context and the id of the next view, and returns the next wrapper. Each chain ends with an
 * explicit put of its last wrapper, and the chronometer and text clock are built and stored
 * outside any chain.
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

public final class WorkCalendarWidget implements ContextHolder {

    /**
     * Handed to every wrapper constructor and helper below, and returned by getContext for
     * ContextHolder callers.
     */
    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVRelativeLayout parentLayout; // parent_layout
    public final RVRelativeLayout wgtViewLayout; // wgt_view_layout
    public final RVFrameLayout bgLayout; // bg_layout
    public final RVImageView workStatusImg; // work_status_img
    public final RVLinearLayout beforeWorkLayout; // before_work_layout
    public final RVTextView beforeWorkEmoji; // before_work_emoji
    public final RVTextView beforeWorkTimeTv; // before_work_time_tv
    public final RVLinearLayout workingLayout; // working_layout
    public final RVTextView workStatusTitle; // work_status_title
    public final RVChronometer chronometer; // chronometer
    public final RVLinearLayout afterWorkLayout; // after_work_layout
    public final RVTextView afterWorkEmoji; // after_work_emoji
    public final RVTextView afterWorkTitleTv; // after_work_title_tv
    public final RVTextClock afterWorkTc; // after_work_tc
    public final RVRelativeLayout calendarLayout; // calendar_layout
    public final RVImageView weekBgLayout; // week_bg_layout
    public final RVLinearLayout weekLayout; // week_layout
    public final RVTextView weekTv1; // week_tv_1
    public final RVTextView weekTv2; // week_tv_2
    public final RVTextView weekTv3; // week_tv_3
    public final RVTextView weekTv4; // week_tv_4
    public final RVTextView weekTv5; // week_tv_5
    public final RVTextView weekTv6; // week_tv_6
    public final RVTextView weekTv7; // week_tv_7
    public final RVTextView monthTv; // month_tv
    public final RVFrameLayout wrapCalendar; // wrap_calendar
    public final RVFrameLayout wgtTopLayout; // wgt_top_layout

    public WorkCalendarWidget(RemoteContext context) {
        // No field keeps this map; the helpers receive it, and the constructor puts chain ends and
        // standalone views into it.
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(parsed, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        // No square image sits between wgt_view_layout and bg_layout in this class, so the frame
        // layout comes straight from the relative layout through putFrameLayoutFromRelative.
        bgLayout = ViewMapper.putFrameLayoutFromRelative(parsed, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
        workStatusImg = ViewMapper.putAndCreateImageView(parsed, R.id.bg_layout, bgLayout, context, R.id.work_status_img);
        // In this chain DialogClickRouter returns the linear layouts and DialogActionHandler the
        // first text view inside each, while ViewMapper handles the steps from one text view to
        // the next.
        beforeWorkLayout = DialogClickRouter.registerImageLinearLayout(parsed, R.id.work_status_img, workStatusImg, context, R.id.before_work_layout);
        beforeWorkEmoji = DialogActionHandler.putTextView(parsed, R.id.before_work_layout, beforeWorkLayout, context, R.id.before_work_emoji);
        beforeWorkTimeTv = ViewMapper.putTextViewByView(parsed, R.id.before_work_emoji, beforeWorkEmoji, context, R.id.before_work_time_tv);
        // working_layout follows a text view rather than an image, so registerTextLinearLayout is
        // used instead of registerImageLinearLayout.
        workingLayout = DialogClickRouter.registerTextLinearLayout(parsed, R.id.before_work_time_tv, beforeWorkTimeTv, context, R.id.working_layout);
        workStatusTitle = DialogActionHandler.putTextView(parsed, R.id.working_layout, workingLayout, context, R.id.work_status_title);
        // The first chain ends with work_status_title, which is stored here because the
        // chronometer after it is built directly.
        parsed.put(R.id.work_status_title, workStatusTitle);

        // The chronometer and, below, after_work_tc are built from only the context and their id
        // and put into the map at once; neither is passed to a helper.
        chronometer = new RVChronometer(context, R.id.chronometer);
        parsed.put(R.id.chronometer, chronometer);

        // after_work_layout starts the second chain and is passed to the next call instead of
        // being put here.
        afterWorkLayout = new RVLinearLayout(context, R.id.after_work_layout);
        afterWorkEmoji = DialogActionHandler.putTextView(parsed, R.id.after_work_layout, afterWorkLayout, context, R.id.after_work_emoji);
        afterWorkTitleTv = ViewMapper.putTextViewByView(parsed, R.id.after_work_emoji, afterWorkEmoji, context, R.id.after_work_title_tv);
        parsed.put(R.id.after_work_title_tv, afterWorkTitleTv);

        afterWorkTc = new RVTextClock(context, R.id.after_work_tc);
        parsed.put(R.id.after_work_tc, afterWorkTc);

        // calendar_layout starts the third chain, which runs through the week background image and
        // the week linear layout into the text views.
        calendarLayout = new RVRelativeLayout(context, R.id.calendar_layout);
        weekBgLayout = DialogClickRouter.registerImageView(parsed, R.id.calendar_layout, calendarLayout, context, R.id.week_bg_layout);
        weekLayout = DialogClickRouter.registerImageLinearLayout(parsed, R.id.week_bg_layout, weekBgLayout, context, R.id.week_layout);
        // week_tv_1 to week_tv_7 and month_tv are linked one to the next, each call taking the
        // text view made on the line above, so inserting or removing a slot means rewiring the
        // previous id and wrapper of the following call.
        weekTv1 = DialogActionHandler.putTextView(parsed, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
        weekTv2 = ViewMapper.putTextViewByView(parsed, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
        weekTv3 = ViewMapper.putTextViewByView(parsed, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
        weekTv4 = ViewMapper.putTextViewByView(parsed, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
        weekTv5 = ViewMapper.putTextViewByView(parsed, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
        weekTv6 = ViewMapper.putTextViewByView(parsed, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
        weekTv7 = ViewMapper.putTextViewByView(parsed, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
        monthTv = ViewMapper.putTextViewByView(parsed, R.id.week_tv_7, weekTv7, context, R.id.month_tv);
        wrapCalendar = ViewMapper.putAndCreateFrameLayout(parsed, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
        wgtTopLayout = DialogActionHandler.putFrameLayout(parsed, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
        // wgt_top_layout, returned by DialogActionHandler.putFrameLayout after wrap_calendar,
        // closes the third chain and is stored here.
        parsed.put(R.id.wgt_top_layout, wgtTopLayout);

    }
}
