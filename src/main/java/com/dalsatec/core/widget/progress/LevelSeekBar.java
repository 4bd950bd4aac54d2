/*
 * Draws a horizontal track with a dot for each of max + 1 levels and a round thumb that snaps to
 * one of them. applyAttributes runs from the constructors and reads max and progress, then
 * prepares the colors, the paint and a Scroller. onMeasure derives the track, the two thumb radii
 * and each level's x, then places the thumb through setProgress. onTouchEvent drags thumbX with
 * the finger and, on release, rounds it to the nearest level and starts a Scroller run whose X is
 * the thumb radius and whose Y is the thumb's x, which onDraw reads frame by frame.
 */
package com.dalsatec.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import com.example.raccoon.dialogwidget.R;

import unnamed.ByteFormatter;
import unnamed.StyleableAttrs;
import unnamed.ScrollInterpolator;

/**
 * 一级拖动条
 */

public class LevelSeekBar extends View {

    /**
     * Resolves LEVEL_SEEK_BAR against the theme with no default style, so max, progress, colors
     * and the Scroller are set before the first measure.
     */
    public LevelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.LEVEL_SEEK_BAR, 0, 0));
    }

    public LevelSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyAttributes(context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.LEVEL_SEEK_BAR, defStyle, 0));
    }

    /**
     * Width comes straight from the spec. Height is the spec size when EXACTLY, otherwise capped
     * at the dpToPx value for 24. thumbX and thumbPositions only match the layout after this runs.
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

        centerY = (height / 2F);

        // The thumb grows to half the height while pressed and rests at a quarter, so a height of
        // 48 gives radii 24 and 12.
        bigRadius = height / 2;
        smallRadius = height / 4;

        int t = (int) (centerY - ByteFormatter.dpToPx(1, getResources()));
        int b = (int) (centerY + ByteFormatter.dpToPx(1, getResources()));
        // The track is inset by bigRadius on both sides so a fully grown thumb at either end stays
        // inside the view.
        bounds.set(bigRadius, t, widthSpecSize - bigRadius, b);

        // Each level gets an evenly spaced x on the track; with max 2 and a 300px track they land
        // at left, left+150 and left+300. The array holds max + 1 slots.
        for (int i = 0; i <= max; i++) {
            int x = bounds.left + (bounds.width() * i / max);
            thumbPositions[i] = x;
        }
        setProgress(progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(backColor);
        canvas.drawRect(bounds, paint);
        for (int i = 0; i < thumbPositions.length; i++) {
            float position = thumbPositions[i];
            canvas.drawCircle(position, centerY, smallRadius, paint);
        }
        paint.setColor(thumbColor);

        // While the Scroller runs, its X is the thumb radius and postInvalidate keeps requesting
        // frames. Once it ends, the radius settles to bigRadius while dragging and to smallRadius
        // otherwise.
        if (scroller.computeScrollOffset()) {
            int value = scroller.getCurrX();
            // once released, the scroller's Y carries the thumb to its level
            float drawX = dragging ? thumbX : scroller.getCurrY();
            canvas.drawCircle(drawX, centerY, value, paint);
            postInvalidate();
        } else {
            if (dragging) {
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
        final float x = event.getX();
        final float y = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = true;
            downX = x;
            downY = y;
            startThumbX = thumbX;
            // If an earlier animation is still running, the grow restarts from its current radius
            // toward bigRadius so the circle does not jump. Otherwise it grows from smallRadius by
            // smallRadius over 500 ms.
            if (!scroller.isFinished()) {
                final int currX = scroller.getCurrX();
                scroller.abortAnimation();
                scroller.startScroll(currX, 0, bigRadius - currX, 0, 500);
            } else {
                scroller.startScroll(smallRadius, 0, smallRadius, 0, 500);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // The thumb follows the finger relative to the press point, not the absolute touch x,
            // and is then clamped to the track ends.
            thumbX = startThumbX + (x - downX);
            if (thumbX < bounds.left) {
                thumbX = (int) bounds.left;
            } else if (thumbX > bounds.right) {
                thumbX = (int) bounds.right;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            final int lastProgress = progress;
            // Rounds the thumb offset using an integer step: with a 300px track and max 2 the step
            // is 150, so an offset of 200 gives round(1.33) = 1.
            progress = Math.round((thumbX - bounds.left) / (bounds.width() / max));
            // An exact tap leaves thumbX unmoved, so the level comes from the tap x instead; a tap
            // 290px into that track gives round(1.93) = 2.
            if (downX == x && downY == y) {
                final int temp = Math.round((x - bounds.left) / (bounds.width() / max));
                if (temp != lastProgress) {
                    progress = temp;
                }
            }
            // a tap outside the track must still land on a level
            progress = Math.max(0, Math.min(progress, max));

            // thumbX jumps to the level's x at once, while the Scroller's Y glides there from the
            // release x. onDraw draws at that Y because dragging is now false.
            final int startX = (int) thumbX;
            final int endX = (int) thumbPositions[progress];
            final int dx = endX - startX;
            thumbX = endX;
            if (!scroller.isFinished()) {
                final int currX = scroller.getCurrX();
                scroller.abortAnimation();
                scroller.startScroll(currX, startX, smallRadius - currX, dx, 500);
            } else {
                scroller.startScroll(bigRadius, startX, -smallRadius, dx, 500);
            }
        }
        postInvalidate();
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setThumb(int thumbColor) {
        this.thumbColor = thumbColor;
    }

    public void setMax(int max) {
        this.max = max;
        thumbPositions = new float[max + 1];
    }

    /**
     * Clamps to 0..max and uses the same integer formula as thumbPositions. With a 301px track and
     * max 2, level 1 lands at left + 150, exactly on its dot.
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
     * Field initializers have already created paint and bounds when the constructors call this.
     * The TypedArray is read before recycle(), since it must not be used afterwards.
     */
    public final void applyAttributes(TypedArray attrs) {
        // index 0: max, index 1: progress
        max = attrs.getInt(0, 2);
        progress = attrs.getInt(1, 0);
        attrs.recycle();

        backColor = 0xffe0e0e0;
        thumbColor = ByteFormatter.getThemeColor(getContext(), R.attr.colorAccent);
        scroller = new Scroller(getContext(), new ScrollInterpolator());

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff0000ff);
        thumbPositions = new float[max + 1];
    }

    public int progress;

    public int max;

    public float thumbX = 0;

    public float centerY = 0;

    public float downX = 0;
    public float downY = 0;

    public float startThumbX = 0;

    /**
     * Set from ACTION_DOWN until ACTION_UP or CANCEL. It picks the resting radius and whether
     * onDraw uses thumbX or the Scroller's Y.
     */
    public boolean dragging = false;

    public int bigRadius;
    public int smallRadius;

    public Scroller scroller = null;

    public int backColor;

    public int thumbColor;

    public final Paint paint = new Paint();

    public final Rect bounds = new Rect();

    public float[] thumbPositions;

    public interface OnSeekBarListener {
    }

}
