package com.jalnezo.comm.widget.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A component that does no work of its own: WidgetUtils.refreshWidget disables and enables it, and
 * the package change that this reports makes the launcher redraw the app's widgets.
 */
public class SDKForceRefreshWidgetService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused with null. The component exists only to be disabled and enabled.
        return null;
    }
}
