/*
 * Shows an optional title and a button area whose clicks go to an ActionClickListener2 built with
 * this feature. It reads no style values; onInit only sets the title and the click listener.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureVdeioBinding;

import unnamed.ActionClickListener2;
import unnamed.WidgetStyle;

public class CommVideoFeature extends AbsVBFeature<CommViewFeatureVdeioBinding> {

    public String title;

    public CommVideoFeature(){
        this.title = null;
    }

    /**
     * title keeps its default null, so onInit leaves the layout's own title text.
     */
    public CommVideoFeature(int i) {
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        // An empty or null title keeps the layout's own text.
        if(!TextUtils.isEmpty(title)){
            vb.featureTitleTv.setText(title);
        }
        vb.btnLayout.setOnClickListener(new ActionClickListener2(7, this));
    }
}
