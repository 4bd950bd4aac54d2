/*
 * Stand-in for part of the WeChat open SDK (com.tencent.mm.opensdk): the served AAR's classes fail
 * the JVM's bytecode verification, so it cannot run under Robolectric. Only the members the app
 * calls; WeChat itself is never reached.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
