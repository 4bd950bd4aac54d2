package com.jalnezo.comm.widget.global.app.bean;

/**
 * A widget that the remote config lists as popular or newest (older form; nothing reads its fields).
 */
public class IssuedWidgetBean {
}
