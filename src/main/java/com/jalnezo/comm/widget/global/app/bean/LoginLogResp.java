package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The account's sign-in records, newest first.
 */
public class LoginLogResp extends BaseResp {
    /**
     * Kept in the server's order, newest first; the list is null if the answer carries no data.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String device;
        private long time;
        private String type;

        public String getDevice() {
            return device;
        }

        public long getTime() {
            return time;
        }

        /** How the user signed in: "wx", "google", "huawei", "apple", or the phone. */
        public String getType() {
            return type;
        }
    }
}
