/*
 * Holds one view chosen by viewType: 1 gives an image view for progress_bg_img, and any other
 * value gives a text view for tips_tv. content is typed as RVView, so callers must cast it
 * according to viewType.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class DualViewWidget implements ContextHolder {
    public final RemoteContext context;

    public final RVView content;

    public final int viewType;

    public DualViewWidget(RemoteContext context, final int viewType) {
        this.viewType = viewType;
        // Java requires both final fields to be set on every path, so each branch assigns context
        // and content itself.
        switch (viewType) {
            case 1: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                content = new RVImageView(context, R.id.progress_bg_img);
                viewMap.put(R.id.progress_bg_img, (RVImageView) content);
                break;
            }
            default: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                content = new RVTextView(context, R.id.tips_tv);
                viewMap.put(R.id.tips_tv, (RVTextView) content);
                break;
            }
        }
    }

    @Override
    public RemoteContext getContext() {
        // Every branch returns the same field, so viewType does not change the result.
        switch (viewType) {
            case 1: {
                return context;
            }
            case 0: {
                return context;
            }
        }

        return context;
    }
}
