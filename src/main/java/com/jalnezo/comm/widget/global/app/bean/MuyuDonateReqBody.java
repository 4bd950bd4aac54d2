package com.jalnezo.comm.widget.global.app.bean;

/**
 * A donation of today's knocks.
 */
public class MuyuDonateReqBody {
    /**
     * How many knocks to donate; an unset body sends 0.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
