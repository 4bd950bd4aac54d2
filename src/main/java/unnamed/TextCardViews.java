/*
 * Holds the views of one text card, built when constructed in a fixed chain down the layout. The
 * parent layout is created directly. Each later view comes from a ViewMapper call given the shared
 * map, the previous view and its id, the remote context and the new id. The fields keep each
 * result, and getContext returns the context all of them were built on.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * The views of the text card layout (appwidget_text_card): a centred, a left and a right text
 * over the background frame and the square image.
 */
public final class TextCardViews implements ContextHolder {
    public final int layoutType;
    public final RemoteContext context;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVFrameLayout bgLayout;
    public final RVImageView bgImg;
    public final RVTextView contentTv;
    public final RVTextView contentTvLeft;
    public final RVView contentTvRight;
    public final RVFrameLayout wgtTopLayout;

    public TextCardViews(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;
        this.context = context;
        HashMap views = new HashMap<>();
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        bgLayout = ViewMapper.putFrameLayoutByView(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
        // bgImg is the view with id square, the image over the background frame.
        bgImg = ViewMapper.registerImageView(views, R.id.bg_layout, bgLayout, context, R.id.square);
        contentTv = ViewMapper.putTextViewByView(views, R.id.square, bgImg, context, R.id.content_tv);
        contentTvLeft = ViewMapper.putTextViewByView(views, R.id.content_tv, contentTv, context, R.id.content_tv_left);
        contentTvRight = ViewMapper.putTextViewByView(views, R.id.content_tv_left, contentTvLeft, context, R.id.content_tv_right);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(views, R.id.content_tv_right, contentTvRight, context, R.id.wgt_top_layout);
        // wgtTopLayout ends the chain, so no later call receives it; it goes into the map here
        // directly.
        views.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }
}
