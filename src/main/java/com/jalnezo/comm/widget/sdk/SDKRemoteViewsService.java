/*
 * Supplies the RemoteViewsFactory the system requests when a widget's collection view binds. It
 * picks the factory from extras on the binding intent and leaves building it to AppWidgetCenter.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.EmptyRemoteViewsFactory;
import unnamed.Logger;

public class SDKRemoteViewsService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        int systemWidgetId = intent.getIntExtra("_system_widget_id", -1);
        String serialId = intent.getStringExtra("_widget_serial_id");
        int list = intent.getIntExtra("_listview", -1);
        String adapterName = intent.getStringExtra("_adapter_name");
        Logger.debug("threadName=" + Thread.currentThread().getName() + ",systemWidgetId=" + systemWidgetId + ",serialId=" + serialId + ",adapterName=" + adapterName);
        // A missing widget id or list extra reads as -1, the default, and either one returns the
        // shared empty factory without consulting AppWidgetCenter.
        if (systemWidgetId == -1 || list == -1) {
            return EmptyRemoteViewsFactory.EMPTY;
        } else {
            // The list extra is only checked and is not passed on; serialId and adapterName are
            // null when their extras are absent.
            return AppWidgetCenter.get().getWidgetRemoteViewsFactory(systemWidgetId, serialId, adapterName);
        }
    }
}
