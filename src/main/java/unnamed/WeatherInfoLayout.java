/*
 * Builds view handles for a weather widget in three variants and keeps them in final fields along
 * with their RemoteContext. Variant 1 builds action_layout with icon_img and title_tv, then a
 * refresh button, dividing_line, a list view and an empty_layout with empty_tv. Variant 2 chains
 * cur_tem_tv, weather_icon_img, cur_wea_tv, cur_info_tv, update_time_tv, air_bg_img, air_flag_tv
 * and city_name_tv. Any other value builds hour and minute text clocks around the point images,
 * plus a date clock. Views built with new start a fresh link, and ViewMapper calls then continue
 * the chain from them.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

@SuppressWarnings("all")
public final class WeatherInfoLayout implements ContextHolder {
  // Selects which widget layout variant the views are bound to.
  public final int layoutType;
  public final RVRelativeLayout parentLayout;
  public final RVRelativeLayout wgtViewLayout;
  public final RVImageView squareImage;
  public final RVFrameLayout bgLayout;
  /**
   * Most RVView-typed fields hold a different class in each variant. For example, refreshButton is
   * an RVImageButton in variant 1, the cur_info_tv text view in variant 2 and the wrap_point
   * linear layout otherwise, so check layoutType before casting.
   */
  public final RVView actionLayout;
  public final RVImageView iconImage;
  public final RVView titleView;
  public final RVView refreshButton;
  public final RVFrameLayout wgtTopLayout;
  public final RVView contentView;
  public final RVView emptyLayout;
  public final RVTextView emptyView;
  public final RVView dateView;
  public final RemoteContext context;

  /**
   * Each of the three branches assigns every final field exactly once. A new field must be
   * assigned in all three branches, or the class will not compile.
   */
  public WeatherInfoLayout(RemoteContext context, int layoutType) {
    switch (layoutType) {
      case 1:
        this.layoutType = layoutType;
        final HashMap map = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        squareImage = ViewMapper.registerImageView(map,R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);

        bgLayout = ViewMapper.putFrameLayoutByView(map,R.id.square, squareImage, context, R.id.bg_layout);

        actionLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.bg_layout, bgLayout, context, R.id.action_layout);

        // The cast back to RVRelativeLayout matches the class produced on the line above, where
        // actionLayout was assigned.
        iconImage = ViewMapper.registerImageView(map,R.id.action_layout, (RVRelativeLayout) actionLayout, context, R.id.icon_img);

        titleView = ViewMapper.putTextViewByView(map,R.id.icon_img, iconImage, context, R.id.title_tv);

        map.put(R.id.title_tv, (RVTextView) titleView);
        refreshButton = new RVImageButton(context,R.id.refresh_data_btn);
        map.put(R.id.refresh_data_btn, (RVImageButton) refreshButton);
        // In this variant wgtTopLayout holds the dividing_line frame, and the wgt_top_layout frame
        // ends up in dateView instead.
        wgtTopLayout = new RVFrameLayout(context,R.id.dividing_line);
        map.put(R.id.dividing_line, wgtTopLayout);
        contentView = new RVListView(context,R.id.list);
        map.put(R.id.list, (RVListView) contentView);
        // emptyLayout is created with new, so the chain resumes from it for empty_tv.
        emptyLayout = new RVLinearLayout(context,R.id.empty_layout);

        emptyView = ViewMapper.putTextViewByView(map,R.id.empty_layout, (RVLinearLayout) emptyLayout, context, R.id.empty_tv);

        dateView = ViewMapper.putFrameLayoutByView(map,R.id.empty_tv, emptyView, context, R.id.wgt_top_layout);

        map.put(R.id.wgt_top_layout, (RVFrameLayout) dateView);
        break;
      // Variant 2 reuses the other variants' fields for one straight chain, so fields such as
      // refreshButton and emptyLayout hold text views here.
      case 2:
        this.layoutType = layoutType;
        final HashMap map2 = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map2,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        squareImage = ViewMapper.registerImageView(map2,R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);

        bgLayout = ViewMapper.putFrameLayoutByView(map2,R.id.square, squareImage, context, R.id.bg_layout);

        titleView = ViewMapper.putTextViewByView(map2,R.id.bg_layout, bgLayout, context, R.id.cur_tem_tv);

        iconImage = ViewMapper.registerImageView(map2,R.id.cur_tem_tv, (RVTextView) titleView, context, R.id.weather_icon_img);

        emptyLayout = ViewMapper.putTextViewByView(map2,R.id.weather_icon_img, iconImage, context, R.id.cur_wea_tv);

        refreshButton = ViewMapper.putTextViewByView(map2,R.id.cur_wea_tv, (RVTextView) emptyLayout, context, R.id.cur_info_tv);

        contentView = ViewMapper.putTextViewByView(map2,R.id.cur_info_tv, (RVTextView) refreshButton, context, R.id.update_time_tv);

        // actionLayout holds the air_bg_img image here and is cast back to RVImageView to link
        // air_flag_tv.
        actionLayout = ViewMapper.registerImageView(map2,R.id.update_time_tv, (RVTextView) contentView, context, R.id.air_bg_img);

        emptyView = ViewMapper.putTextViewByView(map2,R.id.air_bg_img, (RVImageView) actionLayout, context, R.id.air_flag_tv);

        dateView = ViewMapper.putTextViewByView(map2,R.id.air_flag_tv, emptyView, context, R.id.city_name_tv);

        wgtTopLayout = ViewMapper.putFrameLayoutByView(map2,R.id.city_name_tv, (RVTextView) dateView, context, R.id.wgt_top_layout);

        map2.put(R.id.wgt_top_layout, wgtTopLayout);
        break;
      // Reached for 0 and for every value other than 1 and 2.
      default:
        this.layoutType = layoutType;

        final HashMap map3 = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map3,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        // This variant links its image under the shape id instead of square, but the image still
        // goes into squareImage.
        squareImage = ViewMapper.registerImageView(map3,R.id.wgt_view_layout, wgtViewLayout, context, R.id.shape);

        bgLayout = ViewMapper.putFrameLayoutByView(map3,R.id.shape, squareImage, context, R.id.bg_layout);

        // time_wrap is the last ViewMapper link before the hour clock, which is built with new, so
        // it is stored directly.
        emptyLayout = ViewMapper.putLinearLayout(map3,R.id.bg_layout, bgLayout, context, R.id.time_wrap);

        map3.put(R.id.time_wrap, (RVLinearLayout) emptyLayout);
        contentView = new RVTextClock(context,R.id.hour);
        map3.put(R.id.hour, (RVTextClock) contentView);
        // wrap_point starts a second short chain through the point_top, point_dash and
        // point_bottom images, which are held in iconImage, actionLayout and titleView.
        refreshButton = new RVLinearLayout(context,R.id.wrap_point);

        iconImage = ViewMapper.registerImageView(map3,R.id.wrap_point, (RVLinearLayout) refreshButton, context, R.id.point_top);

        actionLayout = ViewMapper.registerImageView(map3,R.id.point_top, iconImage, context, R.id.point_dash);

        titleView = ViewMapper.registerImageView(map3,R.id.point_dash, (RVImageView) actionLayout, context, R.id.point_bottom);

        map3.put(R.id.point_bottom, (RVImageView) titleView);
        // The minute and date clocks are created directly and stored under their own ids, with
        // emptyView and dateView holding them.
        emptyView = new RVTextClock(context,R.id.minute);
        map3.put(R.id.minute, (RVTextClock) emptyView);
        dateView = new RVTextClock(context,R.id.date);
        map3.put(R.id.date, (RVTextClock) dateView);
        wgtTopLayout = new RVFrameLayout(context,R.id.wgt_top_layout);
        map3.put(R.id.wgt_top_layout, wgtTopLayout);
        break;
    }
  }

  @Override
  public RemoteContext getContext() {
    // Every case and the fall-through return the same field, so the variant does not change the
    // result.
    switch (this.layoutType) {
      case 0:
        return context;
      case 1:
        return context;
      case 2:
        return context;
    }
    return context;
  }
}
