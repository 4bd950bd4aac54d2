package com.jalnezo.comm.widget.global.app.bean;

/**
 * The answer to a donation.
 */
public class MuyuTableRespBody extends BaseResp {
}
