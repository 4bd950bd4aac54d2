package com.jalnezo.comm.widget.sdk.utils;

import android.content.Intent;

/**
 * An Intent that names the widget extras a widget click carries: where it came from, the system
 * widget id and the widget's serial id.
 */
public class CyIntent extends Intent {

    public CyIntent() {
        super();
    }

    public CyIntent(Intent intent) {
        // This copies the action, data and extras of intent, so a received Intent can be read
        // through these getters.
        super(intent);
    }

    public String getFrom() {
        // Null when the click carried no "_from" extra.
        return getStringExtra("_from");
    }

    public void setFrom(String from) {
        putExtra("_from", from);
    }

    public int getSystemWidgetId() {
        // -1 when the extra is missing.
        return getIntExtra("_system_widget_id", -1);
    }

    public void setSystemWidgetId(int systemWidgetId) {
        putExtra("_system_widget_id", systemWidgetId);
    }

    public String getWidgetSerialId() {
        return getStringExtra("_widget_serial_id");
    }

    public void setWidgetSerialId(String widgetSerialId) {
        putExtra("_widget_serial_id", widgetSerialId);
    }
}
