/*
 * Holds one of two view layouts, chosen by type. Type 1 builds a background image and a hand image
 * under nested relative layouts; any other value builds four holiday text views chained from a
 * frame. The four generic fields take the views in chain order for either layout, so callers must
 * know the type to cast them. getContext returns the stored context in every case.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class PayHolidayItemView implements ContextHolder{
	public final RemoteContext host;
	public final RVFrameLayout rootLayout;
	
	public final RVView firstView;
	public final RVView secondView;
	public final RVView thirdView;
	public final RVView fourthView;
	
	public final int type;
	@Override
	public final RemoteContext getContext()
	{
		switch (type) {
		case 0:
			return host;

		default:
			return host;
		}
	}
	
	public PayHolidayItemView(RemoteContext context, int type) {
		this.type = type;
		// Each branch must assign every final field once, which is why both set host, the four
		// views and rootLayout. For type 1 the fields hold the parent layout, the inner layout,
		// the background image and the hand image, and rootLayout is the frame chained from the
		// hand image.
		switch (type) {
		case 1:
			HashMap<Integer, RVView> views = new HashMap<>();
			this.host = context;
			RVRelativeLayout parentLayout1 = new RVRelativeLayout(context, R.id.parent_layout);
			this.firstView =parentLayout1;
			RVRelativeLayout parentLayout2 =ViewMapper.putRelativeLayoutByLayout(views, R.id.parent_layout, parentLayout1, context, R.id.wgt_view_layout);
			this.secondView =parentLayout2;
			RVImageView bgImage = ViewMapper.registerImageView(views, R.id.wgt_view_layout, parentLayout2, context, R.id.pay_bg_img);
			this.thirdView =bgImage;
			RVImageView img = ViewMapper.putImageViewByView(views, R.id.pay_bg_img, bgImage, context, R.id.img_hand);
			this.fourthView =img;
			RVFrameLayout frameLayout = ViewMapper.putFrameLayoutByView(views, R.id.img_hand, img, context, R.id.wgt_top_layout);
			this.rootLayout = frameLayout;
			views.put(R.id.wgt_top_layout, frameLayout);
			break;

		// Any type other than 1, including 0, lands here. firstView to fourthView are the four
		// chained text views, and rootLayout is the frame that starts the chain rather than ends
		// it.
		default:
			//一个放假信息对应的textview
			HashMap<Integer, RVView> views1 = new HashMap<>();
			this.host = context;
			RVFrameLayout itemPointFrameLayout = new RVFrameLayout(context, R.id.item_point_layout);
			RVTextView tv =ViewMapper.registerTextView(views1, R.id.item_point_layout, itemPointFrameLayout, context, R.id.holiday_tv);
			this.firstView = tv;
			RVTextView tv1 = ViewMapper.putTextViewByView(views1, R.id.holiday_tv, tv, context, R.id.holiday_date_tv);
			this.secondView = tv1;
			RVTextView tv2 = ViewMapper.putTextViewByView(views1, R.id.holiday_date_tv, tv1, context, R.id.holiday_day_num_tv);
			this.thirdView = tv2;
			RVTextView tv3 = ViewMapper.putTextViewByView(views1, R.id.holiday_day_num_tv, tv2, context, R.id.holiday_day_num_tail_tv);
			this.fourthView = tv3;
			views1.put(R.id.holiday_day_num_tail_tv, tv3);
			this.rootLayout = itemPointFrameLayout;
			break;
		}
	}
}
