/*
 * Uses a fill paint and a stroke paint whose shader, width and dash are fixed at construction,
 * while their colours come from the state lists. applyColors and onStateChange both go through
 * updateColors, which resolves each colour for a state and reports whether either one changed.
 * draw fills the one path when it has a shader or a non-zero colour, and strokes every stroke path
 * when the width is positive.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/**
 * A background that fills one path and strokes others, each in the colour its state list gives
 * for the current state, or with a shader where one is set.
 */
public class TintedPathDrawable extends Drawable {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path;
    private final List<Path> strokePaths;
    private ColorStateList fillColors;
    private ColorStateList strokeColors;

    public TintedPathDrawable(ColorStateList fillColors, Shader fillShader, Path path) {
        this(fillColors, fillShader, path, 0, null, null, Collections.emptyList(), null);
    }

    public TintedPathDrawable(ColorStateList fillColors, Shader fillShader, Path path,
            int strokeWidth, ColorStateList strokeColors, Shader strokeShader,
            List<Path> strokePaths, DashPathEffect dashEffect) {
        this.path = path;
        this.strokePaths = strokePaths;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(fillShader);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setShader(strokeShader);
        strokePaint.setPathEffect(dashEffect);
        // Colours are resolved after the shaders are set because updateColors checks the shaders
        // when a list is null.
        applyColors(fillColors, strokeColors);
    }

    public void applyColors(ColorStateList fillColors, ColorStateList strokeColors) {
        this.fillColors = fillColors;
        this.strokeColors = strokeColors;
        updateColors(getState());
        invalidateSelf();
    }

    private boolean updateColors(int[] state) {
        // With no list, a paint with a shader gets opaque black, whose alpha 255 lets the shader
        // draw fully. One without a shader gets 0, which draw skips for the fill.
        int fill = fillColors == null ? (fillPaint.getShader() != null ? Color.BLACK : 0)
                : fillColors.getColorForState(state, fillColors.getDefaultColor());
        int stroke = strokeColors == null ? (strokePaint.getShader() != null ? Color.BLACK : 0)
                : strokeColors.getColorForState(state, strokeColors.getDefaultColor());
        // Compared before setting, so onStateChange knows whether to redraw.
        boolean changed = fill != fillPaint.getColor() || stroke != strokePaint.getColor();
        fillPaint.setColor(fill);
        strokePaint.setColor(stroke);
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        if (fillPaint.getShader() != null || fillPaint.getColor() != 0) {
            canvas.drawPath(path, fillPaint);
        }
        // Width 0 means no stroke here, though Paint would draw 0 as a hairline.
        if (strokePaint.getStrokeWidth() > 0) {
            for (Path strokePath : strokePaths) {
                canvas.drawPath(strokePath, strokePaint);
            }
        }
    }

    @Override
    public boolean isStateful() {
        // A View passes state to its background only when this is true, so fixed colours skip
        // state updates.
        return (fillColors != null && fillColors.isStateful())
                || (strokeColors != null && strokeColors.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (updateColors(state)) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the paths need not cover the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
