/*
 * Runnable that shows a toast of the authorized string resource each time it runs.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;

public final class ToastRunnable implements Runnable {

    public final int mode;

    public ToastRunnable(int id) {

        this.mode = id;
    }


    @Override
    public void run() {

        // Mode 0, mode 1 and any other value all show the same string, so the mode never changes
        // the output.
        switch (mode) {

            default:
            case 0:
                ToastUtils.show(R.string.authorized);
                break;

            case 1:
                ToastUtils.show(R.string.authorized);
                break;
        }
    }
}
