package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of the check-in edit call: the item and its new title, subtitle and emoji.
 */
public class CheckInEditV2Req {
    public final String itemId;
    public final String title;
    public final String subTitle;
    public final String emoji;

    /**
     * itemId picks the check-in to change; the fields are final, so each edit builds a new body.
     */
    public CheckInEditV2Req(String itemId, String title, String subTitle, String emoji) {
        this.itemId = itemId;
        this.title = title;
        this.subTitle = subTitle;
        this.emoji = emoji;
    }
}
