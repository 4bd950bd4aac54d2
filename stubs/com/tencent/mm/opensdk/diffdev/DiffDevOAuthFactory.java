/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its classes carry no stack map frames and fail the JVM verifier, and the sign-in it fronts is not rebuilt. Only the members the app calls. */
package com.tencent.mm.opensdk.diffdev;

/** WeChat's QR-code server is not reached here: a scan sign-in ends with a network error. */
public final class DiffDevOAuthFactory {
    public static IDiffDevOAuth getDiffDevOAuth() {
        return new IDiffDevOAuth() {
            @Override
            public boolean auth(String appId, String scope, String nonceStr, String timeStamp, String signature, OAuthListener listener) {
                // The SDK fetches a QR code. This one fails at once.
                listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_NetworkErr, null);
                return false;
            }

            @Override
            public boolean detach() {
                return true;
            }
        };
    }
}
