/*
 * Builds handles for a random-number widget in one of two layouts selected by layoutType. The
 * value 1 builds a square image, a background frame, three text views and a top frame. Any other
 * value builds a block background, two random text views, a number background image, a refresh
 * image button and a top frame. Both branches assign all eight final fields, so several fields
 * change role between branches, and each branch collects its views in a local id map. getContext
 * returns the stored context for every layout type.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class RandomNumberWidget implements ContextHolder {
    /**
     * 1 selects the square layout; for example, 0 and 3 both take the default branch.
     */
    public final int layoutType;
    public final RemoteContext context;

    public RandomNumberWidget(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;
        // Each helper registers the previous view under its id and creates the next one.
        switch (layoutType) {
            case 1: {
                final HashMap views = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.bgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(views, R.id.square, this.bgImg, context, R.id.bg_layout);
                this.contentTv = ViewMapper.registerTextView(views, R.id.bg_layout, this.bgLayout, context, R.id.content_tv);
                this.contentTvLeft = ViewMapper.putTextViewByView(views, R.id.content_tv, this.contentTv, context, R.id.content_tv_left);
                this.contentTvRight = ViewMapper.putTextViewByView(views, R.id.content_tv_left, this.contentTvLeft, context, R.id.content_tv_right);
                // In this branch topOrRefreshBtn holds the top frame, and the cast is needed
                // because contentTvRight is declared as RVView.
                this.topOrRefreshBtn = ViewMapper.putTextLayoutByTextView(views, R.id.content_tv_right, (RVTextView) this.contentTvRight, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, this.topOrRefreshBtn);
                return;
            }
            default: {
                final HashMap views = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.bgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.block_bg_img);
                this.contentTv = ViewMapper.putAndCreateTextView(views, R.id.block_bg_img, this.bgImg, context, R.id.random_tv);
                // Here contentTvRight holds the num_bg image, not a text view, which is why its
                // field type is RVView.
                this.contentTvRight = ViewMapper.putAndCreateImageViewByKey(views, R.id.random_tv, this.contentTv, context, R.id.num_bg);
                // contentTvLeft holds the second random text, made from the number image cast back
                // to RVImageView.
                this.contentTvLeft = ViewMapper.putAndCreateTextView(views, R.id.num_bg, (RVImageView) this.contentTvRight, context, R.id.random_tv2);
                // Put by hand since the refresh button after it is built directly and no helper
                // records this text view.
                views.put(R.id.random_tv2, this.contentTvLeft);
                // In this branch topOrRefreshBtn holds the refresh image button.
                this.topOrRefreshBtn = new RVImageButton(context, R.id.refresh_btn);
                views.put(R.id.refresh_btn, this.topOrRefreshBtn);
                // bgLayout holds the top frame layout in this branch, so code reading it must know
                // which layoutType was chosen.
                this.bgLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, this.bgLayout);
                return;
            }
        }
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView bgImg;
    public final RVTextView contentTv;
    public final RVView contentTvRight;
    public final RVTextView contentTvLeft;
    public final RVView topOrRefreshBtn;
    public final RVFrameLayout bgLayout;

    @Override
    public final RemoteContext getContext() {
        switch (this.layoutType) {
            default:
                return this.context;
        }
    }
}
