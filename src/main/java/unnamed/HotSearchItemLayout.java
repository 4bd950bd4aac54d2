/*
 * Builds view handles for a hot-search item widget in two variants and keeps them in final fields
 * along with their RemoteContext. A value of 1 builds a row under baidu_item_parent_layout with
 * the num_tv, title_tv and hot_num_tv text views and the flag views. Any other value builds a
 * square-and-analog-clock tree under parent_layout. Both branches link views through ViewMapper
 * calls, each taking the shared map, the previous view and its id, the context and the next id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

@SuppressWarnings("all")
public final class HotSearchItemLayout implements ContextHolder {
  // Selects which widget layout variant the views are bound to.
  public final int layoutType;

  public final RVRelativeLayout parentLayout;
  public final RVRelativeLayout wgtViewLayout;
  public final RVImageView squareImage;
  public final RVView contentView;
  public final RVView titleView;
  public final RVView flagView;
  public final RVView hotNumView;

  public final RemoteContext context;

  public HotSearchItemLayout(RemoteContext context, int layoutType) {
    switch (layoutType) {
      // default is written first, but Java still matches case 1 for a value of 1. Every other
      // value, including 0, runs this branch.
      default:
        this.layoutType = layoutType;
        final HashMap map = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        squareImage = ViewMapper.registerImageView(map,R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);

        // contentView, titleView, flagView and hotNumView are typed RVView because they hold frame
        // layouts and an analog clock here but text views in variant 1.
        contentView = ViewMapper.putFrameLayoutByView(map,R.id.square, squareImage, context, R.id.bg_layout);

        titleView = ViewMapper.putFrameLayoutByView(map,R.id.bg_layout, (RVFrameLayout) contentView, context, R.id.analog_clock_layout);

        map.put(R.id.analog_clock_layout, (RVFrameLayout) titleView);
        // In this variant flagView holds the analog clock and hotNumView holds the wgt_top_layout
        // frame.
        flagView = new RVAnalogClock(context,R.id.analog_clock);
        map.put(R.id.analog_clock, (RVAnalogClock) flagView);
        hotNumView = new RVFrameLayout(context,R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, (RVFrameLayout) hotNumView);
        break;
      case 1:
        this.layoutType = layoutType;
        final HashMap map2 = new HashMap();

        this.context = context;
        // This variant's root uses its own id and is put into the map directly before the chain
        // restarts from num_tv.
        parentLayout = new RVRelativeLayout(context, R.id.baidu_item_parent_layout);

        map2.put(R.id.baidu_item_parent_layout, parentLayout);
        contentView = new RVTextView(context,R.id.num_tv);
        titleView = ViewMapper.putTextViewByView(map2,R.id.num_tv, (RVTextView) contentView, context, R.id.title_tv);

        hotNumView = ViewMapper.putTextViewByView(map2,R.id.title_tv, (RVTextView) titleView, context, R.id.hot_num_tv);

        // Here wgtViewLayout holds flag_layout, and the next step puts flag_img into squareImage.
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map2,R.id.hot_num_tv, (RVTextView) hotNumView, context, R.id.flag_layout);

        squareImage = ViewMapper.registerImageView(map2,R.id.flag_layout, wgtViewLayout, context, R.id.flag_img);

        flagView = ViewMapper.putTextViewByView(map2,R.id.flag_img, squareImage, context, R.id.flag_tv);

        // flag_tv ends the chain and no later call receives it, so it is stored directly.
        map2.put(R.id.flag_tv, (RVTextView) flagView);

        break;
    }
  }

  @Override
  public RemoteContext getContext() {
    // Every case and the fall-through return the same field, so layoutType has no effect on the
    // result.
    switch (this.layoutType) {
      case 0:
        return context;
      case 1:
        return context;
    }
    return context;
  }
}
