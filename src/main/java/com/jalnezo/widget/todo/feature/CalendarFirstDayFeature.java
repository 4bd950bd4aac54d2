/*
 * Binds a two-button toggle group to the "calendar_first_day" style value, so the user can choose
 * Sunday or Monday as the calendar's first day.
 */
package com.jalnezo.widget.todo.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureCalendarFirstDayBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioCheckListener;

public class CalendarFirstDayFeature extends AbsVBFeature<AppwidgetTodoViewFeatureCalendarFirstDayBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        // The listener is detached while the saved value is applied, so the programmatic check is
        // not reported as a user change. It is reattached afterwards with code 3.
        vb.toggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.toggleGroup.setOnCheckedChangeListener(new FeatureRadioCheckListener(this, 3));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // When the key is unset, the fallback "sunday" selects Sunday. Any stored value other than
        // exactly "sunday" selects Monday.
        if ("sunday".equals(style.get("sunday", String.class, "calendar_first_day"))) {
            vb.toggleGroup.check(R.id.sunday_btn);
        } else {
            vb.toggleGroup.check(R.id.monday_btn);
        }
    }
}
