package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of the marquee text layout (comm_remoteviews_marquee_text): its root is the one
 * scrolling text, which the widgets name textView, marqueeTv or text.
 */
public final class MarqueeTextViews implements ContextHolder {
    public final RemoteContext root;
    public final RVTextView textView;
    public final RVTextView marqueeTv;
    public final RVTextView text;

    public MarqueeTextViews(RemoteContext root) {
        this.root = root;
        textView = new RVTextView(root, R.id.marquee_tv);
        // All three names hold the same object, so text set through any of them lands on the one
        // view.
        marqueeTv = textView;
        text = textView;
    }

    @Override
    public RemoteContext getContext() {
        return root;
    }
}
