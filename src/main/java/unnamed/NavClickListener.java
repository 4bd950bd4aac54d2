/*
 * Handles the design screen's two navigation buttons with one class: the activity and the kind set
 * at construction decide what a click does, so the listener holds no other state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/** The design screen's navigation: kind 0 opens the purchase screen from the first-purchase tip, kind 1 goes back. */
public final class NavClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    public final int kind;

    public NavClickListener(WidgetDesignActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind other than 0 takes the finish branch, not only kind 1.
        if (kind == 0) {
            activity.reportTool.bootPurchaseResult(true);
            // The purchase screen's class comes from AppWidgetCenter's component adapter at click
            // time, and the purchase result is reported before that screen starts.
            activity.startActivity(new Intent(activity, AppWidgetCenter.get().getComponentAdapter().getPurchaseActivity()));
        } else {
            activity.finish();
        }
    }
}
