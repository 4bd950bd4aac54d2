/*
 * Builds the remote-view handles for one calendar day cell: a frame layout holding a background
 * image, a day text and a lower text. The constructor creates the frame, then chains each
 * ViewMapper call off the view made just before it, passing that view's id and instance. The last
 * text view is then put into a local map keyed by id by hand.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarDayCellView implements ContextHolder{
	
	public final RemoteContext host;
	//父布局，即整体
	public final RVFrameLayout parentLayout;
	//背景
	public final RVImageView dayBgImage;
	//展示日
	public final RVTextView dayTv;
	//下方 展示农历或描述
	public final RVTextView lunarTv;
	
	@Override
	public final RemoteContext getContext()
	{
		return host;
	}
	
	public CalendarDayCellView(RemoteContext context) {
		this.host = context;
		HashMap<Integer, RVView> views = new HashMap<>();
		int parentLayoutId = R.id.parent_layout;
		this.parentLayout = new RVFrameLayout(context, parentLayoutId);
		this.dayBgImage = ViewMapper.putAndCreateImageView(views, R.id.parent_layout, parentLayout, context, R.id.calendar_day_bg_img);
		this.dayTv = ViewMapper.putAndCreateTextView(views, R.id.calendar_day_bg_img, dayBgImage, context, R.id.calendar_day_tv);
		this.lunarTv = ViewMapper.putTextViewByView(views, R.id.calendar_day_tv, dayTv, context, R.id.calendar_lunar_tv);
		views.put(R.id.calendar_lunar_tv, lunarTv);
	}
}
