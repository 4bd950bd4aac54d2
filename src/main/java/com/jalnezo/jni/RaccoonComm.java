/*
 * Declares static entry points whose bodies are native code in the "raccoon-comm" library, which
 * the static initializer loads when the class is first used. No native method can run before that
 * load completes, so the first call or field access on this class triggers it.
 */
package com.jalnezo.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.IRotationWatcher;

public class RaccoonComm {

    public native static void init(Context context);
    public native static void preInit(Context context);

    public native static byte[] getAccount();
    public native static void saveAccount(byte[] data);
    public native static void saveGooglePurchases(byte[] data);

    public native static boolean isLogin();
    public native static boolean isVip();
    public native static boolean validVip(ValidVipCallback callback);
    public native static String getUid();
    public native static String getToken();
    public native static void logout();
    public native static void updateNick(String nick);
    public native static int listenerDevicesRotation(IRotationWatcher watcher);

    public native static String aesEncrypt(String password, String text);
    public native static String aesDecrypt(String password, String data);

    public native static String getServerAuth();
    public native static String generateDsSignature(long timestamp, int salt, String queryParams, String postBody);
    public native static long generateTimestampWithCheck(long serverTimestamp);

    public native static Bitmap testEgl();
    public native static double getGrey(Bitmap bitmap);

    static {
        // Runs once, when the class is initialized; if the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and none of the native methods above can
        // be called.
        System.loadLibrary("raccoon-comm");
    }
}
