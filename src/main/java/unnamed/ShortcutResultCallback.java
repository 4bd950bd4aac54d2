package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.todo.feature.TodoSortFeature;

import java.util.HashMap;

/** Routes activity results to the feature handler chosen by {@code kind}. */
public final class ShortcutResultCallback implements ResultCallback {
    /**
     * Set once; target's type depends on kind.
     */
    public final int kind; public final Object target;

    public ShortcutResultCallback(int kind, Object target) {
        this.kind = kind; this.target = target;
    }
    @Override
    public final void onActivityResult(Object code, Object data) {
        switch (kind) {
        case 0: {
            int resultCode = (Integer) code;
            Intent resultData = (Intent) data;
            AbsCommLaunchFeature host = (AbsCommLaunchFeature) target;
            // Only the result code is checked here; the extras are read from the returned intent.
            if (resultCode == android.app.Activity.RESULT_OK) {
                String pkg = resultData.getStringExtra("pkg");
                String shortcutId = resultData.getStringExtra("shortcutId");
                HashMap<String, Object> updates = new HashMap<>();
                updates.put(host.getStyleKey(), MessageBuilder.concat("appShortcut://", pkg, "/", shortcutId));
                host.notifyStyle(updates);
            }
            return;
        }
        case 1: { BaseFeature feature = (QuickAppLaunchAppFeature) target;
            int resultCode = (Integer) code;
            Intent resultData = (Intent) data;
            // Saves "pkg" as "launch_app_package_name" only for RESULT_OK with non-null data.
            if (resultCode == android.app.Activity.RESULT_OK && resultData != null) {
                feature.notifyStyle("launch_app_package_name", resultData.getStringExtra("pkg"));
            }
            return; }
        default: { BaseFeature feature = (TodoSortFeature) target;
            Integer resultCode = (Integer) code;
            Intent resultData = (Intent) data;
            // Runs whatever the result code was; resultCode and resultData are not read.
            feature.notifyStyle(null);
            return; }
        }
    }
}
