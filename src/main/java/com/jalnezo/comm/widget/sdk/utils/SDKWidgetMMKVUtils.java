/*
 * Holds one MMKV key-value store opened under the ID "comm_widget", shared through a static field,
 * plus a bean pairing a widget id with a serial id.
 */
package com.jalnezo.comm.widget.sdk.utils;

import com.tencent.mmkv.MMKV;

import unnamed.ActionHandler;

public final class SDKWidgetMMKVUtils {
    public static final MMKV commWidgetStore = MMKV.mmkvWithID("comm_widget");

    @ActionHandler
    public static class WillCreateWidgetBean {
        public int widgetId;
        public String serialId;
    }
}
