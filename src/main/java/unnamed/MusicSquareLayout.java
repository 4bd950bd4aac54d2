/*
 * Builds one final handle per view of a square music layout: box image, background frame, album
 * art, app icon and title row, and previous, play and next buttons. parentLayout is created first.
 * Each ViewMapper call then takes the local map keyed by view id, the id and object from the call
 * before, the context and the next id, and yields the next typed view. Because each step reads the
 * field set just above it, the order is fixed. Changing one element's view type means changing the
 * helper calls on both sides of it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MusicSquareLayout implements ContextHolder {
    /**
     * Context given to every view constructor and helper; returned by getContext.
     */
    public final RemoteContext widgetContext;
    /**
     * parent layout
     */
    public final RVRelativeLayout parentLayout;

    /**
     * wgt_view_layout
     */
    public final RVRelativeLayout wgtViewLayout;

    /**
     * box
     */
    public final RVImageView squareImage;

    /**
     * Frame with id bg_layout; it is the view handed to the helper that creates artImage.
     */
    public final RVFrameLayout bgLayout;

    /**
     * 专辑画面
     */
    public final RVImageView artImage;

    /**
     * 图标和标题布局
     */
    public final RVLinearLayout appIconAndTitleLayout;

    /**
     * 应用图标
     */
    public final RVImageView appIconImage;

    /**
     * 歌名
     */
    public final RVTextView musicTitleText;

    /**
     * 上一曲
     */
    public final RVImageView preBtn;

    /**
     * 播放/暂停
     */
    public final RVImageView playBtn;

    /**
     * 下一曲
     */
    public final RVImageView nextBtn;

    /**
     * wgt_top_layout
     */
    public final RVFrameLayout wgtTopLayout;

    public MusicSquareLayout(final RemoteContext context) {
        widgetContext = context;
        // Only this local variable refers to the map; none of the fields keep it.
        HashMap<Integer, Object> container = new HashMap<>();

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareImage = ViewMapper.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(container, R.id.square, squareImage, context, R.id.bg_layout);
        artImage = ViewMapper.putAndCreateImageViewByKey(container, R.id.bg_layout, bgLayout, context, R.id.art_img);
        appIconAndTitleLayout = ViewMapper.registerImageLinearLayout(container, R.id.art_img, artImage, context, R.id.app_icon_and_title_layout);
        appIconImage = ViewMapper.putImageViewByLayout(container, R.id.app_icon_and_title_layout, appIconAndTitleLayout, context, R.id.app_icon_img);
        musicTitleText = ViewMapper.putAndCreateTextView(container, R.id.app_icon_img, appIconImage, context, R.id.music_title_tv);
        preBtn = ViewMapper.putImageViewByView(container, R.id.music_title_tv, musicTitleText, context, R.id.pre_btn);
        playBtn = ViewMapper.putImageViewByView(container, R.id.pre_btn, preBtn, context, R.id.play_btn);
        nextBtn = ViewMapper.putImageViewByView(container, R.id.play_btn, playBtn, context, R.id.next_btn);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(container, R.id.next_btn, nextBtn, context, R.id.wgt_top_layout);
        // wgtTopLayout is not passed to any later call, so it is stored in the map explicitly.
        container.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return widgetContext;
    }

}
