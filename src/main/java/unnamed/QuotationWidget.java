/*
 * Builds handles for a quotation widget in one of two layouts. With layoutType 1 it builds a
 * background frame holding a quotation image, author and content text views and a top frame. With
 * any other value it builds a square image, a background frame, scan and QR-code linear layouts
 * and a top frame. Both branches assign all seven view fields, so the author and content fields
 * are typed RVView and hold text views in one branch and linear layouts in the other. Each branch
 * fills a local id map, and getContext returns the stored context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuotationWidget implements ContextHolder {
    /**
     * Only the value 1 picks the text layout; 0 or any other value falls to the default branch.
     */
    public final int layoutType;
    public final RemoteContext context;

    public QuotationWidget(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;
        // Each helper registers the previous view under its id and creates the next one.
        switch (layoutType) {
            case 1: {
                final HashMap views = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.bgLayout = ViewMapper.putFrameLayoutByRelative(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.bg_layout);
                this.quotationImg = ViewMapper.putAndCreateImageView(views, R.id.bg_layout, this.bgLayout, context, R.id.quotation);
                this.authorTv = ViewMapper.putAndCreateTextView(views, R.id.quotation, this.quotationImg, context, R.id.author);
                // Cast back to RVTextView because the field type is RVView; in this branch it
                // holds the author text view from the previous call.
                this.contentTv = ViewMapper.putTextViewByView(views, R.id.author, (RVTextView) this.authorTv, context, R.id.content);
                this.wgtTopLayout = ViewMapper.putTextLayoutByTextView(views, R.id.content, (RVTextView) this.contentTv, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            }
            default: {
                final HashMap views = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = ViewMapper.putRelativeLayoutByParent(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                // In this branch quotationImg holds the square image rather than a quotation
                // image.
                this.quotationImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(views, R.id.square, this.quotationImg, context, R.id.bg_layout);
                // authorTv takes the scan box linear layout here and is put on the next line,
                // because the view after it is built directly.
                this.authorTv = ViewMapper.putLinearLayoutByFrame(views, R.id.bg_layout, this.bgLayout, context, R.id.box_scan);
                views.put(R.id.box_scan, this.authorTv);
                // contentTv holds the QR-code box here, and the cast below is needed to pass it on
                // as an RVLinearLayout.
                this.contentTv = new RVLinearLayout(context, R.id.box_qrcode);
                this.wgtTopLayout = ViewMapper.putFrameLayoutByLinear(views, R.id.box_qrcode, (RVLinearLayout) this.contentTv, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            }
        }
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView quotationImg;
    public final RVFrameLayout bgLayout;
    public final RVView authorTv;
    public final RVView contentTv;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        // Only a default case exists, so each layout type returns the same context.
        switch (this.layoutType) {
            default:
                return this.context;
        }
    }
}
