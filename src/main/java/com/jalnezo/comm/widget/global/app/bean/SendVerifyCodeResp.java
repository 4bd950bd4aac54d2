package com.jalnezo.comm.widget.global.app.bean;

/**
 * The answer to an SMS code request; msg says whether the code was sent.
 */
public class SendVerifyCodeResp extends BaseResp {
}
