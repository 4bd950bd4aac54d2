/*
 * Lets the user pick a text-clock format by tapping one of the TextClock samples laid out in rows
 * of a table; the tapped view's tag text is sent as "text_clock_format". A second button opens a
 * dialog showing the format code table with a close button. onStyleChange does nothing, so the
 * current setting is not shown back in the table.
 */
package com.jalnezo.widget.clock.feature;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeaturePreStyleBinding;

import unnamed.WidgetStyle;
import unnamed.DismissClickListener3;

public class ClockTextStyleFeature extends com.jalnezo.comm.widget.global.base.feature.AbsVBFeature<AppwidgetClockViewFeaturePreStyleBinding> implements View.OnClickListener {

    @Override
    public final void onInit(WidgetStyle styleState) {
        final ViewGroup clockTableLayout = vb.clockTableLayout;
        for(int v1=0; v1<clockTableLayout.getChildCount(); v1++) {
            // Every direct child of the table is cast to ViewGroup, so a non-group child throws
            // ClassCastException; only TextClock cells inside the rows get this listener.
            ViewGroup view1 = (ViewGroup) clockTableLayout.getChildAt(v1);
            for(int v2=0; v2<view1.getChildCount(); v2++) {
                View view = view1.getChildAt(v2);
                if (view instanceof TextClock) {
                    TextClock textClock = (TextClock) view;
                    textClock.setOnClickListener(this);
                }
            }
        }

        vb.timeFormatTableTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
                builder2.setMessage(R.string.clock_format_code_table);
                DismissClickListener3 dismissClickListener = new DismissClickListener3();
                builder2.setPositiveButton(R.string.close, dismissClickListener);
                builder2.show();
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {

    }

    @Override
    public final void onClick(View v) {
        // The tag is required: a view with no tag makes toString throw NullPointerException.
        notifyStyle("text_clock_format", v.getTag().toString());
    }
}
