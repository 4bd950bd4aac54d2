/*
 * Builds a fixed tree of remote-view wrappers: a root relative layout, an inner widget layout, a
 * background image, a hand image and a top frame, all bound to one RemoteContext. The constructor
 * builds them in a chain. Each ViewMapper call takes the map, the previous view and its id, the
 * host and a new id, and returns the next view. The call order therefore decides which view feeds
 * which.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayHandFrameWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView payBgImage;
    public final RVImageView handImage;
    public final RVFrameLayout topLayout;

    /**
     * Each view is created once here and held in a final field, so callers reach them by field
     * rather than by lookup.
     */
    public PayHandFrameWidget(RemoteContext host) {
        HashMap children = new HashMap<>();
        this.host = host;
        rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
        payBgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
        handImage = ViewMapper.putImageViewByView(children, R.id.pay_bg_img, payBgImage, host, R.id.img_hand);
        topLayout = ViewMapper.putFrameLayoutByView(children, R.id.img_hand, handImage, host, R.id.wgt_top_layout);
        // No later helper call receives topLayout, so it is entered into the map here, keyed by
        // its own id.
        children.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public final RemoteContext getHost() {
        return host;
    }

    @Override
    public final RemoteContext getContext() {
        return getHost();
    }
}
