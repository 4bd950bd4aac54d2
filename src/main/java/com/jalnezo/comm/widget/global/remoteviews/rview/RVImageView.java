/*
 * Sets image content, size limits, tints and backgrounds on one ImageView inside a widget's remote
 * views, addressed by viewId. Most setters record a single action on remoteViews. setImageScheme
 * instead decodes a local file with Glide into a bitmap. setColorBackground turns a style's bg
 * entry into a bubble drawable with an opaque colour filter and a separate image alpha. The many
 * setBackground overloads only fill in defaults before they delegate.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;

import java.io.File;
import java.util.concurrent.ExecutionException;

import unnamed.BackgroundDefaults;
import unnamed.ColorBackgroundSpec;
import unnamed.ImageTintBlendModeApplier;
import unnamed.ImageTintListApplier;
import unnamed.RVView;
import unnamed.RemoteContext;
import unnamed.WidgetHelper;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/**
 * ImageView
 *
 */
public class RVImageView extends RVView {

    public RVImageView(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    public void setImageResource(int resId){
        remoteViews.setImageViewResource(viewId, resId);
    }

    /**
     * RemoteViews calls these by method name when the view is applied, so each string must match a
     * remotable ImageView method.
     */
    public void setImageLevel(int level){
        remoteViews.setInt(viewId, "setImageLevel", level);
    }

    public void setAdjustViewBounds(boolean isAdjustViewBounds){
        remoteViews.setBoolean(viewId, "setAdjustViewBounds", isAdjustViewBounds);
    }

    public void setImageURI(Uri uri){
        remoteViews.setUri(viewId, "setImageURI", uri);
    }

    public void setMaxWidth(int maxWidth){
        remoteViews.setInt(viewId, "setMaxWidth", maxWidth);
    }

    public void setMaxHeight(int maxHeight){
        remoteViews.setInt(viewId, "setMaxHeight", maxHeight);
    }

    public void setColorFilter(int argb){

        // the HSV result is not used; the color is applied unchanged
        Color.colorToHSV(argb, new float[]{
                Float.parseFloat("218"),
                Float.parseFloat("0.59"),
                Float.parseFloat("0.7")});

        // The full argb goes to setColorFilter, so a caller that wants an opaque tint has to set
        // the alpha byte itself, as setColorFilterWidthAlpha does.
        remoteViews.setInt(viewId,"setColorFilter", argb);
    }

    public void setHeadImg(String headImg, int preId) {
        remoteViews.setHeadImg(viewId, headImg, preId);
    }

    public void setImg(String img, int preImg) {
        remoteViews.setImg(viewId, img, preImg);
    }

    public void setImageScheme(String imageScheme, int defRes, int size, int radius) {
        if (TextUtils.isEmpty(imageScheme)){
            setImageResource(defRes);
            return;
        }
        final String scheme = "file://";
        if (imageScheme.startsWith(scheme)){
            String imgPath = imageScheme.substring(scheme.length());

            File file = remoteViews.getRenderResource().getWidgetFilesDir();
            String imagePath = file.getAbsolutePath() + "/" + imgPath;

            try {
                // get() blocks until Glide finishes, and Glide refuses this from the main thread,
                // so the caller must be on a background thread. A radius of 0 is raised to 1
                // because RoundedCorners accepts only positive radii.
                Bitmap bitmap = Glide
                        .with(getContext())
                        .asBitmap()
                        .load(imagePath)
                        .placeholder(defRes)
                        .override(size)
                        .transform(new RoundedCorners(radius == 0 ? 1 : radius))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                setImageBitmap(bitmap);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                setImageResource(defRes);
            }
        }else {
            setImageResource(defRes);
        }
    }

    public void setImageBitmap(Bitmap bitmap){
        remoteViews.setImageViewBitmap(viewId, bitmap);
    }

    public void setImageIcon(Icon icon){
        remoteViews.setImageViewIcon(viewId, icon);
    }

    /**
     * Every overload from here to the nine-argument one only fills in missing values, for example
     * solid 0xffffff at alpha 255, radius -1, inner stroke 0 and no vertical gradient. Each one
     * ends in that nine-argument form, which passes everything to remoteViews in one call.
     */
    public void setBackground(WidgetResources resources){
        setBackground(resources, 0xffffff, 255, BackgroundDefaults.DEFAULT_RADIUS, false);
    }

    public void setBackground(WidgetResources resources, float radius){
        setBackground(resources, false, radius, 0);
    }

    public void setBackground(WidgetResources resources, boolean isCircle, float radius){
        setBackground(resources, isCircle, radius, 0);
    }

    public void setBackground(WidgetResources resources, boolean isCircle, float radius, int strokeColor){
        setBackground(resources, isCircle, radius, strokeColor, false);
    }

    public void setBackground(WidgetResources resources, float radius, int strokeColor){
        setBackground(resources, false, radius, strokeColor, false);
    }

    public void setBackground(WidgetResources resources, float radius, int innerStrokeColor, boolean isVerticalGradient){
        setBackground(resources, 0xffffff, 255, BackgroundDefaults.DEFAULT_RADIUS, false, radius, innerStrokeColor, isVerticalGradient);
    }

    public void setBackground(WidgetResources resources, boolean isCircle, float radius, int innerStrokeColor, boolean isVerticalGradient){
        setBackground(resources, 0xffffff, 255, BackgroundDefaults.DEFAULT_RADIUS, isCircle, radius, innerStrokeColor, isVerticalGradient);
    }

    public void setBackground(WidgetResources resources, int solidColor, int alpha, int strokeColor, boolean isCircle){
        setBackground(resources, solidColor, alpha, strokeColor, isCircle, -1f);
    }

    public void setBackground(WidgetResources resources, int solidColor, int alpha, int strokeColor){
        setBackground(resources, solidColor, alpha, strokeColor, false, -1f);
    }

    public void setBackground(WidgetResources resources, int solidColor, int alpha, int strokeColor, boolean isCircle, float radius){
        setBackground(resources, solidColor, alpha, strokeColor, isCircle, radius, 0);
    }

    public void setBackground(WidgetResources resources, int solidColor, int alpha, int strokeColor, boolean isCircle, float radius, int innerStrokeColor){
        setBackground(resources, solidColor, alpha, strokeColor, isCircle, radius, innerStrokeColor, false);
    }

    public void setBackground(WidgetResources resources, int solidColor, int alpha, int strokeColor, boolean isCircle, float radius, int innerStrokeColor, boolean isVerticalGradient){
        remoteViews.setBackground(viewId, resources, solidColor, alpha, strokeColor, isCircle, radius, innerStrokeColor, isVerticalGradient);
    }

    /**
     * The style's background (a colour or a picture), or defImg when the style has none; a kept
     * ratio makes a square background square.
     */
    public void setBackground(WidgetResources resources, boolean keepRatio, boolean isSquare, int defImg){
        // The alpha is the top byte of the resources colour, so 0x80FFFFFF gives 128. Only
        // keepRatio together with isSquare passes 1; every other combination passes -1.
        remoteViews.setBackground(viewId, resources, resources.getColor(), Color.alpha(resources.getColor()),
                BackgroundDefaults.defaultRadius, isSquare, keepRatio && isSquare ? 1 : -1, defImg);
    }

    public void setColorBackground(WidgetStyle style){
        remoteViews.setColorBackground(viewId, style, 0xffffff, 255, BackgroundDefaults.DEFAULT_RADIUS);
    }

    public void setColorBackground(WidgetStyle style, int defSolidColor, int defAlpha, int defRadius){
        String bgConf = style.get("color://" + defSolidColor, String.class, "bg");

        int realAlpha = CommBgAlphaFeature.readAlpha(style, defAlpha);
        int realRadius = CommBgRadiusFeature.readRadius(style, defRadius);

        // Color.parseColor accepts #RRGGBB or #AARRGGBB; any text it rejects falls back to
        // 0xffffff.
        if (bgConf.startsWith("color://#")){
            bgConf = bgConf.substring("color://".length());
            int color;
            try {
                color = Color.parseColor(bgConf);
            }catch (Exception e){
                color = 0xffffff;
            }
            setImageResource(WidgetHelper.getBubbleBackground(realRadius));
            // OR-ing in 0xff000000 makes the tint opaque, so #80FF0000 becomes 0xFFFF0000.
            // Transparency comes only from setImageAlpha below.
            setColorFilter((0xff000000 | color));

        }else if (bgConf.startsWith("color://")){
            // A decimal form that is not a valid int throws NumberFormatException out of this
            // method, because only the '#' branch catches parse errors.
            int def = Integer.parseInt(bgConf.substring("color://".length()));
            setImageResource(WidgetHelper.getBubbleBackground(realRadius));
            setColorFilter((0xff000000 | def));
        }

        // This runs for every bg value, including values that match neither prefix; for those,
        // only the alpha changes.
        setImageAlpha(realAlpha);
    }

    public void setColorBackground(ColorBackgroundSpec backgroundSpec){
        throw null;
    }

    /**
     * Splits one argb into an opaque filter and an image alpha, so 0x80FF0000 gives solid red
     * drawn at alpha 128.
     */
    public void setColorFilterWidthAlpha(int argb){
        setColorFilter((0xff000000 | argb));
        setImageAlpha(Color.alpha(argb));
    }

    public void setImageAlpha(int alpha){
        super.setImageAlpha(alpha);
    }

    /**
     * Requires API level S (Android 12), so callers on older versions must check the version
     * before calling.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public void setImageTintList(ColorStateList tint) {
        ImageTintListApplier.apply(remoteViews, viewId, tint);
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public void setImageTintBlendMode(BlendMode blendMode) {
        ImageTintBlendModeApplier.apply(remoteViews, viewId, blendMode);
    }

}
