package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.comm.widget.sdk.SDKWidget;

import java.util.Arrays;
import java.util.List;

/**
 * The app's widget types, one constant per widget, named "_" + the widget class's simple name.
 * App registers each with AppWidgetCenter; the widget parts add their constants here.
 */
public enum WidgetTypeEnumPlus {
    ;

    public final Class<? extends SDKWidget> clazz;
    public final int widgetNameId;

    WidgetTypeEnumPlus(Class<? extends SDKWidget> clazz, int widgetNameId) {
        this.clazz = clazz;
        this.widgetNameId = widgetNameId;
    }

    public Class<? extends SDKWidget> getWidgetClass() {
        return clazz;
    }

    public static List<WidgetTypeEnumPlus> getAll() {
        return Arrays.asList(values());
    }
}
