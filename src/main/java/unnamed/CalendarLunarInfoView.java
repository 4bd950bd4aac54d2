/*
 * Builds the view handles for a lunar calendar widget, from the outer relative layout down to the
 * holiday rows and the root frame. Most handles come from chained ViewMapper calls. Each call gets
 * the shared id map, the id and instance of the view made just before, the context and the new id,
 * and returns the next handle. Some handles are constructed directly instead, which starts a new
 * chain, and a few are put into the map by hand. getContext only returns the context given at
 * construction.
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

public final class CalendarLunarInfoView implements ContextHolder{
	public final RemoteContext host;
	public final RVRelativeLayout parentLayout;
	public final RVRelativeLayout wgtViewLayout;
	public final RVFrameLayout bgLayout;
	public final RVLinearLayout calendarLayout;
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
	public final RVLinearLayout lunarInfoLayout;
	public final RVImageView emojiImage;
	
	//日期
	public final RVTextClock dateTc;
	public final RVTextView dateDetailTv;
	public final RVLinearLayout holidayInfoLayout;
	public final RVTextView holidayTitleTv;
	public final RVLinearLayout holidayInfoContextLayout;
	//root frame layout
	public final RVFrameLayout wgtTopLayout;

	
	
	@Override
	public final RemoteContext getContext()
	{
		return host;
	}
	
	
	/**
	 * The order of assignments matters: each call reads a final field set on the line before, so a
	 * field must be assigned before it is passed on. Java also requires every final field to be
	 * set exactly once in this constructor.
	 */
	public CalendarLunarInfoView(RemoteContext context) {
		this.host = context;
		HashMap<Integer, RVView> views = new HashMap<>();
		int parentLayoutId = R.id.parent_layout;
		this.parentLayout = new RVRelativeLayout(context, parentLayoutId);
		this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, parentLayoutId, parentLayout, context, R.id.wgt_view_layout);
		this.bgLayout = ViewMapper.putFrameLayoutFromRelative(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
		this.calendarLayout = ViewMapper.putLinearLayout(views, R.id.bg_layout, bgLayout, context, R.id.calendar_layout);
		views.put(R.id.calendar_layout, calendarLayout);
		// The week row is created directly rather than chained from calendarLayout. It starts a
		// fresh chain that runs through the seven week text views, the month text and the calendar
		// wrapper.
		this.weekLayout = new RVLinearLayout(context, R.id.week_layout);
		this.weekTv1 = ViewMapper.putTextView(views, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
		this.weekTv2 = ViewMapper.putTextViewByView(views, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
		this.weekTv3 = ViewMapper.putTextViewByView(views, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
		this.weekTv4 = ViewMapper.putTextViewByView(views, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
		this.weekTv5 = ViewMapper.putTextViewByView(views, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
		this.weekTv6 = ViewMapper.putTextViewByView(views, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
		this.weekTv7 = ViewMapper.putTextViewByView(views, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
		this.monthTv = ViewMapper.putTextViewByView(views,R.id.week_tv_7, weekTv7, context, R.id.month_tv);
		this.wrapCalendar = ViewMapper.putFrameLayoutByText(views, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
		this.lunarInfoLayout = ViewMapper.putLinearLayout(views, R.id.wrap_calendar, wrapCalendar, context, R.id.lunar_info_layout);
		this.emojiImage = ViewMapper.putImageViewByLayout(views, R.id.lunar_info_layout, lunarInfoLayout, context, R.id.emoji_img);
		views.put(R.id.emoji_img, emojiImage);
		// The date clock is built directly and put into the map by hand. No later call receives
		// it; the next chain starts again from a new detail text view.
		this.dateTc = new RVTextClock(context, R.id.date_tv);
		views.put(R.id.date_tv, dateTc);
		this.dateDetailTv = new RVTextView(context, R.id.date_detail_tv);
		// Holiday views chain from the detail text: layout, title text, content layout, then the
		// root frame, which is put into the map last.
		this.holidayInfoLayout = ViewMapper.registerTextLinearLayout(views, R.id.date_detail_tv, dateDetailTv, context, R.id.holiday_info_layout);
		this.holidayTitleTv = ViewMapper.putTextView(views, R.id.holiday_info_layout, holidayInfoLayout, context, R.id.holiday_title_tv);
		this.holidayInfoContextLayout = ViewMapper.registerTextLinearLayout(views, R.id.holiday_title_tv, holidayTitleTv, context, R.id.holiday_info_context_layout);
		this.wgtTopLayout = ViewMapper.putFrameLayoutFromLinear(views, R.id.holiday_info_context_layout, holidayInfoContextLayout, context, R.id.wgt_top_layout);
		views.put(R.id.wgt_top_layout, wgtTopLayout);
	}
}
