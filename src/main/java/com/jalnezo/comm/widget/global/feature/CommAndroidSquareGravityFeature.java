/*
 * Lets the user place square content at top-left, centre or bottom-right through a toggle group,
 * and hides the whole control when the style is not square. onInit clears the listener, syncs the
 * buttons, then attaches the listener. readGravity resolves the stored gravity, preferring an
 * older index key when present.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAndroidSquareGravityBinding;

import unnamed.SquareGravityListener;
import unnamed.WidgetStyle;

public class CommAndroidSquareGravityFeature extends AbsVBFeature<CommViewFeatureAndroidSquareGravityBinding> {

    public final int defaultGravity;
    public final boolean visible;

    /**
     * The no-argument and boolean constructors default to top-left; the int and Object
     * constructors default to centre and ignore their argument.
     */
    public CommAndroidSquareGravityFeature() {
        defaultGravity = Gravity.LEFT | Gravity.TOP;
        visible = true;
    }

    public CommAndroidSquareGravityFeature(int unused) {
        visible = true;
        defaultGravity = Gravity.CENTER;
    }

    public CommAndroidSquareGravityFeature(Object unused) {
        defaultGravity = Gravity.CENTER;
        visible = true;
    }

    public CommAndroidSquareGravityFeature(boolean visible) {
        defaultGravity = Gravity.LEFT | Gravity.TOP;
        this.visible = visible;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
        vb.androidSquareGravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.androidSquareGravityToggleGroup.setOnCheckedChangeListener(new SquareGravityListener(this, style));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int gravity = readGravity(style, defaultGravity);
        // Only exact matches pick a corner, so any other value, for example Gravity.RIGHT |
        // Gravity.TOP, checks the centre button.
        if (gravity == (Gravity.LEFT | Gravity.TOP)) {
            vb.androidSquareGravityToggleGroup.check(R.id.android_top_let_rb);
        } else if (gravity == (Gravity.RIGHT | Gravity.BOTTOM)) {
            vb.androidSquareGravityToggleGroup.check(R.id.android_bottom_right_rb);
        } else {
            vb.androidSquareGravityToggleGroup.check(R.id.android_center_rb);
        }

        // Visibility follows CommSquareFeature, with this feature's visible flag passed as that
        // check's fallback.
        vb.getRoot().setVisibility(CommSquareFeature.isSquareWithDefault(style, visible) ? View.VISIBLE : View.GONE);
    }

    public static int readGravity(WidgetStyle style, int defaultGravity) {
        // A null default lets an absent "square_gravity" key be told apart from a stored 0.
        Integer type = style.get(null, int.class, "square_gravity");
        if (type != null) {
            // The older "square_gravity" index takes precedence over the stored gravity
            if (type == 0) {
                return Gravity.CENTER;
            } else if (type == 2) {
                return Gravity.RIGHT | Gravity.BOTTOM;
            } else {
                // Index 1 and any index other than 0 or 2 map to top-left.
                return Gravity.LEFT | Gravity.TOP;
            }
        }
        // Without the index key, "android_square_gravity" is read, falling back to the
        // constructor's default.
        return style.get(defaultGravity, int.class, "android_square_gravity");
    }
}
