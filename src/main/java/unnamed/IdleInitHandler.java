package unnamed;

import android.os.MessageQueue;

import com.example.raccoon.dialogwidget.app.App;

/**
 * Runs once, the first time the main thread is idle after start: the account is refreshed if a day
 * has passed since the last refresh.
 */
public final class IdleInitHandler implements MessageQueue.IdleHandler {
    public final App app;

    public IdleInitHandler(App app) {
        this.app = app;
    }

    @Override
    public final boolean queueIdle() {
        app.refreshAccountIfDue();
        return false;
    }
}
