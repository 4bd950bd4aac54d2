/*
 * A LinearLayout that paints its own background as a rounded shape, with an optional border.
 * Corner radii, colors, gradients and the border dash are read from XML during construction, and
 * setters can change them later. The setters store the new value and set layoutPending before
 * requesting layout. onLayout rebuilds the paths, shaders and TintedPathDrawable only when the
 * bounds changed or that flag is set, then installs the result as the background. When elevation
 * or translationZ is positive, it also installs an outline built from the same corners, so the
 * shadow and clipping follow the rounded shape.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.util.Arrays;

import unnamed.GradientUtils;
import unnamed.RadiusPathUtils;
import unnamed.StyleableAttrs;
import unnamed.TintedPathDrawable;

public class RadiusLinearLayout extends AutoLinearLayout {

    /**
     * Size cached by onLayout; the outline provider reads these fields later, when it is asked for
     * an outline.
     */
    public int width;
    public int height;

    /**
     * Corner radii in pixels, shared by the background path, the border paths and the outline
     * fallback path.
     */
    public int leftTopRadius;
    public int rightTopRadius;
    public int rightBottomRadius;
    public int leftBottomRadius;

    /**
     * Replaced with a new instance on every rebuild in onLayout; it stays null until the first
     * layout.
     */
    public TintedPathDrawable backgroundDrawable;
    public int[] gradientColors;
    /**
     * -1 means no background gradient, so onLayout creates no shader and only backgroundColor is
     * used.
     */
    public int gradientType;
    public int gradientAngle;
    public ColorStateList backgroundColor;

    public int borderWidth;
    public int[] solidGradientColors;
    public int solidGradientType;
    public int solidGradientAngle;
    public ColorStateList solidColor;
    public DashPathEffect dashPathEffect = null;
    /**
     * Forces onLayout to rebuild the background even when the bounds did not change; onLayout
     * clears it.
     */
    public boolean layoutPending;

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
    }

    // Marks the background for rebuilding on the next layout pass
    public final void requestLayoutWithFlag() {
        // Setting the flag before requestLayout matters: a layout pass with unchanged bounds would
        // otherwise skip the rebuild.
        this.layoutPending = true;
        requestLayout();
    }

    // 设置边框颜色
    public void setSolidColor(int solidColor) {
        this.solidColor = ColorStateList.valueOf(solidColor);
        // Updates the colors of the drawable already installed, so the change shows before the
        // rebuild runs.
        if (this.backgroundDrawable != null) this.backgroundDrawable.applyColors(this.backgroundColor, this.solidColor);
        requestLayoutWithFlag();
    }

    // 设置背景颜色
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = ColorStateList.valueOf(backgroundColor);
        // Turning off the gradient makes the plain color visible, since a gradient type other than
        // -1 would produce a shader.
        this.gradientType = -1;
        if (this.backgroundDrawable != null) this.backgroundDrawable.applyColors(this.backgroundColor, this.solidColor);
        requestLayoutWithFlag();
    }

    // 设置边框颜色
    public void setSolidColor(ColorStateList solidColor) {
        this.solidColor = solidColor;
        if (this.backgroundDrawable != null) this.backgroundDrawable.applyColors(this.backgroundColor, this.solidColor);
        requestLayoutWithFlag();
    }

    // 设置背景颜色
    public void setBackgroundColor(ColorStateList backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.gradientType = -1;
        if (this.backgroundDrawable != null) this.backgroundDrawable.applyColors(this.backgroundColor, this.solidColor);
        requestLayoutWithFlag();
    }

    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // A null argument leaves the current dash effect in place.
        if (dashPathEffect == null) return;
        this.dashPathEffect = dashPathEffect;
        requestLayoutWithFlag();
    }

    public void setLeftBottomRadius(int radius) {
        this.leftBottomRadius = radius;
        requestLayoutWithFlag();
    }

    public void setLeftTopRadius(int radius) {
        this.leftTopRadius = radius;
        requestLayoutWithFlag();
    }

    // Sets all four corner radii; negative values are ignored
    public void setRadius(int radius) {
        if (radius < 0) return;
        this.leftTopRadius = radius;
        this.rightTopRadius = radius;
        this.rightBottomRadius = radius;
        this.leftBottomRadius = radius;
        requestLayoutWithFlag();
    }

    public void setRightBottomRadius(int radius) {
        this.rightBottomRadius = radius;
        requestLayoutWithFlag();
    }

    public void setRightTopRadius(int radius) {
        this.rightTopRadius = radius;
        requestLayoutWithFlag();
    }

    @Override
    public final void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);
        // Makes sure the view's own drawing is not skipped.
        this.setWillNotDraw(false);

        // The numeric indices below are positions in the StyleableAttrs.RADIUS_LINEAR_LAYOUT
        // array.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.RADIUS_LINEAR_LAYOUT);
        int radius = a.getDimensionPixelSize(1, 0);
        this.leftTopRadius = a.getDimensionPixelSize(3, 0);
        this.rightTopRadius = a.getDimensionPixelSize(5, 0);
        this.rightBottomRadius = a.getDimensionPixelSize(4, 0);
        this.leftBottomRadius = a.getDimensionPixelSize(2, 0);
        this.backgroundColor = a.getColorStateList(0);

        // A missing color attribute yields the default 1, which is passed on to buildColorArray3
        // unchanged.
        int startColor = a.getColor(11, 1);
        int centerColor = a.getColor(8, 1);
        int endColor = a.getColor(6, 1);
        this.gradientType = a.getInt(12, -1);
        this.gradientAngle = a.getInt(7, 110);
        this.gradientColors = GradientUtils.buildColorArray3(startColor, centerColor, endColor);
        // When no color array can be built, the gradient is turned off even if a type was given,
        // so onLayout never makes a shader without colors.
        if (this.gradientColors == null && gradientType != -1) this.gradientType = -1;

        this.borderWidth = a.getDimensionPixelSize(24, 0);
        this.solidColor = a.getColorStateList(13);

        int solidDashGap = a.getDimensionPixelSize(14, 0);
        int solidDashWidth = a.getDimensionPixelSize(15, 0);
        int solidDashLine = a.getInt(23, 0);

        int solidStartColor = a.getColor(21, 1);
        int solidCenterColor = a.getColor(18, 1);
        int solidEndColor = a.getColor(16, 1);
        this.solidGradientType = a.getInt(22, -1);
        this.solidGradientAngle = a.getInt(17, 110);
        this.solidGradientColors = GradientUtils.buildColorArray3(solidStartColor, solidCenterColor, solidEndColor);
        if (this.solidGradientColors == null && this.solidGradientType != -1) this.solidGradientType = -1;

        a.recycle();

        // A corner with no positive value of its own falls back to the shared radius. For example,
        // radius 8 px with leftTop unset and rightTop 4 px gives leftTop 8 and rightTop 4.
        if (radius <= 0) radius = 0;
        if (this.leftTopRadius <= 0) this.leftTopRadius = radius;
        if (this.rightTopRadius <= 0) this.rightTopRadius = radius;
        if (this.rightBottomRadius <= 0) this.rightBottomRadius = radius;
        if (this.leftBottomRadius <= 0) this.leftBottomRadius = radius;

        // Missing colors become transparent, so the drawable and applyColors never receive a null
        // color list.
        if (this.backgroundColor == null)
            this.backgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
        if (this.solidColor == null)
            this.solidColor = ColorStateList.valueOf(Color.TRANSPARENT);

        // The dash is used only when the dash-line attribute is 1. The intervals are {dash width,
        // gap}, so 6 px and 3 px draw 6 px of line, then 3 px of space.
        if (solidDashLine == 1) {
            this.dashPathEffect = new DashPathEffect(new float[]{solidDashWidth, solidDashGap}, 0);
        } else {
            this.dashPathEffect = null;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The parent children are laid out first; the background is rebuilt only for a size change
        // or a pending setter change.
        if (!changed && !this.layoutPending) return;
        this.layoutPending = false;

        width = this.getWidth();
        height = this.getHeight();

        final Path roundPath = RadiusPathUtils.createRoundPath(
                leftTopRadius, rightTopRadius, true, leftBottomRadius, rightBottomRadius, width, height
        );
        // The gradient is sized to the current width and height, which is why it is rebuilt on
        // every size change.
        final Shader backgroundShader = this.gradientType != -1 ? GradientUtils.createShader(gradientType, width, height, gradientAngle, this.gradientColors) : null;

        // The border paths and border shader are built only when there is a positive border width;
        // otherwise the drawable gets just the fill path.
        if (this.borderWidth > 0) {
            Shader solidShader = this.solidGradientType != -1 ? GradientUtils.createShader(solidGradientType, width, height, solidGradientAngle, this.solidGradientColors) : null;
            final Path[] solidPaths = RadiusPathUtils.createBorderPaths(
                    leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, borderWidth
            );
            this.backgroundDrawable = new TintedPathDrawable(this.backgroundColor, backgroundShader, roundPath, borderWidth, this.solidColor, solidShader, Arrays.asList(solidPaths), this.dashPathEffect);
        } else {
            this.backgroundDrawable = new TintedPathDrawable(this.backgroundColor, backgroundShader, roundPath);
        }
        this.setBackground(this.backgroundDrawable);

        // The larger of elevation and translationZ becomes the elevation, and the outline is set
        // only when it is positive.
        float maxShadowOffset = Math.max(getElevation(), getTranslationZ());
        if (maxShadowOffset > 0.0f) {
            this.setElevation(maxShadowOffset);
            this.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public final void getOutline(View view, Outline outline) {
                    // 尽量保证是凸多边形
                    if (roundPath.isConvex()) {
                        outline.setConvexPath(roundPath);
                        return;
                    }
                    // Otherwise a second path is built with the flag set to false, using the radii
                    // and size held in the fields when the outline is requested.
                    Path convexPath = RadiusPathUtils.createRoundPath(
                            leftTopRadius, rightTopRadius, false, leftBottomRadius, rightBottomRadius, width, height
                    );
                    outline.setConvexPath(convexPath);
                }
            });
            // Clips the children to the outline so their content does not draw past the rounded
            // corners.
            this.setClipToOutline(true);
        }
    }

}
