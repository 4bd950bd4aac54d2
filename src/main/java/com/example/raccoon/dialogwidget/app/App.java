package com.example.raccoon.dialogwidget.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.dalsatec.core.BaseApplication;

import java.io.File;
import java.util.ArrayList;

import unnamed.AccountViewModel;
import unnamed.AppPreferences;
import unnamed.AppPreferences2;
import unnamed.AssetReader;
import unnamed.BackgroundDefaults;
import unnamed.BatteryMonitor;
import unnamed.BatteryObserver;
import unnamed.BroadcastDispatcher;
import unnamed.ComponentAdapter;
import unnamed.DelayedInitTask;
import unnamed.HookBase;
import unnamed.HookManager;
import unnamed.Logger;
import unnamed.NotificationRebindIdleHandler;
import unnamed.RotationManager;

public class App extends BaseApp {
    public static App instance;
    public final ReportTool reportTool = new ReportTool();

    @Override
    public final void onCreate() {
        // instance is assigned first so that code later in startup, such as the night-mode read
        // below, can use App.instance as a Context.
        instance = this;

        // These AssetReader fields are assigned before super.onCreate(), so they already hold
        // these values while the base class initializes.
        AssetReader.versionCode = 333;
        AssetReader.versionName = "5.5.1_20251204";
        AssetReader.flavor = "comm";
        super.onCreate();

        Logger.log(Log.DEBUG, "app build info", "process name=" + BaseApplication.currentProcessName());
        Logger.log(Log.DEBUG, "app build info", "BUILD_TYPE:release");
        Logger.log(Log.DEBUG, "app build info", "APPLICATION_ID:com.example.raccoon.dialogwidget");
        Logger.log(Log.DEBUG, "app build info", "VERSION_CODE:333");
        Logger.log(Log.DEBUG, "app build info", "VERSION_NAME:5.5.1_20251204");
        Logger.log(Log.DEBUG, "app build info", "BUILD_TIME:2025-12-04 09:11:20");
        Logger.log(Log.DEBUG, "app build info", "GIT_BRANCH:main");
        Logger.log(Log.DEBUG, "app build info", "GIT_USER_NAME:dev");
        Logger.log(Log.DEBUG, "app build info", "GIT_VERSION_CODE:3013");
        Logger.log(Log.DEBUG, "app build info", "GIT_VERSION_NAME:af200d1cd1a02023029ebd74dddd2d75a46f6931");
        Logger.log(Log.DEBUG, "app build info", "GIT_VERSION_NAME_ABBREV:af200d1cd");

        // 初始化广播Dispatcher。
        BroadcastDispatcher.INSTANCE.context = this;
        // 注册并初始化监听。
        HookManager hookManager = HookManager.INSTANCE;
        // The hooks are appended to the manager's shared list, and then setup() runs for each
        // entry in that list. Because size is captured once, a hook added during setup is not set
        // up by this loop.
        ArrayList<HookBase> hooks = hookManager.hooks;
        hooks.add(BatteryMonitor.instance);
        hooks.add(RotationManager.INSTANCE);
        int size = hooks.size();
        for (int i = 0; i < size; i++) {
            hooks.get(i).setup();
        }
        AppWidgetCenter.get().init(this);

        // 将主APP的旧缓存数据导入MMKV后清空。
        SharedPreferences oldValueForCheckingVersion = getSharedPreferences(BackgroundDefaults.PREFS_NAME_MAIN, Context.MODE_PRIVATE);
        MMKV mmkv = AppPreferences2.mmkv;
        // Clearing the old file right after the import leaves nothing to import on later launches,
        // so the old data is not re-applied over newer MMKV values.
        mmkv.importFromSharedPreferences(oldValueForCheckingVersion);
        oldValueForCheckingVersion.edit().clear().apply();

        // 将Widget的旧缓存数据导入MMKV后清空。
        SharedPreferences oldValueSecondary = getSharedPreferences(BackgroundDefaults.PREFS_NAME_SECONDARY, Context.MODE_PRIVATE);
        AppPreferences.mmkv.importFromSharedPreferences(oldValueSecondary);
        oldValueSecondary.edit().clear().apply();

        // 读取夜间模式配置。
        Context context = App.instance;
        // With dark mode enabled, nightMode keeps only the night bits of the current uiMode, such
        // as UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO. With it disabled, nightMode is 0.
        if (mmkv.getBoolean("enable_dark_mode", false)) {
            BackgroundDefaults.nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        } else {
            BackgroundDefaults.nightMode = 0;
        }
        // Each stored color falls back to the current static value, so these fields change only
        // when a color was saved.
        BackgroundDefaults.nightBgColor = mmkv.getInt("night_bg_color", BackgroundDefaults.nightBgColor);
        BackgroundDefaults.nightFontColor = mmkv.getInt("night_font_color", BackgroundDefaults.nightFontColor);
        // 设置点击触感。
        AppWidgetCenter.get().enableClickVibrator(mmkv.getBoolean("enable_vibrator", false));
        // 设置Widget的显示方向。
        AppWidgetCenter.get().widgetOrientation(mmkv.getInt("widget_orientation", 0));

        // 检查并更新是否启用Widgets的开关。
        if (BaseApplication.isMainProcess()) {
            // This check runs only in the main process. Widgets are forced on when enable_oppo_wgt
            // is true, which defaults to isSpecialManufacturer(). Otherwise they are turned off
            // only when no widget is installed, and are left unchanged when one exists.
            if (mmkv.getBoolean("enable_oppo_wgt", AppWidgetConfig.isSpecialManufacturer())) {
                AppWidgetConfig.setWidgetsEnabled(true);
            } else if (!AppWidgetConfig.hasWidgetInstalled()) {
                AppWidgetConfig.setWidgetsEnabled(false);
            }
        }

        getAppViewModel(AppViewModel.class).init();

        // 初始化友盟SDK
        String channel = BackgroundDefaults.UMENG_CHANNEL;
        // preInit always runs, while full init runs only when isUmengEnabled() is true.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel);
        if (BackgroundDefaults.isUmengEnabled()) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
        // 崩溃时把友盟的崩溃日志复制到外部缓存目录
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // The returned string reports the outcome: "empty" when the crashsdk folder is
                // missing or listing its logs folder gives null, "ok" after copying, and "emm"
                // when an exception is caught.
                try {
                    File umFolder = new File(getFilesDir().getParentFile(), "crashsdk");
                    if (!umFolder.exists()) {
                        return "empty";
                    }
                    File logFolder = new File(umFolder, "logs");
                    File[] umLogs = logFolder.listFiles();
                    if (umLogs == null) {
                        return "empty";
                    }
                    File extLogFolder = new File(getExternalCacheDir(), "um_crash");
                    extLogFolder.mkdirs();
                    for (File log : umLogs) {
                        File newFile = new File(extLogFolder, log.getName());
                        // Logs whose name already exists in the external folder are skipped, so
                        // repeated crashes copy only new files.
                        if (newFile.exists()) {
                            continue;
                        }
                        AssetReader.copyFile(log, newFile);
                    }
                    return "ok";
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logError(e.getLocalizedMessage());
                    return "emm";
                }
            }
        });

        AppWidgetCenter center = AppWidgetCenter.get();
        center.setServiceAdapter(new ComponentAdapter());
        center.registerDefaultWidget(ConfigWidget.class);
        center.registerPrivacyPolicyTipWidget(PrivacyPolicyTipWidget.class);
        // Enum entries with a null clazz are skipped. The rest are registered before
        // launchCoreService is called.
        for (WidgetTypeEnumPlus value : WidgetTypeEnumPlus.values()) {
            if (value.clazz != null) {
                center.register(value.clazz);
            }
        }
        center.launchCoreService(this);

        // 延迟执行初始化任务
        BaseApplication.postMainDelayed(new DelayedInitTask(), 2000);

        // The flag defaults to true, so the first launch logs once and stores false. Later
        // launches skip this block.
        if (mmkv.getBoolean("need_update_data_v5", true)) {
            Logger.log(Log.DEBUG, "App", "need update data v5");
            mmkv.putBoolean("need_update_data_v5", false);
        }

        // 加入空闲任务
        Looper.myQueue().addIdleHandler(new NotificationRebindIdleHandler(this));

        // all_install_time is written only while it is missing or zero, so it keeps the time of
        // the first launch that reached this line.
        if (mmkv.getLong("all_install_time", 0L) == 0L) {
            mmkv.putLong("all_install_time", System.currentTimeMillis());
        }

        // Every call from RotationManager's listeners triggers AppWidgetConfig.notifyAllWidgets(),
        // whatever value is passed in.
        RotationManager.INSTANCE.listeners.add(new BatteryObserver() {
            @Override
            public void call(Object ret) {
                AppWidgetConfig.notifyAllWidgets();
            }
        });
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Forwarding the signal lets Glide release its memory caches as well.
        Glide.get(this).onLowMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The level is passed through unchanged, so Glide trims at the same severity the system
        // reported.
        Glide.get(this).onTrimMemory(level);
    }

    // 距上次刷新超过一天时刷新账号信息
    public final void refreshAccountIfDue() {
        MMKV mmkv = AppPreferences.mmkv;
        long lastRefreshTime = mmkv.getLong("last_refresh_account_time", 0L);
        long currentTime = System.currentTimeMillis();
        // abs also counts a clock set backwards as elapsed time. For example, last=100000000 and
        // now=10000000 give 90000000, which is greater than 86400000, so a refresh is due. A
        // stored 0 is due under any current clock.
        long interval = Math.abs(currentTime - lastRefreshTime);
        boolean due = interval > 86400000L;
        if (due) {
            // The timestamp is saved before refreshAccount runs, so another call within a day does
            // not trigger again, even if this refresh fails.
            mmkv.putLong("last_refresh_account_time", currentTime);
        }
        if (due) {
            getAppViewModel(AccountViewModel.class)
                    .refreshAccount(false);
        }
    }
}
