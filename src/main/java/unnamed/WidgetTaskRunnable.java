package unnamed;

import androidx.activity.FullyDrawnReporter;

import com.launchdarkly.eventsource.EventSource;
import com.jalnezo.comm.widget.global.extend.VideoSelectCallback;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;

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
                AssetReader.deleteRecursively((File) target);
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
                // The event source's stream loop: it connects, reads and reconnects with backoff
                // until the source is closed; the library runs it on its own executor.
                ((EventSource) target).start();
                break;
            case 4:
                // Reports the activity fully drawn and tells the listeners.
                ((FullyDrawnReporter) target).fullyDrawnReported();
                break;
            default:
                ((LyricsViewModel) target).runLoadCategory();
                break;
        }
    }
}
