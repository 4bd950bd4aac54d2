/*
 * Decides whether storage read access is granted, choosing which permission to check from both the
 * running platform level and the app's target SDK.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class PermissionChecker extends PermissionBase {


    public PermissionChecker(int mode) {
        super(mode);
    }


    public boolean checkManageStorage(Context context, String permission) {

        throw null;
    }


    /**
     * 检查存储权限是否已授予
     * 请在 {@link Build.VERSION_CODES#M} 及更高的版本使用
     * @param context 上下文
     * @return true 权限已授予
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean hasStoragePermission(final Context context) {

        // Both the device and the app's target must be Tiramisu or later; a Tiramisu device
        // running an app that targets R falls through to the next branch and checks
        // READ_EXTERNAL_STORAGE.
        if (BuildVersions.isAtLeastTiramisu() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {

            // The || short-circuits, so checkManageStorage is consulted only when the media-images
            // permission is not granted.
            return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || checkManageStorage(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }

        if (BuildVersions.isAtLeastR() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {

            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || checkManageStorage(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }

        // Reached only when the device or the target SDK is below R.
        return ArrayUtils2.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
