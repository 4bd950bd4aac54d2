/*
 * Builds one remote-view wrapper for each view id of a calendar widget layout and exposes them as
 * public final fields for callers to update. The constructor first creates a root relative layout
 * for R.id.parent_layout. It then walks the remaining ids in a fixed sequence, handing each
 * ViewMapper call the id and view made on the step before, plus a local id-to-view map that every
 * step shares. The same RemoteContext is given to every wrapper and is returned by getContext. No
 * method changes state after construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVGridLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarWidgetLayout implements ContextHolder {

    /**
     * Every wrapper below is built with this context, and getContext returns this same reference.
     */
    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;

    public final RVFrameLayout    bgLayout;
    public final RVGridLayout     cowHorseLayout;
    public final RVImageView      square1Img;
    public final RVImageView      cowImg;
    public final RVImageView      square2Img;
    public final RVImageView      horseImg;
    public final RVLinearLayout   workingLayout;
    public final RVTextView       dayMoneyTitle;
    public final RVTextView       dayMoneyAmount;
    public final RVTextView       workStatus;
    public final RVChronometer    chronometer;
    public final RVTextView       afterWorkTitleTv;
    public final RVLinearLayout   beforeWorkLayout;
    public final RVTextView       computerEmoji;
    public final RVTextView       beforeWorkStartWorkTv;
    public final RVTextView       beforeWorkTimeTv;
    /**
     * Built in sequence after the before-work views: calendarLayout, then weekBgLayout, then
     * weekLayout, then week1Tv through week7Tv and monthTv, each made from the one before.
     */
    public final RVRelativeLayout calendarLayout;
    public final RVImageView      weekBgLayout;
    public final RVLinearLayout   weekLayout;
    public final RVTextView       week1Tv;
    public final RVTextView       week2Tv;
    public final RVTextView       week3Tv;
    public final RVTextView       week4Tv;
    public final RVTextView       week5Tv;
    public final RVTextView       week6Tv;
    public final RVTextView       week7Tv;
    public final RVTextView       monthTv;
    public final RVFrameLayout    wrapCalendar;
    public final RVFrameLayout    wgtTopLayout;

    /**
     * Each step reads the field assigned on the line above, so the lines cannot be reordered
     * without handing ViewMapper a field that has not been assigned yet.
     */
    public CalendarWidgetLayout(RemoteContext context) {
        // Local to this constructor and keyed by R.id values. Views that no later ViewMapper call
        // takes as its preceding view get an explicit put: bgLayout, cowHorseLayout, workStatus,
        // chronometer and wgtTopLayout. Views made with new, such as parentLayout, square1Img and
        // afterWorkTitleTv, are only passed on as the next call's predecessor.
        final HashMap map = new HashMap<>();

        this.context = context;
        // The root has nothing before it in the chain, so it is made directly and becomes the
        // first predecessor.
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        // Here bgLayout comes straight from wgtViewLayout, with no square image between them.
        bgLayout = ViewMapper.putFrameLayoutFromRelative(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.bg_layout);
        map.put(R.id.bg_layout, bgLayout);
        // The chain restarts here: the grid is made with new and stored by hand, and the four
        // images then follow from square1Img.
        cowHorseLayout = new RVGridLayout(context, R.id.cow_horse_layout);
        map.put(R.id.cow_horse_layout, cowHorseLayout);
        square1Img = new RVImageView(context, R.id.square_1_img);
        cowImg = ViewMapper.putImageViewByView(map, R.id.square_1_img, square1Img, context, R.id.cow_img);
        square2Img = ViewMapper.putImageViewByView(map, R.id.cow_img, cowImg, context, R.id.square_2_img);
        horseImg = ViewMapper.putImageViewByView(map, R.id.square_2_img, square2Img, context, R.id.horse_img);
        // workingLayout is derived from horseImg by the image-to-linear call, and dayMoneyTitle is
        // then taken from workingLayout.
        workingLayout = ViewMapper.registerImageLinearLayout(map, R.id.horse_img, horseImg, context, R.id.working_layout);
        dayMoneyTitle = ViewMapper.putTextView(map, R.id.working_layout, workingLayout, context, R.id.day_money_title);
        dayMoneyAmount = ViewMapper.putTextViewByView(map, R.id.day_money_title, dayMoneyTitle, context, R.id.day_money_amount);
        workStatus = ViewMapper.putTextViewByView(map, R.id.day_money_amount, dayMoneyAmount, context, R.id.work_status);
        map.put(R.id.work_status, workStatus);
        chronometer = new RVChronometer(context, R.id.chronometer);
        map.put(R.id.chronometer, chronometer);
        // afterWorkTitleTv has no explicit put; its only use is as the predecessor of
        // beforeWorkLayout.
        afterWorkTitleTv = new RVTextView(context, R.id.after_work_title_tv);
        beforeWorkLayout = ViewMapper.registerTextLinearLayout(map, R.id.after_work_title_tv, afterWorkTitleTv, context, R.id.before_work_layout);
        computerEmoji = ViewMapper.putTextView(map, R.id.before_work_layout, beforeWorkLayout, context, R.id.computer_emoji);
        beforeWorkStartWorkTv = ViewMapper.putTextViewByView(map, R.id.computer_emoji, computerEmoji, context, R.id.before_work_start_work_tv);
        beforeWorkTimeTv = ViewMapper.putTextViewByView(map, R.id.before_work_start_work_tv, beforeWorkStartWorkTv, context, R.id.before_work_time_tv);
        // calendarLayout continues the chain from beforeWorkTimeTv, which links the before-work
        // views to the calendar views.
        calendarLayout = ViewMapper.putAndCreateRelativeLayout(map, R.id.before_work_time_tv, beforeWorkTimeTv, context, R.id.calendar_layout);
        weekBgLayout = ViewMapper.registerImageView(map, R.id.calendar_layout, this.calendarLayout, context, R.id.week_bg_layout);
        weekLayout = ViewMapper.registerImageLinearLayout(map, R.id.week_bg_layout, weekBgLayout, context, R.id.week_layout);
        // The seven week labels are built in ascending id order, week_tv_1 to week_tv_7, each from
        // the previous one; monthTv follows the seventh.
        week1Tv = ViewMapper.putTextView(map, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
        week2Tv = ViewMapper.putTextViewByView(map, R.id.week_tv_1, week1Tv, context, R.id.week_tv_2);
        week3Tv = ViewMapper.putTextViewByView(map, R.id.week_tv_2, week2Tv, context, R.id.week_tv_3);
        week4Tv = ViewMapper.putTextViewByView(map, R.id.week_tv_3, week3Tv, context, R.id.week_tv_4);
        week5Tv = ViewMapper.putTextViewByView(map, R.id.week_tv_4, week4Tv, context, R.id.week_tv_5);
        week6Tv = ViewMapper.putTextViewByView(map, R.id.week_tv_5, week5Tv, context, R.id.week_tv_6);
        week7Tv = ViewMapper.putTextViewByView(map, R.id.week_tv_6, week6Tv, context, R.id.week_tv_7);
        monthTv = ViewMapper.putTextViewByView(map, R.id.week_tv_7, week7Tv, context, R.id.month_tv);
        wrapCalendar = ViewMapper.putAndCreateFrameLayout(map, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
        // wgtTopLayout is the last view, so nothing takes it as a predecessor, and it is put into
        // the map by hand on the next line.
        wgtTopLayout = ViewMapper.putFrameLayout(map, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    /**
     * Returns the constructor's context unchanged; there is no null check, so a null context
     * passed in comes back as null.
     */
    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
