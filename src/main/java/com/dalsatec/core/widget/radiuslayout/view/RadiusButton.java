/*
 * A button whose background is a TintedPathDrawable built from a rounded-corner Path, with an
 * optional gradient fill, stroke, gradient stroke and dashed stroke. The constructor reads all
 * settings from RADIUS_STYLEABLE into fields. The setters change those fields and call markDirty,
 * which flags a rebuild and requests layout. onLayout rebuilds the path, shaders and drawable when
 * the size changed or the flag is set. If the view has elevation or translationZ, it also installs
 * an outline from the same path, so the shadow and the clipping follow the corners.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Arrays;
import java.util.List;

import unnamed.GradientUtils;
import unnamed.RadiusPathUtils;
import unnamed.StyleableAttrs;
import unnamed.TintedPathDrawable;

/**
 * 使用 Path 实现圆角 Button，支持渐变背景、渐变描边和虚线描边
 */
public class RadiusButton extends AppCompatButton {
    public int leftTopRadius;
    public int rightTopRadius;
    public int rightBottomRadius;
    public int leftBottomRadius;

    public ColorStateList backgroundColor;
    /**
     * Fixed at construction. onLayout draws a stroke only when this is above 0.
     */
    public final int strokeWidth;
    public ColorStateList solidColor;
    public DashPathEffect dashEffect = null;

    public final int[] gradientColors;
    public final int gradientAngle;
    /**
     * -1 means no fill gradient. It is forced to -1 when the color array is null, and again by
     * either setBackgroundColor.
     */
    public int gradientType;

    public final int[] strokeGradientColors;
    public final int strokeGradientAngle;
    /**
     * -1 means the stroke has no gradient shader. It is forced to -1 when the stroke color array
     * is null.
     */
    public int strokeGradientType;

    /**
     * Set by markDirty and cleared in onLayout, so a rebuild happens even when the view's bounds
     * do not change.
     */
    public boolean needsUpdate;
    public int width;
    public int height;
    /**
     * Null until the first onLayout, so the color setters recolor it only once it exists. Each
     * rebuild replaces it with a new instance.
     */
    public TintedPathDrawable backgroundDrawable;

    public RadiusButton(Context context) {
        this(context, null);
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RADIUS_STYLEABLE);
        // The shared radius, used below for any corner whose own attribute is 0 or less.
        int radius = ta.getDimensionPixelSize(1, 0);
        leftTopRadius = ta.getDimensionPixelSize(3, 0);
        rightTopRadius = ta.getDimensionPixelSize(5, 0);
        rightBottomRadius = ta.getDimensionPixelSize(4, 0);
        leftBottomRadius = ta.getDimensionPixelSize(2, 0);

        // 背景渐变色
        backgroundColor = ta.getColorStateList(0);
        int gradientStart = ta.getColor(11, 1);
        int gradientCenter = ta.getColor(8, 1);
        int gradientEnd = ta.getColor(6, 1);
        gradientType = ta.getInt(12, -1);
        gradientAngle = ta.getInt(7, 110);
        // A null result switches the fill gradient off by setting gradientType to -1.
        gradientColors = GradientUtils.buildColorArray3(gradientStart,
                gradientCenter, gradientEnd);
        if (gradientColors == null) {
            gradientType = -1;
        }

        // 边框
        strokeWidth = ta.getDimensionPixelSize(24, 0);
        solidColor = ta.getColorStateList(13);

        // 带虚线的边框属性
        int dashGap = ta.getDimensionPixelSize(14, 0);
        int dashWidth = ta.getDimensionPixelSize(15, 0);
        int dashType = ta.getInt(23, 0);

        // 描边渐变色
        int strokeGradientStart = ta.getColor(21, 1);
        int strokeGradientCenter = ta.getColor(18, 1);
        int strokeGradientEnd = ta.getColor(16, 1);
        strokeGradientType = ta.getInt(22, -1);
        strokeGradientAngle = ta.getInt(17, 110);
        strokeGradientColors = GradientUtils.buildColorArray3(strokeGradientStart,
                strokeGradientCenter, strokeGradientEnd);
        if (strokeGradientColors == null) {
            strokeGradientType = -1;
        }

        ta.recycle();

        // A negative shared radius becomes 0. Example: with radius 8, an unset leftTopRadius of 0
        // becomes 8, while a rightTopRadius of 12 stays 12.
        radius = Math.max(radius, 0);

        // 未单独设置的角使用统一的 radius
        if (leftTopRadius <= 0) {
            leftTopRadius = radius;
        }
        if (rightTopRadius <= 0) {
            rightTopRadius = radius;
        }
        if (rightBottomRadius <= 0) {
            rightBottomRadius = radius;
        }
        if (leftBottomRadius <= 0) {
            leftBottomRadius = radius;
        }

        if (backgroundColor == null) {
            // Without a background attribute the fill color is 0, which is fully transparent. A
            // missing solid color below also becomes 0.
            backgroundColor = ColorStateList.valueOf(DEFAULT_BACKGROUND_COLOR);
        }
        if (solidColor == null) {
            solidColor = ColorStateList.valueOf(0);
        }

