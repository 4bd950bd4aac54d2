/*
 * Stand-in for part of the WeChat open SDK (com.tencent.mm.opensdk): the served AAR's classes fail
 * the JVM's bytecode verification, so it cannot run under Robolectric. Only the members the app
 * calls; WeChat itself is never reached.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
