/*
 * Holds a three-part item view whose layout is chosen by type. Type 1 is a frame with an image and
 * a bottom frame, type 2 is a linear layout with an icon and a name text, and any other value is a
 * frame with a day background image and a day text. parentLayout and bottomView are typed RVView
 * so each branch can store a different class, and each branch casts them back when passing them
 * on.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class TypedItemView implements ContextHolder{
	public final int type;
	public final RemoteContext host;
	public final RVView parentLayout;
	public final RVImageView middleView;
	public final RVView bottomView;
	
	@Override
	public final RemoteContext getContext()
	{
		switch (type) {
		case 0:
			return host;
		case 1:
			return host;
		default:
			return host;
		}
	}
	
	public TypedItemView(RemoteContext context, int type) {
		this.type = type;
		// Every branch assigns all four final fields. The casts only succeed because each branch
		// built parentLayout and bottomView with the class it then casts to, so changing a
		// construction means the matching cast must change too.
		switch (type) {
		case 1:
			HashMap<Integer, RVView> calendarDayItemViews = new HashMap<>();
			this.host = context;
			this.parentLayout = new RVFrameLayout(context, R.id.top_layout);
			this.middleView = ViewMapper.putAndCreateImageView(calendarDayItemViews, R.id.top_layout, (RVFrameLayout)parentLayout, 
					context, R.id.img);
			this.bottomView = ViewMapper.putFrameLayoutByView(calendarDayItemViews, R.id.img, middleView, context, R.id.bottom_layout);
			calendarDayItemViews.put(R.id.bottom_layout, (RVFrameLayout)bottomView);
			break;
		case 2:
			//快速启动项样式
			HashMap<Integer, RVView> quickStartViews = new HashMap<>();
			this.host = context;
			this.parentLayout = new RVLinearLayout(context, R.id.cell_parent_layout);
			this.middleView = ViewMapper.putImageViewByLayout(quickStartViews, R.id.cell_parent_layout, (RVLinearLayout) parentLayout, context, R.id.quick_start_item_icon_img);
			this.bottomView = ViewMapper.putAndCreateTextView(quickStartViews, R.id.quick_start_item_icon_img, 
					 middleView, context, R.id.quick_start_item_name_tv);
			quickStartViews.put(R.id.quick_start_item_name_tv, (RVTextView)bottomView);
			break;
		// Default covers 0 and any unknown type; for example, 5 gives the day cell layout.
		default:
			//日历日期项
			HashMap<Integer, RVView> weatherCalendarViews = new HashMap<>();
			this.host = context;
			this.parentLayout = new RVFrameLayout(context, R.id.parent_layout);
			this.middleView = ViewMapper.putAndCreateImageView(weatherCalendarViews, R.id.parent_layout, (RVFrameLayout)parentLayout, context,
					R.id.calendar_day_bg_img);
			this.bottomView = ViewMapper.putAndCreateTextView(weatherCalendarViews, R.id.calendar_day_bg_img,
					middleView, context, R.id.calendar_day_tv);
			weatherCalendarViews.put(R.id.calendar_day_tv, (RVTextView)bottomView);
			break;
		}
	}
}
