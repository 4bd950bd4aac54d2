/*
 * Builds the view handles for a today-style calendar widget. The top part holds a lunar
 * description and three text clocks; the lower part holds a calendar area with a week row, a
 * background image, a wrapper and the root frame. Handles come from chained ViewMapper calls, each
 * given the shared id map, the id and instance of the view made just before, the context and the
 * new id. Where a handle is created directly, the chain restarts from it, and views that end a
 * chain are put into the map by hand.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarTodayView implements ContextHolder{
	public final RemoteContext host;
	public final RVRelativeLayout parentLayout;
	public final RVRelativeLayout wgtViewLayout;
	public final RVFrameLayout bgLayout;
	public final RVLinearLayout calendarTodayLayout;
	public final RVTextView lunarDescribeTv;
	public final RVTextClock weekTc;
	public final RVTextClock dayTc;
	public final RVTextClock yearMonthTc;
	public final RVRelativeLayout calendarLayout;
	public final RVLinearLayout weekLayout;
	public final RVTextView weekTv1;
	public final RVTextView weekTv2;
	public final RVTextView weekTv3;
	public final RVTextView weekTv4;
	public final RVTextView weekTv5;
	public final RVTextView weekTv6;
	public final RVTextView weekTv7;
	public final RVImageView calendarBgImage;
	public final RVFrameLayout wrapCalendar;
	//root frame layout
	public final RVFrameLayout wgtTopLayout;

	
	@Override
	public final RemoteContext getContext()
	{
		return host;
	}
	
	public CalendarTodayView(RemoteContext context) {
		this.host = context;
		HashMap<Integer, RVView> views = new HashMap<>();
		int parentLayoutId = R.id.parent_layout;
		this.parentLayout =new RVRelativeLayout(context, parentLayoutId);
		this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, parentLayoutId, parentLayout, context, R.id.wgt_view_layout);
		this.bgLayout = ViewMapper.putFrameLayoutFromRelative(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
		this.calendarTodayLayout = ViewMapper.putLinearLayout(views, R.id.bg_layout, bgLayout, context, R.id.calendar_today_layout);
		// The lunar description closes the first chain and is added to the map explicitly, since
		// no later call receives it.
		this.lunarDescribeTv = ViewMapper.putTextView(views, R.id.calendar_today_layout, calendarTodayLayout, context, R.id.lunar_describe_tv);
		views.put(R.id.lunar_describe_tv, lunarDescribeTv);
		// The three clocks are standalone: each is constructed directly and put into the map under
		// its own id, with no link to neighbouring views.
		this.weekTc = new RVTextClock(context, R.id.week_tc);
		views.put(R.id.week_tc, weekTc);
		this.dayTc = new RVTextClock(context, R.id.day_tc);
		views.put(R.id.day_tc, dayTc);
		this.yearMonthTc = new RVTextClock(context, R.id.year_month_tc);
		views.put(R.id.year_month_tc, yearMonthTc);
		// calendarLayout is only stored and mapped; nothing chains from it.
		this.calendarLayout = new RVRelativeLayout(context, R.id.calendar_layout);
		views.put(R.id.calendar_layout, calendarLayout);
		// The week row starts a new chain; the seventh week text then feeds the background image,
		// which feeds the wrapper and the root frame.
		this.weekLayout = new RVLinearLayout(context, R.id.week_layout);
		this.weekTv1 = ViewMapper.putTextView(views, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
		this.weekTv2 = ViewMapper.putTextViewByView(views, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
		this.weekTv3 = ViewMapper.putTextViewByView(views, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
		this.weekTv4 = ViewMapper.putTextViewByView(views, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
		this.weekTv5 = ViewMapper.putTextViewByView(views, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
		this.weekTv6 = ViewMapper.putTextViewByView(views, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
		this.weekTv7 = ViewMapper.putTextViewByView(views, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
		this.calendarBgImage = ViewMapper.putAndCreateImageViewByKey(views, R.id.week_tv_7, weekTv7, context, R.id.calendar_bg_img);
		this.wrapCalendar = ViewMapper.putFrameLayoutByView(views, R.id.calendar_bg_img, calendarBgImage, context, R.id.wrap_calendar);
		this.wgtTopLayout = ViewMapper.putFrameLayout(views, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
		views.put(R.id.wgt_top_layout, wgtTopLayout);
	}
}
