/*
 * Ends the host fragment's activity and removes its task when a dialog closes. If the fragment is
 * no longer attached, getActivity is null and nothing happens.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 待办详情关闭后结束承载它的 Activity
 */
public final class TodoDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseWidgetDialogFragment host;

    public TodoDialogDismissListener(BaseWidgetDialogFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (host.getActivity() != null) {
            host.getActivity().finishAndRemoveTask();
        }
    }
}
