/*
 * Builds remote view wrappers for the movie clock widget, all tied to one context. They cover the
 * root and background layers, the movie image, two text clocks with a lunar line, and the movie
 * title, rating and text, ending with empty and top frames. Views are made in three runs: each run
 * starts with a view created directly and continues with ViewMapper calls that take the previous
 * view and its id. All views stay reachable through public final fields for later updates.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * Remote views of the clock layout with a movie image, title and rating.
 */
public final class MovieClockLayout implements ContextHolder {
  public final RemoteContext context;

  public final RVRelativeLayout parentLayout;

  public final RVRelativeLayout wgtViewLayout;

  public final RVFrameLayout bgLayout;

  public final RVImageView shapeImg;

  public final RVImageView movImg;

  public final RVLinearLayout contextLayout;

  public final RVLinearLayout wrapTime;

  public final RVTextClock dTv;

  public final RVTextClock detailTv;

  public final RVTextView lunarTv;

  public final RVTextView movTitle;

  public final RVLinearLayout movRatingWrap;

  public final RVTextView movRating;

  public final RVTextView movTxt;

  public final RVFrameLayout emptyLayout;

  public final RVFrameLayout wgtTopLayout;


  @SuppressWarnings("all")
  public MovieClockLayout(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
    this.bgLayout = ViewMapper.putFrameLayoutByRelative(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.bg_layout);
    this.shapeImg = ViewMapper.putAndCreateImageView(map, R.id.bg_layout, this.bgLayout, context, R.id.shape);
    this.movImg = ViewMapper.putImageViewByView(map, R.id.shape, this.shapeImg, context, R.id.mov_img);
    this.contextLayout = ViewMapper.registerImageLinearLayout(map, R.id.mov_img, this.movImg, context, R.id.context_layout);
    // contextLayout ends the first run and is put into the map under its own id; the time views
    // below start fresh.
    map.put(R.id.context_layout, contextLayout);
    this.wrapTime = new RVLinearLayout(context, R.id.wrap_time);
    map.put(R.id.wrap_time, wrapTime);
    // dTv and detailTv are text clocks rather than plain text views, and each is put into the map
    // as soon as it is created.
    this.dTv = new RVTextClock(context, R.id.d_tv);
    map.put(R.id.d_tv, dTv);
    this.detailTv = new RVTextClock(context, R.id.detail_tv);
    map.put(R.id.detail_tv, detailTv);
    // lunarTv is created but not put here; it is handed to the next helper together with
    // R.id.lunar_tv, which starts the second run.
    this.lunarTv = new RVTextView(context, R.id.lunar_tv);
    this.movTitle = ViewMapper.putTextViewByView(map, R.id.lunar_tv, this.lunarTv, context, R.id.mov_title);
    this.movRatingWrap = ViewMapper.registerTextLinearLayout(map, R.id.mov_title, this.movTitle, context, R.id.mov_rating_wrap);
    this.movRating = ViewMapper.putTextView(map, R.id.mov_rating_wrap, this.movRatingWrap, context, R.id.mov_rating);
    this.movTxt = ViewMapper.putTextViewByView(map, R.id.mov_rating, this.movRating, context, R.id.mov_txt);
    this.emptyLayout = ViewMapper.putFrameLayoutByTextView(map, R.id.mov_txt, this.movTxt, context, R.id.empty_layout);
    // The last run ends with two frame layouts; wgtTopLayout closes the chain and is put into the
    // map by hand below.
    this.wgtTopLayout = ViewMapper.putFrameLayout(map, R.id.empty_layout, this.emptyLayout, context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
