/*
 * Base class for a design screen's editable features: each feature is bound to a DesignFragment
 * through setFragment and reaches context, store and style through that fragment. Style edits go
 * through the fragment's viewModel.style holder: the current WidgetStyle is changed in place and
 * handed back with setValue or postValue so that observers see the change. The three picture
 * selector builders share one gallery setup (single selection, three columns, no camera tile, the
 * Glide engine) and differ in media type and GIF handling. The permission helpers build a
 * PermissionUtils request on the bound fragment with an explaining interceptor, and run the
 * caller's Runnable only when allGranted is true.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.jalnezo.comm.widget.global.extend.XXPermissionInterceptor;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.dalsatec.core.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFeature implements PermissionHost {
    /**
     * Host fragment; every member except the toasts reads it, so setFragment must be called before
     * any of them.
     */
    private DesignFragment fragment;

    /** Makes this feature's view, showing the given style. */
    public abstract View onCreateView(WidgetStyle style);

    /** The style changed; the feature shows the new values. */
    public void onStyleChange(WidgetStyle style) {
    }

    /**
     * Looked up through the host fragment on each call rather than cached.
     */
    public Context getContext() {
        return getSuperFragment().getContext();
    }

    public WidgetStore getStore() {
        return getSuperFragment().state.getStore();
    }

    /**
     * Reads the fragment's state holder, while the notify methods edit viewModel.style instead.
     */
    public WidgetStyle getStyle() {
        return getSuperFragment().state.getStyle();
    }

    public DesignFragment getSuperFragment() {
        return this.fragment;
    }

    /**
     * Looks up the resource string and parses its HTML with flag 0, the legacy mode, so tags such
     * as <b> become styled spans.
     */
    public final CharSequence getHtmlString(int i) {
        return HtmlCompat.fromHtml(getString(i), 0);
    }

    public String getString(int i) {
        return getContext().getString(i);
    }

    /**
     * The arguments are formatted into the resource before parsing, so any markup inside the
     * arguments is parsed as HTML too.
     */
    public final CharSequence getHtmlString(int i, Object... objArr) {
        return HtmlCompat.fromHtml(getString(i, objArr), 0);
    }

    public String getString(int i, Object... objArr) {
        return getContext().getString(i, objArr);
    }

    /**
     * Puts the pair into the current style object and sets the same object back so that observers
     * are notified; if no style is held yet, the update is dropped.
     */
    public void notifyStyle(String str, Object obj) {
        DesignFragment superFragment = getSuperFragment();
        WidgetStyle value = superFragment.viewModel.style.getValue();
        if (value != null) {
            value.put(str, obj);
            superFragment.viewModel.style.setValue(value);
        }
    }

    /**
     * Alias that forwards to notifyStyle(key, value).
     */
    public void setValue(String key, Object value) {
        notifyStyle(key, value);
    }

    /**
     * Puts every map entry and then publishes once, so observers see a single change however many
     * keys are in the map; a null map still republishes the style unchanged, and a missing style
     * drops the whole call.
     */
    public void notifyStyle(Map<String, ?> map) {
        DesignFragment superFragment = getSuperFragment();
        WidgetStyle value = superFragment.viewModel.style.getValue();
        if (value != null) {
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    value.put(entry.getKey(), entry.getValue());
                }
            }
            superFragment.viewModel.style.setValue(value);
        }
    }

    /**
     * Same in-place put as notifyStyle(String, Object), but the object is passed to postValue
     * instead of setValue.
     */
    public void postNotifyStyle(String str, Object obj) {
        DesignFragment superFragment = getSuperFragment();
        WidgetStyle value = superFragment.viewModel.style.getValue();
        if (value != null) {
            value.put(str, obj);
            superFragment.viewModel.style.postValue(value);
        }
    }

    /**
     * Image gallery that only lists GIF files; the caller adds the result handling to the returned
     * model.
     */
    public PictureSelectionModel baseGifSelectorModel() {
        return PictureSelector.create(getSuperFragment()).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureEngines.GlideImageEngine.INSTANCE).setSelectionMode(1).isDirectReturnSingle(true).setImageSpanCount(3).isDisplayCamera(false).isGif(true).setQueryOnlyMimeType(PictureMimeType.ofGIF());
    }

    /**
     * Same setup as the GIF model, with GIFs excluded and no mime type filter.
     */
    public PictureSelectionModel basePictureSelectorModel() {
        return PictureSelector.create(getSuperFragment()).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureEngines.GlideImageEngine.INSTANCE).setSelectionMode(1).isDirectReturnSingle(true).setImageSpanCount(3).isDisplayCamera(false).isGif(false);
    }

    /**
     * Video gallery: video preview is on, and isDirectReturnSingle is not set, unlike the two
     * image models.
     */
    public PictureSelectionModel baseVideoSelectorModel() {
        return PictureSelector.create(getSuperFragment()).openGallery(SelectMimeType.ofVideo()).setImageEngine(PictureEngines.GlideImageEngine.INSTANCE).setSelectionMode(1).isPreviewVideo(true).setImageSpanCount(3).isDisplayCamera(false).isGif(false);
    }

    /**
     * Republishes the current style without changing it, for callers that removed keys themselves,
     * as ClickRouter2 action 4 does.
     */
    public void notifyStyle() {
        DesignFragment superFragment = getSuperFragment();
        WidgetStyle value = superFragment.viewModel.style.getValue();
        superFragment.viewModel.style.setValue(value);
    }

    /**
     * Delegates to the view model; the style is not touched.
     */
    public void refreshTimeline() {
        getSuperFragment().viewModel.refreshTimeline();
    }

    /**
     * Only onGranted is overridden here; on a full grant the listener service component is toggled
     * and then the runnable runs.
     */
    public void requestBindNotificationListenerServicePermission(final Runnable runnable) {
        PermissionUtils permissionUtils = PermissionUtils.with(this.fragment);
        permissionUtils.add("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE");
        permissionUtils.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_bind_notification_reason);
        permissionUtils.request(new PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    Context context = BaseFeature.this.getContext();
                    PackageManager packageManager = context.getPackageManager();
                    ComponentName componentName = new ComponentName(context, CommNotificationListenerService.class);
                    // Disable and re-enable the listener service component
                    packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    // Runs after both toggles, so the caller continues with the component enabled
                    // again.
                    runnable.run();
                }
            }
        });
    }

    /**
     * A permanent denial shows a toast and opens the settings page for the denied list; an
     * ordinary denial only shows a toast.
     */
    public void requestBluetoothConnectPermissions(final Runnable runnable) {
        PermissionUtils permissionUtils = PermissionUtils.with(this.fragment);
        permissionUtils.add("android.permission.BLUETOOTH_CONNECT");
        permissionUtils.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_bluetooth_connect_reason);
        permissionUtils.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    ToastUtils.show("被永久拒绝授权，请手动授予「蓝牙连接权限」权限");
                    PermissionUtils.openSettings(BaseFeature.this.getContext(), list);
                    return;
                }
                ToastUtils.show("尝试获取「蓝牙连接权限」权限失败");
            }

            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * RunOnGranted gives the same grant-only behaviour without custom denial toasts.
     */
    public void requestPackageUsageStatsPermissions(Runnable runnable) {
        PermissionUtils permissionUtils = PermissionUtils.with(this.fragment);
        permissionUtils.add("android.permission.PACKAGE_USAGE_STATS");
        permissionUtils.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_usage_stats_reason);
        permissionUtils.request(new RunOnGranted(runnable));
    }

    /**
     * Same shape as the Bluetooth request, with calendar wording in the toasts and the
     * interceptor.
     */
    public void requestReadCalendarPermissions(final Runnable runnable) {
        PermissionUtils permissionUtils = PermissionUtils.with(this.fragment);
        permissionUtils.add("android.permission.READ_CALENDAR");
        permissionUtils.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_calendar_permissions_tip);
        permissionUtils.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    ToastUtils.show("被永久拒绝授权，请手动授予「访问日历」权限");
                    PermissionUtils.openSettings(BaseFeature.this.getContext(), list);
                    return;
                }
                ToastUtils.show("尝试获取「访问日历」权限失败");
            }

            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * The interceptor is built with the no-argument constructor, so, unlike its siblings, no
     * reason strings are passed to it.
     */
    public void requestReadMediaImagesPermissions(final Runnable runnable) {
        PermissionUtils permissionUtils = PermissionUtils.with(this.fragment);
        permissionUtils.add("android.permission.READ_MEDIA_IMAGES");
        permissionUtils.interceptor = new XXPermissionInterceptor();
        permissionUtils.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    ToastUtils.show("被永久拒绝授权，请手动授予「访问照片资源」权限");
                    PermissionUtils.openSettings(BaseFeature.this.getContext(), list);
                    return;
                }
                ToastUtils.show("尝试获取「访问照片资源」权限失败");
            }

            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Same shape as the image request, with video wording and a reason string for the interceptor.
     */
    public void requestReadMediaVideoPermissions(final Runnable runnable) {
        PermissionUtils permissionUtils = PermissionUtils.with(this.fragment);
        permissionUtils.add("android.permission.READ_MEDIA_VIDEO");
        permissionUtils.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_video_reason);
        permissionUtils.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    ToastUtils.show("被永久拒绝授权，请手动授予「访问视频资源」权限");
                    PermissionUtils.openSettings(BaseFeature.this.getContext(), list);
                    return;
                }
                ToastUtils.show("尝试获取「访问视频资源」权限失败");
            }

            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Binds the host; this must come before any fragment-backed call such as getContext, getStyle
     * or a permission request.
     */
    public void setFragment(DesignFragment hostFragment) {
        this.fragment = hostFragment;
    }

    /**
     * Toasts do not go through the fragment, so both overloads work before setFragment.
     */
    public void toast(int i) {
        ToastUtils.show(i);
    }

    public void toast(String str) {
        ToastUtils.show(str);
    }
}
