package com.jalnezo.comm.widget.global.app.bean;

/**
 * The answer to an SMS code request; msg says whether the code was sent, data how many seconds
 * must pass before another may be asked for.
 */
public class SendVerifyCodeResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Seconds to wait before another code may be asked for; 0 when the answer omits it.
         */
        private int sendInterval;

        public int getSendInterval() {
            return sendInterval;
        }
    }
}
