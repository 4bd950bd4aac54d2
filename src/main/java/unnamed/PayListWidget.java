/*
 * Builds one of three remote-view trees for a payment list widget, chosen by layoutId, and keeps
 * the chosen ids in fields whose runtime types differ by layout. Layouts 1 and the default build a
 * background image followed by two linear boxes and a top frame. They differ only in which box id
 * goes into listSlot and which into emptyAdapter. Layout 2 builds a square image, a list view and
 * a refresh helper with its own frame. Callers must read layoutType before casting listSlot or
 * emptyAdapter.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class PayListWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView bgImage;
    /**
     * Declared as RVView because its type depends on the layout: an RVLinearLayout for layout 1
     * and the default, an RVListView for layout 2.
     */
    public final RVView listSlot;
    /**
     * Declared as Object because it holds an RVLinearLayout for layout 1 and the default, but an
     * AddRefreshWidget for layout 2. Casting it to RVLinearLayout when layoutType is 2 throws
     * ClassCastException.
     */
    public final Object emptyAdapter;
    public final RVFrameLayout topLayout;

    public final int layoutType;

    public PayListWidget(RemoteContext host, int layoutId) {
        layoutType = layoutId;
        switch (layoutId) {
            // Layout 1 puts the box_scan box in listSlot and feeds the box_qrcode box into the
            // top-frame step.
            case 1:
                HashMap children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                listSlot = ViewMapper.registerImageLinearLayout(children, R.id.pay_bg_img, bgImage, host, R.id.box_scan);
                children.put(R.id.box_scan, (RVLinearLayout) listSlot);
                emptyAdapter = new RVLinearLayout(host, R.id.box_qrcode);
                topLayout = ViewMapper.putFrameLayoutFromLinear(children, R.id.box_qrcode, (RVLinearLayout) emptyAdapter, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
                break;
            // Layout 2 does not chain through ViewMapper after the square image. The list view,
            // the refresh helper's frame and topLayout are each constructed directly, and two of
            // them are put into the map by hand.
            case 2:
                children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.square);
                children.put(R.id.square, bgImage);
                // The list is a new RVListView on target_list, so listSlot must be cast to
                // RVListView, not RVLinearLayout, for this layout.
                listSlot = new RVListView(host, R.id.target_list);
                children.put(R.id.target_list, (RVListView) listSlot);
                // The helper's parentLayout is set on the next line to a frame on R.id.empty. A
                // caller reading emptyAdapter for layout 2 therefore gets the helper with that
                // frame already attached.
                emptyAdapter = new AddRefreshWidget(host);
                ((AddRefreshWidget) emptyAdapter).parentLayout = new RVFrameLayout(host, R.id.empty);
                topLayout = new RVFrameLayout(host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
                break;
            // Any layoutId other than 1 or 2, such as 0, lands here. It is the mirror of case 1:
            // listSlot takes box_qrcode and emptyAdapter takes box_scan.
            default:
                children = new HashMap<>();
                this.host = host;
                rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
                bgImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.pay_bg_img);
                listSlot = ViewMapper.registerImageLinearLayout(children, R.id.pay_bg_img, bgImage, host, R.id.box_qrcode);
                children.put(R.id.box_qrcode, (RVLinearLayout) listSlot);
                emptyAdapter = new RVLinearLayout(host, R.id.box_scan);
                topLayout = ViewMapper.putFrameLayoutFromLinear(children, R.id.box_scan, (RVLinearLayout) emptyAdapter, host, R.id.wgt_top_layout);
                children.put(R.id.wgt_top_layout, topLayout);
        }
    }

    @Override
    public final RemoteContext getHost() {
        // Cases 0 and 1 and the fallthrough all return the same host field.
        switch (layoutType) {
            case 0:
                return host;
            case 1:
                return host;
        }
        return host;
    }

    @Override
    public final RemoteContext getContext() {
        return getHost();
    }
}
