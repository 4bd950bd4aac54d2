package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of the check-in add call: the creation time, title, subtitle and emoji.
 */
public class CheckInAddV2Req {
    public final long date;
    public final String title;
    public final String subTitle;
    public final String emoji;

    /**
     * All fields are final, so a request is fixed once built and each new check-in needs a new
     * body.
     */
    public CheckInAddV2Req(long date, String title, String subTitle, String emoji) {
        this.date = date;
        this.title = title;
        this.subTitle = subTitle;
        this.emoji = emoji;
    }
}
