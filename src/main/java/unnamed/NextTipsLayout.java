/*
 * Builds handles for a layout with tips text, a next-item row with text and icon, a title, a
 * square with album images, four alignment images and a play button. The constructor links the
 * views in one chain. parentLayout is made directly, and each ViewMapper call takes the local map
 * keyed by view id, the previous view's id and object, the context and a new id, and returns the
 * next view. The chain breaks once, at next_wrap: that layout is stored in the map by hand, and
 * next_shape is constructed directly to resume the chain. The order of the statements is therefore
 * fixed.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class NextTipsLayout implements ContextHolder {
    /**
     * Context given to each view; getContext returns this same reference.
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
     * square_bg
     */
    public final RVImageView squareBgImage;

    /**
     * bg
     */
    public final RVFrameLayout bgLayout;

    /**
     * 文案
     */
    public final RVTextView tipsText;

    /**
     * 下一项布局
     */
    public final RVLinearLayout nextWrapLayout;

    /**
     * next shape
     */
    public final RVLinearLayout nextShapeLayout;

    /**
     * 下一项文字
     */
    public final RVTextView nextText;

    /**
     * 下一项图标
     */
    public final RVImageView nextIconImage;

    /**
     * 标题
     */
    public final RVTextView titleText;

    /**
     * box
     */
    public final RVImageView squareImage;

    /**
     * 专辑
     */
    public final RVImageView squareAlbumImage;

    /**
     * 专辑区
     */
    public final RVImageView albumImage;

    /**
     * 向左
     */
    public final RVImageView alignLeftImage;

    /**
     * 向上
     */
    public final RVImageView alignTopImage;

    /**
     * 向右
     */
    public final RVImageView alignRightImage;

    /**
     * 向下
     */
    public final RVImageView alignBottomImage;

    /**
     * 播放按钮
     */
    public final RVImageView playBtnImage;

    /**
     * wgt_top_layout
     */
    public final RVFrameLayout wgtTopLayout;

    public NextTipsLayout(final RemoteContext context) {
        widgetContext = context;
        // Held only by this local variable; no field keeps the map.
        HashMap<Integer, Object> container = new HashMap<>();

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareBgImage = ViewMapper.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square_bg);
        bgLayout = ViewMapper.putFrameLayoutByView(container, R.id.square_bg, squareBgImage, context, R.id.bg_layout);
        tipsText = ViewMapper.registerTextView(container, R.id.bg_layout, bgLayout, context, R.id.tips);
        nextWrapLayout = ViewMapper.registerTextLinearLayout(container, R.id.tips, tipsText, context, R.id.next_wrap);
        // nextWrapLayout ends its segment of the chain and no later call receives it, so it is
        // stored in the map directly.
        container.put(R.id.next_wrap, nextWrapLayout);
        // Built with new instead of a helper; it starts the next segment and is passed on as the
        // previous view for next_text.
        nextShapeLayout = new RVLinearLayout(context, R.id.next_shape);
        nextText = ViewMapper.putTextViewByView(container, R.id.next_shape, nextShapeLayout, context, R.id.next_text);
        nextIconImage = ViewMapper.putImageViewByView(container, R.id.next_text, nextText, context, R.id.next_icon);
        titleText = ViewMapper.putAndCreateTextView(container, R.id.next_icon, nextIconImage, context, R.id.title);
        squareImage = ViewMapper.putImageViewByView(container, R.id.title, titleText, context, R.id.square);
        squareAlbumImage = ViewMapper.putImageViewByView(container, R.id.square, squareImage, context, R.id.square_album);
        albumImage = ViewMapper.putImageViewByView(container, R.id.square_album, squareAlbumImage, context, R.id.album);
        // The four align_* images follow in left, top, right, bottom order, each one passed to the
        // call that makes the next.
        alignLeftImage = ViewMapper.putImageViewByView(container, R.id.album, albumImage, context, R.id.align_left);
        alignTopImage = ViewMapper.putImageViewByView(container, R.id.align_left, alignLeftImage, context, R.id.align_top);
        alignRightImage = ViewMapper.putImageViewByView(container, R.id.align_top, alignTopImage, context, R.id.align_right);
        alignBottomImage = ViewMapper.putImageViewByView(container, R.id.align_right, alignRightImage, context, R.id.align_bottom);
        playBtnImage = ViewMapper.putImageViewByView(container, R.id.align_bottom, alignBottomImage, context, R.id.play_btn);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(container, R.id.play_btn, playBtnImage, context, R.id.wgt_top_layout);
        // Closes the chain: wgtTopLayout feeds no further call, so it is added to the map
        // explicitly.
        container.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return widgetContext;
    }

}
