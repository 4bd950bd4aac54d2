/*
 * Receives an app-picking activity's result and routes it by kind to one of three feature views.
 * For the two multi-app pickers, a successful result's "apps" string list is logged and sent as
 * JSON under the pick_multiple_app style key; the check-in picker gets the raw result code and
 * Intent.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.check.in.feature.CheckInPickFeature;

import java.util.ArrayList;
import java.util.Arrays;

public final class AppPickResultCallback implements ResultCallback {
    /**
     * Chooses the branch: 0 expects an AppBoxSortFeatureView, 1 a CheckInPickFeature, any other
     * value a CommPickMultipleAppFeature; a mismatched feature throws ClassCastException.
     */
    public final int kind;
    public final AbsVBFeature feature;

    public AppPickResultCallback(AbsVBFeature feature, int kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public final void onActivityResult(Object result, Object data) {
        switch (this.kind) {
            case 0: {
                AppBoxSortFeatureView appBoxSortFeatureView = (AppBoxSortFeatureView) this.feature;
                Integer num = (Integer) result;
                Intent intent = (Intent) data;
                // -1 is Activity.RESULT_OK; a cancelled pick or a missing Intent returns without
                // touching the feature.
                if (num.intValue() == -1 && intent != null) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("apps");
                    if (stringArrayListExtra != null) {
                        Logger.info("pickApps=" + Arrays.toString(stringArrayListExtra.toArray()));
                    } else {
                        Logger.info("pickApps=null");
                    }
                    // Gson writes a null list as the text null, so a missing extra still sends a
                    // value.
                    appBoxSortFeatureView.notifyStyle("pick_multiple_app", new Gson().toJson(stringArrayListExtra));
                    return;
                }
                return;
            }
            case 1:
                ((CheckInPickFeature) this.feature).onPicked((Integer) result, (Intent) data);
                return;
            default: {
                CommPickMultipleAppFeature commPickMultipleAppFeature = (CommPickMultipleAppFeature) this.feature;
                Integer num = (Integer) result;
                Intent intent = (Intent) data;
                // Same flow as kind 0, with debug logging under its own tag.
                if (num.intValue() == -1 && intent != null) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("apps");
                    if (stringArrayListExtra != null) {
                        Logger.log(Log.DEBUG, "CommPickMultipleAppFeat", "pickApps=" + Arrays.toString(stringArrayListExtra.toArray()));
                    } else {
                        Logger.log(Log.DEBUG, "CommPickMultipleAppFeat", "pickApps=null");
                    }
                    commPickMultipleAppFeature.notifyStyle("pick_multiple_app", new Gson().toJson(stringArrayListExtra));
                    return;
                }
                return;
            }
        }
    }
}
