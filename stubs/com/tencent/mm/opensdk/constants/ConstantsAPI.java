/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its classes carry no stack map frames and fail the JVM verifier, and the sign-in it fronts is not rebuilt. Only the members the app calls. */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
