package com.jalnezo.comm.widget.global.app.bean;

/**
 * The heart-click match with the picked friend; code tells its state.
 */
public class RedHeartMatchGetResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Click counts of the user and the picked friend; read code first, since data may be null.
         */
        private int selfClickCount;
        private int pickClickCount;

        public int getSelfClickCount() {
            return selfClickCount;
        }

        public int getPickClickCount() {
            return pickClickCount;
        }

    }
}
