/*
 * Shows the owner's loading dialog, building it non-cancelable on first use, and queues message 1
 * on the owner's handler ten seconds later.
 */
package unnamed;

public final class ProgressDelayRunnable implements Runnable {
    public final ProgressController owner;

    public ProgressDelayRunnable(ProgressController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        ProgressController controller = this.owner;
        if (controller.dialog == null) {
            controller.dialog = controller.new LoadingDialog(controller.context);
            controller.dialog.setCancelable(false);
        }
        try {
            // The delayed message is queued only when the dialog was hidden, so running again
            // while it shows adds no second one.
            if (!controller.dialog.isShowing()) {
                controller.dialog.show();
                controller.handler.sendEmptyMessageDelayed(1, 10000L);
            }
        } catch (Exception e) {
            // Exceptions from isShowing or show are logged and swallowed, so run never throws to
            // its poster.
            AssetReader.logError(e);
        }
    }
}
