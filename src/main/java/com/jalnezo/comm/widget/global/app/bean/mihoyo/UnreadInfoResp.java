package com.jalnezo.comm.widget.global.app.bean.mihoyo;

/** The community's unread counts; the widgets ask for it and read none of it. */
public class UnreadInfoResp {
}
