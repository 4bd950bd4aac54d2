/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its classes carry no stack map frames and fail the JVM verifier, and the sign-in it fronts is not rebuilt. Only the members the app calls. */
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
