package unnamed;

import android.content.Context;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.jni.ValidVipCallback;

/**
 * Merged callbacks, told apart by kind. Kind 13: the VIP check refused, and the user is told.
 */
public final class SettingsCallbackRouter implements ValidVipCallback {
    public final int kind;
    public final Object target;

    public SettingsCallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInvalid() {
        if (kind == 13) {
            // For kind 13, target must be a Context. For other kinds, onInvalid does nothing.
            ToastUtils.show(((Context) target).getString(R.string.vip_feature_tip));
        }
    }
}
