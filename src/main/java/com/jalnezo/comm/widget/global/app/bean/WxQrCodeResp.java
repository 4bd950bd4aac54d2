package com.jalnezo.comm.widget.global.app.bean;

/**
 * What WeChat's scan sign-in needs from the app's server: a nonce, a timestamp and their
 * signature.
 */
public class WxQrCodeResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String nonce;
        /**
         * An int can only hold seconds since the epoch, not milliseconds, and only until 2038.
         */
        private int timestamp;
        private String signature;

        public String getNonce() {
            return nonce;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSignature() {
            return signature;
        }
    }
}
