package unnamed;

import com.jalnezo.comm.widget.sdk.SDKWidget;

/**
 * A widget as the app's lists show it: its class, and how many of the discover grid's six spans
 * its card takes.
 */
public interface WidgetEnumInterface {
    Class<? extends SDKWidget> getWidgetClass();

    /**
     * Counted out of six: 6 fills a row, 3 half of it.
     */
    int getDiscoverSpanSize();
}
