/*
 * Recomputes the RecyclerView's left and right padding from its new width on each size change,
 * keeping top and bottom padding. Dp values are converted against the context given to
 * setUiContext, or the view's own context when none is set.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.KeyboardUtils;

public class DiscoverRecyclerView extends RecyclerView {
    public Context uiContext;

    public DiscoverRecyclerView(Context context) {
        super(context);
    }

    public DiscoverRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Context context = uiContext != null ? uiContext : getContext();

        // Example with 20dp = 60 px and w = 1080: padding = 1080 − 120 = 960, spacing = 960 / 26 ≈
        // 36.9, start = (int)(60 − 18.46) = 41.
        int padding = w - KeyboardUtils.dp(context, 40);
        float spacing = padding / 26.0F;
        int start = (int) (KeyboardUtils.dp(context, 20) - spacing / 2);

        setPadding(start, getPaddingTop(), start, getPaddingBottom());
    }

    public void setUiContext(Context uiContext) {
        this.uiContext = uiContext;
    }
}
