/*
 * Builds the background-image, hand-image and top-frame view chain for a remote widget, recording
 * an int layout selector alongside it. Both constructor branches run the same sequence of
 * ViewMapper calls with the same ids. In practice layoutId is only stored in layoutType.
 * getContext goes through getHost, and getHost returns host for every layoutType.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayImageWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView bgImage;
    public final RVImageView handImage;
    public final RVFrameLayout topLayout;

    /**
     * Holds the layoutId passed to the constructor unchanged. It is the value getHost switches on.
     */
    public final int layoutType;

    public PayImageWidget(RemoteContext host, int layoutId) {
        layoutType = layoutId;
        // Each branch assigns every final field itself, because Java requires a final field to be
        // definitely assigned exactly once on every path through the constructor.
        switch (layoutId) {
            case 1:
                HashMap children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                handImage = ViewMapper.putImageViewByView(children, R.id.pay_bg_img, bgImage, host, R.id.img_hand);
                topLayout = ViewMapper.putFrameLayoutByView(children, R.id.img_hand, handImage, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
                break;
            // Taken for any layoutId other than 1, including 0 and negative values. It builds
            // views with the same ids as case 1.
            default:
                children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                handImage = ViewMapper.putImageViewByView(children, R.id.pay_bg_img, bgImage, host, R.id.img_hand);
                topLayout = ViewMapper.putFrameLayoutByView(children, R.id.img_hand, handImage, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
        }
    }

    @Override
    public final RemoteContext getHost() {
        // Every path returns the same host field, so callers get the same context whatever
        // layoutType holds.
        switch (layoutType) {
            case 0:
                return host;
        }
        return host;
    }

    @Override
    public final RemoteContext getContext() {
        return getHost();
    }
}
