package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one background thread that renders widget previews for the app's lists. */
public final class PreviewExecutors {
    public static final PreviewExecutors instance = new PreviewExecutors();
    /**
     * One thread, so previews render one at a time in submit order. A daemon thread never keeps
     * the process alive.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "widget-preview");
        thread.setDaemon(true);
        return thread;
    });
}
