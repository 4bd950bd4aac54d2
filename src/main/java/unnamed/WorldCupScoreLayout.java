/*
 * Builds remote view wrappers for a match score widget: a root, the widget view layout, a square
 * image and background, a name label and refresh image, and two team images and names with their
 * scores. It also covers the line clamp, status and time texts, three text entries and a top
 * frame. The whole set is one ViewMapper chain in which each call takes the view assigned just
 * before it and its id, so each line reads a field the line above set and the order cannot change.
 * Only the closing top frame is put into the map by hand.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * Remote views of the match score layout.
 */
public final class WorldCupScoreLayout implements ContextHolder {
  public final RemoteContext context;

  public final RVRelativeLayout parentLayout;

  public final RVRelativeLayout wgtViewLayout;

  public final RVImageView squareImg;

  public final RVFrameLayout bgLayout;

  public final RVTextView worldCupNameTv;

  public final RVImageView refreshBtn;

  public final RVImageView leftTeamImg;

  public final RVTextView leftTeamNameTv;

  public final RVTextView leftScoreTv;

  public final RVTextView lineClampTv;

  public final RVTextView statusTv;

  public final RVTextView timeTv;

  public final RVTextView rightScoreTv;

  public final RVImageView rightTeamImg;

  public final RVTextView rightTeamNameTv;

  public final RVTextView matchBtn;

  public final RVTextView liveBtn;

  public final RVTextView newsBtn;

  public final RVFrameLayout wgtTopLayout;


  @SuppressWarnings("all")
  public WorldCupScoreLayout(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
    this.squareImg = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
    this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareImg, context, R.id.bg_layout);
    this.worldCupNameTv = ViewMapper.registerTextView(map, R.id.bg_layout, this.bgLayout, context, R.id.world_cup_name_tv);
    // refreshBtn is an image view, so the helper here is given the text view before it and returns
    // an RVImageView.
    this.refreshBtn = ViewMapper.putAndCreateImageViewByKey(map, R.id.world_cup_name_tv, this.worldCupNameTv, context, R.id.refresh_btn);
    this.leftTeamImg = ViewMapper.putImageViewByView(map, R.id.refresh_btn, this.refreshBtn, context, R.id.left_team_img);
    // Team names follow their images through putAndCreateTextView, whose result fits an RVTextView
    // field after an image argument.
    this.leftTeamNameTv = ViewMapper.putAndCreateTextView(map, R.id.left_team_img, this.leftTeamImg, context, R.id.left_team_name_tv);
    this.leftScoreTv = ViewMapper.putTextViewByView(map, R.id.left_team_name_tv, this.leftTeamNameTv, context, R.id.left_score_tv);
    this.lineClampTv = ViewMapper.putTextViewByView(map, R.id.left_score_tv, this.leftScoreTv, context, R.id.line_clamp_tv);
    this.statusTv = ViewMapper.putTextViewByView(map, R.id.line_clamp_tv, this.lineClampTv, context, R.id.status_tv);
    this.timeTv = ViewMapper.putTextViewByView(map, R.id.status_tv, this.statusTv, context, R.id.time_tv);
    this.rightScoreTv = ViewMapper.putTextViewByView(map, R.id.time_tv, this.timeTv, context, R.id.right_score_tv);
    this.rightTeamImg = ViewMapper.putAndCreateImageViewByKey(map, R.id.right_score_tv, this.rightScoreTv, context, R.id.right_team_img);
    this.rightTeamNameTv = ViewMapper.putAndCreateTextView(map, R.id.right_team_img, this.rightTeamImg, context, R.id.right_team_name_tv);
    // Despite their names, matchBtn, liveBtn and newsBtn are declared as RVTextView, and each
    // chains to the next through putTextViewByView.
    this.matchBtn = ViewMapper.putTextViewByView(map, R.id.right_team_name_tv, this.rightTeamNameTv, context, R.id.match_btn);
    this.liveBtn = ViewMapper.putTextViewByView(map, R.id.match_btn, this.matchBtn, context, R.id.live_btn);
    this.newsBtn = ViewMapper.putTextViewByView(map, R.id.live_btn, this.liveBtn, context, R.id.news_btn);
    // The top frame is made from the last text entry by putFrameLayoutByTextView and closes the
    // chain.
    this.wgtTopLayout = ViewMapper.putFrameLayoutByTextView(map, R.id.news_btn, this.newsBtn, context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
