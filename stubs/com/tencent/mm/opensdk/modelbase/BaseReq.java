/*
 * Stand-in for part of the WeChat open SDK (com.tencent.mm.opensdk): the served AAR's classes fail
 * the JVM's bytecode verification, so it cannot run under Robolectric. Only the members the app
 * calls; WeChat itself is never reached.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
