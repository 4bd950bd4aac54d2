package com.jalnezo.comm.widget.global.app.bean;

/**
 * The newest version's description, as published for the update check.
 */
public class VersionMeta {
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
