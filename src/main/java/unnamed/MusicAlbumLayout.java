/*
 * Builds typed handles for a music layout with album art, play and next controls, and title and
 * tips text, keeping one final field per view id so callers can reach each view. The constructor
 * walks a fixed chain. parentLayout is created directly. Each ViewMapper call then receives the
 * shared local map, the id and object of the view made just before, the context, and the id of the
 * view to create, and it returns the new view. Because each call reads the field set on the line
 * above, the statements must stay in this order.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MusicAlbumLayout implements ContextHolder {
    /**
     * Context handed to every view at construction; getContext returns it unchanged.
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
     * 背景
     */
    public final RVImageView musicBgImage;

    /**
     * 形状
     */
    public final RVImageView shapeImage;

    /**
     * 形状2
     */
    public final RVImageView shape2Image;

    /**
     * 专辑背景
     */
    public final RVImageView albumBgImage;

    /**
     * 专辑
     */
    public final RVImageView albumImage;

    /**
     * 播放背景
     */
    public final RVImageView playBgImage;

    /**
     * 播放按钮
     */
    public final RVImageView playBtnImage;

    /**
     * 标题
     */
    public final RVTextView titleText;

    /**
     * 提示
     */
    public final RVTextView tipsText;

    /**
     * 下一首
     */
    public final RVImageView nextBtnImage;

    /**
     * wgt_top_layout
     */
    public final RVFrameLayout wgtTopLayout;

    public MusicAlbumLayout(final RemoteContext context) {
        widgetContext = context;
        // Map keyed by view id, held only in this local variable; no field keeps a reference to
        // it, so after construction only the fields below stay reachable from this object.
        HashMap<Integer, Object> container = new HashMap<>();

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        musicBgImage = ViewMapper.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.music_bg_img);
        shapeImage = ViewMapper.putImageViewByView(container, R.id.music_bg_img, musicBgImage, context, R.id.shape);
        shape2Image = ViewMapper.putImageViewByView(container, R.id.shape, shapeImage, context, R.id.shape2);
        albumBgImage = ViewMapper.putImageViewByView(container, R.id.shape2, shape2Image, context, R.id.album_bg);
        albumImage = ViewMapper.putImageViewByView(container, R.id.album_bg, albumBgImage, context, R.id.album);
        playBgImage = ViewMapper.putImageViewByView(container, R.id.album, albumImage, context, R.id.play_bg);
        playBtnImage = ViewMapper.putImageViewByView(container, R.id.play_bg, playBgImage, context, R.id.play_btn);
        titleText = ViewMapper.putAndCreateTextView(container, R.id.play_btn, playBtnImage, context, R.id.title);
        tipsText = ViewMapper.putTextViewByView(container, R.id.title, titleText, context, R.id.tips);
        nextBtnImage = ViewMapper.putImageViewByView(container, R.id.tips, tipsText, context, R.id.next_btn);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(container, R.id.next_btn, nextBtnImage, context, R.id.wgt_top_layout);
        // wgtTopLayout is the last link and is not passed to any later call, so it is added to the
        // map here by hand.
        container.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return widgetContext;
    }

}
