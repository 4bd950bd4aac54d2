/*
 * Collects several unrelated callbacks in one class, and each works on the single host object:
 * picked-image results, event fan-out, Alipay order payment, a settings lookup, event-source
 * logging, and window-inset handling that places a status-bar guard view above an anchor view.
 * Every method casts host to the type it needs, so a helper must be built with the host its
 * callbacks expect. The no-argument constructor, and so the shared instance, leaves host null. The
 * inset handler keeps its rects, guard view and margins on the AnchorState host between calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.sdk.app.PayTask;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.launchdarkly.eventsource.ReadyState;
import com.launchdarkly.logging.LDLogLevel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.dalsatec.core.activity.BaseActivity;
import com.dalsatec.core.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class UiEventHelper implements DataCallback, ExportCallback,
        OnResultCallbackListener, MultiCallback {
    public static UiEventHelper instance; // 单例实例
    public Object host; // 回调所用的宿主对象

    public UiEventHelper(Object host) {
        this.host = host;
    }

    public UiEventHelper() {
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static UiEventHelper getInstance() {
        if (instance == null) {
            instance = new UiEventHelper();
        }
        return instance;
    }

    @Override
    public void onResult(ArrayList result) {
        // Only the first selected item is used, through its compressed-file path; an empty result
        // shows the failure toast instead.
        if (!result.isEmpty()) {
            String path = ((LocalMedia) result.get(0)).getCompressPath();
            var feature = (CommTemplateHeadPicture1Feature) host;
            var file = new File(path);
            Logger.log("head_1=" + file.getAbsolutePath());
            feature.applyPicture(file);
            return;
        }
        ToastUtils.show(com.example.raccoon.dialogwidget.R.string.handle_img_fail);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void dispatchEvent(int instanceId, String dataUri, String data) {
        // Host must be a MultiCallback array; each element receives the event in array order.
        for (MultiCallback mc : (MultiCallback[]) host) {
            mc.dispatchEvent(instanceId, dataUri, data);
        }
    }

    @Override
    public Object apply(Object orderStr) throws Throwable {
        // 调起支付宝SDK支付API
        PayOrderResp resp = (PayOrderResp) orderStr;
        // The activity comes from the PurchaseActivity host and the signed order string from the
        // response data; payV2's result is returned unchanged.
        final BaseActivity activity = ((PurchaseActivity) host).getActivity();
        final var task = new PayTask(activity);
        final var signOrderInfo = resp.getData();
        final var r = task.payV2(signOrderInfo, true);
        return r;
    }

    public String getSettingValue() {
        // Passes null as the first argument and the host as the Context.
        return DeviceInfo.getSetting(null, (Context) host);
    }

    /**
     * Forwards to the ServiceHolder host at DEBUG level, with the object as an extra argument.
     */
    public void logDebug(String info, Object obj) {
        ((ServiceHolder) host).log(LDLogLevel.DEBUG, info, obj);
    }

    /**
     * Like logDebug, but at WARN level and with no extra argument.
     */
    public void logWarning(String info) {
        ((ServiceHolder) host).log(LDLogLevel.WARN, info);
    }

    public void onReadyStateChanged(ReadyState previous, ReadyState current) {
        final ServiceHolder holder = (ServiceHolder) host;
        // The level is fixed at DEBUG, so the switch always takes the debug branch.
        final LDLogLevel level = LDLogLevel.DEBUG;
        final EventLogger logger = (EventLogger) holder.logger;
        switch (level) {
            case DEBUG -> logger.debug("readyState change: {} -> {}", previous, current);
            case INFO -> logger.info("readyState change: {} -> {}", previous, current);
            case WARN -> logger.warn("readyState change: {} -> {}", previous, current);
            case ERROR -> logger.error("readyState change: {} -> {}", previous, current);
            default -> {
            }
        }
    }

    @Override
    public Insets onApplyWindowInsets(View v, Insets originalInsets) {
        final int originalTop = originalInsets.top();
        final var gAnchor = (AnchorState) host;
        final Context context = gAnchor.context;
        int top = originalInsets.top();

        boolean showStatusBarView = false;

        // Without an anchor view that has margin layout params, no margins change, any guard view
        // is hidden, and the insets pass through with their original top.
        if (gAnchor.anchorView != null
                && gAnchor.anchorView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) gAnchor.anchorView.getLayoutParams();

            boolean needsUpdate = true;

            // Check whether we're showing on the anchor view
            if (gAnchor.anchorView.isShown()) {
                // The two rects are allocated once and kept on the host for reuse on later calls.
                if (gAnchor.insetsRect == null) {
                    gAnchor.insetsRect = new Rect();
                    gAnchor.tmpRect = new Rect();
                }
                final Rect insetsRect = gAnchor.insetsRect;
                final Rect tmpRect = gAnchor.tmpRect;
                insetsRect.set(originalInsets.left(),
                        originalInsets.top(),
                        originalInsets.right(),
                        originalInsets.bottom());

                // 通过反射调用 computeFitSystemWindows，得到父布局处理后的 insets
                final Method computeFitSystemWindows = ViewUnionUtils.computeFitSystemWindowsMethod;
                // If the reflective method is missing or fails, insetsRect keeps the raw window
                // insets and the failure is only logged.
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(gAnchor.parentView, insetsRect, tmpRect);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }

                // Top, left and right of the adjusted rect become the anchor's margins; the bottom
                // is left out.
                int topMargin = insetsRect.top;
                int leftMargin = insetsRect.left;
                int rightMargin = insetsRect.right;

                Insets insets = ViewCompat.RootInsetsResolver.getRootWindowInsets(gAnchor.parentView);
                int leftSystemWindowInset = insets == null ? 0 : insets.left();
                int rightSystemWindowInset = insets == null ? 0 : insets.right();

                boolean marginsChanged = false;
                // Margins are written, and marked as changed, only when one of them differs, so a
                // repeat call with the same insets leaves needsUpdate false.
                if (lp.topMargin != topMargin || lp.leftMargin != leftMargin
                        || lp.rightMargin != rightMargin) {
                    marginsChanged = true;
                    lp.topMargin = topMargin;
                    lp.leftMargin = leftMargin;
                    lp.rightMargin = rightMargin;
                }

                // The guard view is created once, on the first pass with a positive top margin. It
                // spans the full width, is as tall as the top margin, is inset by the root side
                // insets, and is added last in the parent. A top margin of 63 with root side
                // insets of 0 gives a 63-pixel strip across the parent.
                if (topMargin > 0 && gAnchor.statusBarView == null) {
                    gAnchor.statusBarView = new View(context);
                    // 先隐藏，稍后按需显示
                    gAnchor.statusBarView.setVisibility(View.GONE);
                    final FrameLayout.LayoutParams slp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin,
                            Gravity.LEFT | Gravity.TOP
                    );
                    slp.leftMargin = leftSystemWindowInset;
                    slp.rightMargin = rightSystemWindowInset;
                    gAnchor.parentView.addView(gAnchor.statusBarView, -1, slp);
                } else if (gAnchor.statusBarView != null) {
                    // 已经有子状态栏背景图了
                    final ViewGroup.MarginLayoutParams slp = (ViewGroup.MarginLayoutParams)
                            gAnchor.statusBarView.getLayoutParams();
                    // Later passes resize the existing view only when its height or side margins
                    // no longer match.
                    if (slp.height != lp.topMargin || slp.leftMargin != leftSystemWindowInset
                            || slp.rightMargin != rightSystemWindowInset) {
                        slp.height = lp.topMargin;
                        slp.leftMargin = leftSystemWindowInset;
                        slp.rightMargin = rightSystemWindowInset;
                        gAnchor.statusBarView.setLayoutParams(slp);
                    }
                }

                showStatusBarView = gAnchor.statusBarView != null;
                // The colour is set only when the view is about to become visible; the light guard
                // colour is chosen when the window asks for a light status bar.
                if (showStatusBarView
                        && gAnchor.statusBarView.getVisibility() != View.VISIBLE) {
                    if ((gAnchor.statusBarView.getWindowSystemUiVisibility()
                            & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                        gAnchor.statusBarView.setBackgroundColor(
                                ContextCompat.ColorResolver.getColor(context,
                                        com.example.raccoon.dialogwidget.R.color.abc_decor_view_status_guard_light)
                        );
                    } else {
                        gAnchor.statusBarView.setBackgroundColor(
                                ContextCompat.ColorResolver.getColor(context,
                                        com.example.raccoon.dialogwidget.R.color.abc_decor_view_status_guard)
                        );
                    }
                }

                // When consumeTop is false and the guard view is shown, children get a top inset
                // of 0, so an original top of 63 is replaced by 0.
                if (!gAnchor.consumeTop && showStatusBarView) {
                    top = 0;
                }
                needsUpdate = marginsChanged;
            } else if (lp.topMargin != 0) {
                // We're not showing, so reset the top margin
                lp.topMargin = 0;
            } else {
                needsUpdate = false;
            }

            // When the anchor is hidden with a non-zero top margin, needsUpdate stays true so the
            // reset margin is applied.
            if (needsUpdate) {
                gAnchor.anchorView.setLayoutParams(lp);
            }
        }

        if (gAnchor.statusBarView != null) {
            // showStatusBarView can only be true on the shown-anchor path, so the guard view is
            // hidden whenever the anchor is not shown.
            gAnchor.statusBarView.setVisibility(showStatusBarView ? View.VISIBLE : View.GONE);
        }

        // The original insets object is passed on when top is unchanged; otherwise a copy with
        // only the system-window top replaced is dispatched to v.
        return ViewCompat.dispatchApplyWindowInsets(v,
                originalTop != top
                        ? originalInsets.replaceSystemWindowInsets(
                        originalInsets.left(), top,
                        originalInsets.right(), originalInsets.bottom()
                ) : originalInsets
        );
    }
}
