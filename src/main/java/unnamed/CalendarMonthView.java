/*
 * Wraps a month calendar widget's views as remote-view objects on one RemoteContext. These are
 * nested background layouts, a month title with an extra text, previous, current and next image
 * buttons, a row of seven weekday texts, the calendar container and a top layer. The constructor
 * builds them in a fixed chain: each ViewMapper call receives the view built just before it plus
 * that view's resource id, and returns the next view. The chain breaks once, at the month text,
 * which is created directly with new. The action layout before it is therefore put into the map by
 * hand.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarMonthView implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVRelativeLayout actionLayout;
    public final RVTextView monthText;
    public final RVTextView extraText;
    public final RVImageView preBtn;
    public final RVImageView curBtn;
    public final RVImageView nextBtn;
    public final RVLinearLayout weekLayout;
    public final RVTextView weekText1;
    public final RVTextView weekText2;
    public final RVTextView weekText3;
    public final RVTextView weekText4;
    public final RVTextView weekText5;
    public final RVTextView weekText6;
    public final RVTextView weekText7;
    public final RVFrameLayout wrapCalendar;
    public final RVFrameLayout wgtTopLayout;

    /**
     * Every ViewMapper call pairs an id with the view that was constructed from that same id. When
     * reordering or inserting views, keep each pair matched and keep the prior-view argument
     * pointing at the view built just before.
     */
    public CalendarMonthView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, square, context, R.id.bg_layout);
        actionLayout = ViewMapper.putRelativeLayoutByFrame(viewMap, R.id.bg_layout, bgLayout, context, R.id.action_layout);
        viewMap.put(R.id.action_layout, actionLayout);
        monthText = new RVTextView(context, R.id.month_tv);
        extraText = ViewMapper.putTextViewByView(viewMap, R.id.month_tv, monthText, context, R.id.extra_tv);
        preBtn = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.extra_tv, extraText, context, R.id.pre_btn);
        curBtn = ViewMapper.putImageViewByView(viewMap, R.id.pre_btn, preBtn, context, R.id.cur_btn);
        nextBtn = ViewMapper.putImageViewByView(viewMap, R.id.cur_btn, curBtn, context, R.id.next_btn);
        // The week row's prior view is the next-button image, so its helper must accept an
        // RVImageView as input.
        weekLayout = ViewMapper.registerImageLinearLayout(viewMap, R.id.next_btn, nextBtn, context, R.id.week_layout);
        // weekText1 starts from the week layout and each of weekText2 to weekText7 follows the one
        // before, so text n is always built right after text n-1.
        weekText1 = ViewMapper.putTextView(viewMap, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
        weekText2 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_1, weekText1, context, R.id.week_tv_2);
        weekText3 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_2, weekText2, context, R.id.week_tv_3);
        weekText4 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_3, weekText3, context, R.id.week_tv_4);
        weekText5 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_4, weekText4, context, R.id.week_tv_5);
        weekText6 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_5, weekText5, context, R.id.week_tv_6);
        weekText7 = ViewMapper.putTextViewByView(viewMap, R.id.week_tv_6, weekText6, context, R.id.week_tv_7);
        wrapCalendar = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.week_tv_7, weekText7, context, R.id.wrap_calendar);
        wgtTopLayout = ViewMapper.putFrameLayout(viewMap, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
        // The top layer is the last view in the chain and gets the direct put.
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);

    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
