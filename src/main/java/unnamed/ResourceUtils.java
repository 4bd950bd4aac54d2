/*
 * Holds static helpers and two callbacks. The helpers record a view in a map and build the next
 * remote view, append a number and a suffix to a builder, and close or release a resource by its
 * runtime type. Instances act as a dialog button listener that dismisses its dialog, and as a
 * map-entry consumer that hands each widget attachment to the screen-off closure.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.jalnezo.comm.widget.sdk.AppWidgetCenterInvokeScreenOffClosure;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

public final class ResourceUtils implements BiConsumer<String, WidgetAttachment>, CommAlertDialog.ButtonClickListener {
    public final int kind;

    public ResourceUtils(int i) {
        this.kind = i;
    }

    /**
     * Stores the passed-in layout under key, then returns a fresh image view; the map gets the
     * layout, not the returned view.
     */
    public static RVImageView putAndCreateImageView(HashMap map, Integer key, RVFrameLayout layout, RemoteContext context, int i) {
        map.put(key, layout);
        return new RVImageView(context, i);
    }

    public static RVRelativeLayout putAndCreateRelativeLayout(HashMap map, Integer key, RVTextView view, RemoteContext context, int i) {
        map.put(key, view);
        return new RVRelativeLayout(context, i);
    }

    public static RVTextView putAndCreateTextView(HashMap map, Integer key, RVImageView view, RemoteContext context, int i) {
        map.put(key, view);
        return new RVTextView(context, i);
    }

    /**
     * The number goes before the string: a builder holding "id=" with s "px" and l 12 returns
     * "id=12px", and the builder keeps the appended text.
     */
    public static String appendAndBuild(StringBuilder builder, String s, long l) {
        builder.append(l);
        builder.append(s);
        return builder.toString();
    }

    /**
     * Chooses the release step by runtime type; any other value, null included, throws
     * IllegalArgumentException.
     */
    public static void closeResource (Object value) throws Exception {
        if (value instanceof AutoCloseable) {
            ((AutoCloseable) value).close();
        } else if (value instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) value;
            // The shared common pool is left running, since shutting it down has no effect.
            if (es == ForkJoinPool.commonPool()) {
                return;
            }
            boolean terminated = es.isTerminated();
            if (!terminated) {
                es.shutdown();
                boolean interrupted = false;
                // Waits in day-long slices until the executor terminates; the first interrupt
                // escalates to shutdownNow, later ones are absorbed, and the interrupt flag is
                // restored once the wait ends.
                while (!terminated) {
                    try {
                        terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException iE) {
                        if (!interrupted) {
                            es.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) { Thread.currentThread().interrupt(); }
            }
        } else if (value instanceof TypedArray) {
            ((TypedArray) value).recycle();
        } else if (value instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) value).release();
        } else if (value instanceof MediaDrm) {
            ((MediaDrm) value).release();
        } else {
            throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Each of these dialogs' cancel buttons (hot words 6, lyrics 7, favourites 8, RSS 10, weather
        // and the rest) closes its dialog.
        dialog.dismiss();
    }

    @Override
    public void accept(String key, WidgetAttachment value) {
        // Each running widget is told the screen went off, as AppWidgetCenter's screen-off step.
        AppWidgetCenterInvokeScreenOffClosure.INSTANCE.invoke(value);
    }
}
