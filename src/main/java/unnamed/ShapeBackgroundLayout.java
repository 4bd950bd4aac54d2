/*
 * Builds view handles for a shape background widget with a single fixed view tree and keeps them
 * in final fields along with their RemoteContext. The tree starts from a relative layout on
 * android.R.id.background. It runs through wgt_view_layout, bg_layout, wrap_content, the shape,
 * shape1 and shape2 images, the image1 and image2 images, and finally wgt_top_layout. Each view
 * after the root comes from a ViewMapper call that receives the shared map, the previous view and
 * its id, the context and the next id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

@SuppressWarnings("all")
public final class ShapeBackgroundLayout implements ContextHolder {
  /**
   * The field names are offset from the ids: parentLayout holds wgt_view_layout, wgtViewLayout
   * holds the bg_layout frame, and bgLayout holds the wrap_content relative layout.
   */
  public final RVRelativeLayout parentLayout;
  public final RVRelativeLayout rootLayout;
  public final RVFrameLayout wgtViewLayout;
  public final RVRelativeLayout bgLayout;
  public final RVImageView shapeView;
  public final RVImageView shape1View;
  public final RVImageView shape2View;
  public final RVImageView image1View;
  public final RVImageView image2View;
  public final RVFrameLayout wgtTopLayout;
  public final RemoteContext context;


  public ShapeBackgroundLayout(RemoteContext context) {
    final HashMap map = new HashMap();

    this.context = context;
    // The root is the only view built with new, and every later view links from it.
    rootLayout = new RVRelativeLayout(context, android.R.id.background);

    parentLayout = ViewMapper.putRelativeLayoutByLayout(map,android.R.id.background, rootLayout, context, R.id.wgt_view_layout);

    wgtViewLayout = ViewMapper.putFrameLayoutByView(map,R.id.wgt_view_layout, parentLayout, context, R.id.bg_layout);

    bgLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.bg_layout, wgtViewLayout, context, R.id.wrap_content);

    shapeView = ViewMapper.registerImageView(map,R.id.wrap_content, bgLayout, context, R.id.shape);

    shape1View = ViewMapper.registerImageView(map,R.id.shape, shapeView, context, R.id.shape1);

    shape2View = ViewMapper.registerImageView(map,R.id.shape1, shape1View, context, R.id.shape2);

    image1View = ViewMapper.registerImageView(map,R.id.shape2, shape2View, context, R.id.image1);

    image2View = ViewMapper.registerImageView(map,R.id.image1, image1View, context, R.id.image2);

    wgtTopLayout = ViewMapper.putFrameLayoutByView(map,R.id.image2, image2View, context, R.id.wgt_top_layout);

    // wgt_top_layout is the last view in the chain and no further call receives it, so it is
    // stored directly.
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
     return context;
  }
}
