/*
 * Builds the view handles for a calendar widget whose background is a shape image. The constructor
 * creates the outer relative layout, then chains each ViewMapper call off the view made just
 * before, passing the shared id map, that view's id and instance, the context and the new id. The
 * chain runs through the inner layout, shape image, background frame, week row, seven week texts,
 * month text, calendar wrapper and root frame. Only the root frame is put into the map by hand at
 * the end.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarShapeWidgetView implements ContextHolder{
	public final RemoteContext host;
	public final RVRelativeLayout parentLayout;
	public final RVRelativeLayout wgtViewLayout;
	public final RVImageView shapeView;//形状
	public final RVFrameLayout bgLayout;
	//日历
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
	public final RemoteContext getContext()
	{
		return host;
	}
	
	public CalendarShapeWidgetView(RemoteContext context) {
		this.host = context;
		HashMap<Integer, RVView> views = new HashMap<>();
		int parentLayoutId = R.id.parent_layout;
		this.parentLayout = new RVRelativeLayout(context, parentLayoutId);
		this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, parentLayoutId, parentLayout, context, R.id.wgt_view_layout);
		// Unlike the lunar and today layouts, the background frame here hangs off the shape image,
		// so the shape must be assigned before bgLayout.
		this.shapeView = ViewMapper.registerImageView(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.shape);
		this.bgLayout = ViewMapper.putFrameLayoutByView(views, R.id.shape, shapeView, context, R.id.bg_layout);
		this.weekLayout = ViewMapper.putLinearLayout(views, R.id.bg_layout, bgLayout, context, R.id.week_layout);
		this.weekTv1 = ViewMapper.putTextView(views, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
		this.weekTv2 = ViewMapper.putTextViewByView(views, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
		this.weekTv3 = ViewMapper.putTextViewByView(views, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
		this.weekTv4 = ViewMapper.putTextViewByView(views, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
		this.weekTv5 = ViewMapper.putTextViewByView(views, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
		this.weekTv6 = ViewMapper.putTextViewByView(views, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
		this.weekTv7 = ViewMapper.putTextViewByView(views, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
		this.monthTv = ViewMapper.putTextViewByView(views, R.id.week_tv_7, weekTv7, context, R.id.month_tv);
		this.wrapCalendar = ViewMapper.putFrameLayoutByText(views, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
		// The root frame closes the chain; changing any earlier id or view in the sequence changes
		// what this call receives.
		this.wgtTopLayout = ViewMapper.putFrameLayout(views, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
		views.put(R.id.wgt_top_layout, wgtTopLayout);
	}
}
