/*
 * Dismiss listener whose type picks the reaction: type 0 hands the dialog to the ranking
 * fragment's static dismiss handler, and any other type finishes the owner's activity and removes
 * its task.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.widget.interesting.fragment.MuYuProvinceRankingFragment;

public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final BaseWidgetDialogFragment owner;
    public final int type;

    public DismissActionListener(BaseWidgetDialogFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // owner is cast in each case, so its class must match type or the cast throws.
        switch (type) {
            case 0: MuYuProvinceRankingFragment.handleDismiss((MuYuProvinceRankingFragment) owner, dialog); break;
            default: ((AmplitudeFragment) owner).getActivity().finishAndRemoveTask(); break;
        }
    }
}
