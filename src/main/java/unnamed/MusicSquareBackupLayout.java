/*
 * Builds handles for a square music layout: a box image, a frame holding album art, an app icon
 * and title row, and previous, play and next buttons. The chain starts at parentLayout. Each
 * static helper then receives the local id-keyed map, the previous view's id and object, the
 * context and the new id, and returns the next view, so every statement depends on the one before
 * it. The helpers come from several different classes. Each one must accept the type of view
 * passed in and return the type of the field it fills.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MusicSquareBackupLayout implements ContextHolder {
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
     * Frame layout with id bg_layout; artImage is created from it in the following step.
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

    public MusicSquareBackupLayout(final RemoteContext context) {
        widgetContext = context;
        HashMap<Integer, Object> container = new HashMap<>();

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = MultiActionDialogHandler.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareImage = DialogClickRouter.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = SmsCodeCountdownHandler.putFrameLayoutByView(container, R.id.square, squareImage, context, R.id.bg_layout);
        // The helper's result is assigned to an RVImageView field, so a change to its return type
        // would stop this line from compiling.
        artImage = ViewChainHelper.putAndCreateViewByKey(container, R.id.bg_layout, bgLayout, context, R.id.art_img);
        appIconAndTitleLayout = DialogClickRouter.registerImageLinearLayout(container, R.id.art_img, artImage, context, R.id.app_icon_and_title_layout);
        appIconImage = MultiActionDialogHandler.putImageViewByLayout(container, R.id.app_icon_and_title_layout, appIconAndTitleLayout, context, R.id.app_icon_img);
        musicTitleText = ViewChainHelper.putAndCreateTextView(container, R.id.app_icon_img, appIconImage, context, R.id.music_title_tv);
        preBtn = ImageChainHelper.putImageViewByText(container, R.id.music_title_tv, musicTitleText, context, R.id.pre_btn);
        playBtn = DialogInsetsHandler.putImageViewByView(container, R.id.pre_btn, preBtn, context, R.id.play_btn);
        nextBtn = DialogInsetsHandler.putImageViewByView(container, R.id.play_btn, playBtn, context, R.id.next_btn);
        wgtTopLayout = SmsCodeCountdownHandler.putFrameLayoutByView(container, R.id.next_btn, nextBtn, context, R.id.wgt_top_layout);
        // wgtTopLayout ends the chain and feeds no later call, so it goes into the map by hand.
        container.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return widgetContext;
    }

    /**
     * Returns the same widgetContext field that getContext returns.
     */
    public final RemoteContext getWidgetContext() {
        return widgetContext;
    }

}
