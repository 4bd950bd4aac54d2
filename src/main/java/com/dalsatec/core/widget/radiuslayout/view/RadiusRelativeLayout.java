/*
 * Draws a RelativeLayout background as a rounded-corner path, filled with a solid color or a
 * gradient, with an optional border that can be dashed. The constructor reads XML attributes into
 * public fields. Setters change those fields and call requestUpdate, which sets layoutDirty and
 * requests a layout. onLayout rebuilds the path, shaders and TintedPathDrawable only when the
 * bounds changed or the flag is set, then installs the drawable as the background. Color setters
 * also push the new colors into the current drawable at once. When the view has elevation,
 * onLayout also sets an outline from the rounded path and clips children to it.
 */
package com.dalsatec.core.widget.radiuslayout.view;

import android.annotation.SuppressLint;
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

import androidx.annotation.ColorInt;

import java.util.Arrays;

import unnamed.GradientUtils;
import unnamed.RadiusPathUtils;
import unnamed.StyleableAttrs;
import unnamed.TintedPathDrawable;

/**
 * 支持圆角、渐变、边框、虚线的RelativeLayout实现
 */
public class RadiusRelativeLayout extends AutoRelativeLayout {

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // ColorStateList.valueOf gives this one color for every state.
        backgroundColors = ColorStateList.valueOf(color);
        backgroundGradientType = -1; //手动指定纯色后取消渐变色
        // The drawable is null until the first rebuild in onLayout, which then reads the colors
        // from the fields.
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(backgroundColors, solidColors);
        }
        // Clearing the gradient type only takes effect when the drawable is rebuilt, so a layout
        // is still requested after applyColors.
        requestUpdate();
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 指定边框颜色
     *
     * @param colors 颜色列表
     */
    public void setSolidColor(ColorStateList colors) {
        solidColors = colors;
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(backgroundColors, solidColors);
        }
        requestUpdate();
    }

    /**
     * 指定背景颜色
     *
     * @param colors 颜色列表
     */
    public void setBackgroundColor(ColorStateList colors) {
        backgroundColors = colors;
        backgroundGradientType = -1; //手动指定纯色后取消渐变色
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(backgroundColors, solidColors);
        }
        requestUpdate();
    }

    @SuppressLint("WrongCall")
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // changed covers new bounds; layoutDirty covers setter changes that leave the size the
        // same.
        if (changed || layoutDirty) {
            // The flag is cleared first, so later layout passes with no changes skip the rebuild.
            layoutDirty = false;

            width = getWidth();
            height = getHeight();

            Shader backgroundShader = null, solidShader = null;
            // The fill path is built from the current size with the flag true; the outline
            // fallback below uses false.
            Path backgroundPath = RadiusPathUtils.buildPath(leftTopRadius, rightTopRadius, true, leftBottomRadius, rightBottomRadius, width, height);

            // A type of -1 means no gradient, so the fill uses backgroundColors only.
            if (backgroundGradientType != -1) {
                backgroundShader = GradientUtils.createShader(backgroundGradientType, width, height, backgroundGradientAngle, backgroundGradientColors);
            }

            // Border paths, border gradient and dash effect are used only when the stroke width is
            // positive. With 0 they have no visible result.
            if (strokeWidth > 0) {
                if (solidGradientType != -1) {
                    solidShader = GradientUtils.createShader(solidGradientType, width, height, solidGradientAngle, solidGradientColors);
                }
                backgroundDrawable = new TintedPathDrawable(
                        backgroundColors, backgroundShader, backgroundPath,
                        strokeWidth, solidColors, solidShader,
                        Arrays.asList(RadiusPathUtils.createStrokePaths(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, strokeWidth)),
                        dashPathEffect);
            } else {
                backgroundDrawable = new TintedPathDrawable(backgroundColors, backgroundShader, backgroundPath);
            }
            // Each rebuild creates a new drawable and replaces the previous background.
            setBackground(backgroundDrawable);

            //阴影效果
            float elevation = Math.max(getElevation(), getTranslationZ());
            if (elevation > 0) {
                setElevation(elevation);
                setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // setConvexPath needs a convex path. The lambda keeps this rebuild's path,
                        // but it reads the radius fields and width/height whenever the outline is
                        // requested.
                        if (backgroundPath.isConvex()) {
                            outline.setConvexPath(backgroundPath);
                        } else {
                            outline.setConvexPath(RadiusPathUtils.buildPath(leftTopRadius, rightTopRadius, false, leftBottomRadius, rightBottomRadius, width, height));
                        }
                    }
                });
                // Clips child views to the rounded outline. This happens only when elevation is
                // positive.
                setClipToOutline(true);
            }
        }

    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        requestUpdate();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        requestUpdate();
    }

    /**
     * 将四角设置为同一个圆角半径
     *
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        // A negative radius is ignored and no update is requested. The per-corner setters have no
        // such check.
        if (radius < 0) return;
        leftTopRadius = radius;
        rightTopRadius = radius;
        rightBottomRadius = radius;
        leftBottomRadius = radius;
        requestUpdate();
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        requestUpdate();
    }

    /**
     * 设置右上角的圆角半径
     *
     * @param rightTopRadius 圆角半径
     */
    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        requestUpdate();
    }

    /**
     * 指定虚线样式，使用此方法时需要先在xml中指定实线才能看到效果
     *
     * @param dashPathEffect 虚线样式
     */
    @SuppressWarnings("unused")
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // A null argument is ignored, so this setter cannot switch back to a solid border.
        if (dashPathEffect != null) {
            this.dashPathEffect = dashPathEffect;
            requestUpdate();
        }
    }

    /**
     * Built in onLayout and null before the first rebuild. The color setters update it directly.
     */
    public TintedPathDrawable backgroundDrawable;
    /**
     * Size cached at the last rebuild. The outline fallback path reads it.
     */
    public int width, height;
    public boolean layoutDirty;

    /**
     * Corner radii in pixels, applied on the next rebuild.
     */
    public int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;

    public ColorStateList backgroundColors;
    /**
     * -1 means no background gradient. It is also forced to -1 when the color array could not be
     * built or a plain color is set.
     */
    public int backgroundGradientType;
    public int backgroundGradientAngle;
    public int[] backgroundGradientColors;

    public int strokeWidth;
    public ColorStateList solidColors;
    public int solidGradientType;
    public int solidGradientAngle;
    public int[] solidGradientColors;
    /**
     * Null draws a solid border.
     */
    public DashPathEffect dashPathEffect = null;

    @Override
    public final void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);

        // Clears the will-not-draw flag so the view is drawn.
        setWillNotDraw(false);

        // The numeric indices below are positions within StyleableAttrs.RadiusLayout.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.RadiusLayout);

        // The shared radius is a fallback for any corner that has no positive value of its own.
        int radius = a.getDimensionPixelSize(1, 0);
        leftTopRadius = a.getDimensionPixelSize(3, 0);
        rightTopRadius = a.getDimensionPixelSize(5, 0);
        rightBottomRadius = a.getDimensionPixelSize(4, 0);
        leftBottomRadius = a.getDimensionPixelSize(2, 0);

        // 背景属性
        backgroundColors = a.getColorStateList(0);
        int backgroundGradientStartColor = a.getColor(11, 1);
        int backgroundGradientCenterColor = a.getColor(8, 1);
        int backgroundGradientEndColor = a.getColor(9, 1);
        int backgroundGradientCenterX = a.getColor(10, 1);
        int backgroundGradientCenterY = a.getColor(6, 1);
        backgroundGradientType = a.getInt(12, -1);
        backgroundGradientAngle = a.getInt(7, 110);
        backgroundGradientColors = GradientUtils.buildColorArray5(backgroundGradientStartColor, backgroundGradientCenterColor, backgroundGradientEndColor, backgroundGradientCenterX, backgroundGradientCenterY);
        if (backgroundGradientColors == null) {//若渐变色构造失败，强制改变渐变类型为非法值
            backgroundGradientType = -1;
        }

        //边框属性
        strokeWidth = a.getDimensionPixelSize(24, 0);
        solidColors = a.getColorStateList(13);
        int dashGap = a.getDimensionPixelSize(14, 0);
        int dashWidth = a.getDimensionPixelSize(15, 0);
        int dashEnable = a.getInt(23, 0);
        // 边框渐变属性
        int solidGradientStartColor = a.getColor(21, 1);
        int solidGradientCenterColor = a.getColor(18, 1);
        int solidGradientEndColor = a.getColor(19, 1);
        int solidGradientCenterX = a.getColor(20, 1);
        int solidGradientCenterY = a.getColor(16, 1);
        solidGradientType = a.getInt(22, -1);
        solidGradientAngle = a.getInt(17, 110);
        solidGradientColors = GradientUtils.buildColorArray5(solidGradientStartColor, solidGradientCenterColor, solidGradientEndColor, solidGradientCenterX, solidGradientCenterY);
        if (solidGradientColors == null) {//若渐变色构造失败，强制改变渐变类型为非法值
            solidGradientType = -1;
        }

        // The TypedArray is recycled only after every value has been read.
        a.recycle();

        // A negative shared radius becomes 0. A corner that is 0 or negative takes the shared
        // radius. For example, radius 8, left-top 0 and right-top 12 give 8 and 12.
        if (radius < 0) radius = 0;
        if (leftTopRadius <= 0) leftTopRadius = radius;
        if (rightTopRadius <= 0) rightTopRadius = radius;
        if (rightBottomRadius <= 0) rightBottomRadius = radius;
        if (leftBottomRadius <= 0) leftBottomRadius = radius;


        // A transparent default means the drawable always gets a non-null color list.
        if (backgroundColors == null) {
            backgroundColors = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        if (solidColors == null) {
            solidColors = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        //构造虚线对象
        if (dashEnable == 1)
            dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        else dashPathEffect = null;
    }


    /**
     * Every setter ends here. The rebuild itself waits for the next onLayout.
     */
    public final void requestUpdate() {
        layoutDirty = true;
        requestLayout();
    }

    public void setSolidColor(@ColorInt int color) {
        // This does not reset solidGradientType, so a border gradient set from XML still replaces
        // these colors at the next rebuild.
        solidColors =  ColorStateList.valueOf(color);
        if (backgroundDrawable != null) {
            backgroundDrawable.applyColors(backgroundColors, solidColors);
        }
        requestUpdate();
    }
}
