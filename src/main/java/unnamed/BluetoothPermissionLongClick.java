/*
 * Long-press handler that requests the BLUETOOTH_CONNECT runtime permission, using the context of
 * the feature it was built with.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;

public final class BluetoothPermissionLongClick implements View.OnLongClickListener {
    public final CommBluetoothPermissionFeature feature;

    public BluetoothPermissionLongClick(CommBluetoothPermissionFeature commBluetoothPermissionFeature) {
        this.feature = commBluetoothPermissionFeature;
    }

    @Override
    public final boolean onLongClick(View view) {
        PermissionUtils.request(this.feature.getContext(), java.util.Arrays.asList("android.permission.BLUETOOTH_CONNECT"));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
