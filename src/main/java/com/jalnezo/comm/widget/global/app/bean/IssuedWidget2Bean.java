package com.jalnezo.comm.widget.global.app.bean;

/**
 * A newest widget that the remote config lists on the discover tab.
 */
public class IssuedWidget2Bean {
    private int widgetId;
    private String widgetName;
    private String previewImg;
    /** A SpanSize name, the card's size in the grid. */
    private String sizeEnumName;

    /**
     * A widgetId missing from the config is read as 0.
     */
    public int getWidgetId() {
        return widgetId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    /**
     * Must be a SpanSize constant's name for the grid to size the card.
     */
    public String getSizeEnumName() {
        return sizeEnumName;
    }
}
