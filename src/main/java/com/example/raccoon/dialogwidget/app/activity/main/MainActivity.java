/*
 * Supplies the two startup hooks of the main screen. Analytics gets consent submitted before init,
 * and the widget core service is launched; both then load the remote config through the shared
 * view model.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.umeng.commonsdk.UMConfigure;

import unnamed.BackgroundDefaults;

public class MainActivity extends BaseMainActivity {

    @Override
    public final void initAnalytics() {
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", BackgroundDefaults.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        viewModel.loadRemoteConfig();
    }

    @Override
    public final void startCoreService() {
        AppWidgetCenter.get().launchCoreService(this);
        viewModel.loadRemoteConfig();
    }
}
