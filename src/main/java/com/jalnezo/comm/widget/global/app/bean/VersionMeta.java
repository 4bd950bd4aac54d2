package com.jalnezo.comm.widget.global.app.bean;

/**
 * The newest version's description, as published for the update check.
 */
public class VersionMeta {
    private String detail;
    /** Compared with this build's version code; the dialog shows the name. */
    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * detail is the only field with a setter; the version fields stay as published.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }
}
