/*
 * Closes the dialog held by a DialogHolder when the bound view is clicked; the holder's dialog
 * field is read at click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.DialogHolder;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogHolder host;

    public DismissClickListener(DialogHolder dialogHolder) {
        this.host = dialogHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.dialog.dismiss();
    }
}
