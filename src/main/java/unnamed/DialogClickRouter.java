/*
 * Collects unrelated static helpers that keep no state of their own; only setIntentClickListener
 * calls another of them, setEmptyClickIntent. The register methods store a given view in a
 * caller-owned map first and then create a new remote-view wrapper for a host and view id, so the
 * map keeps the entry even if construction throws. The string helpers join text with
 * StringBuilder, and closeResource releases a resource according to its runtime type.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.nlf.calendar.FotoFestival;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Static helpers that build views and strings for the widgets; the dialog click and persist
 * dispatcher part is DialogClickAction.
 */
public final class DialogClickRouter {
    /**
     * Computes (a * b + c) * d in int arithmetic, so overflow wraps silently; for example (2, 3,
     * 4, 5) gives (6 + 4) * 5 = 50.
     */
    public static int multiplyAddMultiply(int a, int b, int c, int d) {
        return (a * b + c) * d;
    }

    /**
     * The map is raw, so any key and value types are accepted; the layout is stored before the
     * image view is created for host and viewId.
     */
    public static RVImageView registerImageView(Map map, Integer key, RVView layout, RemoteContext host, int viewId) {
        map.put(key, layout);
        return new RVImageView(host, viewId);
    }

    /**
     * Same put-then-create order as registerImageView, but the new wrapper is a linear layout.
     */
    public static RVLinearLayout registerImageLinearLayout(Map map, Integer key, RVView view, RemoteContext host, int viewId) {
        map.put(key, view);
        return new RVLinearLayout(host, viewId);
    }

    public static RVLinearLayout registerTextLinearLayout(Map map, Integer key, RVView view, RemoteContext host, int viewId) {
        map.put(key, view);
        return new RVLinearLayout(host, viewId);
    }

    /**
     * The int key is autoboxed to Integer before it is stored.
     */
    public static RVTextView registerImageTextView(int key, Map map, RVView view, RemoteContext host, int viewId) {
        map.put(key, view);
        return new RVTextView(host, viewId);
    }

    /**
     * A null prefix makes the StringBuilder constructor throw NullPointerException; the fragment
     * is appended through its toString, or as "null".
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps both strings after the call; the
     * returned string is its whole content, including any earlier text.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The stored list is a fixed-size view backed by items, so later writes to the array show
     * through it. The returned list is immutable and holds count references to the same item;
     * count 0 gives an empty list and a negative count throws IllegalArgumentException.
     */
    public static List putFestivalsAndRepeat(FotoFestival[] items, Map map, String key, int count, FotoFestival item) {
        map.put(key, Arrays.asList(items));
        return Collections.nCopies(count, item);
    }

    /**
     * The exception object is built and returned only if FlowKt.noImpl returns normally.
     */
    public static KotlinNothingValueException noImplFlow() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * The intent has no action, component, data or extras.
     */
    public static void setEmptyClickIntent(RVImageView view) {
        view.setOnClickListener(new Intent());
    }

    public static void setIntentClickListener(RVImageView view) {
        setEmptyClickIntent(view);
    }

    /**
     * A non-null argument always matches the first AutoCloseable test and is closed there; null
     * matches none of the type tests and ends in IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            ((AutoCloseable) closeable).close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    // Waits in one-day slices until the executor reports termination; only the
                    // first interrupt calls shutdownNow, and the interrupt status is restored
                    // after the loop ends.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (!(closeable instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) closeable).release();
    }

    public static void logError(String prefix, Exception e, String tag) {
        // The message is the prefix followed by the exception's toString (class name and message);
        // the throwable itself is not passed to Log.e, so no stack trace is logged.
        Log.e(tag, new StringBuilder(prefix).append(e).toString());
    }

    /** The builder with s and then end appended, as a string. */
    public static String appendAndBuild(StringBuilder builder, String s, String end) {
        // The caller's builder is changed in place and keeps both appends.
        return builder.append(s).append(end).toString();
    }
}
