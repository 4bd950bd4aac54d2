/*
 * Creates the view handles for a countdown widget in one of two arrangements, chosen by the int
 * passed to the constructor. Variant 1 builds a square image with three nested frames. Every other
 * value builds a block background image with two texts and a top frame. Both builds fill the same
 * fields, typed broadly so that either set fits, and each view is chained from the one before
 * through a local map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CountdownLayout implements ContextHolder {
    /**
     * Only 1 picks the nested-frame build; 0 or any other value picks the text build. getContext
     * also switches on it.
     */
    public final int variant;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView blockImage;
    public final RVView countArea;
    public final RVView countNumTv;
    public final RVFrameLayout wgtTopLayout;
    public final RemoteContext context;

    public CountdownLayout(RemoteContext remoteContext, int i) {
        this.variant = i;
        // Example: passing 0 matches no case, so default runs and countArea ends up as the
        // count_num_tv text.
        switch (i) {
            case 1: {
                // Square layout with nested content frames
                HashMap map = new HashMap<>();
                // Each branch assigns context and the other final fields itself, because a final
                // field must be set once on every constructor path.
                this.context = remoteContext;
                parentLayout = new RVRelativeLayout(remoteContext, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, remoteContext, R.id.wgt_view_layout);
                RVImageView squareImage = ViewMapper.registerImageView(map, R.id.wgt_view_layout, wgtViewLayout, remoteContext, R.id.square);

                blockImage = squareImage;

                RVFrameLayout bgFrame = ViewMapper.putFrameLayoutByView(map, R.id.square, squareImage, remoteContext, R.id.bg_layout);
                // In this variant wgtTopLayout holds the bg_layout frame, while the frame with id
                // wgt_top_layout goes into countNumTv below.
                wgtTopLayout = bgFrame;

                RVFrameLayout contentFrame = ViewMapper.putFrameLayoutByView(map, R.id.bg_layout, bgFrame, remoteContext, R.id.content);

                // countArea holds the content frame here, not a text view.
                countArea = contentFrame;

                RVFrameLayout topFrame = ViewMapper.putFrameLayoutByView(map, R.id.content, contentFrame, remoteContext, R.id.wgt_top_layout);

                countNumTv = topFrame;

                // The wgt_top_layout frame is the last view made and is put by hand because
                // nothing follows it.
                map.put(R.id.wgt_top_layout, topFrame);
                return;
            }
            default: {
                // Block background with count and title texts
                HashMap map = new HashMap<>();
                this.context = remoteContext;
                parentLayout = new RVRelativeLayout(remoteContext, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, remoteContext, R.id.wgt_view_layout);
                RVImageView blockBgImage = ViewMapper.registerImageView(map, R.id.wgt_view_layout, wgtViewLayout, remoteContext, R.id.block_bg_img);

                blockImage = blockBgImage;

                // In this variant countArea holds the count_num_tv text and countNumTv holds the
                // title_tv text.
                RVTextView countNumText = ViewMapper.putTextViewByView(map, R.id.block_bg_img, blockBgImage, remoteContext, R.id.count_num_tv);

                countArea = countNumText;

                RVTextView titleText = ViewMapper.putTextViewByView(map, R.id.count_num_tv, countNumText, remoteContext, R.id.title_tv);

                countNumTv = titleText;

                RVFrameLayout topLayout = ViewMapper.putFrameLayoutByView(map, R.id.title_tv, titleText, remoteContext, R.id.wgt_top_layout);
                wgtTopLayout = topLayout;

                map.put(R.id.wgt_top_layout, topLayout);
                return;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same field, so every variant gets the stored context.
        switch (variant) {
            case 0:
                return context;
            default:
                return context;
        }
    }
}
