/*
 * Builds remote view wrappers for a stack of a background root, the widget view layout, one image
 * and three frame layouts. Each view is created from the one before it, so the fields are filled
 * in layout order and are exposed as public finals with the shared context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

/**
 * Remote views of the layout with an image and its click areas.
 */
public final class RandomClickLayout implements ContextHolder {
  public final RemoteContext context;

  public final RVRelativeLayout parentLayout;

  public final RVRelativeLayout wgtViewLayout;

  public final RVImageView imgView;

  public final RVFrameLayout randomClickLayout;

  public final RVFrameLayout clickLayout;

  public final RVFrameLayout wgtTopLayout;


  @SuppressWarnings("all")
  public RandomClickLayout(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    // The root is bound to the platform id android.R.id.background rather than an app id, and the
    // next helper call is keyed by that same platform id.
    this.parentLayout = new RVRelativeLayout(context, android.R.id.background);
    this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, android.R.id.background, this.parentLayout, context, R.id.wgt_view_layout);
    this.imgView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.img_view);
    this.randomClickLayout = ViewMapper.putFrameLayoutByView(map, R.id.img_view, this.imgView, context, R.id.random_click_layout);
    // Two frame layouts in a row use putFrameLayout, whose result is assigned to an RVFrameLayout
    // field after an RVFrameLayout argument.
    this.clickLayout = ViewMapper.putFrameLayout(map, R.id.random_click_layout, this.randomClickLayout, context, R.id.click_layout);
    this.wgtTopLayout = ViewMapper.putFrameLayout(map, R.id.click_layout, this.clickLayout, context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
