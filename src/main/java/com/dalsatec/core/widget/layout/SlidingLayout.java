package com.dalsatec.core.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A drawer: the first child is the content, the last one a panel that slides in from the left
 * over it when opened.
 */
public class SlidingLayout extends FrameLayout {

    private boolean opened;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getOpened() {
        return opened;
    }

    public void setOpen(boolean open) {
        opened = open;
        View panel = getPanel();
        if (panel != null) {
            // An unmeasured panel has width zero here; the next layout still hides a closed one.
            panel.animate().translationX(open ? 0 : -panel.getWidth()).start();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        if (panel != null && !opened) {
            panel.setTranslationX(-panel.getWidth());
        }
    }

    private View getPanel() {
        // With a single child there is no panel, and opening changes only the flag.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }
}
