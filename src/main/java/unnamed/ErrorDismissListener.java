/*
 * Dismiss listener that ends the screen behind a dialog, chosen by kind. Kind 0 and any kind other
 * than 1 or 2 finish a fragment's hosting activity. Kind 1 finishes and removes the task, and kind
 * 2 hands off to TimeListEditFragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;

public final class ErrorDismissListener implements DialogInterface.OnDismissListener {

  public final int kind;
  public final Object target;

  public ErrorDismissListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (kind) {
      case 0:
        FragmentHost context = (FragmentHost) target;
        context.getActivity().finish();
        break;
      case 1:
        ((ShortcutForceRefreshActivity) target).finishAndRemoveTask();
        break;
      case 2:
        TimeListEditFragment.finishOnDismiss(((TimeListEditFragment) target), dialogInterface);
        break;
      default:
        ((AddTodoDialogFragment) target).getActivity().finish();
        break;
    }
  }
}
