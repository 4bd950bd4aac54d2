/*
 * Builds typed view handles for one of two widget layout variants and keeps them in final fields
 * along with the RemoteContext used to create them. The constructor branches on layoutType: a
 * value of 1 builds the clock-and-weather tree, and any other value builds the split-digit and
 * analog clock tree. In each branch the views form a chain. Each ViewMapper call takes the shared
 * map, the previous view and its id, the context and the next id, and returns the next view. Each
 * chain ends with a direct map.put of its last view.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

@SuppressWarnings("all")
public final class ClockWeatherLayout implements ContextHolder {
  // Selects which widget layout variant the views are bound to.
  public final int layoutType;

  public final RVRelativeLayout parentLayout;
  public final RVRelativeLayout wgtViewLayout;
  public final RVFrameLayout bgLayout;
  public final RVFrameLayout wgtTopLayout;
  public final RVLinearLayout timeAreaLayout;
  public final RVTextClock curTimeView;
  public final RVTextView curDateView;
  public final RVTextView curWeaView;
  public final RVImageView iconView;
  /**
   * futureAreaView, dateView and curYearView are typed RVView because each variant stores a
   * different class in them. For example, futureAreaView is the future_area_layout linear layout
   * in variant 1 but an RVAnalogClock otherwise.
   */
  public final RVView futureAreaView;
  public final RVView dateView;
  public final RVView curYearView;

  public final RemoteContext context;

  /**
   * Both branches assign every final field exactly once. A new field must be assigned in each
   * branch, or the class will not compile.
   */
  public ClockWeatherLayout(RemoteContext context, int layoutType) {
    switch (layoutType) {
      case 1:
        this.layoutType = layoutType;
        // A new map is created for each construction and shared by every ViewMapper call in this
        // branch.
        final HashMap map = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        bgLayout = ViewMapper.putFrameLayoutByView(map,R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);

        timeAreaLayout = ViewMapper.putLinearLayout(map,R.id.bg_layout, bgLayout, context, R.id.time_area_layout);

        // time_area_layout is stored directly because the next view, cur_time_tv, is built with
        // new rather than through ViewMapper.
        map.put(R.id.time_area_layout, timeAreaLayout);
        curTimeView = new RVTextClock(context,R.id.cur_time_tv);
        map.put(R.id.cur_time_tv, curTimeView);
        // The cur_date_tv view goes into dateView. curDateView holds the result of the call whose
        // new id is cur_year_tv, so these field names do not match the ids they hold.
        dateView = new RVTextView(context,R.id.cur_date_tv);
        curDateView = ViewMapper.putTextViewByView(map,R.id.cur_date_tv, (RVTextView) dateView, context, R.id.cur_year_tv);

        // curYearView ends up holding weather_area_layout. The next line casts it back to
        // RVLinearLayout to continue the chain.
        curYearView = ViewMapper.putLinearLayout(map,R.id.cur_year_tv, curDateView, context, R.id.weather_area_layout);

        iconView = ViewMapper.registerImageView(map,R.id.weather_area_layout, (RVLinearLayout) curYearView, context, R.id.weather_icon_img);

        curWeaView = ViewMapper.putTextViewByView(map,R.id.weather_icon_img, iconView, context, R.id.cur_wea_tv);

        futureAreaView = ViewMapper.putLinearLayout(map,R.id.cur_wea_tv, curWeaView, context, R.id.future_area_layout);

        // This cast only holds because futureAreaView was assigned from putLinearLayout two steps
        // earlier. Changing that assignment would make the cast fail at run time.
        wgtTopLayout = ViewMapper.putFrameLayoutByView(map,R.id.future_area_layout, (RVLinearLayout) futureAreaView, context, R.id.wgt_top_layout);

        // wgt_top_layout ends the chain and no later call receives it, so it is stored here
        // directly.
        map.put(R.id.wgt_top_layout, wgtTopLayout);
        break;
      // Reached for 0 and for every value other than 1, including negative values.
      default:
        this.layoutType = layoutType;
        final HashMap map2 = new HashMap();

        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map2,R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);

        // In this variant iconView holds the square image.
        iconView = ViewMapper.registerImageView(map2,R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);

        bgLayout = ViewMapper.putFrameLayoutByView(map2,R.id.square, iconView, context, R.id.bg_layout);

        wgtTopLayout = ViewMapper.putFrameLayoutByView(map2,R.id.bg_layout, bgLayout, context, R.id.analog_clock_layout);

        // timeAreaLayout holds the split linear layout here, while wgtTopLayout holds
        // analog_clock_layout.
        timeAreaLayout = ViewMapper.putLinearLayout(map2,R.id.analog_clock_layout, wgtTopLayout, context, R.id.split);

        map2.put(R.id.split, timeAreaLayout);
        // The four digit clocks hour, hour_next, minute and minute_next go into curTimeView,
        // curDateView, curYearView and curWeaView, in that order. The casts on the puts only
        // narrow each field back to the class just built.
        curTimeView = new RVTextClock(context,R.id.hour);
        map2.put(R.id.hour, curTimeView);
        curDateView = new RVTextClock(context,R.id.hour_next);
        map2.put(R.id.hour_next, (RVTextClock) curDateView);
        curYearView = new RVTextClock(context,R.id.minute);
        map2.put(R.id.minute, (RVTextClock) curYearView);
        curWeaView = new RVTextClock(context,R.id.minute_next);
        map2.put(R.id.minute_next, (RVTextClock) curWeaView);
        futureAreaView = new RVAnalogClock(context,R.id.analog_clock);
        map2.put(R.id.analog_clock, (RVAnalogClock) futureAreaView);
        // In this variant dateView, not wgtTopLayout, holds the wgt_top_layout frame.
        dateView = new RVFrameLayout(context,R.id.wgt_top_layout);
        map2.put(R.id.wgt_top_layout, (RVFrameLayout) dateView);

        break;
    }
  }

  /**
   * The split-digit and analog clock variant, the one the clock widgets bind.
   */
  public static ClockWeatherLayout bind(RemoteContext context) {
    // A value of 0 lands in the constructor's default branch, so any value except 1 would build
    // the same views.
    return new ClockWeatherLayout(context, 0);
  }

  @Override
  public RemoteContext getContext() {
    // Every case and the fall-through return the same field, so the result does not depend on
    // layoutType.
    switch (this.layoutType) {
      case 0:
        return context;
      case 1:
        return context;
    }
    return context;
  }
}
