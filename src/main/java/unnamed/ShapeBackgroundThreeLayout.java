/*
 * Builds view handles for a shape background widget with one fixed tree and keeps them in final
 * fields along with their RemoteContext. Starting from a relative layout on
 * android.R.id.background, it chains wgt_view_layout, bg_layout, wrap_content, four shape images
 * (shape to shape3), three image views (image1 to image3) and wgt_top_layout. Each ViewMapper call
 * receives the shared map, the previous view and its id, the context and the next id, and returns
 * the next view.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

@SuppressWarnings("all")
public final class ShapeBackgroundThreeLayout implements ContextHolder {
  /**
   * parentLayout holds wgt_view_layout and rootLayout holds the background view, so the names are
   * offset from the ids.
   */
  public final RVRelativeLayout parentLayout;
  public final RVRelativeLayout rootLayout;

  public final RVFrameLayout wgtViewLayout;
  public final RVRelativeLayout bgLayout;
  public final RVImageView shapeView;
  public final RVImageView shape1View;
  public final RVImageView shape2View;
  public final RVImageView shape3View;
  public final RVImageView image1View;
  public final RVImageView image2View;
  public final RVImageView image3View;
  public final RVFrameLayout wgtTopLayout;
  public final RemoteContext context;


  public ShapeBackgroundThreeLayout(RemoteContext context) {
    final HashMap map = new HashMap();

    this.context = context;
    rootLayout = new RVRelativeLayout(context, android.R.id.background);

    parentLayout = ViewMapper.putRelativeLayoutByLayout(map,android.R.id.background, rootLayout, context, R.id.wgt_view_layout);

    wgtViewLayout = ViewMapper.putFrameLayoutByView(map,R.id.wgt_view_layout, parentLayout, context, R.id.bg_layout);

    bgLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.bg_layout, wgtViewLayout, context, R.id.wrap_content);

    shapeView = ViewMapper.registerImageView(map,R.id.wrap_content, bgLayout, context, R.id.shape);

    shape1View = ViewMapper.registerImageView(map,R.id.shape, shapeView, context, R.id.shape1);

    shape2View = ViewMapper.registerImageView(map,R.id.shape1, shape1View, context, R.id.shape2);

    // shape3 sits between shape2 and image1. A view inserted into the chain must be passed, with
    // its id, to the following call, or that call links from the wrong view.
    shape3View = ViewMapper.registerImageView(map,R.id.shape2, shape2View, context, R.id.shape3);

    image1View = ViewMapper.registerImageView(map,R.id.shape3, shape3View, context, R.id.image1);

    image2View = ViewMapper.registerImageView(map,R.id.image1, image1View, context, R.id.image2);

    image3View = ViewMapper.registerImageView(map,R.id.image2, image2View, context, R.id.image3);

    wgtTopLayout = ViewMapper.putFrameLayoutByView(map,R.id.image3, image3View, context, R.id.wgt_top_layout);

    // wgt_top_layout ends the chain and no later call receives it, so it is stored directly.
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
     return context;
  }
}
