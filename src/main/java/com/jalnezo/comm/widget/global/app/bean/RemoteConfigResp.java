package com.jalnezo.comm.widget.global.app.bean;

/**
 * The answer carrying the remote config.
 */
public class RemoteConfigResp extends BaseResp {
    /**
     * The config itself; null when the answer carries no data.
     */
    private RemoteConfig data;

    public RemoteConfig getData() {
        return data;
    }
}
