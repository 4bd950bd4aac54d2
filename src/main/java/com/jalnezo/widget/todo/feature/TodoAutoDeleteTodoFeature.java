package com.jalnezo.widget.todo.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureAutoDeleteTodoBinding;

import java.util.List;

import unnamed.DialogActionHandler;
import unnamed.TodoDelModeListener;
import unnamed.WidgetStyle;

public class TodoAutoDeleteTodoFeature extends AbsVBFeature<AppwidgetTodoViewFeatureAutoDeleteTodoBinding> {

    public final boolean vip;
    public final String title;

    public TodoAutoDeleteTodoFeature(String title) {
        this.vip = true;
        this.title = title;
    }

    @Override
    public void onInit(WidgetStyle style) {
        // vip decides which of the two title views carries the text; the other one is hidden.
        if (vip) {
            vb.vipBooleanTitle.setText(title);
            vb.vipBooleanTitle.setVisibility(View.VISIBLE);
            vb.normalBooleanTitle.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitle.setText(title);
            vb.normalBooleanTitle.setVisibility(View.VISIBLE);
            vb.vipBooleanTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(null)) {
            vb.noDelRb.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            vb.afterDelRb.setText(null);
        }
        // The listener is detached so that checking the saved mode's button in onStyleChange does
        // not reach handleDelModeChange.
        vb.delModeGroup1.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.delModeGroup1.setOnCheckedChangeListener(new TodoDelModeListener(TodoAutoDeleteTodoFeature.this, style));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Any value other than 1 or 2, including the default 0, selects noDelRb.
        int autoDelMode = style.get(0, int.class, "todo_auto_del");
        switch (autoDelMode) {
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
     * If vip is set and isVipValid fails for the feature's context, nothing is saved. onInit runs
     * again to reselect the stored mode and rebind the listener, which undoes the user's click.
     */
    public static void handleDelModeChange(TodoAutoDeleteTodoFeature feature, WidgetStyle style, int checkedId) {
        if (feature.vip && !DialogActionHandler.isVipValid(feature.getContext())) {
            feature.onInit(style);
            return;
        }

        if (checkedId == feature.vb.noDelRb.getId()) {
            feature.notifyStyle("todo_auto_del", 0);
        } else if (checkedId == feature.vb.afterDelRb.getId()) {
            // Before mode 1 is saved, each stored item is restamped and written back with update.
            // For example, items with status 1, 0 and 1 end up with finish times of now, 0 and
            // now.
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
            feature.notifyStyle("todo_auto_del", 1);
        } else if (checkedId == feature.vb.afterNoCheckRb.getId()) {
            feature.notifyStyle("todo_auto_del", 2);
        }
    }
}
