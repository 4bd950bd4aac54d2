/*
 * An AppCompatImageView whose measured size can be tied to a ratio taken from XML attributes. The
 * constructors end in readAttributes, and onMeasure reads the three fields it sets. Mode -1 keeps
 * the image view's normal measuring. Modes 0 and 1 start from the parent's spec sizes, derive one
 * side from the other, and pass both back as exact specs.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StyleableAttrs;

public class AutoImageView extends AppCompatImageView {
    public int widthRatio;
    public int heightRatio;
    public int ratioMode = 1;

    public AutoImageView(Context context) {
        this(context, null);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMode == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Records the spec sizes, or 0 for an UNSPECIFIED spec, so they can be read back just
        // below.
        setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec)
        );

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        switch (ratioMode) {
            case 0:
                // Mode 0 derives width from height. For example, heightRatio 3, widthRatio 4 and
                // height 400 give width 300.
                width = (int) (1.0f * heightRatio / widthRatio * height);
                break;
            case 1:
                // Mode 1 derives height from width. For example, widthRatio 1, heightRatio 1 and
                // width 250 give height 250. Any other mode leaves the spec sizes as they are.
                height = (int) (1.0f * widthRatio / heightRatio * width);
                break;
        }
        // The image view then measures itself with both sides fixed to the computed values.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // Missing attributes give ratios of 0 and mode -1, so by default this view measures like a
        // plain image view.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RATIO_STYLEABLE);
        widthRatio = ta.getInt(0, 0);
        heightRatio = ta.getInt(2, 0);
        ratioMode = ta.getInt(1, -1);
        ta.recycle();
    }
}
