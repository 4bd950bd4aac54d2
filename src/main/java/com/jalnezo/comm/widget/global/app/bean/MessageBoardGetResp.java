/*
 * Wraps the message-board answer; data carries the picked friend's nickname and message,
 * read-only.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The picked friend's message; code tells its state.
 */
public class MessageBoardGetResp extends BaseResp {
    /**
     * This is null when the answer omits data.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String pickNick;
        private String pickUserMsg;

        public String getPickNick() {
            return pickNick;
        }

        public String getPickUserMsg() {
            return pickUserMsg;
        }

    }
}
