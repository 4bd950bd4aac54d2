package com.jalnezo.jni;

/**
 * Handed to RaccoonComm.validVip; told when the VIP check fails, so that the caller can tell the
 * user.
 */
public interface ValidVipCallback {
    /**
     * The interface has no success method, so a passing check reports nothing through it.
     */
    void onInvalid();
}
