/*
 * Builds a remote-view chain with a background image, two linear boxes and a top frame, where
 * layoutId decides which box id each field gets. With layoutId 1, qrcodeBox wraps box_qrcode and
 * scanBox wraps box_scan. For any other value the two ids are swapped between the fields. Callers
 * must check layoutType before assuming which on-screen box a field refers to. Context requests go
 * from getContext to getHost, which returns host in every case.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayQrcodeWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView bgImage;
    /**
     * Registered through the chain from the background image, so the id it wraps depends on
     * layoutType.
     */
    public final RVLinearLayout qrcodeBox;
    /**
     * Created directly with a new RVLinearLayout, then passed as the input of the top-frame step.
     */
    public final RVLinearLayout scanBox;
    public final RVFrameLayout topLayout;

    public final int layoutType;

    public PayQrcodeWidget(RemoteContext host, int layoutId) {
        layoutType = layoutId;
        switch (layoutId) {
            // Layout 1: the chained box is box_qrcode and the standalone box is box_scan.
            case 1:
                HashMap children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                qrcodeBox = ViewMapper.registerImageLinearLayout(children, R.id.pay_bg_img, bgImage, host, R.id.box_qrcode);
                children.put(R.id.box_qrcode, qrcodeBox);
                scanBox = new RVLinearLayout(host, R.id.box_scan);
                topLayout = ViewMapper.putFrameLayoutFromLinear(children, R.id.box_scan, scanBox, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
                break;
            // Any layoutId except 1, for example 0, reaches this branch. Here the chained
            // qrcodeBox wraps box_scan, and the standalone scanBox wraps box_qrcode.
            default:
                children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                qrcodeBox = ViewMapper.registerImageLinearLayout(children, R.id.pay_bg_img, bgImage, host, R.id.box_scan);
                // The map key follows the id actually wrapped, so here box_scan maps to the field
                // named qrcodeBox.
                children.put(R.id.box_scan, qrcodeBox);
                scanBox = new RVLinearLayout(host, R.id.box_qrcode);
                topLayout = ViewMapper.putFrameLayoutFromLinear(children, R.id.box_qrcode, scanBox, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
        }
    }

    @Override
    public final RemoteContext getHost() {
        // Returns the same host field for case 0 and for every other layoutType.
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
