package unnamed;

import android.app.Activity;

import java.util.List;

/** Stands around a permission request, e.g. to explain it first. */
public interface PermissionInterceptor {
    /**
     * PermissionUtils.request hands the request over here instead of asking itself. Nothing is
     * asked until the implementation does.
     */
    void launchPermissionRequest(Activity activity, List<String> allPermissions, PermissionCallback callback);

    void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, PermissionCallback callback);
}
