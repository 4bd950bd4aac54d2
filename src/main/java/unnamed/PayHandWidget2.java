/*
 * Builds handles for a widget layout that stacks a pay background image, a hand image and a top
 * frame inside the widget and parent relative layouts. The constructor chains ViewMapper helpers
 * from the parent layout down, each taking the view made before it, and a local id map collects
 * them. getContext returns the context given at construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayHandWidget2 implements ContextHolder {
    public final RemoteContext context;

    public PayHandWidget2(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.payBgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
        this.imgHand = ViewMapper.putImageViewByView(views, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
        this.wgtTopLayout = ViewMapper.putFrameLayoutByView(views, R.id.img_hand, this.imgHand, context, R.id.wgt_top_layout);
        // The top frame is last in the chain, so no later helper records it and it is put here by
        // hand.
        views.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView payBgImg;
    public final RVImageView imgHand;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
