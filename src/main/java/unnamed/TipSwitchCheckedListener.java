/*
 * Forwards every checked-state change of a compound button to the static
 * MainFavoriteFragment.onTipSwitchChanged, passing the button and new state unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;

public final class TipSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MainFavoriteFragment.onTipSwitchChanged(buttonView, isChecked);
    }
}
