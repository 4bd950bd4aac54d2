/*
 * Wraps three stacked views, a top frame, an image and a bottom frame, as remote views bound to
 * fixed ids and the given context. Each one is created from the view before it and exposed through
 * a public final field.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

/**
 * Remote views of an image between a top and a bottom frame layout.
 */
public final class TopImageStackLayout implements ContextHolder {
  public final RemoteContext context;

  public final RVFrameLayout topLayout;

  public final RVImageView img;

  public final RVFrameLayout bottomLayout;


  @SuppressWarnings("all")
  public TopImageStackLayout(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    this.topLayout = new RVFrameLayout(context, R.id.top_layout);
    this.img = ViewMapper.putAndCreateImageView(map, R.id.top_layout, this.topLayout, context, R.id.img);
    // The bottom frame is built from the image and R.id.img, and is then put into the map under
    // its own id.
    this.bottomLayout = ViewMapper.putFrameLayoutByView(map, R.id.img, this.img, context, R.id.bottom_layout);
    map.put(R.id.bottom_layout, bottomLayout);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
