package com.example.raccoon.dialogwidget.app.activity.design;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.WidgetMappingRecord;

/**
 * The design screen as a widget opens it: from the widget's design intent (serial id in the
 * extras), or from the launcher's edit link
 * raccoon://com.example.raccoon.dialogwidget/activity/widget/design_full?_system_widget_id=N,
 * whose widget is found through the mapping of that launcher slot.
 */
public class WidgetDesignFullActivity extends WidgetDesignActivity {

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        Uri uri = intent.getData();
        // Intents without a hierarchical link, or already carrying a serial id, pass through
        // untouched.
        if (uri == null || !uri.isHierarchical() || intent.hasExtra("_widget_serial_id")) {
            return intent;
        }
        String serialId = uri.getQueryParameter("_widget_serial_id");
        String systemWidgetId = uri.getQueryParameter("_system_widget_id");
        // A non-numeric slot id is ignored and put in no extra.
        if (!TextUtils.isEmpty(systemWidgetId) && TextUtils.isDigitsOnly(systemWidgetId)) {
            int id = Integer.parseInt(systemWidgetId);
            intent.putExtra("_system_widget_id", id);
            // A serial id in the link takes precedence over the slot's mapping.
            if (TextUtils.isEmpty(serialId)) {
                WidgetMappingRecord mapping = AppWidgetCenter.get().getDataStore().getMappingBySystemId(id);
                serialId = mapping == null ? null : mapping.serialId;
            }
        }
        // With no serial id from link or mapping, the extra stays unset.
        if (!TextUtils.isEmpty(serialId)) {
            intent.putExtra("_widget_serial_id", serialId);
        }
        return intent;
    }
}
