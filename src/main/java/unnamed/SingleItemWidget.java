/*
 * Builds the smallest item widget: a linear parent layout holding one title text view, both bound
 * to one RemoteContext.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class SingleItemWidget implements ContextHolder {

    public final RemoteContext context;

    public final RVLinearLayout parentLayout;

    public final RVTextView titleView;

    public SingleItemWidget(RemoteContext context) {
        HashMap map = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVLinearLayout(context, R.id.parent_layout);
        this.titleView = ViewMapper.putTextView(map, R.id.parent_layout, this.parentLayout, context, R.id.item_title1);
        // The title is the last and only link after the parent, so it is put into the map
        // directly.
        map.put(R.id.item_title1, this.titleView);
    }

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
