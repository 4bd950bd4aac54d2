/*
 * Wraps the heart-match pick answer; data carries only the picked friend's nick, read-only, and is
 * null if the answer omits it.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The friend picked for the heart-click match.
 */
public class RedHeartMatchPickUserResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String nick;

        public String getNick() {
            return nick;
        }

    }
}
