/*
 * Settings row with one sort button. onInit connects the button to ActionClickListener2 with
 * action code 20 and this feature, and there is no style value to restore.
 */
package com.jalnezo.widget.todo.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoFeatureViewFeatureListSortBinding;

import unnamed.ActionClickListener2;
import unnamed.WidgetStyle;

public class TodoSortFeature extends AbsVBFeature<AppwidgetTodoFeatureViewFeatureListSortBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        vb.sortBtn.setOnClickListener(new ActionClickListener2(20, this));
    }

}
