/*
 * Shows a preview of one widget attachment, inflating its binding on construction with the
 * placeholder hidden. setWidget clears both preview containers, shows the placeholder, stores a
 * fresh token and posts a WidgetPreviewTask that receives this view, the attachment and that
 * token.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.databinding.ViewWidgetViewerAddedBinding;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;

import unnamed.IdGenerator;
import unnamed.WidgetPreviewTask;

public class AddedWidgetViewer extends RelativeLayout {
    public static final int NO_VALUE = 0;
    public ViewWidgetViewerAddedBinding binding;
    public String token;

    public AddedWidgetViewer(Context context) {
        super(context);
        initView();
    }

    public AddedWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddedWidgetViewer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        binding = ViewWidgetViewerAddedBinding.inflate(LayoutInflater.from(getContext()),
                this, true);

        // The placeholder starts hidden. In this class, only setWidget makes it visible again.
        binding.placeholder.setVisibility(View.GONE);
    }

    public void setWidget(WidgetAttachment attachment) {
        binding.wrapWidgetPreview.removeAllViews();
        binding.wrapWidgetPreview2x1.removeAllViews();
        binding.placeholder.setVisibility(View.VISIBLE);
        // A new token is generated and stored on every call before posting, so each posted task is
        // handed the token that was current when it was queued. A later call overwrites the field.
        token = IdGenerator.nextId();

        post(new WidgetPreviewTask(this, attachment, token));
    }
}
