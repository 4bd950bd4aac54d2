/*
 * Runs one single-target task chosen by kind: 0 releases a design widget attachment, 1 refreshes
 * the Bluetooth permission feature's style, 2 starts picking a single picture, and any other kind
 * writes the profile installer's profile for a Context.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;

public final class MiscTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MiscTaskRunnable(int i, Object ob) {
        this.kind = i;
        this.target = ob;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AppWidgetCenter.releaseDesignWidget((WidgetAttachment) target);
                break;
            case 1:
                ((CommBluetoothPermissionFeature) target).notifyStyle();
                break;
            case 2:
                ((MIUINewImageFeature) target).pickSinglePicture();
                break;
            default:
                // Every kind above 2 reaches here, so target must then be a Context.
                Context context = (Context) target;
                // Writes the app's startup profile.
                androidx.profileinstaller.ProfileInstaller.writeProfile(context);
                break;
        }
    }
}
