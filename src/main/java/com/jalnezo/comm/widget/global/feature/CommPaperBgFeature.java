/*
 * Paper background picker: three image options whose tags are style names, saved under
 * "paper_style_bg". onInit must build bgViews before calling onStyleChange, which marks the
 * matching option selected. readBgResId turns a stored name into a drawable through bgResIds.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePaperBgBinding;

import java.util.HashMap;

import unnamed.MessageBuilder;
import unnamed.WidgetStyle;

public class CommPaperBgFeature extends AbsVBFeature<CommViewFeaturePaperBgBinding> {

    /**
     * Static name-to-drawable table, filled once when the class loads; "point" maps to
     * img_paper_bg_5.
     */
    public static final HashMap<String, Integer> bgResIds = new HashMap<>();
    static {
        MessageBuilder.putTwoEntries(R.drawable.img_paper_bg_1, bgResIds,
                "grid", R.drawable.img_paper_bg_4,
                "crease");
        bgResIds.put("point",R.drawable.img_paper_bg_5);
    }

    public ImageView[] bgViews;

    @Override
    public final void onInit(WidgetStyle style) {
        bgViews = new ImageView[]{vb.gridImg, vb.creaseImg,vb.pointImg};
        onStyleChange(style);
        for (final ImageView bgView : bgViews) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag of the clicked image is the style name written.
                    String style = bgView.getTag().toString();
                    notifyStyle("paper_style_bg", style);
                }
            });
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // Without a stored value "grid" is marked; a name that matches no tag leaves all three
        // unselected.
        String styleBg = style.get("grid", String.class, "paper_style_bg");
        for (ImageView bgView : bgViews) {
            String tagStyle = bgView.getTag().toString();
            bgView.setSelected(styleBg.equals(tagStyle));
        }
    }

    public static int readBgResId(WidgetStyle style, String defStyle) {
        String styleName = style.get(defStyle, String.class, "paper_style_bg");
        Integer resId =  bgResIds.get(styleName);
        // Example: "point" yields img_paper_bg_5, while a name not in the table yields
        // img_paper_bg_1.
        if (resId == null) {
            resId = R.drawable.img_paper_bg_1;
        }
        return resId;
    }
}
