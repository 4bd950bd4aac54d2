/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its classes carry no stack map frames and fail the JVM verifier, and the sign-in it fronts is not rebuilt. Only the members the app calls. */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    /**
     * Unlike the SDK, scope and state never go into the bundle.
     */
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("_wxapi_sendauth_resp_token");
            state = bundle.getString("_wxapi_sendauth_resp_state");
        }
    }
}
