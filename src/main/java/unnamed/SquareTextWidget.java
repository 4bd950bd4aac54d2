/*
 * Builds a remote-view chain of a square image, a background image, left and right text views and
 * a top frame under a root relative layout. Each ViewMapper call takes the previous view and id
 * and returns the next, so the two texts and the frame are linked in that order. Only getContext
 * is overridden here. It returns the stored rootHost directly rather than going through getHost.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class SquareTextWidget implements ContextHolder {
    /**
     * The RemoteContext every view in this widget was constructed with, and the value getContext
     * returns.
     */
    public final RemoteContext rootHost;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView squareImage;
    public final RVImageView bgImage;
    public final RVTextView leftText;
    public final RVTextView rightText;
    public final RVFrameLayout topLayout;

    public SquareTextWidget(RemoteContext host) {
        HashMap children = new HashMap<>();
        rootHost = host;
        rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
        squareImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.square);
        bgImage = ViewMapper.putImageViewByView(children, R.id.square, squareImage, host, R.id.p_bg_img);
        leftText = ViewMapper.putAndCreateTextView(children, R.id.p_bg_img, bgImage, host, R.id.left_tv);
        // The right text is derived from the left text, and then becomes the input for the top
        // frame.
        rightText = ViewMapper.putTextViewByView(children, R.id.left_tv, leftText, host, R.id.right_tv);
        topLayout = ViewMapper.putFrameLayoutByTextView(children, R.id.right_tv, rightText, host, R.id.wgt_top_layout);
        children.put(R.id.wgt_top_layout, topLayout);
    }

    /**
     * Returns the field directly. Nothing here switches on a layout type, unlike the pay widgets.
     */
    @Override
    public final RemoteContext getContext() {
        return rootHost;
    }
}
