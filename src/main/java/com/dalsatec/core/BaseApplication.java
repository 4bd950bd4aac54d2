/*
 * Sets up the whole process when Android creates the application: it configures a logger that
 * writes to files under the cache "log" folder, rescales display density in portrait so the screen
 * spans 400 dp, starts a main-thread watchdog and a low-priority watcher thread, and creates two
 * HandlerThreads. Static helpers post runnables to the main looper or to the "AppBack" handler,
 * bracketing each background runnable with start and end markers around a pending counter. Most
 * static state is assigned in onCreate, so postBackground and isMainProcess must not run before
 * it. The application also serves as an app-wide ViewModelStoreOwner.
 */
package com.dalsatec.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dalsatec.core.utils.DalsatecHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import unnamed.AppContextHolder;
import unnamed.BackupStrategyWrapper;
import unnamed.CompositePrinter;
import unnamed.ConfiguredLogger;
import unnamed.DefaultFormatter;
import unnamed.DefaultInterceptor;
import unnamed.DelayedTaskEndMarker;
import unnamed.DelayedTaskStartMarker;
import unnamed.FileLogPrinter;
import unnamed.IdGenerator;
import unnamed.IndexedFormatter;
import unnamed.IndexedGenerator;
import unnamed.IndexedStrategy;
import unnamed.LogConfig;
import unnamed.LogFileNamer;
import unnamed.LogManager;
import unnamed.LogPlatform;
import unnamed.LogPrinter;
import unnamed.Logger;
import unnamed.PatternLogFlattener;
import unnamed.PlainFormatter;
import unnamed.ResourcesContext;
import unnamed.SlowInitTask;
import unnamed.Strings;
import unnamed.TaskEndMarker;
import unnamed.TaskStartMarker;
import unnamed.WatchdogTick;
import unnamed.WatcherLoop;

public class BaseApplication extends Application implements ViewModelStoreOwner {

    /**
     * Set at the start of onCreate; isMainProcess dereferences it, so it must not be called
     * earlier.
     */
    public static BaseApplication instance;
    /**
     * Bound to the main looper when the class loads, so postMain works even before onCreate.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until onCreate creates the "AppBack" thread; postBackground and postBackgroundDelayed
     * dereference it without a check.
     */
    public static DalsatecHandler backHandler;
    public static HandlerThread backThread;
    public static HandlerThread slowThread;
    /**
     * Null means the process check has not run yet; after the first isMainProcess call it caches
     * the result.
     */
    public static Boolean mainProcessFlag = null;

    public final String instanceId = IdGenerator.generate();

    public ViewModelStore viewModelStore;
    public ViewModelProvider viewModelProvider;

