/*
 * Builds handles for a work-time layout. The layout has a timer area with a chronometer and
 * titles, a before-work area with a start text and button, a status image, and a calendar with
 * seven week texts and a month text. The constructor runs chained calls from ViewMapper,
 * DialogActionHandler and DialogClickRouter. Each call takes the view built before it together
 * with that view's id. Views that no later call is handed are put directly into a map local to the
 * constructor. Only the public fields and getContext remain after construction.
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

public final class WorkTimeWidget2 implements ContextHolder {
    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVFrameLayout bgLayout;
    public final RVFrameLayout topLayout;
    public final RVLinearLayout workTimeLayout;
    public final RVChronometer chronometer;
    public final RVTextView workTimeTitleTv;
    public final RVFrameLayout beforeWorkLayout;
    public final RVTextView startWorkTv;
    public final RVTextView startWorkBtn;
    public final RVTextView afterWorkTitleTv;
    public final RVImageView square1;
    public final RVImageView statusImg;
    public final RVRelativeLayout calendarLayout;
    public final RVImageView weekBgLayout;
    public final RVLinearLayout weekLayout;
    public final RVTextView weekTv1;
    public final RVTextView weekTv2;
    public final RVTextView weekTv3;
    public final RVTextView weekTv4;
    public final RVTextView weekTv5;
    public final RVTextView weekTv6;
    public final RVTextView weekTv7;
    public final RVTextView monthTv;
    public final RVFrameLayout wrapCalendar;
    public final RVFrameLayout wgtTopLayout;

    public WorkTimeWidget2(RemoteContext context) {
        // Raw id-to-view map used only while the constructor runs; it is not kept in a field.
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // each helper registers the given view under its id and returns the next view
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        bgLayout = ViewMapper.putFrameLayoutFromRelative(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
        // DialogActionHandler calls take the same five arguments as ViewMapper calls, so helpers
        // from either class can be mixed in one chain.
        topLayout = DialogActionHandler.putFrameLayout(viewMap, R.id.bg_layout, bgLayout, context, R.id.top_layout);
        workTimeLayout = DialogActionHandler.putLinearLayout(viewMap, R.id.top_layout, topLayout, context, R.id.work_time_layout);
        // workTimeLayout ends the first run and is stored directly. The chronometer and title that
        // follow are made with new.
        viewMap.put(R.id.work_time_layout, workTimeLayout);
        chronometer = new RVChronometer(context, R.id.chronometer);
        // The chronometer is made and stored on its own. No helper call receives it, so it links
        // to no other view.
        viewMap.put(R.id.chronometer, chronometer);
        // workTimeTitleTv starts the next chain and is handed to the call that builds
        // beforeWorkLayout.
        workTimeTitleTv = new RVTextView(context, R.id.work_time_title_tv);
        beforeWorkLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.work_time_title_tv, workTimeTitleTv, context, R.id.before_work_layout);
        startWorkTv = ViewMapper.registerTextView(viewMap, R.id.before_work_layout, beforeWorkLayout, context, R.id.start_work_tv);
        // startWorkBtn is typed as a text view and comes from startWorkTv, like any other text in
        // the chain.
        startWorkBtn = ViewMapper.putTextViewByView(viewMap, R.id.start_work_tv, startWorkTv, context, R.id.start_work_btn);
        afterWorkTitleTv = ViewMapper.putTextViewByView(viewMap, R.id.start_work_btn, startWorkBtn, context, R.id.after_work_title_tv);
        square1 = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.after_work_title_tv, afterWorkTitleTv, context, R.id.square_1);
        statusImg = ViewMapper.putImageViewByView(viewMap, R.id.square_1, square1, context, R.id.status_img);
        // statusImg ends the status run and is stored directly before the calendar chain begins.
        viewMap.put(R.id.status_img, statusImg);
        // calendarLayout is created with new to start the calendar chain. That chain runs:
        // background image, week row, seven day texts, month text, then wrapCalendar.
        calendarLayout = new RVRelativeLayout(context, R.id.calendar_layout);
        weekBgLayout = DialogClickRouter.registerImageView(viewMap, R.id.calendar_layout, calendarLayout, context, R.id.week_bg_layout);
        weekLayout = DialogClickRouter.registerImageLinearLayout(viewMap, R.id.week_bg_layout, weekBgLayout, context, R.id.week_layout);
        weekTv1 = DialogActionHandler.putTextView(viewMap, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
        // Each week text is made from the one before it, so weekTv1 through weekTv7 must be
        // assigned in this order. monthTv follows weekTv7.
        weekTv2 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
        weekTv3 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
        weekTv4 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
        weekTv5 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
        weekTv6 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
        weekTv7 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
        monthTv = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_7, weekTv7, context, R.id.month_tv);
        wrapCalendar = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
        wgtTopLayout = DialogActionHandler.putFrameLayout(viewMap, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
        // wgtTopLayout is built from wrapCalendar, closes the last chain and is stored directly.
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }
}
