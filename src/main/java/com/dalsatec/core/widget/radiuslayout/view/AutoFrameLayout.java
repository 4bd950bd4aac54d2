/*
 * A FrameLayout that can make one side of its measured size follow the other by a ratio read from
 * XML. The constructor chain ends in readAttributes, which fills widthRatio, heightRatio and
 * ratioMode, and onMeasure reads these on every measure pass. With mode -1, the attribute default,
 * FrameLayout measures as usual. Otherwise the box from the parent specs is reshaped and passed
 * back to FrameLayout as exact sizes.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.StyleableAttrs;

public class AutoFrameLayout extends FrameLayout {
    public int widthRatio;
    public int heightRatio;
    /**
     * The initial 1 is overwritten in the constructor, because readAttributes stores -1 when the
     * mode attribute is absent.
     */
    public int ratioMode = 1;

    public AutoFrameLayout(Context context) {
        this(context, null);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMode == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // getDefaultSize with 0 takes the spec size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED, so a wrap_content side fills its available space before the ratio applies.
        setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec)
        );
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // 0: width follows height, 1: height follows width
        switch (ratioMode) {
            case 0:
                // Example: widthRatio 2, heightRatio 1 and height 300 give width 0.5 * 300 = 150.
                // A widthRatio of 0 makes the float quotient infinite, or NaN if both ratios are
                // 0, before the int cast.
                width = (int) (1.0f * heightRatio / widthRatio * height);
                break;
            case 1:
                // Example: widthRatio 16, heightRatio 9 and width 900 give height 1600. Modes
                // other than 0 and 1 keep the spec sizes unchanged.
                height = (int) (1.0f * widthRatio / heightRatio * width);
                break;
        }
        // The exact specs make FrameLayout measure its children again inside the computed box.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // The indices are positions in RATIO_STYLEABLE: 0 is the width ratio, 2 the height ratio
        // and 1 the mode. The TypedArray must not be read after recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RATIO_STYLEABLE);
        widthRatio = ta.getInt(0, 0);
        heightRatio = ta.getInt(2, 0);
        ratioMode = ta.getInt(1, -1);
        ta.recycle();
    }
}
