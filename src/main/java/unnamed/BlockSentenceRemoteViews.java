package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The block layout (comm_remoteviews_block): a head and a text on a rounded block, drawn with the
 * style's background, font and head settings. The widget sets the text and the clicks.
 */
public class BlockSentenceRemoteViews extends RemoteContext {

    public final WidgetResources res;
    public final RVRelativeLayout parentLayout;
    public final RVImageView blockBgImg;
    public final RVImageView imageView;
    public final RVTextView textView;
    // the text, under the name the text widget reads
    public final RVTextView contentView;

    public BlockSentenceRemoteViews(WidgetResources res) {
        super(res, R.layout.comm_remoteviews_block);
        this.res = res;
        WidgetStyle style = res.style;
        parentLayout = new RVRelativeLayout(this, R.id.parent_layout);
        blockBgImg = new RVImageView(this, R.id.block_bg_img);
        imageView = new RVImageView(this, R.id.head_img);
        textView = new RVTextView(this, R.id.title_tv);
        // Both names point to one view, so styling one styles the other.
        contentView = textView;

        // The block takes the style's background with the 16dp default radius.
        setColorBackground(R.id.block_bg_img, res, BackgroundDefaults.defaultRadius);

        textView.setTextColor(WidgetHelper.getChipFontColor(res));
        textView.setTextSize(CommFontSizeFeature.getFontSize(style, 14));

        // show_head defaults to true when the style has no value.
        boolean showHead = style.get(Boolean.TRUE, boolean.class, "show_head");
        imageView.setVisibility(showHead ? View.VISIBLE : View.GONE);
        // The head path is null when unset; the drawable is passed as the default head.
        setHeadImg(R.id.head_img, style.get(null, String.class, "head"), R.drawable.img_raccoon_circle);
        // the head is drawn 48dp wide at most; a smaller size shows as padding around it
        int headSize = CommHeadSizeFeature.readHeadSize(style, 48);
        // Each size is converted before subtracting. At density 2, a 32dp head gives (96 - 64) / 2
        // = 16px each side. A head of 48dp or more gives 0.
        int padding = Math.max(0, (WidgetHelper.dpToPx(getContext(), 48) - WidgetHelper.dpToPx(getContext(), headSize)) / 2);
        setViewPadding(R.id.head_img, padding, padding, padding, padding);
    }

    public WidgetStyle getWidgetStyle() {
        return res.style;
    }
}