        // dashType 为 1 时使用虚线描边
        if (dashType == 1) {
            // DashPathEffect takes the on and off lengths in that order, so the dash width comes
            // before the gap. Any dashType other than 1 gives a solid line.
            dashEffect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        } else {
            dashEffect = null;
        }
    }

    public void setLeftBottomRadius(int radius) {
        this.leftBottomRadius = radius;
        markDirty();
    }

    public void setLeftTopRadius(int radius) {
        this.leftTopRadius = radius;
        markDirty();
    }

    /**
     * Negative values are ignored here. The single-corner setters store any value, and there is no
     * fallback to the shared radius after construction.
     */
    public void setRadius(int radius) {
        if (radius >= 0) {
            this.leftBottomRadius = this.leftTopRadius
                    = this.rightBottomRadius = this.rightTopRadius = radius;
            markDirty();
        }
    }

    public void setRightBottomRadius(int radius) {
        this.rightBottomRadius = radius;
        markDirty();
    }

    public void setRightTopRadius(int radius) {
        this.rightTopRadius = radius;
        markDirty();
    }

    public void setSolidColor(ColorStateList colors) {
        solidColor = colors;
        if (backgroundDrawable != null) {
            // Recolors the current drawable at once, and markDirty then rebuilds it on the next
            // layout.
            backgroundDrawable.applyColors(backgroundColor, colors);
        }
        markDirty();
    }

    public void setSolidColor(int color) {
        solidColor = ColorStateList.valueOf(color);
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(backgroundColor, solidColor);
        }
        markDirty();
    }

    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // Null is ignored, so a dash effect stays in place until another effect replaces it.
        if (dashPathEffect != null) {
            dashEffect = dashPathEffect;
            markDirty();
        }
    }

    public void setBackgroundColor(ColorStateList colors) {
        backgroundColor = colors;
        // A plain color replaces any fill gradient for all later rebuilds.
        gradientType = -1;
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(colors, solidColor);
        }
        markDirty();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = ColorStateList.valueOf(color);
        gradientType = -1;
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(backgroundColor, solidColor);
        }
        markDirty();
    }

    public final void markDirty() {
        needsUpdate = true;
        // requestLayout leads to onLayout, where needsUpdate forces the rebuild even if the size
        // is unchanged.
        requestLayout();
    }

    private static final int DEFAULT_BACKGROUND_COLOR = 0;

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // needsUpdate is cleared before the rebuild, and the current size is cached in width and
        // height for the path builders and the outline callback.
        if (changed || needsUpdate) {
            needsUpdate = false;
            width = getWidth();
            height = getHeight();

            // 单色、渐变背景

            Shader gradient = null;
            Path outlinePath;

            // 构造圆角 Path
            outlinePath = RadiusPathUtils.buildPath(leftTopRadius, rightTopRadius, true, leftBottomRadius, rightBottomRadius, width, height);

            // 填充背景
            if (gradientType != -1) {
                // gradientType 为 -1 时，说明未配置渐变色
                gradient = GradientUtils.createShader(gradientType, width, height, gradientAngle, gradientColors);
            }

            // 描边渐变

            if (strokeWidth > 0) {
                // 当未设置描边宽度时，不需要绘制描边

                Shader strokeGradient = null;
                List<Path> list;

                if (strokeGradientType != -1) {
                    // gradientType 为 -1 时，说明未配置描边渐变色
                    strokeGradient = GradientUtils.createShader(
                            strokeGradientType,
                            width, height,
                            strokeGradientAngle, strokeGradientColors
                    );
                }

                // The stroke paths use the same corner radii plus the stroke width. Arrays.asList
                // wraps them as a fixed-size list for the drawable.
                Path[] strokePaths = RadiusPathUtils.buildStrokePaths(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, strokeWidth);
                list = Arrays.asList(strokePaths);

                backgroundDrawable = new TintedPathDrawable(backgroundColor, gradient, outlinePath, strokeWidth, solidColor, strokeGradient, list, dashEffect);
            } else {
                // Without a stroke, the drawable gets only the fill color, the fill shader and the
                // outline path. The solid color and dash effect are not passed.
                backgroundDrawable = new TintedPathDrawable(backgroundColor, gradient, outlinePath);
            }
            setBackground(backgroundDrawable);

            // Apply shadow
            float shadow = Math.max(getElevation(), getTranslationZ());
            if (shadow > 0) {
                setElevation(shadow);
                setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public final void getOutline(View view, Outline outline) {
                        // outlinePath is the one captured at this rebuild. The fallback instead
                        // reads the corner and size fields at the moment the outline is requested.
                        if (outlinePath.isConvex()) {
                            outline.setConvexPath(outlinePath);
                        } else {
                            outline.setConvexPath(
                                    RadiusPathUtils.buildPath(
                                            leftTopRadius,
                                            rightTopRadius,
                                            false,
                                            leftBottomRadius,
                                            rightBottomRadius,
                                            width,
                                            height
                                    )
                            );
                        }
                    }
                });
                // Clips the button's drawing to the same outline, so its content follows the
                // rounded corners.
                setClipToOutline(true);
            }
        }
    }
}
