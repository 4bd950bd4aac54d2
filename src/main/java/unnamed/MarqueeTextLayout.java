package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * A scrolling one-line text, built on its own so that a widget can add it into its marquee
 * container.
 */
public class MarqueeTextLayout extends RemoteContext {

    public final MarqueeTextViews views;

    public MarqueeTextLayout(WidgetResources resource) {
        super(resource, R.layout.comm_remoteviews_marquee_text);
        // Built after super has set up the layout; it takes this as its root.
        views = new MarqueeTextViews(this);
    }
}
