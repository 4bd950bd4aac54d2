/*
 * Builds a frame root and one title text for a remote layout. The title comes from a ViewMapper
 * call given the root and its id, and the context is kept for getContext.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class SingleTitleWidgetLayout implements ContextHolder {
    public final RemoteContext context;

    public final RVFrameLayout parentLayout;
    public final RVTextView itemTitle1;

    public SingleTitleWidgetLayout(RemoteContext context) {
        HashMap<Integer, RVView> viewMap;
        viewMap = new HashMap<>();
        this.context = context;

        this.parentLayout = new RVFrameLayout(context, R.id.parent_layout);
        this.itemTitle1 = ViewMapper.registerTextView(viewMap, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
        // The title ends the chain, so it is put into the map directly.
        viewMap.put(R.id.item_title1, this.itemTitle1);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
