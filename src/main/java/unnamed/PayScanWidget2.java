/*
 * Builds handles for a pay layout with a background image, scan and QR-code linear layouts and a
 * top frame, nested in the widget and parent relative layouts. Views come either from ViewMapper
 * helpers chained on the previous view or from direct construction. Every view ends up in a local
 * id map that is dropped when the constructor returns. getContext gives back the context passed
 * in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayScanWidget2 implements ContextHolder {
    public final RemoteContext context;

    public PayScanWidget2(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.payBgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
        this.boxScan = ViewMapper.putAndCreateImageLinearLayoutByView(views, R.id.pay_bg_img, this.payBgImg, context, R.id.box_scan);
        // Explicit put because the QR-code box that follows is built with new, not by a helper
        // taking the scan box.
        views.put(R.id.box_scan, this.boxScan);
        this.boxQrcode = new RVLinearLayout(context, R.id.box_qrcode);
        // The QR-code box reaches the map only through this call, which takes it as the previous
        // view.
        this.wgtTopLayout = ViewMapper.putFrameLayoutByLinear(views, R.id.box_qrcode, this.boxQrcode, context, R.id.wgt_top_layout);
        views.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView payBgImg;
    public final RVLinearLayout boxScan;
    public final RVLinearLayout boxQrcode;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
