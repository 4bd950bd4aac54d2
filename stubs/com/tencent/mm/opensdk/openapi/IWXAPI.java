/*
 * Stand-in for part of the WeChat open SDK (com.tencent.mm.opensdk): the served AAR's classes fail
 * the JVM's bytecode verification, so it cannot run under Robolectric. Only the members the app
 * calls; WeChat itself is never reached.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
