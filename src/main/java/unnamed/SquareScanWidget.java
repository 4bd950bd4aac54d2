/*
 * Builds handles for a square scan widget: a square image, a background frame, scan and QR-code
 * linear layouts and a top frame, nested in widget and parent relative layouts. ViewMapper helpers
 * create each view from the one before, and a local id map records them, with explicit puts where
 * no helper follows. getContext returns the context passed to the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class SquareScanWidget implements ContextHolder {
    public final RemoteContext context;

    public SquareScanWidget(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.squareImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
        this.bgLayout = ViewMapper.putFrameLayoutByView(views, R.id.square, this.squareImg, context, R.id.bg_layout);
        this.boxScan = ViewMapper.putLinearLayoutByFrame(views, R.id.bg_layout, this.bgLayout, context, R.id.box_scan);
        // Put by hand because the QR-code box after it is built with new, not by a helper taking
        // the scan box.
        views.put(R.id.box_scan, this.boxScan);
        // Registered through the next call, which takes it as the previous view and creates the
        // top frame.
        this.boxQrcode = new RVLinearLayout(context, R.id.box_qrcode);
        this.wgtTopLayout = ViewMapper.putFrameLayoutByLinear(views, R.id.box_qrcode, this.boxQrcode, context, R.id.wgt_top_layout);
        views.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView squareImg;
    public final RVFrameLayout bgLayout;
    public final RVLinearLayout boxScan;
    public final RVLinearLayout boxQrcode;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
