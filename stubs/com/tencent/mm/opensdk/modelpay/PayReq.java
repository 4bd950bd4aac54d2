/*
 * Stand-in for part of the WeChat open SDK (com.tencent.mm.opensdk): the served AAR's classes fail
 * the JVM's bytecode verification, so it cannot run under Robolectric. Only the members the app
 * calls; WeChat itself is never reached.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
