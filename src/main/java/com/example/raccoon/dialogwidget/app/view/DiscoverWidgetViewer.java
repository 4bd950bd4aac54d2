/*
 * Shows one discover widget described by a WidgetEnumInterface, with the binding inflated in every
 * constructor. bindWidget stores the two contexts and the widget, then posts a BindWidgetTask with
 * them. Because they are stored, onSizeChanged can post the same binding again whenever the view's
 * size changes.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.databinding.ViewDiscoverWidgetViewerBinding;

import unnamed.WidgetEnumInterface;
import unnamed.BindWidgetTask;

public class DiscoverWidgetViewer extends RelativeLayout {
    public static final int NO_VALUE = 0;
    public final ViewDiscoverWidgetViewerBinding binding;
    public Context appContext;
    public Context widgetContext;
    public WidgetEnumInterface widget;
    public String label = null;

    public DiscoverWidgetViewer(Context context) {
        super(context);

        binding = ViewDiscoverWidgetViewerBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
    }

    public DiscoverWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = ViewDiscoverWidgetViewerBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
    }

    public DiscoverWidgetViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewDiscoverWidgetViewerBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Size changes before the first bind do nothing, because widget is still null. After that,
        // every resize posts a fresh BindWidgetTask with the stored values.
        if (widget != null) {
            bindWidget(appContext, widgetContext, widget);
        }
    }

    public final void bindWidget(Context appContext, Context widgetContext, WidgetEnumInterface discoverWidget) {
        // The fields are stored before posting so that a later onSizeChanged can repeat this exact
        // bind.
        this.appContext = appContext;
        this.widgetContext = widgetContext;
        this.widget = discoverWidget;

        // Posting defers the task until the current message on the UI thread has finished, rather
        // than running it inside this call.
        post(new BindWidgetTask(this, discoverWidget, widgetContext, appContext));
    }

    /**
     * Delegates to bindWidget unchanged.
     */
    public final void bind(Context appContext, Context widgetContext, WidgetEnumInterface discoverWidget) {
        bindWidget(appContext, widgetContext, discoverWidget);
    }
}
