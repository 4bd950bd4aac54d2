/*
 * Serializable data holder for a response with a code, a message and a finish time stored as a
 * long; it only stores and returns these three values.
 */
package com.jalnezo.widget.check.in.data.bean;

import java.io.Serializable;

import unnamed.ActionHandler;

@ActionHandler
public class CheckInFinishResp implements Serializable {
    private int code;
    private String msg;
    private long finishTime;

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

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
