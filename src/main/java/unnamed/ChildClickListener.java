/*
 * Toggles one app's package name in the hosting MultipleAppActivity's selectedPackages and ticks
 * the row's box to match.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;

/** A tap on an app row of the multiple-app picker ticks or unticks it. */
public final class ChildClickListener implements View.OnClickListener {
    public final MultipleAppActivity.AppGroupAdapter adapter;
    public final CheckBox checkBox;
    public final MultipleAppActivity.AppItem app;
    public final int groupPosition;
    public final int childPosition;

    public ChildClickListener(MultipleAppActivity.AppGroupAdapter adapter, CheckBox checkBox,
                              MultipleAppActivity.AppItem app, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.app = app;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        android.content.Context context = v.getContext();
        // Unwraps ContextWrapper layers until the activity is reached, since the view's context
        // may be a wrapper around it.
        while (!(context instanceof MultipleAppActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        java.util.ArrayList<String> selected = ((MultipleAppActivity) context).selectedPackages;
        // The list decides the state, not the box: a package that is already present is removed
        // and unticked; otherwise it is added once and ticked.
        if (selected.remove(app.packageName)) {
            checkBox.setChecked(false);
        } else {
            selected.add(app.packageName);
            checkBox.setChecked(true);
        }
    }
}
