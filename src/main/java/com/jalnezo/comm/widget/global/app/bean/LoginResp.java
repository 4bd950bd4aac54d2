package com.jalnezo.comm.widget.global.app.bean;

/**
 * A sign-in answer; data is the account (a serialized PbData.AccountInfo) in Base64.
 */
public class LoginResp extends BaseResp {
    /**
     * Base64 of a serialized PbData.AccountInfo: decode first, then parse with that message type.
     */
    private String data;

    public String getData() {
        return data;
    }
}
