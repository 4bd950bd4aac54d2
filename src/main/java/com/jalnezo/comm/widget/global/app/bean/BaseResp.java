package com.jalnezo.comm.widget.global.app.bean;

/**
 * The envelope of every answer from the app's server: code 0 is success, any other code is a
 * refusal whose reason is msg.
 */
public class BaseResp {
    /**
     * 0 means success. Check it before reading any data a subclass carries.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
