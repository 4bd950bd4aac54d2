/*
 * Holds the picture image and its enclosing linear layout as remote views with fixed ids, built
 * the same way as in PictureLayout and tied to one context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;

import java.util.HashMap;

/**
 * Remote views of a single picture in a linear layout.
 */
public final class PictureLayoutB implements ContextHolder {
  public final RemoteContext context;

  public final RVLinearLayout imgLayout;

  public final RVImageView pictureImg;


  @SuppressWarnings("all")
  public PictureLayoutB(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    this.imgLayout = new RVLinearLayout(context, R.id.img_layout);
    // The layout is created first because the image helper takes it and R.id.img_layout as its
    // parent key.
    this.pictureImg = ViewMapper.putImageViewByLayout(map, R.id.img_layout, this.imgLayout, context, R.id.picture_img);
    map.put(R.id.picture_img, pictureImg);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
