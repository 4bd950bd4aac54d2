/*
 * Wraps a two-sided chat widget's views as remote-view objects on one RemoteContext. These are a
 * root layout and a widget layout; then, for the left side and the right side, an avatar layout
 * and image, a nickname, a bubble tail, a bubble background and the message content; and finally a
 * top layer. The constructor builds them in order, and each ViewMapper call takes the view just
 * built and its id. The right side's chain starts from the left side's content view, so both sides
 * form one sequence. Callers may use the static bind method or the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ChatBubbleView implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVLinearLayout leftHeadLayout;
    public final RVImageView leftHeadImg;
    public final RVTextView leftNickText;
    public final RVImageView leftBubbleTail;
    public final RVImageView leftBubbleImg;
    public final RVTextView leftContent;
    public final RVLinearLayout rightHeadLayout;
    public final RVImageView rightHeadImg;
    public final RVTextView rightNickText;
    public final RVImageView rightBubbleTail;
    public final RVImageView rightBubbleImg;
    public final RVTextView rightContent;
    public final RVFrameLayout wgtTopLayout;

    public ChatBubbleView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        // The widget layout is stored by its own put because the left avatar layout after it is
        // created with new rather than through a helper, which restarts the chain.
        viewMap.put(R.id.wgt_view_layout, wgtViewLayout);
        // 头像
        leftHeadLayout = new RVLinearLayout(context, R.id.left_head_layout);
        leftHeadImg = ViewMapper.putImageViewByLayout(viewMap, R.id.left_head_layout, leftHeadLayout, context, R.id.left_head_img);
        // 昵称
        leftNickText = ViewMapper.putAndCreateTextView(viewMap, R.id.left_head_img, leftHeadImg, context, R.id.left_nick_tv);
        // 尾巴
        leftBubbleTail = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.left_nick_tv, leftNickText, context, R.id.left_bubble_tail);
        // 气泡背景
        leftBubbleImg = ViewMapper.putImageViewByView(viewMap, R.id.left_bubble_tail, leftBubbleTail, context, R.id.left_bubble_img);
        // 内容
        leftContent = ViewMapper.putAndCreateTextView(viewMap, R.id.left_bubble_img, leftBubbleImg, context, R.id.left_content);
        // 头像
        rightHeadLayout = ViewMapper.registerTextLinearLayout(viewMap, R.id.left_content, leftContent, context, R.id.right_head_layout);
        // The right avatar layout above was built from leftContent. Moving views on either side
        // therefore means updating which view and id each following helper receives.
        rightHeadImg = ViewMapper.putImageViewByLayout(viewMap, R.id.right_head_layout, rightHeadLayout, context, R.id.right_head_img);
        // 昵称
        rightNickText = ViewMapper.putAndCreateTextView(viewMap, R.id.right_head_img, rightHeadImg, context, R.id.right_nick_tv);
        // 尾巴
        rightBubbleTail = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.right_nick_tv, rightNickText, context, R.id.right_bubble_tail);
        // 气泡背景
        rightBubbleImg = ViewMapper.putImageViewByView(viewMap, R.id.right_bubble_tail, rightBubbleTail, context, R.id.right_bubble_img);
        // 内容
        rightContent = ViewMapper.putAndCreateTextView(viewMap, R.id.right_bubble_img, rightBubbleImg, context, R.id.right_content);
        wgtTopLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.right_content, rightContent, context, R.id.wgt_top_layout);
        // The top layer closes the sequence and no later helper receives it, hence the direct put.
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);

    }

    /** Binds the chat layout's views, as a binding class names it. */
    public static ChatBubbleView bind(RemoteContext context) {
        // Each call builds a new instance; nothing is cached.
        return new ChatBubbleView(context);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
