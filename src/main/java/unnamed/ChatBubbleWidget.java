/*
 * Builds typed handles for the views of a chat bubble layout. Each handle is tied to the remote
 * context it is given and to one R.id value. The constructor walks a fixed chain in which each
 * call takes the view built just before it, so the field order follows the call order. The id map
 * is local to the constructor, so callers reach views only through the public fields.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ChatBubbleWidget implements ContextHolder {
    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView squareView;
    public final RVFrameLayout bgLayout;
    public final RVImageView headImg;
    public final RVTextView nickTv;
    public final RVLinearLayout messageBgImg;
    public final RVImageView bubbleTailImg;
    public final RVRelativeLayout messageClickLayout;
    public final RVImageView bubbleBgImg;
    public final RVFrameLayout marqueeLayout;
    public final RVTextView marqueeTv;
    public final RVFrameLayout wgtTopLayout;

    public ChatBubbleWidget(RemoteContext context) {
        // Raw map from view id to view. It is used only while the constructor runs and is not kept
        // in a field.
        HashMap viewMap = new HashMap<>();
        this.context = context;
        // The root view is made directly with new because every helper call needs an existing view
        // to start from. It becomes the first link that the chain hands on.
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // each helper registers the given view under its id and returns the next view
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareView = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, squareView, context, R.id.bg_layout);
        headImg = ViewMapper.putAndCreateImageView(viewMap, R.id.bg_layout, bgLayout, context, R.id.head_img);
        nickTv = ViewMapper.putAndCreateTextView(viewMap, R.id.head_img, headImg, context, R.id.nick_tv);
        // messageBgImg is typed as a linear layout, not an image view. The next call builds
        // bubbleTailImg from it.
        messageBgImg = ViewMapper.registerTextLinearLayout(viewMap, R.id.nick_tv, nickTv, context, R.id.message_bg_img);
        bubbleTailImg = ViewMapper.putImageViewByLayout(viewMap, R.id.message_bg_img, messageBgImg, context, R.id.bubble_tail_img);
        // No later call is handed bubbleTailImg, so it is put into the map here. The chain then
        // restarts from a fresh view.
        viewMap.put(R.id.bubble_tail_img, bubbleTailImg);
        // Starts a second chain with a view made directly, the same way parentLayout began the
        // first.
        messageClickLayout = new RVRelativeLayout(context, R.id.message_click_layout);
        bubbleBgImg = ViewMapper.registerImageView(viewMap, R.id.message_click_layout, messageClickLayout, context, R.id.bubble_bg_img);
        marqueeLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.bubble_bg_img, bubbleBgImg, context, R.id.marquee_layout);
        marqueeTv = ViewMapper.registerTextView(viewMap, R.id.marquee_layout, marqueeLayout, context, R.id.marquee_tv);
        wgtTopLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.marquee_tv, marqueeTv, context, R.id.wgt_top_layout);
        // wgtTopLayout closes the second chain and is put into the map directly, since nothing
        // follows it.
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }
}
