/*
 * Settings row for the quadrant auto-delete mode, stored under "quadrant_auto_del": 0 selects
 * noDelRb, 1 selects afterDelRb and 2 selects afterNoCheckRb. onInit sets the title, applies the
 * saved mode while the radio listener is detached, and then attaches a QuadrantDelModeListener
 * that holds this feature and the style. handleDelModeChange turns a checked button id into the
 * stored mode.
 */
package com.jalnezo.widget.todo.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureAutoDeleteTodoBinding;

import java.util.List;

import unnamed.QuadrantDelModeListener;
import unnamed.WidgetStyle;

public class QuadrantAutoDeleteTodoFeature extends AbsVBFeature<AppwidgetTodoViewFeatureAutoDeleteTodoBinding> {

    public final String title;

    public QuadrantAutoDeleteTodoFeature(String title) {
        this.title = title;
    }

    @Override
    public void onInit(WidgetStyle style) {
        // Always shows the plain title view and hides the other title view.
        vb.normalBooleanTitle.setText(title);
        vb.normalBooleanTitle.setVisibility(View.VISIBLE);
        vb.vipBooleanTitle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(null)) {
            vb.noDelRb.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            vb.afterDelRb.setText(null);
        }
        vb.delModeGroup1.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.delModeGroup1.setOnCheckedChangeListener(new QuadrantDelModeListener(QuadrantAutoDeleteTodoFeature.this, style));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Any value other than 1 or 2, including the default 0 when the key is unset, selects
        // noDelRb.
        int value = style.get(0, int.class, "quadrant_auto_del");
        switch (value) {
            case 1:
                vb.afterDelRb.setChecked(true);
                break;
            case 2:
                vb.afterNoCheckRb.setChecked(true);
                break;
            default:
                vb.noDelRb.setChecked(true);
                break;
        }
    }

    /**
     * Maps the checked radio id to a stored mode, and an id that matches no button saves nothing.
     * Before mode 1 is saved, every stored item is restamped and written back: items with status 1
     * get the current time as their finish time and all others get 0. For example, an item
     * finished an hour ago now carries the time of the switch, and an open item carries 0.
     */
    public static void handleDelModeChange(QuadrantAutoDeleteTodoFeature feature, WidgetStyle style, int checkedId) {
        if (checkedId == feature.vb.noDelRb.getId()) {
            feature.notifyStyle("quadrant_auto_del", 0);
        } else if (checkedId == feature.vb.afterDelRb.getId()) {
            List<ToDoItemBean> items = ListTodoWidget.TodoStoreTool.getAllData(feature.getStore());
            for (ToDoItemBean item : items) {
                // status 1: finished
                if (item.getStatus() == 1) {
                    item.setFinishTime(System.currentTimeMillis());
                } else {
                    item.setFinishTime(0L);
                }
                ListTodoWidget.TodoStoreTool.update(feature.getStore(), item);
            }
            feature.notifyStyle("quadrant_auto_del", 1);
        } else if (checkedId == feature.vb.afterNoCheckRb.getId()) {
            feature.notifyStyle("quadrant_auto_del", 2);
        }
    }
}
