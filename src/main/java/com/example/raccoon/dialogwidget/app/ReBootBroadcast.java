/*
 * Receives broadcasts and ignores them: onReceive does nothing with the context or intent.
 */
package com.example.raccoon.dialogwidget.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReBootBroadcast extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, Intent intent) {
    }
}
