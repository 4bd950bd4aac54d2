/*
 * Static helpers for widget pages. They convert a preview grid size to pixels, toggle the
 * force-refresh service component, strip click listeners from a view tree, and open a link in
 * whatever app handles it, with a toast on failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalnezo.comm.widget.sdk.service.SDKForceRefreshWidgetService;
import com.dalsatec.core.utils.ToastUtils;

public final class WidgetUtils {

    /**
     * Four grid sizes have fixed dp sizes: 2x1 is 158x90, 2x2 is 158x158, 4x1 is 340x90 and 4x2 is
     * 340x180. Any other size uses 80 dp per cell, so 3x3 gives 240x240 dp. ByteFormatter.dpToPx
     * converts each size to pixels, and the result is truncated to int.
     */
    public static Point calcWidgetSize(com.jalnezo.comm.widget.sdk.WidgetInfo info, Context context) {
        int widgetWidth = 0;
        int widgetHeight = 0;
        if (info.getPreviewWidth() == 2 && info.getPreviewHeight() == 1) {
            widgetWidth = (int) ByteFormatter.dpToPx(context, 158);
            widgetHeight = (int) ByteFormatter.dpToPx(context, 90);
        } else {
            if (info.getPreviewWidth() == 2 && info.getPreviewHeight() == 2) {
                widgetWidth = (int) ByteFormatter.dpToPx(context, 158);
                widgetHeight = (int) ByteFormatter.dpToPx(context, 158);
            } else {
                if (info.getPreviewWidth() == 4 && info.getPreviewHeight() == 1) {
                    widgetWidth = (int) ByteFormatter.dpToPx(context, 340);
                    widgetHeight = (int) ByteFormatter.dpToPx(context, 90);
                } else {
                    if (info.getPreviewWidth() == 4 && info.getPreviewHeight() == 2) {
                        widgetWidth = (int) ByteFormatter.dpToPx(context, 340);
                        widgetHeight = (int) ByteFormatter.dpToPx(context, 180);
                    } else {
                        int rate = (int) ByteFormatter.dpToPx(context, 80);
                        widgetHeight = rate * info.getPreviewHeight();
                        widgetWidth = rate * info.getPreviewWidth();
                    }
                }
            }
        }
        return new Point(widgetWidth, widgetHeight);
    }

    /**
     * Disables and then re-enables the service component, so it ends enabled whatever its prior
     * state; DONT_KILL_APP keeps the app process running through both changes.
     */
    public static void refreshWidget() {
        final PackageManager pm = AppContextHolder.get().getPackageManager();
        ComponentName componentName = new ComponentName(AppContextHolder.get(), SDKForceRefreshWidgetService.class);
        // 禁用组件
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // 启用组件
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Walks the tree depth first, clearing the listener of this group and of every descendant.
     */
    public static void clearClickListeners(ViewGroup viewGroup) {
        // AdapterView rejects setOnClickListener with an exception, so its item listener is
        // cleared instead.
        if (viewGroup instanceof AdapterView) {
            ((AdapterView) viewGroup).setOnItemClickListener(null);
        } else {
            viewGroup.setOnClickListener(null);
        }
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {

            View view = viewGroup.getChildAt(i);

            if (view instanceof ViewGroup) {
                clearClickListeners((ViewGroup) view);
            } else {
                view.setOnClickListener(null);
            }
        }
    }

    /**
     * A failure to start the activity, such as no app handling the URI, is caught and logged, and
     * the error text is shown as a toast only when it is non-empty.
     */
    public static void openRssLink(Context context, String link, String error) {
        Logger.info("rss item url:" + link);
        try {
            Intent intent = new Intent();
            // NEW_TASK lets this start an activity from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("rss startWeb error:" + e.getMessage());
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.show(error);
            }
        }
    }
}
