/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its classes carry no stack map frames and fail the JVM verifier, and the sign-in it fronts is not rebuilt. Only the members the app calls. */
package com.tencent.mm.opensdk.diffdev;

public final class DiffDevOAuthFactory {
    /** QR sign-in on another device is a sign-in service, not rebuilt: it is never started. */
    public static IDiffDevOAuth getDiffDevOAuth() {
        return new IDiffDevOAuth() {
            @Override
            public boolean auth(String appId, String scope, String nonce, String timestamp, String signature, OAuthListener listener) {
                return false;
            }

            @Override
            public boolean detach() {
                return true;
            }
        };
    }

    private DiffDevOAuthFactory() {
    }
}
