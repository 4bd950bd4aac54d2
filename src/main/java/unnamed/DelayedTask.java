package unnamed;

import com.jalnezo.comm.widget.sdk.WidgetAttachment;

/**
 * Binds the chosen widget to the system slot and finishes, once the closed dialog is gone.
 */
public final class DelayedTask implements Runnable {
    public final AppSettingsFragment owner;
    public final WidgetAttachment item;
    public final int systemWidgetId;

    public DelayedTask(AppSettingsFragment owner, WidgetAttachment item, int systemWidgetId) {
        this.owner = owner;
        this.item = item;
        this.systemWidgetId = systemWidgetId;
    }

    @Override
    public void run() {
        // Uses the owner, widget and slot fixed at construction, whatever has changed since.
        owner.bindWidgetAndFinish(item, systemWidgetId);
    }
}