    /**
     * Tries three sources in order and moves on whenever one yields null or empty:
     * Application.getProcessName on API 28 and above, then a reflective call to
     * ActivityThread.currentProcessName, then a scan of running processes for this pid. Returns ""
     * if the scan finds no match.
     */
    public static String currentProcessName() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            // Loads the class without initializing it; any Throwable from lookup or invoke is
            // swallowed so the pid scan still runs.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
            method.setAccessible(true);
            Object threadName = method.invoke(null, new Object[0]);
            if (threadName instanceof String) {
                processName = (String) threadName;
            }
        } catch (Throwable e) {
            // ignore
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // The loop does not break, so if several entries shared the pid the last one would win.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                processName = info.processName;
            }
        }
        return processName;
    }

    public static boolean isMainProcess() {
        if (mainProcessFlag == null) {
            // The main process carries the package name itself, so "com.example" matches while a
            // secondary process such as "com.example:widget" does not.
            mainProcessFlag = BaseApplication.instance.getPackageName().equals(currentProcessName());
        }
        return mainProcessFlag;
    }

    public static void removeMainCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void postBackground(Runnable runnable) {
        postBackgroundDelayed(runnable, 0L);
    }

    /**
     * The counter is raised before anything is queued, then three tasks go onto the same looper
     * with the same delay; messages due at the same time run in insertion order, so the start
     * marker, the runnable and the end marker run in sequence. A zero or negative delay takes the
     * plain post branch.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        // 计数后在任务前后各投递一个标记任务
        if (delay > 0) {
            backHandler.pendingCount.getAndIncrement();
            backHandler.handler.postDelayed(new DelayedTaskStartMarker(0, backHandler), delay);
            backHandler.handler.postDelayed(runnable, delay);
            backHandler.handler.postDelayed(new DelayedTaskEndMarker(1, backHandler), delay);
        } else {
            backHandler.pendingCount.getAndIncrement();
            backHandler.handler.post(new TaskStartMarker(1, backHandler));
            backHandler.handler.post(runnable);
            backHandler.handler.post(new TaskEndMarker(backHandler));
        }
    }

    public static void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Delays of zero or less are posted for immediate execution instead of being scheduled.
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        if (delay > 0) {
            mainHandler.postDelayed(runnable, delay);
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.instance = this;
        viewModelStore = new ViewModelStore();
        // 日志初始化
        LogFileNamer defaultNamer = Logger.fileNameGenerator;
        File externalCacheDir = getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable, so log files land
        // in either <external cache>/log or <cache>/log.
        File cacheDir = externalCacheDir == null ? getCacheDir() : externalCacheDir;
        File logDir = new File(cacheDir, "log");
        LogConfig.Builder configBuilder = new LogConfig.Builder();
        configBuilder.tag = "X-LOG";
        // The tag depends on the process: "raccoon_log" in the main process and
        // "raccoon_log/widget" elsewhere; this needs instance, which was set above.
        configBuilder.tag = isMainProcess() ? "raccoon_log" : "raccoon_log/widget";
        DefaultInterceptor interceptor = new DefaultInterceptor();
        // Each null check here fills a builder slot only if the Builder left it empty.
        if (configBuilder.interceptors == null) {
            configBuilder.interceptors = new ArrayList<>();
        }
        configBuilder.interceptors.add(interceptor);
        if (configBuilder.jsonFormatter == null) {
            configBuilder.jsonFormatter = new DefaultFormatter();
        }
        if (configBuilder.xmlFormatter == null) {
            configBuilder.xmlFormatter = new PlainFormatter();
        }
        if (configBuilder.throwableFormatter == null) {
            configBuilder.throwableFormatter = new IndexedFormatter(6);
        }
        if (configBuilder.threadFormatter == null) {
            configBuilder.threadFormatter = new IndexedStrategy(9);
        }
        if (configBuilder.stackTraceFormatter == null) {
            configBuilder.stackTraceFormatter = new DefaultFormatter();
        }
        if (configBuilder.borderFormatter == null) {
            configBuilder.borderFormatter = new IndexedGenerator(9);
        }
        if (configBuilder.objectFormatters == null) {
            Map map = LogPlatform.current.defaultObjectFormatters();
            // Copies the platform defaults into a new map so the builder holds its own mutable
            // map.
            configBuilder.objectFormatters = new HashMap<>(map);
        }
        LogConfig logConfig = new LogConfig(configBuilder);
        String logPath = logDir.getAbsolutePath();
        FileLogPrinter.Builder printerBuilder = new FileLogPrinter.Builder();
        printerBuilder.folderPath = logPath;
        // May be null; the check further down supplies a generator in that case.
        printerBuilder.fileNameGenerator = Logger.fileNameGenerator;
        printerBuilder.backupStrategy = new BackupStrategyWrapper(new IndexedFormatter(10));
        printerBuilder.cleanStrategy = new IndexedStrategy(11);
        // 解析日志格式中的 {...} 参数
        String logPattern = "{d yyyy-MM-dd HH:mm:ss.SSS} {m}";
        PatternLogFlattener flattener = new PatternLogFlattener();
        ArrayList<String> patternParts = new ArrayList<>(4);
        Matcher matcher = PatternLogFlattener.PARAMETER_PATTERN.matcher(logPattern);
        while (matcher.find()) {
            patternParts.add(matcher.group(1));
        }
        ArrayList parameters = new ArrayList<>(patternParts.size());
        for (String part : patternParts) {
            // Re-wraps the captured text in braces so each parameter carries the exact placeholder
            // text.
            String wrapped = Strings.concat("{", part, "}");
            String trimmed = part.trim();
            PatternLogFlattener.Parameter parameter;
            // For "d yyyy-MM-dd HH:mm:ss.SSS" this branch takes everything after "d " as the date
            // format; a bare "d" falls to the next branch and gets the same default format.
            if (trimmed.startsWith("d ") && trimmed.length() > 2) {
                parameter = new PatternLogFlattener.DateParameter(wrapped, trimmed.substring(2));
            } else if (trimmed.equals("d")) {
                parameter = new PatternLogFlattener.DateParameter(wrapped, "yyyy-MM-dd HH:mm:ss.SSS");
            } else if (trimmed.equals("l")) {
                parameter = new PatternLogFlattener.LevelParameter(wrapped, false);
            } else if (trimmed.equals("L")) {
                parameter = new PatternLogFlattener.LevelParameter(wrapped, true);
            } else if (trimmed.equals("t")) {
                parameter = new PatternLogFlattener.TagParameter(wrapped);
            } else if (trimmed.equals("m")) {
                parameter = new PatternLogFlattener.MessageParameter(wrapped);
            } else {
                // Unrecognized placeholders are dropped without error.
                parameter = null;
            }
            if (parameter != null) {
                parameters.add(parameter);
            }
        }
        flattener.parameters = parameters;
        // If no placeholder is recognized, onCreate aborts with IllegalArgumentException before
        // any printer exists.
        if (parameters.size() == 0) {
            throw new IllegalArgumentException("No recognizable parameter found in the pattern ".concat(logPattern));
        }
        printerBuilder.flattener = flattener;
        if (printerBuilder.fileNameGenerator == null) {
            printerBuilder.fileNameGenerator = new IndexedGenerator(5);
        }
        if (printerBuilder.backupStrategy == null) {
            printerBuilder.backupStrategy = new BackupStrategyWrapper(new IndexedFormatter(0));
        }
        if (printerBuilder.cleanStrategy == null) {
            printerBuilder.cleanStrategy = new PlainFormatter();
        }
        // The composite receives only the file printer, so output goes to files alone.
        LogPrinter[] printers = {new FileLogPrinter(printerBuilder)};
        // On a repeat initialization the platform is notified before the flag is set again.
        if (LogManager.initialized) {
            LogPlatform.current.onReinitialized();
        }
        LogManager.initialized = true;
        CompositePrinter compositePrinter = new CompositePrinter();
        compositePrinter.printers = printers;
        ConfiguredLogger logger = new ConfiguredLogger();
        logger.config = logConfig;
        logger.printer = compositePrinter;
        // Published only after its config and printer are set, so callers through LogManager never
        // see a half-built logger.
        LogManager.logger = logger;

        // DPI适配初始化
        Context applicationContext = getApplicationContext();
        // From here on AppContextHolder exposes the application context.
        AppContextHolder.appContext = applicationContext;
        AssetManager assets = applicationContext.getAssets();
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        Configuration configuration = applicationContext.getResources().getConfiguration();
        Resources resources = new Resources(assets, displayMetrics, configuration);
        AppContextHolder.resourcesContext = new ResourcesContext(applicationContext, android.R.style.Theme,
                applicationContext.getClassLoader(), resources);
        new ResourcesContext(applicationContext, android.R.style.Theme, applicationContext.getClassLoader(), resources);
        ResourcesContext resourcesContext = AppContextHolder.resourcesContext;
        int widthPixels = applicationContext.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = applicationContext.getResources().getDisplayMetrics().heightPixels;
        Logger.println(Log.DEBUG, "DpiUtils", String.format(Locale.getDefault(), "screenWidth=%d, screenHeight=%d",
                widthPixels, heightPixels));
        // Landscape means strictly wider than tall; a square screen counts as portrait and gets
        // rescaled.
        boolean isHorizontal = heightPixels < widthPixels;
        Log.d("DpiUtils", "isHor:" + isHorizontal);
        if (!isHorizontal) {
            // 竖屏时按 400dp 屏宽调整密度
            DisplayMetrics contextMetrics = resourcesContext.getResources().getDisplayMetrics();
            // Makes the screen exactly 400 dp wide: a 1080-pixel width gives density 2.7 and
            // densityDpi 432, and 1080 / 2.7 = 400.
            float density = widthPixels / 400.0F;
            int densityDpi = (int) (160.0F * density);
            Log.d("DpiUtils", "Target Density:" + density);
            Log.d("DpiUtils", "Target Density:" + densityDpi + "dpi");
            // scaledDensity is set equal to density, so text sizes follow the same scale as layout
            // sizes.
            contextMetrics.scaledDensity = density;
            contextMetrics.density = density;
            contextMetrics.densityDpi = densityDpi;
            DisplayMetrics resourcesMetrics = resourcesContext.getResources().getDisplayMetrics();
            resourcesMetrics.scaledDensity = density;
            resourcesMetrics.density = density;
            resourcesMetrics.densityDpi = densityDpi;
            Resources contextResources = resourcesContext.getResources();
            Configuration contextConfiguration = contextResources.getConfiguration();
            contextConfiguration.densityDpi = densityDpi;
            // Pushes the new densityDpi and metrics into the resources held by resourcesContext.
            contextResources.updateConfiguration(contextConfiguration, contextMetrics);
        }

        // 卡顿监控初始化
        Thread previousWatcher = DalsatecHandler.lockWatcherThread;
        // onCreate runs on the main thread, so this raises that thread's Java priority to the
        // maximum of 10.
        Thread.currentThread().setPriority(10);
        try {
            // Each Linux priority attempt ignores failure; if the second one succeeds, the thread
            // ends at -19.
            android.os.Process.setThreadPriority(android.os.Process.myTid(), -16);
        } catch (Exception e) {
        }
        try {
            android.os.Process.setThreadPriority(android.os.Process.myTid(), -19);
        } catch (Exception e) {
        }
        Logger.log("set thread[" + Thread.currentThread().getName() + "] pid[" + android.os.Process.myPid() + "] tid["
                + android.os.Process.myTid() + "] max priority");
        Logger.log("LockWatch start...");
        // Start time is recorded before the first tick is scheduled.
        DalsatecHandler.watchStartTime = SystemClock.elapsedRealtime();
        Handler watchHandler = new Handler(Looper.getMainLooper());
        // First watchdog tick runs on the main looper after 3333 ms and receives this handler.
        watchHandler.postDelayed(new WatchdogTick(2, watchHandler), 3333L);
        DalsatecHandler.lockWatcherThread = new Thread(new WatcherLoop(2));
        DalsatecHandler.lockWatcherThread.setName("LockWatcher");
        // The watcher runs at the minimum Java priority of 1, below the boosted main thread.
        DalsatecHandler.lockWatcherThread.setPriority(1);
        DalsatecHandler.lockWatcherThread.start();
        // 创建子线程
        backThread = new HandlerThread("AppBack");
        backThread.start();
        // Background posting only becomes possible from this point on.
        backHandler = new DalsatecHandler(backThread.getLooper());
        // 创建较慢的子线程
        slowThread = new HandlerThread("AppSlow");
        slowThread.start();
        // Kept in a local only, so this block is the only code here that queues work on the slow
        // thread.
        DalsatecHandler slowHandler = new DalsatecHandler(slowThread.getLooper());
        // 慢线程执行初始化任务
        SlowInitTask initTask = new SlowInitTask();
        // Uses the same marker, task and marker bracket as postBackground, so SlowInitTask is
        // counted as pending until its end marker runs.
        slowHandler.pendingCount.getAndIncrement();
        slowHandler.handler.post(new TaskStartMarker(1, slowHandler));
        slowHandler.handler.post(initTask);
        slowHandler.handler.post(new TaskEndMarker(slowHandler));
    }

    /**
     * Creates the provider lazily over the application's store with an AndroidViewModelFactory
     * bound to this Application; ViewModelProvider.get returns the same instance for a given class
     * on every call. Requires onCreate to have created viewModelStore.
     */
    public final <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        if (viewModelProvider == null) {
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
            viewModelProvider = new ViewModelProvider(viewModelStore, factory);
        }
        return viewModelProvider.get(modelClass);
    }

}
