/*
 * Turns each checked-state change of a switch or checkbox into a style update: the new boolean
 * goes to the feature view under the app_box_show_title key.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.widget.app.box.feature.AppBoxShowTitleFeatureView;

public final class AppBoxShowTitleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppBoxShowTitleFeatureView feature;

    public AppBoxShowTitleListener(AppBoxShowTitleFeatureView feature) {
        this.feature = feature;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.feature.notifyStyle("app_box_show_title", Boolean.valueOf(isChecked));
    }
}
