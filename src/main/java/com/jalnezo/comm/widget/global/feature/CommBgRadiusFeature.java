/*
 * Lets the user set a background corner radius with a seek bar, stored under the "bg_radius" style
 * key. onInit chooses which title view is visible from the vip flag, opens a tip dialog when the
 * tip row is clicked, and routes every seek bar event to notifyStyle. onStyleChange reads the
 * stored radius, with defaultRadius as the fallback, and moves the seek bar to it. The static
 * helpers let other code clear or read the same key without an instance.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgRadiusBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BackgroundDefaults;
import unnamed.WidgetStyle;

public class CommBgRadiusFeature extends AbsVBFeature<CommViewFeatureBgRadiusBinding> {

    /**
     * Writes 0 rather than removing the key, so a later readRadius returns 0 instead of the
     * caller's default.
     */
    public static void resetRadius(WidgetStyle style) {
        style.put("bg_radius", 0);
    }

    /**
     * defaultRadius is handed to style.get as the fallback for "bg_radius", and the result is cast
     * to int.
     */
    public static int readRadius(WidgetStyle style, int defaultRadius) {
        return (int) style.get(defaultRadius, int.class, "bg_radius");
    }

    public final int defaultRadius;
    public final boolean vip;

    public CommBgRadiusFeature(boolean vip, int defaultRadius) {
        this.vip = vip;
        this.defaultRadius = defaultRadius;
    }

    public CommBgRadiusFeature() {
        this(true, BackgroundDefaults.DEFAULT_RADIUS);
    }

    // Non-VIP variant with the default radius
    public CommBgRadiusFeature(Object marker) {
        // The argument is ignored; passing any object only selects this constructor and so sets
        // vip to false.
        this(false, BackgroundDefaults.DEFAULT_RADIUS);
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // Exactly one of the two title views is visible: VIP features show the alternate title and
        // hide the plain one, and non-VIP features do the reverse.
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        }else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }

        vb.tipLayout.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), false)
                    .setMessage(getHtmlString(R.string.android_widget_radius_tip))
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                    .setFirstBtn(R.string.ok, (shownDialog, view) -> shownDialog.dismiss());
            // Gravity is set on the message view before show so the tip text is start-aligned.
            dialog.getMsgTextView().setGravity(Gravity.START);
            dialog.show();
        });

        // All three callbacks send the same key and raw progress, so the radius is stored on
        // press, on release and at the end of a drag alike; the progress is used as the radius
        // with no conversion.
        vb.controlSeekbar.setOnListener(new ControlSeekbar.SeekListener() {
            @Override
            public final void onDown(int progress) {
                notifyStyle("bg_radius", progress);
            }

            @Override
            public final void onUp(int progress) {
                notifyStyle("bg_radius", progress);
            }

            @Override
            public final void onStopTrackingTouch(int progress) {
                notifyStyle("bg_radius", progress);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        int radius = readRadius(style, defaultRadius);
        vb.controlSeekbar.setProgress(radius);
    }

}
