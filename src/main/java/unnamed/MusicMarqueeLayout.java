/*
 * Builds the view handles for a music layout with a background, an album image, and a linear row
 * holding an app icon plus previous, play and next buttons. parentLayout is created directly. Each
 * ViewMapper call then takes the local id-keyed map, the id and object returned by the call
 * before, the context and a new id, and returns the next typed view. The chain runs from
 * wgt_view_layout through next_btn to wgt_top_layout, so moving a statement breaks the link it
 * feeds.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class MusicMarqueeLayout implements ContextHolder {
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
     * 专辑
     */
    public final RVImageView albumImage;

    /**
     * 跑马灯布局
     */
    public final RVLinearLayout marqueeLayout;

    /**
     * 应用图标
     */
    public final RVImageView musicAppIconImage;

    /**
     * 上一首
     */
    public final RVImageView preBtnImage;

    /**
     * 播放 / 暂停
     */
    public final RVImageView playBtnImage;

    /**
     * 下一首
     */
    public final RVImageView nextBtnImage;

    /**
     * wgt_top_layout
     */
    public final RVFrameLayout wgtTopLayout;

    public MusicMarqueeLayout(final RemoteContext context) {
        widgetContext = context;
        // Held only by this local variable; none of the fields refer to the map.
        HashMap<Integer, Object> container = new HashMap<>();

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        musicBgImage = ViewMapper.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.music_bg_img);
        shapeImage = ViewMapper.putImageViewByView(container, R.id.music_bg_img, musicBgImage, context, R.id.shape);
        albumImage = ViewMapper.putImageViewByView(container, R.id.shape, shapeImage, context, R.id.album);
        // marqueeLayout becomes the previous view for music_app_icon, so the icon call that
        // follows takes it as a layout rather than an image.
        marqueeLayout = ViewMapper.registerImageLinearLayout(container, R.id.album, albumImage, context, R.id.marquee_layout);
        musicAppIconImage = ViewMapper.putImageViewByLayout(container, R.id.marquee_layout, marqueeLayout, context, R.id.music_app_icon);
        preBtnImage = ViewMapper.putImageViewByView(container, R.id.music_app_icon, musicAppIconImage, context, R.id.pre_btn);
        playBtnImage = ViewMapper.putImageViewByView(container, R.id.pre_btn, preBtnImage, context, R.id.play_btn);
        nextBtnImage = ViewMapper.putImageViewByView(container, R.id.play_btn, playBtnImage, context, R.id.next_btn);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(container, R.id.next_btn, nextBtnImage, context, R.id.wgt_top_layout);
        // Nothing later receives wgtTopLayout, so it is put into the map explicitly to close the
        // chain.
        container.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return widgetContext;
    }

}
