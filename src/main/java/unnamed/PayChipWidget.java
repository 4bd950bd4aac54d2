/*
 * Builds handles for one of two payment widget layouts chosen by layoutType. The value 1 gives a
 * chip background with a head image, content text and top frame, and any other value gives a pay
 * background with QR-code and scan linear layouts. Both branches assign all six view fields, so
 * the fields named with Or hold different view kinds per branch and are typed as RVView. Each
 * branch fills its own local id map, and getContext returns the stored context whatever the layout
 * type.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class PayChipWidget implements ContextHolder {
    /**
     * Selects the branch; only 1 is special, so 0, 2 or a negative value all build the pay layout.
     */
    public final int layoutType;
    public final RemoteContext context;

    public PayChipWidget(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;
        // Each helper registers the previous view under its id and creates the next one.
        switch (layoutType) {
            case 1: {
                final HashMap views = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.bgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.chip_bg_img);
                this.headImgOrBoxQrcode = ViewMapper.registerImageView(views, R.id.chip_bg_img, this.bgImg, context, R.id.head_img);
                // The cast is needed because the field is declared as RVView, and in this branch
                // it was just given the head image view.
                this.contentTvOrBoxScan = ViewMapper.putTextViewByView(views, R.id.head_img, (RVImageView) this.headImgOrBoxQrcode, context, R.id.content_tv);
                this.wgtTopLayout = ViewMapper.putFrameLayoutByView(views, R.id.content_tv, (RVTextView) this.contentTvOrBoxScan, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, this.wgtTopLayout);
                // Each branch returns early, and because the fields are final, every branch has to
                // assign each of them exactly once.
                return;
            }
            default: {
                final HashMap views = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.bgImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                // In this branch the field takes a linear layout for the QR-code box instead of an
                // image.
                this.headImgOrBoxQrcode = ViewMapper.putLinearLayout(views, R.id.pay_bg_img, this.bgImg, context, R.id.box_qrcode);
                views.put(R.id.box_qrcode, this.headImgOrBoxQrcode);
                // The scan box is built with new and reaches the map only through the next call,
                // which takes it as the previous view.
                this.contentTvOrBoxScan = new RVLinearLayout(context, R.id.box_scan);
                this.wgtTopLayout = ViewMapper.putFrameLayoutByView(views, R.id.box_scan, (RVLinearLayout) this.contentTvOrBoxScan, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            }
        }
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView bgImg;
    public final RVView headImgOrBoxQrcode;
    public final RVView contentTvOrBoxScan;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        // The switch has only a default case, so any layoutType, for example 1 or 7, returns the
        // same context.
        switch (this.layoutType) {
            default:
                return this.context;
        }
    }
}
