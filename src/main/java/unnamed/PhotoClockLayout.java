/*
 * Builds view handles for a photo clock widget in two variants and keeps them in final fields
 * along with their RemoteContext. Variant 1 chains square, pic_bg_img, choose_pic, icon_img and
 * wgt_top_layout under wgt_view_layout. Any other value chains square, bg_layout and
 * analog_clock_layout, then creates the analog clock and the top frame directly. Each ViewMapper
 * call takes the shared map, the previous view and its id, the context and the next id, and
 * returns the next view.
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
public final class PhotoClockLayout implements ContextHolder {
  // Selects which widget layout variant the views are bound to.
  public final int layoutType;

  public final RVRelativeLayout parentLayout;
  public final RVRelativeLayout wgtViewLayout;
  public final RVImageView squareImage;
  public final RVFrameLayout topLayout;
  /**
   * These three fields are typed RVView because the class each one holds differs between variants.
   */
  public final RVView picBgView;
  public final RVView chooseView;
  public final RVView iconView;

  public final RemoteContext context;

  public PhotoClockLayout(RemoteContext context, int layoutType) {
    switch (layoutType) {
      case 1:
        this.layoutType = layoutType;
        final HashMap map = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        squareImage = ViewMapper.registerImageView(map,R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);

        picBgView = ViewMapper.registerImageView(map,R.id.square, squareImage, context, R.id.pic_bg_img);

        // iconView holds the choose_pic text view and chooseView holds icon_img, so the names are
        // swapped relative to the ids. Each cast narrows a field back to the class made in the
        // step before it.
        iconView = ViewMapper.putTextViewByView(map,R.id.pic_bg_img, (RVImageView) picBgView, context, R.id.choose_pic);

        chooseView = ViewMapper.registerImageView(map,R.id.choose_pic, (RVTextView) iconView, context, R.id.icon_img);

        // topLayout holds the wgt_top_layout frame in this variant but bg_layout in the other.
        topLayout = ViewMapper.putFrameLayoutByView(map,R.id.icon_img, (RVImageView) chooseView, context, R.id.wgt_top_layout);

        map.put(R.id.wgt_top_layout, topLayout);
        break;
      // Taken for 0 and for every value other than 1.
      default:
        this.layoutType = layoutType;
        final HashMap map2 = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map2,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        squareImage = ViewMapper.registerImageView(map2,R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);

        topLayout = ViewMapper.putFrameLayoutByView(map2,R.id.square, squareImage, context, R.id.bg_layout);

        picBgView = ViewMapper.putFrameLayoutByView(map2,R.id.bg_layout, topLayout, context, R.id.analog_clock_layout);

        // analog_clock_layout ends the ViewMapper chain and is stored directly. After it, the
        // clock and top frame are created with new and stored one at a time.
        map2.put(R.id.analog_clock_layout, (RVFrameLayout) picBgView);
        chooseView = new RVAnalogClock(context,R.id.analog_clock);
        map2.put(R.id.analog_clock, (RVAnalogClock) chooseView);
        iconView = new RVFrameLayout(context,R.id.wgt_top_layout);
        map2.put(R.id.wgt_top_layout, (RVFrameLayout) iconView);

        break;
    }
  }

  @Override
  public RemoteContext getContext() {
    // All paths return the same field regardless of layoutType.
    switch (this.layoutType) {
      case 0:
        return context;
      case 1:
        return context;
    }
    return context;
  }
}
