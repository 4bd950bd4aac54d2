/*
 * Gives activities two themed contexts whose display density is rescaled from the screen width, so
 * they size content against a fixed design width. onCreate creates both, scales one to a 400-unit
 * and one to a 560-unit width, then calls the superclass; onConfigurationChanged repeats the
 * scaling. applyDpi filters on orientation, setCustomDensityByWidth derives the density and
 * setDensity writes it into the context's resources.
 */
package com.jalnezo.comm.widget.global.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.dalsatec.core.activity.BaseVBActivity;

import unnamed.AppContextHolder;
import unnamed.BindingRoot;
import unnamed.ThemedContext;

public class BaseAppActivity<VB extends BindingRoot> extends BaseVBActivity<VB> {
    private static final String TAG = "BaseAppActivity";
    /**
     * 有带 resources 的 context，需要设置 density
     */
    private Context mUiContext;
    /**
     * 有带 resources 的 context，需要设置 density
     */
    private Context mWidgetContext;

    /**
     * Does nothing in landscape (height below width), leaving the previous density in place.
     */
    public static void applyDpi(Context activity, Context context, final float baseWidth) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int screenW = width;
        if (height < width) {
            return;
        }
        setCustomDensityByWidth(context, screenW, baseWidth);
    }

    /**
     * 需要设计图尺寸  width
     */
    public static void setCustomDensityByWidth(Context context, int screenWidth, float sketchWidth) {
        int screenWidthDp = screenWidth;

        // Density is pixels per design unit: a 1080-pixel-wide screen gives 2.7 with sketchWidth
        // 400 and about 1.93 with 560.
        final DisplayMetrics appMetrics = context.getResources().getDisplayMetrics();

        //调整 density density等于以设计图独立像素宽度为基准的密度值
        float targetDensity = screenWidthDp / sketchWidth;

        setDensity(context, appMetrics, targetDensity);
    }


    private static void setDensity(Context context, DisplayMetrics targetMetrics, float targetDensity) {
        // At the default of 160, density 2.7 gives densityDpi 432; the cast truncates fractions.
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        targetMetrics.scaledDensity = targetDensity;
        targetMetrics.density = targetDensity;
        targetMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics appMetrics = context.getResources().getDisplayMetrics();
        appMetrics.scaledDensity = targetDensity;
        appMetrics.density = targetDensity;
        appMetrics.densityDpi = targetDensityDpi;

        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        configuration.densityDpi = targetDensityDpi;
        // The configuration and metrics go to the resources together so both carry the new
        // density.
        resources.updateConfiguration(configuration, targetMetrics);
    }

    /**
     * Each call builds its own Resources from the application context's assets, metrics and
     * configuration and wraps it in a themed context.
     */
    public Context createContext() {
        final Context impl = AppContextHolder.getAppContext();
        final Resources res = new Resources(impl.getAssets(), impl.getResources().getDisplayMetrics(),
                impl.getResources().getConfiguration());
        ClassLoader defaultClassLoader = impl.getClassLoader();
        // Created but not used
        new ClassLoader(defaultClassLoader) {
        };
        return new ThemedContext(impl, com.example.raccoon.dialogwidget.R.style.Theme_DialogWidgetX, defaultClassLoader, res);
    }


    public Context getUiContext() {
        return mUiContext;
    }

    public Context getWidgetContext() {
        return mWidgetContext;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rescales with the same design widths used in onCreate.
        applyDpi(this, mUiContext, 400f);
        applyDpi(this, mWidgetContext, 560f);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both contexts are created and scaled before super.onCreate runs.
        mUiContext = createContext();
        mWidgetContext = createContext();

        applyDpi(this, mUiContext, 400f);
        applyDpi(this, mWidgetContext, 560f);

        super.onCreate(savedInstanceState);
        AppWidgetCenter.get().widgetClickVibrator(this);
    }
}
