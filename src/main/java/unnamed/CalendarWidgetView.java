/*
 * Builds the view handles for a calendar widget with an event area and a week header. The
 * constructor creates the outer relative layout and chains the background frame and event frame
 * from it. It then builds a second local map of handles for the day event items. Finally it
 * restarts from a new calendar layout to chain the week background, week row, seven week texts,
 * month text, wrapper and root frame. getHost and getContext both return the context passed in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarWidgetView implements ContextHolder{
	public final RemoteContext host;
	public final RVRelativeLayout parentLayout;
	public final RVRelativeLayout wgtViewLayout;
	public final RVFrameLayout bgLayout;
	public final RVFrameLayout calendarEventLayout;
	//日历
	public final RVRelativeLayout calendarLayout;
	public final RVImageView weekBgImage;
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
	
	
	
	@Override
	public final RemoteContext getHost()
	{
		return host;
	}

	@Override
	public final RemoteContext getContext()
	{
		return host;
	}
	
	public CalendarWidgetView(RemoteContext context) {
		this.host = context;
		HashMap<Integer, RVView> views = new HashMap<>();
		int parentLayoutId = R.id.parent_layout;
		 this.parentLayout = new RVRelativeLayout(context, parentLayoutId);
		 this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, parentLayoutId, parentLayout, context, R.id.wgt_view_layout);
		 this.bgLayout = ViewMapper.putFrameLayoutFromRelative(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
		 this.calendarEventLayout = ViewMapper.putFrameLayout(views, R.id.bg_layout, bgLayout, context, R.id.calendar_event_layout);
		 views.put(R.id.calendar_event_layout, calendarEventLayout);
			 //定义日历样式
			 //定义日历中日程事件项样式
			 HashMap<Integer, RVView> dayEventView = new HashMap<>();
			 // The event map is separate from views and keyed by the same ids. Its parent_layout
			 // entry is a linear layout, while the main tree uses a relative layout under that id.
			 dayEventView.put(parentLayoutId, new RVLinearLayout(context, parentLayoutId));
			 RVTextView itemTitleTv1 = new RVTextView(context, R.id.item_title1);
			 dayEventView.put(R.id.item_title1, itemTitleTv1);
			 // Read from the inside out: a new relative layout for the first point wrapper yields
			 // the point image, which yields the first time text, which yields the second title.
			 // This ViewMapper overload takes the previous id before the map.
			 RVTextView itemTitleTv2 = ViewMapper.putTextViewAt(R.id.item_time1, dayEventView, 
					 ViewMapper.registerImageTextView(R.id.item_point1, dayEventView, 
					 ViewMapper.putAndCreateImageView(R.id.item_point_wrap1, dayEventView, 
					new RVRelativeLayout(context, R.id.item_point_wrap1),
					context, R.id.item_point1), context, R.id.item_time1), context, R.id.item_title2);
			 dayEventView.put(R.id.item_title2, itemTitleTv2);
			 // Same nesting for the second item, producing the third title from the second
			 // wrapper, point and time.
			 RVTextView itemTitleTv3 = ViewMapper.putTextViewAt(R.id.item_time2, dayEventView,
			 ViewMapper.registerImageTextView(R.id.item_point2, dayEventView, 
					 ViewMapper.putAndCreateImageView(R.id.item_point_wrap2, dayEventView, 
					new RVRelativeLayout(context, R.id.item_point_wrap2),
					context, R.id.item_point2), context, R.id.item_time2), context, R.id.item_title3);
			 dayEventView.put(R.id.item_title3, itemTitleTv3);
			 // The third point image is built from its own wrapper only; no time or title follows
			 // it here.
			 RVImageView itemPointImageView = ViewMapper.putAndCreateImageView(R.id.item_point_wrap, dayEventView, 
						new RVRelativeLayout(context, R.id.item_point_wrap),
						context, R.id.item_point3);
			 dayEventView.put(R.id.item_point3, itemPointImageView);
			 
			 //定义日历中日程样式
			 RVLinearLayout eventItem1 = new RVLinearLayout(context, R.id.item1);
			 // A directly created calendar layout restarts the chain for the header. Its
			 // background image and week row come before the week texts, so they must be assigned
			 // first.
			 this.calendarLayout = new RVRelativeLayout(context, R.id.calendar_layout);
			 this.weekBgImage = ViewMapper.registerImageView(views, R.id.calendar_layout, calendarLayout, context, R.id.week_bg_layout);//背景
			 this.weekLayout = ViewMapper.registerImageLinearLayout(views, R.id.week_bg_layout, weekBgImage, context, R.id.week_layout);
			 this.weekTv1 = ViewMapper.putTextView(views, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
			 this.weekTv2 = ViewMapper.putTextViewByView(views, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
			 this.weekTv3 = ViewMapper.putTextViewByView(views, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
			 this.weekTv4 = ViewMapper.putTextViewByView(views, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
			 this.weekTv5 = ViewMapper.putTextViewByView(views, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
			 this.weekTv6 = ViewMapper.putTextViewByView(views, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
			 this.weekTv7 = ViewMapper.putTextViewByView(views, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
			 this.monthTv = ViewMapper.putTextViewByView(views, R.id.week_tv_7, weekTv7, context, R.id.month_tv);
			 this.wrapCalendar = ViewMapper.putFrameLayoutByText(views, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
			 // The root frame ends the chain and is added to the main map by hand.
			 this.wgtTopLayout = ViewMapper.putFrameLayout(views, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
			 views.put(R.id.wgt_top_layout, wgtTopLayout);

			 
	}
}
