/*
 * Binds a week-calendar layout to typed handles, all against one RemoteContext. These are
 * container layouts and a background, a title with number and unit texts, seven day-of-week texts
 * and a calendar container. Construction is a single chain where each ViewMapper call is given the
 * handle and id built just before. The order of assignments mirrors that chain, and reordering it
 * would read unassigned final fields. Both accessors return root.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * 本周日历小组件
 */
public final class WeekCalendarWidget implements ContextHolder {
    public final RemoteContext root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVLinearLayout topLayout;
    public final RVTextView curTitleTv;
    public final RVTextView curNumTv;
    public final RVTextView curNumUnitTv;
    public final RVLinearLayout weekLayout;
    public final RVTextView week1Tv;
    public final RVTextView week2Tv;
    public final RVTextView week3Tv;
    public final RVTextView week4Tv;
    public final RVTextView week5Tv;
    public final RVTextView week6Tv;
    public final RVTextView week7Tv;
    public final RVLinearLayout calendarLayout;
    public final RVFrameLayout wgtTopLayout;
    
    public WeekCalendarWidget(RemoteContext root) {
        HashMap map = new HashMap<>();
        this.root = root;
        parentLayout = new RVRelativeLayout(root, R.id.parent_layout);
    wgtViewLayout = ViewMapper.putRelativeLayout(map, R.id.parent_layout, parentLayout, root, R.id.wgt_view_layout);
        square = ViewMapper.putImageViewByRelative(map, R.id.wgt_view_layout, wgtViewLayout, root, R.id.square);
    bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, square, root, R.id.bg_layout);
    // topLayout is taken from bgLayout, and the current title starts the text chain from
    // topLayout.
    topLayout = ViewMapper.putLinearLayout(map, R.id.bg_layout, bgLayout, root, R.id.top_layout);
    curTitleTv = ViewMapper.putTextView(map, R.id.top_layout, topLayout, root, R.id.cur_title_tv);
        curNumTv = ViewMapper.putTextViewByView(map, R.id.cur_title_tv, curTitleTv, root, R.id.cur_num_tv);
        curNumUnitTv = ViewMapper.putTextViewByView(map, R.id.cur_num_tv, curNumTv, root, R.id.cur_num_unit_tv);
    // weekLayout is anchored on the unit text, and week1Tv on weekLayout. week2Tv to week7Tv each
    // chain from the day text before, so adding or removing a day means relinking its neighbour's
    // call.
    weekLayout = ViewMapper.registerTextLinearLayout(map, R.id.cur_num_unit_tv, curNumUnitTv, root, R.id.week_layout);
    week1Tv = ViewMapper.putTextView(map, R.id.week_layout, weekLayout, root, R.id.week_1_tv);
        week2Tv = ViewMapper.putTextViewByView(map, R.id.week_1_tv, week1Tv, root, R.id.week_2_tv);
        week3Tv = ViewMapper.putTextViewByView(map, R.id.week_2_tv, week2Tv, root, R.id.week_3_tv);
        week4Tv = ViewMapper.putTextViewByView(map, R.id.week_3_tv, week3Tv, root, R.id.week_4_tv);
        week5Tv = ViewMapper.putTextViewByView(map, R.id.week_4_tv, week4Tv, root, R.id.week_5_tv);
        week6Tv = ViewMapper.putTextViewByView(map, R.id.week_5_tv, week5Tv, root, R.id.week_6_tv);
        week7Tv = ViewMapper.putTextViewByView(map, R.id.week_6_tv, week6Tv, root, R.id.week_7_tv);
    // The calendar container comes from the seventh day text, and wgtTopLayout from the calendar
    // container. wgtTopLayout is then also put into the map under its own id.
    calendarLayout = ViewMapper.registerTextLinearLayout(map, R.id.week_7_tv, week7Tv, root, R.id.calendar_layout);
    wgtTopLayout = ViewMapper.putFrameLayoutFromLinear(map, R.id.calendar_layout, calendarLayout, root, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    
    /**
     * Returns the RemoteContext given to the constructor, as does getContext.
     */
    @Override
    public RemoteContext getRoot() {
    return root;
    }

    @Override
    public RemoteContext getContext() {
        return root;
    }
}
