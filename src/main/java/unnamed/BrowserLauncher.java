/*
 * Starts other apps and system screens from any Context through implicit and explicit intents. It
 * adds FLAG_ACTIVITY_NEW_TASK each time, since the context need not be an Activity. Every start
 * sits inside a catch of Throwable, so a missing handler is logged rather than thrown; some
 * methods also show an optional toast and report success as a boolean. openScheme and openUri form
 * the shared path for URI launches, and the methods at the end are alternative names that forward
 * to the core methods.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsatec.core.utils.ToastUtils;

public final class BrowserLauncher {
    /**
     * Fires a bare action with no data; failures are logged and dropped, so the caller never
     * learns whether anything opened.
     */
    public static void startAction(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("startActivity error:" + e.getMessage());
        }
    }

    /**
     * Tries the first search scheme, and the second only if the first fails. Both attempts get a
     * null prompt, so neither toasts on its own; the given prompt is shown once, only when both
     * fail and it is non-empty.
     */
    public static void searchInApp(Context context, String keyword, String toastPrompt) {
        if (!openScheme(context, "snssdk1128://search?keyword=" + QueryEncoder.encode(keyword), null)) {
            if (!openScheme(context, "snssdk2329://search?keyword=" + QueryEncoder.encode(keyword), null) && !TextUtils.isEmpty(toastPrompt)) {
                ToastUtils.show(toastPrompt);
            }
        }
    }

    /**
     * Returns true once startActivity returns, meaning a handling activity was found. Any
     * Throwable, such as ActivityNotFoundException when nothing handles the uri, gives false after
     * logging and the optional toast.
     */
    public static boolean openUri(Context context, Uri uri, String toastPrompt) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.error("startScheme error:" + th.getMessage());
            if (!TextUtils.isEmpty(toastPrompt)) {
                ToastUtils.show(toastPrompt);
            }
            return false;
        }
    }

    /**
     * Uri.parse runs outside openUri's try, so an exception it throws reaches the caller.
     */
    public static boolean openScheme(Context context, String uri, String toastPrompt) {
        return openUri(context, Uri.parse(uri), toastPrompt);
    }

    /**
     * Opens whatever app is registered for the APP_CALENDAR launcher category; nothing is
     * returned, and failures are only logged.
     */
    public static void openCalendar(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.APP_CALENDAR");
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("startActivity error:" + e.getMessage());
        }
    }

    /**
     * Works like openUri but returns nothing, and Uri.parse runs inside the try, so an exception
     * from parsing the url is caught too.
     */
    public static void openWeb(Context context, String url, String toastPrompt) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.error("startWeb error:" + th.getMessage());
            if (!TextUtils.isEmpty(toastPrompt)) {
                ToastUtils.show(toastPrompt);
            }
        }
    }

    /**
     * Tries two explicit components of one external package in turn, both carrying the same
     * launch-type extra; only the first sets a custom action. Returns true if either start
     * succeeds.
     */
    public static boolean openWechatPay(Context context) {
        boolean started;
        Intent intent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.ShortCutDispatchActivity"));
        try {
            context.startActivity(intent);
            started = true;
        } catch (Throwable th) {
            Logger.error("wechatPayCode error:" + th.getMessage());
            started = false;
        }
        // Only reached when the first start failed, so started is false here.
        if (!started) {
            // fall back to the launcher activity of older versions
            Intent intent2 = new Intent();
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
            intent2.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            try {
                context.startActivity(intent2);
                return true;
            } catch (Throwable th2) {
                Logger.error("old wechatPayCode error:" + th2.getMessage());
                // started is false at this point, so both attempts failed.
                return started;
            }
        }
        return started;
    }

    /**
     * Follows the same two-step pattern as openWechatPay, but passes a boolean shortcut extra
     * instead of the launch-type string.
     */
    public static boolean openWechatScan(Context context) {
        boolean started;
        Intent intent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.ShortCutDispatchActivity"));
        try {
            context.startActivity(intent);
            started = true;
        } catch (Throwable th) {
            Logger.error("wechatScanCode error:" + th.getMessage());
            started = false;
        }
        if (!started) {
            // fall back to the launcher activity of older versions
            Intent intent2 = new Intent();
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent2.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            try {
                context.startActivity(intent2);
                return true;
            } catch (Throwable th2) {
                Logger.error("old wechatScanCode error:" + th2.getMessage());
                return started;
            }
        }
        return started;
    }

    // Names the callers use; each hands on to the method above that does the work.
    public static void launch(Context context, String action) {
        startAction(context, action);
    }

    public static boolean launch(Context context, String uri, String toastPrompt) {
        return openScheme(context, uri, toastPrompt);
    }

    public static void launchAction(Context context, String action) {
        startAction(context, action);
    }

    /**
     * ACTION_DATE_SETTINGS opens the system date and time settings screen.
     */
    public static void openTimeSettings(Context context) {
        startAction(context, android.provider.Settings.ACTION_DATE_SETTINGS);
    }

    public static boolean openUrl(Context context, String url, String toastPrompt) {
        return openScheme(context, url, toastPrompt);
    }

    public static boolean open(Context context, String url, String toastPrompt) {
        return openScheme(context, url, toastPrompt);
    }

    public static boolean openBrowser(Context context, String url, String toastPrompt) {
        return openScheme(context, url, toastPrompt);
    }

    public static boolean openInBrowser(Context context, String url, String toastPrompt) {
        return openScheme(context, url, toastPrompt);
    }

    public static boolean tryLaunch(Context context, String uri, String toastPrompt) {
        return openScheme(context, uri, toastPrompt);
    }

    /**
     * Starts the activity rather than only probing for it; true means an activity was launched.
     */
    public static boolean canOpenScheme(Context context, String uri, String toastPrompt) {
        return openScheme(context, uri, toastPrompt);
    }

    /**
     * Forwards to searchInApp, so the same two schemes are tried in order.
     */
    public static void launchDouyinSearch(Context context, String keyword, String toastPrompt) {
        searchInApp(context, keyword, toastPrompt);
    }

    /**
     * Opens the calendar through openCalendar.
     */
    public static void openDefault(Context context) {
        openCalendar(context);
    }

    public static boolean openScanCode(Context context) {
        return openWechatScan(context);
    }

    public static boolean startWechatScan(Context context) {
        return openWechatScan(context);
    }

    public static boolean openPaymentCode(Context context) {
        return openWechatPay(context);
    }

    public static boolean startWechatPayCode(Context context) {
        return openWechatPay(context);
    }

    public static boolean openWechatPayCode(Context context) {
        return openWechatPay(context);
    }
}
