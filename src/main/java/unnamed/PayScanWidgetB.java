/*
 * Builds handles for a scan-style pay layout: a background image, scan and QR-code linear layouts
 * and a top frame inside widget and parent relative layouts. The constructor chains ViewMapper
 * helpers on each previous view and adds explicit puts where no helper follows. The local id map
 * holding the views is dropped when the constructor returns. getContext returns the context handed
 * to the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayScanWidgetB implements ContextHolder {
    public final RemoteContext context;

    public PayScanWidgetB(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.payBgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
        this.boxScan = ViewMapper.putAndCreateImageLinearLayoutByView(views, R.id.pay_bg_img, this.payBgImg, context, R.id.box_scan);
        // The next view is created with new, so the scan box would not be recorded unless it is
        // put here.
        views.put(R.id.box_scan, this.boxScan);
        this.boxQrcode = new RVLinearLayout(context, R.id.box_qrcode);
        // Passing the QR-code box as the previous view is what registers it while the top frame is
        // created.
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
