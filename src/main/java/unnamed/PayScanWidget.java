/*
 * Builds a remote-view chain with a background image, a scan box reached from that image, a
 * separately created QR-code box and a top frame, all bound to one RemoteContext. Unlike the
 * QR-code widget, both constructor branches use the same ids in the same order. scanBox always
 * wraps box_scan, and qrcodeBox always wraps box_qrcode. layoutType only records the value passed
 * in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayScanWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView bgImage;
    public final RVLinearLayout scanBox;
    public final RVLinearLayout qrcodeBox;
    public final RVFrameLayout topLayout;

    /**
     * Stores the constructor's layoutId. The view tree built is the same for every value.
     */
    public final int layoutType;

    public PayScanWidget(RemoteContext host, int layoutId) {
        layoutType = layoutId;
        // The switch exists for branch selection, but case 1 and the default run identical steps.
        // Each branch still assigns every final field, as Java's definite-assignment rule requires
        // on each path.
        switch (layoutId) {
            case 1:
                HashMap children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                scanBox = ViewMapper.registerImageLinearLayout(children, R.id.pay_bg_img, bgImage, host, R.id.box_scan);
                children.put(R.id.box_scan, scanBox);
                qrcodeBox = new RVLinearLayout(host, R.id.box_qrcode);
                topLayout = ViewMapper.putFrameLayoutFromLinear(children, R.id.box_qrcode, qrcodeBox, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
                break;
            // Reached for every layoutId but 1. It produces the same ids as case 1.
            default:
                children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                scanBox = ViewMapper.registerImageLinearLayout(children, R.id.pay_bg_img, bgImage, host, R.id.box_scan);
                children.put(R.id.box_scan, scanBox);
                qrcodeBox = new RVLinearLayout(host, R.id.box_qrcode);
                topLayout = ViewMapper.putFrameLayoutFromLinear(children, R.id.box_qrcode, qrcodeBox, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
        }
    }

    @Override
    public final RemoteContext getHost() {
        // Whatever layoutType holds, the returned value is the host field.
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
