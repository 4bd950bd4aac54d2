package com.jalnezo.comm.widget.sdk;

import unnamed.WidgetStyle;

/**
 * A pin request kept by createWidgetToDesktop until the launcher reports the new widget id.
 */
public class WidgetCreatorData {
    /**
     * Plain Java fields: widgetId starts at 0, and serialId and style start null until they are
     * set.
     */
    public int widgetId;
    public String serialId;
    public WidgetStyle style;
}
