/*
 * Uses all of the parent design screen's behavior, which hides the fullscreen button for this
 * class, and after each configuration change posts a DelayedRunnable to the main thread one second
 * later.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.content.res.Configuration;

import com.dalsatec.core.BaseApplication;

import unnamed.DelayedRunnable;
import unnamed.Logger;

public class WidgetDesignMiuiActivity extends WidgetDesignActivity {

    public static final int defaultValue = 0;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.info("");
        BaseApplication.postMainDelayed(new DelayedRunnable(2, this), 1000L);
    }
}
