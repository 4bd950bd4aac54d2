package com.jalnezo.comm.widget.global.app.bean;

/**
 * An event that the remote config announces on the profile tab.
 */
public class NewsEventBean {
    private String title;
    private String subTitle;
    /**
     * viewUrl is the address the event opens, as the remote config gives it.
     */
    private String viewUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getViewUrl() {
        return viewUrl;
    }
}
