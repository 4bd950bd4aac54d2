package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * A long press on a permission entry opens the system page for it: kind 0 usage access, kind 1
 * notification access.
 */
public final class LongClickRouter implements View.OnLongClickListener {
    public final BaseFeature feature;
    public final int kind;

    public LongClickRouter(BaseFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        // Any kind other than 0 opens notification access.
        String action = kind == 0 ? Settings.ACTION_USAGE_ACCESS_SETTINGS
                : Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
        // NEW_TASK is needed because the feature's context may not be an activity.
        Intent intent = new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        feature.getContext().startActivity(intent);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
