/*
 * Builds the chat-bubble widget view. The style's gravity picks one of four layouts before super
 * runs. The constructor then binds the head, bubble background, tail and text, and colours, sizes
 * and aligns them from the style's features. contentView, textView and imageView alias the
 * bubble's parts, and every text setter writes to contentTv with the style's bold setting.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * A chat bubble: the head on the side the style chooses (comm_remoteviews_bubble_left, _right,
 * _top or _bottom) and the text in a rounded bubble with a tail, in the style's colours.
 */
public class BubbleTextRemoteViews extends RemoteContext {

    public final RVImageView headImg;
    public final RVImageView bubbleBgImg;
    public final RVImageView bubbleTail;
    public final RVTextView contentTv;

    public BubbleTextRemoteViews(WidgetResources res, int defRadius) {
        // getLayout is static because it has to run inside the call to super, before the object's
        // fields are set.
        super(res, getLayout(res.style));
        WidgetStyle style = res.style;
        headImg = new RVImageView(this, R.id.chat_img);
        bubbleBgImg = new RVImageView(this, R.id.round_bg_img);
        bubbleTail = new RVImageView(this, R.id.chat_bubble_tail);
        contentTv = new RVTextView(this, R.id.chat_content);
        contentView = new RVRelativeLayout(this, R.id.parent_layout);
        textView = contentTv;
        imageView = headImg;

        // the tail takes the bubble's colour and alpha
        setColorBackground(R.id.round_bg_img, res, defRadius);
        bubbleTail.setColorFilter(CommBgColorFeature.readColor(style, res.getColor()));
        // With no alpha set in the style, the tail takes the alpha of the resource's own colour.
        bubbleTail.setImageAlpha(CommBgAlphaFeature.readAlpha(style, Color.alpha(res.getColor())));

        contentTv.setTextColor(WidgetHelper.getChipFontColor(res));
        contentTv.setTextSize(CommFontSizeFeature.getFontSize(style, 14));

        setHeadImg(R.id.chat_img, style.get(null, String.class, "head"), R.drawable.img_raccoon_circle);
        int headSize = CommHeadSizeFeature.readHeadSize(style, 50);
        // If dpToPx gives 100px for 50dp and 80px for a head size of 40dp, the padding is (100 -
        // 80) / 2 = 10px per side; a size above 50 clamps to 0.
        int padding = Math.max(0, (WidgetHelper.dpToPx(getContext(), 50) - WidgetHelper.dpToPx(getContext(), headSize)) / 2);
        setViewPadding(R.id.chat_img, padding, padding, padding, padding);

        // a side bubble aligns vertically, a top or bottom one horizontally
        int gravity = CommLayoutGravityFeature.readGravity(style);
        int ver = CommLayoutGravityVerFeature.readVerGravity(style);
        if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            // For top or bottom, the vertical setting turns horizontal: TOP to LEFT, BOTTOM to
            // RIGHT, anything else centred; e.g. BOTTOM with TOP gives BOTTOM|LEFT.
            setGravity(R.id.wgt_view_layout, gravity | (ver == Gravity.TOP ? Gravity.LEFT : ver == Gravity.BOTTOM ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        } else {
            setGravity(R.id.wgt_view_layout, gravity | ver);
        }
    }

    // the parts under the names the weather bubble reads: the whole bubble, its text and its head
    public RVRelativeLayout contentView;
    public RVTextView textView;
    public RVImageView imageView;

    // the usage-stats bubble's names for the whole bubble and its text
    private String displayText;

    /**
     * Returns the object held in contentView, the parent layout.
     */
    public RVRelativeLayout getRoot() {
        return contentView;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String content) {
        // Only this setter records the text; setText and setContent leave displayText unchanged.
        displayText = content;
        setContent(content);
    }

    public void setText(String content) {
        setContent(content);
    }

    public void setContent(String content) {
        // Boldness is read from the style on each call.
        contentTv.setText(content, CommFontBoldFeature.isBold(resource.style));
    }

    private static int getLayout(WidgetStyle style) {
        switch (CommLayoutGravityFeature.readGravity(style)) {
            case Gravity.RIGHT:
                return R.layout.comm_remoteviews_bubble_right;
            case Gravity.TOP:
                return R.layout.comm_remoteviews_bubble_top;
            case Gravity.BOTTOM:
                return R.layout.comm_remoteviews_bubble_bottom;
            // Any gravity besides RIGHT, TOP and BOTTOM, LEFT included, uses the left layout.
            default:
                return R.layout.comm_remoteviews_bubble_left;
        }
    }
}
