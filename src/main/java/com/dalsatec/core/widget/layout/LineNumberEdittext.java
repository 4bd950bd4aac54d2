/*
 * Draws a right-aligned number for each text line in a gutter on the left, then lets the normal
 * text drawing run, widening the left padding so the gutter fits the widest number.
 */
package com.dalsatec.core.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line input that numbers its lines in a gutter on the left.
 */
public class LineNumberEdittext extends AppCompatEditText {

    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The padding from the XML, kept so the gutter is added to it once instead of piling up on
     * each draw.
     */
    private final int basePaddingLeft;

    public LineNumberEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaddingLeft = getPaddingLeft();
        numberPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        numberPaint.setTextSize(getTextSize() * 0.8f);
        numberPaint.setColor(getCurrentHintTextColor());
        // At least one, so an empty field still shows the number 1.
        int count = Math.max(1, getLineCount());
        // The widest number plus one text size; 120 lines, for example, measures the text "120".
        int gutter = (int) (numberPaint.measureText(String.valueOf(count)) + getTextSize());
        // Padding is only set when it differs, because setPadding asks for a new layout and draw,
        // which would otherwise repeat on every frame.
        if (getPaddingLeft() != basePaddingLeft + gutter) {
            setPadding(basePaddingLeft + gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
        for (int i = 0; i < count; i++) {
            // Before the text layout exists, lines are spaced by line height; after that each
            // number sits on its line's real baseline, moved down by the top padding.
            float baseline = getLayout() == null ? getLineHeight() * (i + 1)
                    : getLayout().getLineBaseline(i) + getExtendedPaddingTop();
            canvas.drawText(String.valueOf(i + 1), basePaddingLeft + gutter - getTextSize() / 2,
                    baseline, numberPaint);
        }
        super.onDraw(canvas);
    }
}
