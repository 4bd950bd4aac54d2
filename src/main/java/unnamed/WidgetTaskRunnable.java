package unnamed;

import androidx.activity.FullyDrawnReporter;

import com.launchdarkly.eventsource.ReadyState;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

public final class WidgetTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WidgetTaskRunnable(int i, Object o) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void run() {
        // The kind picks both the action and the cast of target; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                AppWidgetCenter.deleteWidgetFileNow((File) target);
                break;
            case 1:
                BannerViewPager me4 = (BannerViewPager) target;
                // Only dereferences target, so a null target throws NullPointerException here.
                me4.getClass();
                break;
            case 2:
                CommVideoFeature me = (CommVideoFeature) target;
                File dir = new File(me.getSuperFragment().widget.getWidgetFilesDir(), "video");
                // The video directory must exist before the selector writes the chosen file into
                // it.
                if (!dir.exists()) { dir.mkdirs(); }
                me.baseVideoSelectorModel().forResult(new VideoSelectCallback(dir));
                break;
            case 3:
                final com.launchdarkly.eventsource.u370 es = (com.launchdarkly.eventsource.u370) target;
                final AtomicLong eventId = new AtomicLong();
                try {
                    int retryDelay = 0;
                    // Loops until the thread is interrupted or the state becomes SHUTDOWN; the
                    // first pass only sets the delay to 1 and skips the Ͳ call.
                    while (!Thread.currentThread().isInterrupted() && es.ϩ.get() != ReadyState.SHUTDOWN) {
                        if (retryDelay == 0)
                            retryDelay++;
                        else
                            retryDelay = es.Ͳ(retryDelay, eventId.get());
                        es.ͷ(eventId);
                    }
                } catch (RejectedExecutionException ignored) {
                    // A rejected submission ends the loop; the field is cleared and the exception
                    // only logged.
                    es.ϫ = null;
                    es.ͱ.ͷ("Rejected execution exception ignored: {}", ignored);
                }
                break;
            case 4:
                FullyDrawnReporter.Ͱ((FullyDrawnReporter) target);
                break;
            default:
                LyricsViewModel.runLoadCategory((LyricsViewModel) target);
                break;
        }
    }
}
