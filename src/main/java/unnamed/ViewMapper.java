/*
 * Steps that build a remote-view tree one node at a time. Each stores the view it is handed in the
 * caller's map under the given key, then returns a new wrapper of its own type for the context and
 * resource id, which the caller passes to the next step. The map therefore lags one step behind
 * the chain, and none of these methods stores the wrapper returned by the last step. A repeated
 * key keeps only the later view.
 */
package unnamed;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The view-chain steps of the view holders: each puts the view built last into the map under its
 * id and builds the next view of the layout, of the returned type.
 */
public final class ViewMapper {

    /**
     * The raw map takes any value, so getting a view back as its own class needs a cast. Example:
     * putTextViewByView(map, 1, frame, ctx, idA) stores frame under 1 and returns a text view for
     * idA, which the next step stores under its own key.
     */
    public static RVTextView putTextViewByView(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        // A fresh wrapper on every call; nothing looks up one already made for the same id.
        return new RVTextView(context, id);
    }

    /**
     * Same store-then-create step, ending in an image view for id.
     */
    public static RVImageView registerImageView(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    /**
     * Same step, ending in a frame layout.
     */
    public static RVFrameLayout putFrameLayoutByView(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    /**
     * Same step, ending in a relative layout for id.
     */
    public static RVRelativeLayout putRelativeLayoutByLayout(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    /**
     * Same step, ending in a linear layout.
     */
    public static RVLinearLayout putLinearLayout(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVLinearLayout(context, id);
    }

    // the same steps in the key-first form that the widgets call

    public static RVImageView putAndCreateImageView(int key, HashMap map, RVView view, RemoteContext context, int id) {
        // The int key is boxed to Integer when passed on, so the entry is equal to one stored by
        // the Integer-key steps.
        return registerImageView(map, key, view, context, id);
    }

    /**
     * Behaves exactly like the int-key putAndCreateImageView: one map entry, one new RVImageView.
     */
    public static RVImageView initRemoteViews(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return registerImageView(map, key, view, context, id);
    }

    /**
     * Overloads putTextView(Map, Integer, ...) below; Java picks by argument order, and both store
     * the view and return a new RVTextView.
     */
    public static RVTextView putTextView(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return putTextViewByView(map, key, view, context, id);
    }

    /**
     * Ends in an RVTextView, through putTextViewByView.
     */
    public static RVTextView registerImageTextView(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return putTextViewByView(map, key, view, context, id);
    }

    // the steps of the calendar, time and list holders, under the names they call

    public static RVRelativeLayout putRelativeLayoutByFrame(Map map, Integer key, RVView view, RemoteContext context, int id) {
        // Map-typed steps write into whatever Map is passed; store order is kept only if that map
        // keeps insertion order.
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    public static RVRelativeLayout putAndCreateRelativeLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    public static RVRelativeLayout putRelativeLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    /**
     * Overloads the int-key putAndCreateImageView above; a call with the map first lands here and
     * stores directly.
     */
    public static RVImageView putAndCreateImageView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    public static RVImageView putImageViewByView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    public static RVImageView putAndCreateImageViewByKey(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    public static RVImageView putImageViewByLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    public static RVImageView putImageViewByRelative(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    /**
     * The frame-layout steps from here to putFrameLayoutFromLinear differ only in name.
     */
    public static RVFrameLayout putFrameLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static RVFrameLayout putFrameLayoutByTextView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static RVFrameLayout putAndCreateFrameLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static RVFrameLayout putFrameLayoutByText(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static RVFrameLayout putFrameLayoutFromRelative(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static RVFrameLayout putFrameLayoutFromLinear(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    /**
     * The text-view steps through putFrameAndCreateTextView are identical apart from name.
     */
    public static RVTextView registerTextView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVTextView(context, id);
    }

    public static RVTextView putAndCreateTextView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVTextView(context, id);
    }

    public static RVTextView putTextView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVTextView(context, id);
    }

    public static RVTextView putFrameAndCreateTextView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVTextView(context, id);
    }

    /**
     * Both linear-layout steps here store the view and return a new RVLinearLayout, whatever kind
     * of view was stored.
     */
    public static RVLinearLayout registerImageLinearLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVLinearLayout(context, id);
    }

    public static RVLinearLayout registerTextLinearLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVLinearLayout(context, id);
    }

    /**
     * Key-first shorthand for putTextViewByView.
     */
    public static RVTextView putTextViewAt(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return putTextViewByView(map, key, view, context, id);
    }

    /**
     * Key-first shorthand for putFrameLayoutByView.
     */
    public static RVFrameLayout putFrameLayoutAt(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return putFrameLayoutByView(map, key, view, context, id);
    }

    public static RVRelativeLayout putRelativeLayoutByParent(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    /**
     * Routes through registerImageLinearLayout, so it behaves just as registerTextLinearLayout
     * does.
     */
    public static RVLinearLayout putAndCreateImageLinearLayoutByView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        return registerImageLinearLayout(map, key, view, context, id);
    }

    /**
     * Also goes through registerImageLinearLayout: stores the view and returns a new linear
     * layout.
     */
    public static RVLinearLayout putLinearLayoutByFrame(Map map, Integer key, RVView view, RemoteContext context, int id) {
        return registerImageLinearLayout(map, key, view, context, id);
    }

    /**
     * Delegates to putFrameLayoutFromLinear; the result is a frame layout.
     */
    public static RVFrameLayout putFrameLayoutByLinear(Map map, Integer key, RVView view, RemoteContext context, int id) {
        return putFrameLayoutFromLinear(map, key, view, context, id);
    }

    /**
     * Delegates to putFrameLayoutFromRelative, another plain store-and-create step.
     */
    public static RVFrameLayout putFrameLayoutByRelative(Map map, Integer key, RVView view, RemoteContext context, int id) {
        return putFrameLayoutFromRelative(map, key, view, context, id);
    }

    /**
     * Returns an RVFrameLayout, not a text view, through putFrameLayoutByTextView.
     */
    public static RVFrameLayout putTextLayoutByTextView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        return putFrameLayoutByTextView(map, key, view, context, id);
    }

    /**
     * Store-then-create ending in a text view, written out rather than delegated.
     */
    public static RVTextView putTextViewByLayout(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVTextView(context, id);
    }

    /**
     * Same step, ending in a relative layout.
     */
    public static RVRelativeLayout putRelativeLayoutByView(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    /**
     * Last variant: stores the view and returns a new image view for id.
     */
    public static RVImageView putImageViewByText(Map map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }
}
