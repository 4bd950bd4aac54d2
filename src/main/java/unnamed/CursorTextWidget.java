/*
 * Holds the two wrappers of a small layout, a frame layout and one text view, tied to the
 * RemoteContext passed in. The frame is built directly and handed with its id to
 * ViewMapper.registerTextView to get the text view, which is then put into the local map under its
 * own id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CursorTextWidget implements ContextHolder {

    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVFrameLayout parentLayout; // parent_layout
    public final RVTextView cmdCursorTv; // cmd_cursor_tv

    public CursorTextWidget(RemoteContext context) {
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVFrameLayout(context, R.id.parent_layout);
        cmdCursorTv = ViewMapper.registerTextView(parsed, R.id.parent_layout, parentLayout, context, R.id.cmd_cursor_tv);
        parsed.put(R.id.cmd_cursor_tv, cmdCursorTv);

    }
}
