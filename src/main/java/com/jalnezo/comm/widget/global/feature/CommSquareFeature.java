/*
 * Toggle between square and normal shape, stored as the boolean "shape_type". onInit labels the
 * square option, syncs the group with the listener detached, and then attaches an
 * Analog2222CheckListener with code 3. When the key is absent, onStyleChange falls back to the
 * square field, but the static isSquare always falls back to false, so the two can disagree until
 * a value is stored.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSquareBinding;

import unnamed.Analog2222CheckListener;
import unnamed.WidgetStyle;

public class CommSquareFeature extends AbsVBFeature<CommViewFeatureSquareBinding> {

    public static boolean isSquare(WidgetStyle wss) {
        return wss.get(false, boolean.class, "shape_type");
    }

    /**
     * The caller's square value is used only when "shape_type" has not been stored yet.
     */
    public static boolean isSquareWithDefault(WidgetStyle wss,boolean square) {
        return wss.get(square, boolean.class, "shape_type");
    }

    public int titleRes;

    public boolean square;

    /**
     * The title is fixed to the "fixed to square" string; square becomes the default shown before
     * anything is stored.
     */
    public CommSquareFeature(boolean square) {
        this.titleRes = R.string.fixed_to_square;
        this.square = square;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);

        vb.squareRb.setText(this.titleRes);
        // The listener is detached during the initial sync so setting the checked button does not
        // write the default back into the style.
        vb.squareToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.squareToggleGroup.setOnCheckedChangeListener(
                new Analog2222CheckListener(this,3));
    }


    @Override
    public final void onStyleChange(WidgetStyle style) {
        boolean squareWithDefault = isSquareWithDefault(style, square);
        if (squareWithDefault) {
            vb.squareToggleGroup.check(R.id.square_rb);
        } else {
            vb.squareToggleGroup.check(R.id.normal_rb);
        }
    }

    /**
     * Leaves titleRes at 0 and square at false.
     */
    public CommSquareFeature() {
    }
}
