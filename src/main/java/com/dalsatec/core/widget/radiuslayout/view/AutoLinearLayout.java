/*
 * A LinearLayout whose size can be forced into a ratio set by XML attributes. The constructors
 * call readAttributes, which stores the two ratio numbers and the mode that onMeasure uses. Mode
 * -1 hands measuring straight to LinearLayout. Modes 0 and 1 take the parent's spec sizes, replace
 * one side with a value derived from the other, and let LinearLayout measure with both sides
 * exact.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.StyleableAttrs;

public class AutoLinearLayout extends LinearLayout {
    public int widthRatio;
    public int heightRatio;
    /**
     * This default does not last: the constructor always sets the mode from the attributes,
     * falling back to -1.
     */
    public int ratioMode = 1;

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Children are measured here against the parent's original specs, and measured again by
        // LinearLayout inside super.onMeasure with the exact computed specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        switch (ratioMode) {
            case 0:
                // Mode 0 example: widthRatio 4, heightRatio 2 and height 200 give width 0.5 * 200
                // = 100.
                width = (int) (1.0f * heightRatio / widthRatio * height);
                break;

            case 1:
                // Mode 1 example: widthRatio 3, heightRatio 4 and width 400 give height 0.75 * 400
                // = 300.
                height = (int) (1.0f * widthRatio / heightRatio * width);
                break;
        }

        // The EXACTLY specs fix the layout's final size, and LinearLayout arranges its children
        // within it.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // The values are read by index from RATIO_STYLEABLE. Absent attributes leave both ratios
        // at 0 and the mode at -1.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RATIO_STYLEABLE);
        widthRatio = ta.getInt(0, 0);
        heightRatio = ta.getInt(2, 0);
        ratioMode = ta.getInt(1, -1);
        ta.recycle();
    }
}
