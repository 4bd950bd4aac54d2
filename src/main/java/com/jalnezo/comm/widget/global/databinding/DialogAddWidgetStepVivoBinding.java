/*
 * Binds the dialog_add_widget_step_vivo layout, a LinearLayout root with an ImageView and three
 * TextViews, to final fields. inflate creates the hierarchy and defers to bind, which resolves
 * detailTv, img, nextTv and tipTv in that order. It builds an instance only when all four exist;
 * otherwise it throws naming the first missing ID.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class DialogAddWidgetStepVivoBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailTv;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public static DialogAddWidgetStepVivoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddWidgetStepVivoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at inflation; the root joins parent through the
        // addView below when attachToParent is true, which throws NullPointerException if parent
        // is null.
        View root = inflater.inflate(R.layout.dialog_add_widget_step_vivo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private DialogAddWidgetStepVivoBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTv,
            @NonNull ImageView img, @NonNull TextView nextTv, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.detailTv = detailTv;
        this.img = img;
        this.nextTv = nextTv;
        this.tipTv = tipTv;
    }

    @NonNull
    public static DialogAddWidgetStepVivoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it holds the failed one; with
        // next_tv and tip_tv both missing, next_tv is the one named.
        missingId: {
            id = R.id.detail_tv;
            TextView detailTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.img;
            // Cast to ImageView; a view with the img ID of another class throws ClassCastException
            // rather than reaching the missing-view path.
            ImageView img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.next_tv;
            TextView nextTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (tipTv == null) {
                break missingId;
            }

            // The root cast to LinearLayout is unchecked and throws ClassCastException for other
            // root types.
            return new DialogAddWidgetStepVivoBinding((LinearLayout) rootView, detailTv, img, nextTv,
                    tipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
