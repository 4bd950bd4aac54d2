// Stand-in for UMeng's crash reporter (com.umeng.umsdk:apm), whose crash capture needs its own
// Android native libraries: only the members the project calls. Custom logs go to the Android log
// instead of UMeng's server, and the registered callback is kept.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        // Never called back, unlike UMeng's.
        callback = crashCallback;
    }

    public static void generateCustomLog(Throwable e, String type) {
        Log.e("UMCrash", String.valueOf(type), e);
    }
}
