package unnamed;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * The view-chain steps of the view holders: each puts the view built last into the map under its
 * id and builds the next view of the layout, of the returned type.
 */
public final class ViewMapper {

    public static RVTextView putTextViewByView(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVTextView(context, id);
    }

    public static RVImageView registerImageView(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVImageView(context, id);
    }

    public static RVFrameLayout putFrameLayoutByView(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static RVRelativeLayout putRelativeLayoutByLayout(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVRelativeLayout(context, id);
    }

    public static RVLinearLayout putLinearLayout(HashMap map, Integer key, RVView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVLinearLayout(context, id);
    }

    // the same steps in the key-first form that the widgets call

    public static RVImageView putAndCreateImageView(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return registerImageView(map, key, view, context, id);
    }

    public static RVTextView putTextView(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return putTextViewByView(map, key, view, context, id);
    }

    public static RVTextView registerImageTextView(int key, HashMap map, RVView view, RemoteContext context, int id) {
        return putTextViewByView(map, key, view, context, id);
    }
}
