/*
 * Draws a flat bar over the whole measured area: a translucent background, a secondary fill and a
 * primary fill, each growing from the left in proportion to its value out of max. The setters
 * resize the matching rect. onMeasure resets the bounds and re-applies both values so the fills
 * follow the view's width.
 */
package com.dalsatec.core.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.ByteFormatter;

public class Progress extends View {

    public Progress(Context context) {
        super(context);

        initPaints();
    }

    public Progress(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public Progress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaints();
    }

    /**
     * Height is the spec size when EXACTLY, otherwise capped at the dpToPx value for 2. bounds
     * then covers the whole view, and both values are re-applied so their rects take the new
     * width.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;

        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(MeasureSpec.getSize(heightMeasureSpec), (int) ByteFormatter.dpToPx(2, getResources()));
        } else /*UNSPECIFIED*/ {
            final boolean isHeightIgnored = heightSpecMode == MeasureSpec.UNSPECIFIED;
            height = (int) (isHeightIgnored ? ByteFormatter.dpToPx(2, getResources()) : ByteFormatter.dpToPx(2, getResources()));
        }

        setMeasuredDimension(widthSpecSize, height);

        bounds.set(0, 0, widthSpecSize, height);
        setProgress(progress);
        setSecondProgress(secondProgress);
    }

    /**
     * The primary fill is drawn last, so it covers the secondary fill where they overlap, and the
     * secondary shows only beyond it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(backColor);
        canvas.drawRect(bounds, paint);
        paint.setColor(secondProgressColor);
        canvas.drawRect(secondProgressRect, paint);
        paint.setColor(progressColor);
        canvas.drawRect(progressRect, paint);
    }

    public int getProgress() {
        return progress;
    }

    public int getSecondProgress() {
        return secondProgress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getSecondProgressColor() {
        return secondProgressColor;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        postInvalidate();
    }

    /**
     * Only stores max; the rects keep their size until the next setter call or measure.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * The right edge is width × progress / max in integer math, and bounds.left is 0, so it is
     * also the absolute x: a 400px bar at 25 of 100 ends at 100. Before measure, bounds is empty
     * and the rect has zero width.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        progressRect.set(bounds.left, bounds.top, (bounds.right - bounds.left) * progress / max,
                bounds.bottom);
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        postInvalidate();

    }

    /**
     * Same scaling as setProgress, applied to the secondary rect.
     */
    public void setSecondProgress(int progress) {
        this.secondProgress = progress;
        secondProgressRect.set(bounds.left, bounds.top, (bounds.right - bounds.left) * progress / max,
                bounds.bottom);
        postInvalidate();
    }

    public void setSecondProgressColor(int progressColor) {
        this.secondProgressColor = progressColor;
        postInvalidate();
    }

    /**
     * The primary color comes from the theme accent; the secondary keeps its field default.
     */
    public final void initPaints() {
        progressColor = ByteFormatter.getThemeColor(getContext(), R.attr.colorAccent);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public Paint paint = null;
    public final Rect bounds = new Rect();
    public final Rect progressRect = new Rect();
    public final Rect secondProgressRect = new Rect();
    public int backColor = Color.argb(30, 0x00, 0x00, 0x00);
    public int progressColor;
    public int secondProgressColor = Color.parseColor("#3498DB");
    public int max = 100;
    public int progress = 0;
    public int secondProgress = 0;

}
