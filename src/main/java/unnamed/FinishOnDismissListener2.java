/*
 * Closes the preview fragment's activity and removes its task whenever the attached dialog is
 * dismissed, however it was closed.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnDismissListener2 implements DialogInterface.OnDismissListener {
    public final WidgetPreviewFragment option;

    public FinishOnDismissListener2(WidgetPreviewFragment option) {
        this.option = option;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        option.getActivity().finishAndRemoveTask();
    }

}
