/*
 * Builds handles for a random-title widget: a square image and background frame inside the widget
 * and parent relative layouts, then random and title text views, a random icon image and a top
 * frame. Every view after the parent layout comes from a ViewMapper helper that takes the view
 * made just before it, so the field order matches the chain order. A local id map collects the
 * views, and getContext returns the constructor's context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class RandomTitleWidget implements ContextHolder {
    public final RemoteContext context;

    public RandomTitleWidget(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.squareImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
        this.bgLayout = ViewMapper.putFrameLayoutByView(views, R.id.square, this.squareImg, context, R.id.bg_layout);
        // The random text is passed on to build the title text, and the title text to build the
        // icon image.
        this.randomTv = ViewMapper.registerTextView(views, R.id.bg_layout, this.bgLayout, context, R.id.random_tv);
        this.titleTv = ViewMapper.putTextViewByView(views, R.id.random_tv, this.randomTv, context, R.id.title_tv);
        this.randomIconImg = ViewMapper.putAndCreateImageViewByKey(views, R.id.title_tv, this.titleTv, context, R.id.random_icon_img);
        this.wgtTopLayout = ViewMapper.putFrameLayoutByView(views, R.id.random_icon_img, this.randomIconImg, context, R.id.wgt_top_layout);
        // Last link in the chain, so it is registered here by hand.
        views.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView squareImg;
    public final RVFrameLayout bgLayout;
    public final RVTextView randomTv;
    public final RVTextView titleTv;
    public final RVImageView randomIconImg;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
