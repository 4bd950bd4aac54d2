/*
 * Passes each check change of a MaterialButtonToggleGroup to MiniAppActivity.selectTabById, with
 * the button id and whether it became checked or unchecked. The activity given at construction is
 * used to choose the pager page.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;

/** The WeChat / Alipay toggle of the mini-app screen turns the pager. */
public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final MiniAppActivity activity;

    public ToggleCheckListener(MiniAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        MiniAppActivity.selectTabById(activity, checkedId, isChecked);
    }
}
