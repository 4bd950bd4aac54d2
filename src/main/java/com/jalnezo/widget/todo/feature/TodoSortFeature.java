package com.jalnezo.widget.todo.feature;

import android.content.Intent;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.activity.ToDoSortActivity;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoFeatureViewFeatureListSortBinding;

import unnamed.DialogActionHandler;
import unnamed.WidgetStyle;

public class TodoSortFeature extends AbsVBFeature<AppwidgetTodoFeatureViewFeatureListSortBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        // The sort button opens the sort screen, for VIP only.
        vb.sortBtn.setOnClickListener(v -> openSort());
    }

    private void openSort() {
        // Without a valid VIP status the click does nothing.
        if (DialogActionHandler.isVipValid(getContext())) {
            Intent intent = new Intent(getContext(), ToDoSortActivity.class);
            // Widget id and serial id travel with the intent so the sort screen acts on this widget.
            intent.putExtra("_system_widget_id", getSuperFragment().systemWidgetId);
            intent.putExtra("_widget_serial_id", getSuperFragment().serialId);
            getSuperFragment().startForResult(intent, (code, data) -> notifyStyle());
        }
    }

}
