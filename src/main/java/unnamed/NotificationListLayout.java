/*
 * Builds remote view wrappers for the notification widget, all tied to the given context: a root,
 * the widget view layout, a square image, a background frame, the list, a NotificationOrDateView
 * holder and the top frame. The first four views are chained through ViewMapper calls, each taking
 * the view before it and its id. The list and the top frame are created directly and put into a
 * local map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

/**
 * Remote views of the notification list layout.
 */
public final class NotificationListLayout implements ContextHolder {
  public final RemoteContext context;

  public final RVRelativeLayout parentLayout;

  public final RVRelativeLayout wgtViewLayout;

  public final RVImageView squareImg;

  public final RVFrameLayout bgLayout;

  public final RVListView notificationList;

  public final NotificationOrDateView emptyHolder;

  public final RVFrameLayout wgtTopLayout;


  @SuppressWarnings("all")
  public NotificationListLayout(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    // The map lives only for this constructor; callers reach the views through the public fields.
    this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
    this.squareImg = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
    this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareImg, context, R.id.bg_layout);
    map.put(R.id.bg_layout, bgLayout);
    this.notificationList = new RVListView(context, R.id.notification_list);
    map.put(R.id.notification_list, notificationList);
    // The holder's root layout is set right after construction to a linear layout bound to
    // R.id.empty, and the holder is not added to the map.
    this.emptyHolder = new NotificationOrDateView(context, 1);
    this.emptyHolder.rootLayout = new RVLinearLayout(context, R.id.empty);
    this.wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
