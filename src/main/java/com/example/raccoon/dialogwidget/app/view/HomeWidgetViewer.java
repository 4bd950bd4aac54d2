/*
 * Previews an SDKWidget identified by its class. setWidget clears both preview containers, shows
 * the placeholder and posts a WidgetActionTask with the class. It does this only when the class
 * differs from the one last stored, so setting the same class again keeps the current preview.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.databinding.ViewWidgetViewerBinding;
import com.jalnezo.comm.widget.sdk.SDKWidget;

import unnamed.WidgetActionTask;

public class HomeWidgetViewer extends RelativeLayout {
    public static final int NO_VALUE = 0;
    public final ViewWidgetViewerBinding binding;
    public Class<? extends SDKWidget> clazz;

    public HomeWidgetViewer(Context context) {
        super(context);

        binding = ViewWidgetViewerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public HomeWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = ViewWidgetViewerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public HomeWidgetViewer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = ViewWidgetViewerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setWidget(Class<? extends SDKWidget> clazz) {
        // A null class always clears the previews. Because a stored null also counts as changed
        // below, passing null when nothing is stored still posts a task with null.
        if (clazz == null) {
            binding.wrapWidgetPreview.removeAllViews();
            binding.wrapWidgetPreview2x1.removeAllViews();
            binding.placeholder.setVisibility(View.VISIBLE);
        }

        // Class objects are compared with equals. A match with the stored class skips all work,
        // including the clearing.
        if (this.clazz == null || !this.clazz.equals(clazz)) {
            binding.wrapWidgetPreview.removeAllViews();
            binding.wrapWidgetPreview2x1.removeAllViews();
            binding.placeholder.setVisibility(View.VISIBLE);
            this.clazz = clazz;

            post(new WidgetActionTask(1, this, clazz));
        }
    }
}
