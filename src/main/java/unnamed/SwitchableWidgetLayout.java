/*
 * Fills one shared set of fields with either of two view chains, chosen once in the constructor by
 * layoutType and kept in a final field. The four RVView fields hold different concrete types in
 * each chain, so readers must cast them according to layoutType. A cast that does not match throws
 * ClassCastException.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * Remote views of one of two layouts, chosen by the layout type:
 * 1 for the scan and QR code boxes, any other value for a list item.
 */
public final class SwitchableWidgetLayout implements ContextHolder {
  public final int layoutType;

  /**
   * Returns the same context for every layout type, since both branches read the one field.
   */
  @Override
  public RemoteContext getContext() {
    switch (layoutType) {
      case 0:
        return this.context;
      default:
        return this.context;
    }
  }

  public final RemoteContext context;

  public final RVRelativeLayout parentLayout;

  public final RVView primaryView;

  public final RVView secondaryView;

  public final RVView tertiaryView;

  public final RVRelativeLayout innerLayout;

  public final RVImageView imageView;

  public final RVView lastView;


  @SuppressWarnings("all")
  public SwitchableWidgetLayout(RemoteContext context, int layoutType){
    this.layoutType = layoutType;
    // Both branches assign every final field before returning, as Java requires in a constructor.
    // For example, layoutType 0 or 2 falls to default and builds the list item; only 1 builds the
    // box layout.
    switch (layoutType) {
      case 1: {
        HashMap map = new HashMap<>();

        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.innerLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.imageView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.innerLayout, context, R.id.square);
        this.primaryView = ViewMapper.putFrameLayoutByView(map, R.id.square, this.imageView, context, R.id.bg_layout);
        // With type 1, primaryView is the background frame and must be cast to RVFrameLayout to be
        // passed on; secondaryView and tertiaryView are linear layouts and lastView is the top
        // frame.
        this.secondaryView = ViewMapper.putLinearLayout(map, R.id.bg_layout, (RVFrameLayout) this.primaryView, context, R.id.box_scan);
        map.put(R.id.box_scan, (RVLinearLayout) this.secondaryView);
        this.tertiaryView = new RVLinearLayout(context, R.id.box_qrcode);
        this.lastView = ViewMapper.putFrameLayoutFromLinear(map, R.id.box_qrcode, (RVLinearLayout) this.tertiaryView, context, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, (RVFrameLayout) this.lastView);
        return;
      }
      default: {
        HashMap map = new HashMap<>();

        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.bili_item_parent_layout);
        map.put(R.id.bili_item_parent_layout, this.parentLayout);
        // Otherwise primaryView, secondaryView and tertiaryView are text views and lastView is the
        // flag text view, each cast back to RVTextView where the next helper or the map needs it.
        this.primaryView = new RVTextView(context, R.id.num_tv);
        this.secondaryView = ViewMapper.putTextViewByView(map, R.id.num_tv, (RVTextView) this.primaryView, context, R.id.title_tv);
        this.tertiaryView = ViewMapper.putTextViewByView(map, R.id.title_tv, (RVTextView) this.secondaryView, context, R.id.hot_num_tv);
        this.innerLayout = ViewMapper.putAndCreateRelativeLayout(map, R.id.hot_num_tv, (RVTextView) this.tertiaryView, context, R.id.flag_layout);
        this.imageView = ViewMapper.registerImageView(map, R.id.flag_layout, this.innerLayout, context, R.id.flag_img);
        this.lastView = ViewMapper.putAndCreateTextView(map, R.id.flag_img, this.imageView, context, R.id.flag_tv);
        map.put(R.id.flag_tv, (RVTextView) this.lastView);
        return;
      }
    }
  }
}
