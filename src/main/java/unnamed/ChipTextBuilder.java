/*
 * Builds a chip's remote views from a widget style. getLayout picks the layout for the style's
 * gravity, and the constructor then applies the background colour and alpha, the text colour and
 * size, the head image with its padding, and the content gravity. widget and view hold the same
 * chip as chipWidget. setText can be called any number of times after construction and reads the
 * bold flag from the style each time.
 */
package unnamed;

import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * A chip: the head and one text on a pill, on the side the style chooses
 * (comm_remoteviews_chip_left, _right, _top or _bottom), in the style's colours. The widget sets
 * the text and the clicks.
 */
public class ChipTextBuilder {

    public final WidgetResources res;
    public final PayChipWidget chipWidget;
    // the chip, under the names the widgets read
    public final PayChipWidget widget;
    public final PayChipWidget view;

    public ChipTextBuilder(WidgetResources res) {
        this.res = res;
        WidgetStyle style = res.style;
        RemoteContext context = new RemoteContext(res, getLayout(style));
        chipWidget = new PayChipWidget(context, 1);
        widget = chipWidget;
        view = chipWidget;

        // Defaults used when the style sets nothing: a white background, full alpha of 255 and a
        // text size of 14.
        chipWidget.bgImg.setColorFilter(CommBgColorFeature.readColor(style, 0xFFFFFF));
        chipWidget.bgImg.setImageAlpha(CommBgAlphaFeature.readAlpha(style, 255));

        RVTextView contentTv = (RVTextView) chipWidget.contentTvOrBoxScan;
        contentTv.setTextColor(WidgetHelper.getChipFontColor(res));
        contentTv.setTextSize(CommFontSizeFeature.getFontSize(style, 14));

        context.setHeadImg(R.id.head_img, style.get(null, String.class, "head"), R.drawable.img_raccoon_circle);
        // the head sits in a 48dp square; a smaller head shows as padding around it
        int headSize = CommHeadSizeFeature.readHeadSize(style, 40);
        // For example, at two pixels per dp with a head size of 40: (96 - 80) / 2 = 8 px on each
        // side. A head larger than 48dp gives a negative difference, which is clamped to 0.
        int padding = Math.max(0, (WidgetHelper.dpToPx(context.getContext(), 48) - WidgetHelper.dpToPx(context.getContext(), headSize)) / 2);
        context.setViewPadding(R.id.head_img, padding, padding, padding, padding);

        int gravity = CommLayoutGravityFeature.readGravity(style);
        int ver = CommLayoutGravityVerFeature.readVerGravity(style);
        // With the head above or below the text, the style's vertical choice becomes horizontal
        // placement: TOP maps to LEFT, BOTTOM to RIGHT, and anything else is centred. The side
        // layouts use both values as they are.
        if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            context.setGravity(R.id.wgt_view_layout, gravity | (ver == Gravity.TOP ? Gravity.LEFT : ver == Gravity.BOTTOM ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        } else {
            context.setGravity(R.id.wgt_view_layout, gravity | ver);
        }
    }

    public void setText(String text) {
        ((RVTextView) chipWidget.contentTvOrBoxScan).setText(text, CommFontBoldFeature.isBold(res.style));
    }

    private static int getLayout(WidgetStyle style) {
        switch (CommLayoutGravityFeature.readGravity(style)) {
            case Gravity.RIGHT:
                return R.layout.comm_remoteviews_chip_right;
            case Gravity.TOP:
                return R.layout.comm_remoteviews_chip_top;
            case Gravity.BOTTOM:
                return R.layout.comm_remoteviews_chip_bottom;
            // LEFT and any other value fall back to the left layout.
            default:
                return R.layout.comm_remoteviews_chip_left;
        }
    }
}
