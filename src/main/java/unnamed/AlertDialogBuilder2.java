/*
 * Final subclass of the AppCompat alert dialog builder, adding no behaviour.
 */
package unnamed;

import android.content.Context;

public final class AlertDialogBuilder2 extends androidx.appcompat.app.AlertDialog.Builder {
    public AlertDialogBuilder2(Context context) {
        super(context);
    }
}
