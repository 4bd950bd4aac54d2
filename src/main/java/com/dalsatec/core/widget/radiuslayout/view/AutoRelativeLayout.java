/*
 * A RelativeLayout that can keep its width and height in a ratio given by XML attributes.
 * Construction reads the ratios and the mode through readAttributes, and onMeasure uses them on
 * each pass. With mode -1 RelativeLayout measures normally. With mode 0 or 1 the size from the
 * parent specs is reshaped by the ratio and passed to RelativeLayout as exact specs.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.StyleableAttrs;

public class AutoRelativeLayout extends RelativeLayout {
    public int widthRatio;
    public int heightRatio;
    /**
     * This default is replaced during construction, and -1 is stored when no mode attribute is
     * given.
     */
    public int ratioMode = 1;

    public AutoRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMode == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec)
        );
        // The children get a first measure from the incoming specs. RelativeLayout measures them
        // again once the exact size is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        switch (ratioMode) {
            case 0:
                // Width follows height. For example, heightRatio 9, widthRatio 16 and height 320
                // give width 180.
                width = (int) (1.0f * heightRatio / widthRatio * height);
                break;

            case 1:
                // Height follows width. For example, widthRatio 2, heightRatio 1 and width 150
                // give height 300. Other modes keep the spec sizes.
                height = (int) (1.0f * widthRatio / heightRatio * width);
                break;
        }

        // The computed sides become exact specs, so RelativeLayout cannot change them.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 holds the width ratio, 2 the height ratio and 1 the mode within RATIO_STYLEABLE.
        // Recycling returns the array, so it is read only before this point.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RATIO_STYLEABLE);
        widthRatio = ta.getInt(0, 0);
        heightRatio = ta.getInt(2, 0);
        ratioMode = ta.getInt(1, -1);
        ta.recycle();
    }
}
