/*
 * Keeps the static screen state of SDKWidgetService in step with screen broadcasts and passes each
 * change on. For each screen change it sets the flag first, then sends AppWidgetCenter an intent
 * carrying only a matching action name, then tells each ScreenOffListener in list order. Because
 * the flag is set first, listeners that read isScreenOff already see the new value.
 */
package com.jalnezo.comm.widget.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.Logger;

public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // A switch on a null String throws NullPointerException, so a missing action becomes
            // the empty string and matches no case.
            if (action == null) {
                action = "";
            }
            switch (action) {
                case "android.intent.action.SCREEN_ON": {
                    SDKWidgetService.isScreenOff = false;
                    AppWidgetCenter.get().invoke(context, new Intent("action_screen_on"));
                    // The list is raw, so an element that is not a ScreenOffListener throws
                    // ClassCastException here. Adding or removing listeners from inside
                    // screenOffChange would break this ArrayList iteration.
                    for (Object listener : SDKWidgetService.screenOffListeners) {
                        ((SDKWidgetService.ScreenOffListener) listener).screenOffChange(false);
                    }
                    break;
                }
                case "android.intent.action.SCREEN_OFF": {
                    SDKWidgetService.isScreenOff = true;
                    AppWidgetCenter.get().invoke(context, new Intent("action_screen_off"));
                    for (Object listener : SDKWidgetService.screenOffListeners) {
                        ((SDKWidgetService.ScreenOffListener) listener).screenOffChange(true);
                    }
                    break;
                }
                case "com.example.raccoon.dialogwidget.action.gc": {
                    Logger.log(Log.DEBUG, "SDKWidgetService", action);
                    // Both calls only ask the runtime to collect garbage; neither guarantees that
                    // a collection happens.
                    System.gc();
                    Runtime.getRuntime().gc();
                    break;
                }
            }
        }
    }
}
