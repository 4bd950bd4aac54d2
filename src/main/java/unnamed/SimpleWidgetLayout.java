/*
 * Keeps a context and a single linear root layout for the parent_layout id. The root is recorded
 * in a local map keyed by resource id, and getContext returns the given context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;

import java.util.HashMap;

public final class SimpleWidgetLayout implements ContextHolder {
    public final RemoteContext context;

    public final RVLinearLayout parentLayout;

    public SimpleWidgetLayout(RemoteContext context) {
        HashMap<Integer, RVView> viewMap;
        viewMap = new HashMap<>();
        this.context = context;

        this.parentLayout = new RVLinearLayout(context, R.id.parent_layout);
        viewMap.put(R.id.parent_layout, this.parentLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
