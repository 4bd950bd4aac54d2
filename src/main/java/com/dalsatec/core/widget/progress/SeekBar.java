/*
 * A continuous seek bar: a track split at the thumb into a filled part and a thinner back line,
 * with a round thumb that grows while pressed. onMeasure derives the track, radii and rects and
 * places the thumb through setProgress. onTouchEvent drags the thumb relative to the press point
 * and updates progress in proportion to its position. A Scroller animates the radius that onDraw
 * reads each frame.
 */
package com.dalsatec.core.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import com.example.raccoon.dialogwidget.R;

import unnamed.ByteFormatter;

public class SeekBar extends View {

    public SeekBar(Context context) {
        super(context);

        init(context);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Uses the same height rules as the other bars, capped at the dpToPx value for 24. centerY is
     * height / 2 in integer math before widening to float.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;

        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(MeasureSpec.getSize(heightMeasureSpec), (int) ByteFormatter.dpToPx(24, getResources()));
        } else /*UNSPECIFIED*/ {
            final boolean isHeightIgnored = heightSpecMode == MeasureSpec.UNSPECIFIED;
            height = (int) (isHeightIgnored ? ByteFormatter.dpToPx(24, getResources()) : ByteFormatter.dpToPx(24, getResources()));
        }

        setMeasuredDimension(widthSpecSize, height);

        centerY = height / 2;

        bigRadius = height / 2;
        smallRadius = height / 4;

        int t = (int) (centerY - ByteFormatter.dpToPx(1, getResources()));
        int b = (int) (centerY + ByteFormatter.dpToPx(1, getResources()));
        // The track is inset by bigRadius so the grown thumb fits at both ends. progressRect takes
        // this strip, and backRect a thinner one reaching dpToPx(0.5) on each side of center.
        bounds.set(bigRadius, t, widthSpecSize - bigRadius, b);

        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        progressRect.set(left, top, right, bottom);

        left = bounds.left;
        top = (int) (centerY - ByteFormatter.dpToPx(0.5f, getResources()));
        right = bounds.right;
        bottom = (int) (centerY + ByteFormatter.dpToPx(0.5f, getResources()));
        backRect.set(left, top, right, bottom);

        setProgress(progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Each frame splits the track at thumbX: the fill ends there and the back line starts
        // there, so both follow the thumb with no further state.
        int right = (int) thumbX;
        progressRect.right = right;
        backRect.left = right;

        paint.setColor(backColor);
        canvas.drawRect(backRect, paint);
        paint.setColor(thumbColor);
        canvas.drawRect(progressRect, paint);
        // While the Scroller runs, its X is the thumb radius and postInvalidate requests more
        // frames. Afterwards the radius rests at bigRadius when pressed and at smallRadius
        // otherwise.
        if (scroller.computeScrollOffset()) {
            int value = scroller.getCurrX();
            canvas.drawCircle(thumbX, centerY, value, paint);
            postInvalidate();
        } else {
            if (pressed) {
                canvas.drawCircle(thumbX, centerY, bigRadius, paint);
            } else {
                canvas.drawCircle(thumbX, centerY, smallRadius, paint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Keeps an enclosing scrolling parent from claiming the gesture once the thumb is touched.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        final int action = event.getAction();

        int i = event.getAction();
        float x = event.getX();
        if (i == MotionEvent.ACTION_DOWN) {
            downX = x;
            startThumbX = thumbX;
        } else if (i != MotionEvent.ACTION_UP) {
            thumbX = startThumbX + (x - downX);

            if (thumbX < bounds.left) {
                thumbX = bounds.left;
            } else if (thumbX > bounds.right) {
                thumbX = bounds.right;
            }
            progress = (int) (((thumbX - bounds.left) / (float) (bounds.right - bounds.left)) * max);
        }

        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;
            // A grow already in progress restarts from its current radius toward bigRadius.
            // Otherwise the radius grows from smallRadius by smallRadius over 500 ms.
            if (!scroller.isFinished()) {
                final int currX = scroller.getCurrX();
                scroller.abortAnimation();
                scroller.startScroll(currX, 0, bigRadius - currX, 0, 500);
            } else {
                scroller.startScroll(smallRadius, 0, smallRadius, 0, 500);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressed = false;

            // Release keeps the progress from the last move. Only the radius shrinks back, from
            // its current value or from bigRadius down by smallRadius.
            if (!scroller.isFinished()) {
                final int currX = scroller.getCurrX();
                scroller.abortAnimation();
                scroller.startScroll(currX, 0, smallRadius - currX, 0, 500);
            } else {
                scroller.startScroll(bigRadius, 0, -smallRadius, 0, 500);
            }
        }
        postInvalidate();
        return true;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setThumb(int thumbColor) {
        this.thumbColor = thumbColor;
    }

    public synchronized void setMax(int max) {
        this.max = max;
    }

    /**
     * Clamps to 0..max and places thumbX by integer math. Before the first measure bounds is
     * empty, so thumbX stays 0 until onMeasure calls this again.
     */
    public void setProgress(int progress) {
        if (progress > max) {
            this.progress = max;
        } else if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = progress;
        }

        thumbX = bounds.left + (bounds.right - bounds.left) * this.progress / max;
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public void setOnSeekBarListener(OnSeekBarListener listener) {

    }

    /**
     * The Scroller uses its default interpolator. The back color is translucent black, and the
     * fill and thumb share the theme accent.
     */
    public final void init(Context context) {
        backColor = Color.argb(30, 0, 0, 0);
        thumbColor = ByteFormatter.getThemeColor(getContext(), R.attr.colorAccent);
        scroller = new Scroller(context);

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff0000ff);
    }

    public int progress = 0;

    public int max = 100;

    public float thumbX = 0;

    public float centerY = 0;

    public float downX = 0;
    public float startThumbX = 0;

    public int bigRadius;
    public int smallRadius;

    public boolean pressed = false;

    public Scroller scroller = null;

    public int backColor;

    public int thumbColor;

    public final Paint paint = new Paint();

    public final Rect bounds = new Rect();

    public final Rect progressRect = new Rect();

    public final Rect backRect = new Rect();

    public interface OnSeekBarListener {
    }
}
