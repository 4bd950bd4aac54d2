// Stand-in for UMeng's crash reporter (com.umeng.umsdk:apm): the callback whose text is added to a
// crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
