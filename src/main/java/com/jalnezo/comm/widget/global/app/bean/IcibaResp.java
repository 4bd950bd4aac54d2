/*
 * Holds the daily sentence answer as read-only text values, which only reflection can set because
 * there are no setters or constructor.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The daily sentence, with its translation (note), pictures and spoken form (tts).
 */
public class IcibaResp {
    /**
     * Any of these is null if the answer omits it.
     */
    private String content;
    private String note;
    private String caption;
    private String picture2;
    private String fenxiangImg;
    private String tts;

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getCaption() {
        return caption;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getFenxiangImg() {
        return fenxiangImg;
    }

    public String getTts() {
        return tts;
    }

}
