/*
 * Supplies the four quadrant titles. Each getter reads its own "quadrant_title_N" key and falls
 * back to a string resource when the key is unset or holds an empty string. The feature's view is
 * one clickable wrapper whose taps go to FeatureClickRouter with code 18. Style changes do not
 * update the view.
 */
package com.jalnezo.widget.todo.feature;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantFeatureBinding;

import unnamed.AppContextHolder;
import unnamed.FeatureClickRouter;
import unnamed.WidgetStyle;

public class QuadrantFeature extends AbsVBFeature<AppwidgetTodoQuadrantFeatureBinding> {

    /**
     * The default is both passed to style.get and checked again afterwards, because a stored empty
     * string would otherwise become the title. For example, a stored "" returns the resource text,
     * while a stored "Urgent" returns "Urgent".
     */
    public static String getQuadrantTitle0(WidgetStyle style) {
        String defaultTitle = AppContextHolder.get().getString(R.string.appwidget_todo_quadrant_title_0);
        String title = style.get(defaultTitle, String.class, "quadrant_title_0");
        return TextUtils.isEmpty(title) ? defaultTitle : title;
    }

    public static String getQuadrantTitle1(WidgetStyle style) {
        String defaultTitle = AppContextHolder.get().getString(R.string.appwidget_todo_quadrant_title_1);
        String title = style.get(defaultTitle, String.class, "quadrant_title_1");
        return TextUtils.isEmpty(title) ? defaultTitle : title;
    }

    public static String getQuadrantTitle2(WidgetStyle style) {
        String defaultTitle = AppContextHolder.get().getString(R.string.appwidget_todo_quadrant_title_2);
        String title = style.get(defaultTitle, String.class, "quadrant_title_2");
        return TextUtils.isEmpty(title) ? defaultTitle : title;
    }

    public static String getQuadrantTitle3(WidgetStyle style) {
        String defaultTitle = AppContextHolder.get().getString(R.string.appwidget_todo_quadrant_title_3);
        String title = style.get(defaultTitle, String.class, "quadrant_title_3");
        return TextUtils.isEmpty(title) ? defaultTitle : title;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.wrap.setOnClickListener(new FeatureClickRouter(18, this));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {

    }
}
