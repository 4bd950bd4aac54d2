/*
 * Draws a thin filled line whose length tracks progress out of max, with a percentage label riding
 * just past the fill and a fainter back line after the label. onMeasure fixes the text size and
 * bar geometry, reserving room on the right for the widest label, and setProgress moves the fill's
 * right edge. onDraw then positions the label and the back line from that edge.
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

import java.util.Locale;

import unnamed.ByteFormatter;

public class NumProgressBar extends View {

    public NumProgressBar(Context context) {
        super(context);

        initPaints();
    }

    public NumProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public NumProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaints();
    }

    /**
     * Height is the spec size when EXACTLY, otherwise capped at the dpToPx value for 12. The text
     * size is then set to that height.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;

        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(MeasureSpec.getSize(heightMeasureSpec), (int) ByteFormatter.dpToPx(12, getResources()));
        } else /*UNSPECIFIED*/ {
            final boolean isHeightIgnored = heightSpecMode == MeasureSpec.UNSPECIFIED;
            height = (int) (isHeightIgnored ? ByteFormatter.dpToPx(12, getResources()) : ByteFormatter.dpToPx(12, getResources()));
        }

        setMeasuredDimension(widthSpecSize, height);

        textPaint.setTextSize(height);

        // The bar stops short of the widest possible label plus dpToPx(8), so the text drawn after
        // the fill fits even at 100%.
        final String text = "100%";
        final Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        int width = bounds.width();

        int t = (int) (((float) height / 2F) - ByteFormatter.dpToPx(1, getResources()));
        int r = (int) (widthSpecSize - width - ByteFormatter.dpToPx(8, getResources()));
        int b = (int) (((float) height / 2F) + ByteFormatter.dpToPx(1, getResources()));
        barBounds.set(0, t, r, b);
        progressRect = new Rect(barBounds);
        textAreaRect = new Rect(barBounds);

        // the back line is 1dp high at the line center
        t = (int) (((float) height / 2F) - ByteFormatter.dpToPx(0.5f, getResources()));
        b = (int) (((float) height / 2F) + ByteFormatter.dpToPx(0.5f, getResources()));
        textAreaRect = new Rect(barBounds.left, t, widthSpecSize, b);

        // Re-applies progress, because progressRect exists only from here on and its right edge
        // depends on barBounds.
        setProgress(progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        barPaint.setColor(progressColor);
        canvas.drawRect(progressRect, barPaint);

        // The percentage is integer and truncated, so progress 1 of max 3 shows 33%.
        final String text = String.format(Locale.getDefault(), "%d%%", (progress * 100 / max));
        final Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The label starts dpToPx(4) past the fill. Its baseline sits half the text height below
        // center so the text appears vertically centered.
        canvas.drawText(text, progressRect.right + ByteFormatter.dpToPx(4, getResources()),
                getHeight() / 2f + bounds.height() / 2f, textPaint);
        // The back line begins after the label plus a dpToPx(8) gap, so it moves along with the
        // fill.
        textAreaRect.left = (int) (progressRect.right + ByteFormatter.dpToPx(8, getResources()) + bounds.width());

        barPaint.setColor(backColor);
        canvas.drawRect(textAreaRect, barPaint);
    }

    public long getProgress() {
        return progress;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        postInvalidate();
    }

    public int getBackColor() {
        return backColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        // Keeps the label the same color as the fill.
        textPaint.setColor(progressColor);
        postInvalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    /**
     * Only stores max; the fill width is recomputed by the next setProgress or measure.
     */
    public void setMax(long max) {
        this.max = max;
    }

    /**
     * Before the first measure progressRect is null, so only the value is stored. With barBounds
     * starting at 0, a 200px bar at 35 of 100 ends at x = 70.
     */
    public void setProgress(long progress) {
        this.progress = progress;

        if (progressRect != null) {
            progressRect.right = (int) (barBounds.width() * progress / max);
        }
        postInvalidate();
    }

    public final void initPaints() {
        progressColor = ByteFormatter.getThemeColor(getContext(), R.attr.colorAccent);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(progressColor);
    }

    public Rect progressRect;
    public final Rect barBounds = new Rect();
    public Rect textAreaRect = null;

    public Paint barPaint = null;
    public Paint textPaint = null;
    public int backColor = Color.argb(30, 0, 0, 0);
    public int progressColor;
    public long max = 100;
    public long progress = 35;

}
