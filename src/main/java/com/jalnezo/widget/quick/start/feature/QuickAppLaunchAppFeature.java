/*
 * Lets the user choose which app the widget launches, and a background colour taken from that
 * app's icon. pickApp writes the chosen package into the style. Each style change reads that
 * package back and builds its icon info on the IO scheduler. On the main thread it then shows the
 * icon and one tinted swatch per extracted colour. Tapping a swatch sends its colour through
 * BgColorClickListener as the background style.
 */
package com.jalnezo.widget.quick.start.feature;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartFeatureLaunchAppBinding;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;

import unnamed.BindingRoot;
import unnamed.ObserveOnTransformer;
import unnamed.SwitchClickListener3;
import unnamed.WidgetStyle;
import unnamed.ActionClickListener2;

public class QuickAppLaunchAppFeature extends AbsVBFeature<AppwidgetQuickStartFeatureLaunchAppBinding> {

    /**
     * Each of these static accessors returns the same binding typed as BindingRoot. The observer
     * callbacks cast it back to the concrete binding before touching views.
     */
    public static BindingRoot getIconHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getColorsHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getColorsChildHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getColorsVisibilityHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getBgColorHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getTipHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getIconErrorHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getColorsErrorHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    public static BindingRoot getBgColorErrorHolder(QuickAppLaunchAppFeature feature) {
        return feature.vb;
    }

    @Override
    public final void onInit(WidgetStyle styleState) {
        vb.appListBtnLayout.setOnClickListener(new ActionClickListener2(15, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        // This app's own package name is passed first in this read, together with the key.
        String pkgName = styleState.get(getContext().getPackageName(), String.class, "launch_app_package_name");
        /* 图标 */
        // 获取图标
        new ObservableCreate<>(new SwitchClickListener3(4, this, pkgName))
                // 放子线程获取图标
                .subscribeOn(ObserveOnTransformer.IO)
                // 显示到主线程
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Runs on the main thread because of observeOn. The source built from
                        // pkgName must emit an AppIconInfo, or this cast throws.
                        AppIconInfo appIconInfo = (AppIconInfo) o;
                        // 设置图标
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getIconHolder(QuickAppLaunchAppFeature.this))
                                .apkIcon.setImageDrawable(appIconInfo.icon);
                        // colors is null when the icon was not a BitmapDrawable. In that case the
                        // swatch children keep their previous state, and the whole colour row,
                        // label and tip are hidden below.
                        if (appIconInfo.colors != null) {
                            // 颜色
                            int colorViewCount = ((AppwidgetQuickStartFeatureLaunchAppBinding) getColorsHolder(QuickAppLaunchAppFeature.this)).colorsLayout.getChildCount();
                            for (int i = 0; i < colorViewCount; i++) {
                                // Every child of colorsLayout must be an ImageView, or this cast
                                // throws.
                                ImageView child = (ImageView) ((AppwidgetQuickStartFeatureLaunchAppBinding) getColorsChildHolder(QuickAppLaunchAppFeature.this)).colorsLayout.getChildAt(i);
                                // Children map one-to-one onto colours in population order. With
                                // six children and three colours, children 0–2 are shown and
                                // tinted, and children 3–5 are hidden.
                                if (i < appIconInfo.colors.size()) {
                                    int color = appIconInfo.colors.get(i);
                                    // 可见
                                    child.setVisibility(View.VISIBLE);
                                    child.setImageTintList(ColorStateList.valueOf(color));
                                    // Each visible swatch gets a new listener carrying its own
                                    // colour. Hidden swatches have their listener cleared, so they
                                    // cannot report a colour left over from an app shown earlier.
                                    child.setOnClickListener(new BgColorClickListener(QuickAppLaunchAppFeature.this, color));
                                } else {
                                    // 隐藏
                                    child.setOnClickListener(null);
                                    child.setVisibility(View.GONE);
                                }
                            }
                        }
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getColorsVisibilityHolder(QuickAppLaunchAppFeature.this)).colorsLayout.setVisibility(appIconInfo.colors == null ? View.GONE : View.VISIBLE);
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getBgColorHolder(QuickAppLaunchAppFeature.this)).bgColorTv.setVisibility(appIconInfo.colors == null ? View.GONE : View.VISIBLE);
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getTipHolder(QuickAppLaunchAppFeature.this)).tipLayout.setVisibility(appIconInfo.colors == null ? View.GONE : View.VISIBLE);
                    }

                    // On any error from the source, the icon is cleared and the colour row and its
                    // label are hidden. tipLayout keeps whatever visibility it had.
                    @Override
                    public void onError(Throwable e) {
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getIconErrorHolder(QuickAppLaunchAppFeature.this)).apkIcon.setImageDrawable(null);
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getColorsErrorHolder(QuickAppLaunchAppFeature.this)).colorsLayout.setVisibility(View.GONE);
                        ((AppwidgetQuickStartFeatureLaunchAppBinding) getBgColorErrorHolder(QuickAppLaunchAppFeature.this)).bgColorTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // The picked app's package is stored; the app list hands it back under "pkg".
    public void pickApp() {
        // The result arrives through the callback of getSuperFragment()'s startForResult, as a
        // result code and an Intent.
        getSuperFragment().startForResult(new Intent(getContext(), AppListActivity.class), (code, data) -> {
            // A cancelled pick, or one with no data, leaves the stored package unchanged.
            if (code == Activity.RESULT_OK && data != null) {
                notifyStyle("launch_app_package_name", data.getStringExtra("pkg"));
            }
        });
    }

    // The app's icon, and for a bitmap icon the colours that cover at least 5 % of it, most first.
    public final AppIconInfo loadIconInfo(String packageName) throws PackageManager.NameNotFoundException {
        // info.colors stays null unless the icon is a BitmapDrawable. The UI relies on that null
        // to hide the colour controls.
        AppIconInfo info = new AppIconInfo();
        // Throws NameNotFoundException when no installed app has this package name.
        info.icon = getContext().getPackageManager().getApplicationIcon(packageName);
        if (info.icon instanceof BitmapDrawable) {
            // generate() computes the palette synchronously on the calling thread.
            Palette palette = new Palette.Builder(((BitmapDrawable) info.icon).getBitmap()).generate();
            // The summed population of all swatches is the base for the 5% threshold.
            int total = 0;
            for (Palette.Swatch swatch : palette.getSwatches()) {
                total += swatch.getPopulation();
            }
            // Sorted on a copy, in descending population.
            ArrayList<Palette.Swatch> swatches = new ArrayList<>(palette.getSwatches());
            swatches.sort((a, b) -> b.getPopulation() - a.getPopulation());
            info.colors = new ArrayList<>();
            for (Palette.Swatch swatch : swatches) {
                // For populations 600, 300, 80 and 20, the total is 1000 and the threshold is 50.
                // So 600, 300 and 80 are kept in that order, and 20 is dropped. With no swatches
                // at all, colors becomes an empty list, not null.
                if (swatch.getPopulation() >= total * 0.05) {
                    info.colors.add(swatch.getRgb());
                }
            }
        }
        return info;
    }

    // 应用图标信息
    public final class AppIconInfo {

        // 图标
        public Drawable icon;
        // 颜色
        public ArrayList<Integer> colors;
    }
}
