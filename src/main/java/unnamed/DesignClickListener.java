/*
 * One click listener serves the design page and picks its effect from the action code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

/**
 * Collection of click events in DESIGN-PAGE
 */
public final class DesignClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    public final int action;

    public DesignClickListener(WidgetDesignActivity designActivity, int action) {
        this.action = action;
        this.activity = designActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 calls reportTool.bootPurchaseResult with true, then starts the intent that
            // ContextIntentFactory builds for the activity's context.
            case 0:
                activity.reportTool.bootPurchaseResult(true);
                activity.startActivity(ContextIntentFactory.createPurchaseIntent(activity.getContext()));
                break;
            // Any other code, not just 1, finishes the activity and removes its task.
            default:
                activity.finishAndRemoveTask();
        }
    }
}
