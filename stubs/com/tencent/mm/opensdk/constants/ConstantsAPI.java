/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its classes carry no stack map frames and fail the JVM verifier, and the sign-in it fronts is not rebuilt. Only the members the app calls. */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
