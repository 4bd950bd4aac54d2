package com.jalnezo.comm.widget.global.app.bean.mihoyo;

/**
 * The envelope of every answer from the game publisher's API: retcode 0 is success, 1034 asks for
 * a human check, any other code is a refusal whose reason is message.
 */
public class BaseMihoyoResp<T> {
    public int retcode;
    public String message;
    public T data;

    /**
     * Only 0 counts as success; 1034, the human check, returns false too.
     */
    public boolean success() {
        return retcode == 0;
    }
}
