/*
 * Builds remote view wrappers for a widget on a square image and background frame. It has a row of
 * five icon images, each followed by an indicator frame, plus a title, a refresh image button, a
 * dividing line frame, a list, and an empty layout with its text. One ViewMapper chain runs from
 * the root through the title, with each call taking the view made just before it and its id. The
 * refresh button, dividing line and list are then created directly, and a second short chain
 * covers the empty layout, its text and the top frame. Public final fields expose every view to
 * widget update code.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * Remote views of the layout with the icon bar, title, refresh button and list.
 */
public final class SocialIconBarLayout implements ContextHolder {
  public final RemoteContext context;

  public final RVRelativeLayout parentLayout;

  public final RVRelativeLayout wgtViewLayout;

  public final RVImageView squareImg;

  public final RVFrameLayout bgLayout;

  public final RVRelativeLayout actionLayout;

  public final RVImageView weiboIconImg;

  public final RVFrameLayout weibiIconIndicatorLayout;

  public final RVImageView douyinIconImg;

  public final RVFrameLayout douyinIconIndicatorLayout;

  public final RVImageView baiduIconImg;

  public final RVFrameLayout baiduIconIndicatorLayout;

  public final RVImageView zhihuIconImg;

  public final RVFrameLayout zhihuIconIndicatorLayout;

  public final RVImageView biliIconImg;

  public final RVFrameLayout biliIconIndicatorLayout;

  public final RVTextView titleTv;

  public final RVImageButton refreshDataBtn;

  public final RVFrameLayout dividingLine;

  public final RVListView list;

  public final RVLinearLayout emptyLayout;

  public final RVTextView emptyTv;

  public final RVFrameLayout wgtTopLayout;


  @SuppressWarnings("all")
  public SocialIconBarLayout(RemoteContext context){
    HashMap map = new HashMap<>();

    this.context = context;
    this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
    this.squareImg = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
    this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareImg, context, R.id.bg_layout);
    // The action layout is a relative layout created from the background frame, and it is the
    // parent passed for the first icon image.
    this.actionLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.bg_layout, this.bgLayout, context, R.id.action_layout);
    this.weiboIconImg = ViewMapper.registerImageView(map, R.id.action_layout, this.actionLayout, context, R.id.weibo_icon_img);
    // Icons follow one pattern: an image, then a frame made from that image, then the next image
    // made from that frame. Adding or removing an icon means relinking the ids and fields on both
    // sides.
    this.weibiIconIndicatorLayout = ViewMapper.putFrameLayoutByView(map, R.id.weibo_icon_img, this.weiboIconImg, context, R.id.weibi_icon_indicator_layout);
    // From the second icon on, images come from putAndCreateImageView because the view passed in
    // is a frame, while the first uses registerImageView with the relative action layout.
    this.douyinIconImg = ViewMapper.putAndCreateImageView(map, R.id.weibi_icon_indicator_layout, this.weibiIconIndicatorLayout, context, R.id.douyin_icon_img);
    this.douyinIconIndicatorLayout = ViewMapper.putFrameLayoutByView(map, R.id.douyin_icon_img, this.douyinIconImg, context, R.id.douyin_icon_indicator_layout);
    this.baiduIconImg = ViewMapper.putAndCreateImageView(map, R.id.douyin_icon_indicator_layout, this.douyinIconIndicatorLayout, context, R.id.baidu_icon_img);
    this.baiduIconIndicatorLayout = ViewMapper.putFrameLayoutByView(map, R.id.baidu_icon_img, this.baiduIconImg, context, R.id.baidu_icon_indicator_layout);
    this.zhihuIconImg = ViewMapper.putAndCreateImageView(map, R.id.baidu_icon_indicator_layout, this.baiduIconIndicatorLayout, context, R.id.zhihu_icon_img);
    this.zhihuIconIndicatorLayout = ViewMapper.putFrameLayoutByView(map, R.id.zhihu_icon_img, this.zhihuIconImg, context, R.id.zhihu_icon_indicator_layout);
    this.biliIconImg = ViewMapper.putAndCreateImageView(map, R.id.zhihu_icon_indicator_layout, this.zhihuIconIndicatorLayout, context, R.id.bili_icon_img);
    this.biliIconIndicatorLayout = ViewMapper.putFrameLayoutByView(map, R.id.bili_icon_img, this.biliIconImg, context, R.id.bili_icon_indicator_layout);
    this.titleTv = ViewMapper.registerTextView(map, R.id.bili_icon_indicator_layout, this.biliIconIndicatorLayout, context, R.id.title_tv);
    // titleTv closes the first chain and is put into the map under R.id.title_tv before the
    // directly created views.
    map.put(R.id.title_tv, titleTv);
    this.refreshDataBtn = new RVImageButton(context, R.id.refresh_data_btn);
    map.put(R.id.refresh_data_btn, refreshDataBtn);
    this.dividingLine = new RVFrameLayout(context, R.id.dividing_line);
    map.put(R.id.dividing_line, dividingLine);
    this.list = new RVListView(context, R.id.list);
    map.put(R.id.list, list);
    // The empty layout is created directly and is not put here; the helper below receives it under
    // R.id.empty_layout.
    this.emptyLayout = new RVLinearLayout(context, R.id.empty_layout);
    this.emptyTv = ViewMapper.putTextView(map, R.id.empty_layout, this.emptyLayout, context, R.id.empty_tv);
    this.wgtTopLayout = ViewMapper.putFrameLayoutByTextView(map, R.id.empty_tv, this.emptyTv, context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }


  @Override
  public RemoteContext getContext() {
    return this.context;
  }
}
