/*
 * Handles a click on the design screen in one of two ways chosen by kind. Kind 0 starts
 * LoginActivity from the activity. Any other value requests portrait orientation, so kind 1 or 2
 * both do that.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;

/** The design screen's toggles: kind 0 opens the login screen, kind 1 leaves full screen (back to portrait). */
public final class ToggleClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    public final int kind;

    public ToggleClickListener(WidgetDesignActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
