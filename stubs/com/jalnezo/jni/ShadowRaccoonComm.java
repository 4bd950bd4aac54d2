// Stand-in for the app's native library raccoon-comm, which does not load on the JVM: a
// Robolectric shadow of com.jalnezo.jni.RaccoonComm, named in robolectric.properties.
// VIP answers always refuse. The account is the AccountInfo bytes the sign-in stand-in returned,
// kept in SharedPreferences. AES and the grey level are computed for real.
package com.jalnezo.jni;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.view.Display;
import android.view.IRotationWatcher;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = RaccoonComm.class, isInAndroidSdk = false)
public class ShadowRaccoonComm {
    // AccountInfo field numbers
    private static final int UID = 1, TOKEN = 4, NICK = 6;
    // used when a caller gives no password
    private static final String DEFAULT_PASSWORD = "raccoon-comm";

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences("raccoon_comm", Context.MODE_PRIVATE);
    }

    @Implementation
    protected static byte[] getAccount() {
        String account = store().getString("account", null);
        return account == null ? null : Base64.decode(account, Base64.NO_WRAP);
    }

    @Implementation
    protected static void saveAccount(byte[] data) {
        store().edit().putString("account", Base64.encodeToString(data, Base64.NO_WRAP)).commit();
    }

    @Implementation
    protected static void saveGooglePurchases(byte[] data) {
        store().edit().putString("google_purchases", Base64.encodeToString(data, Base64.NO_WRAP)).commit();
    }

    @Implementation
    protected static boolean isLogin() {
        return getAccount() != null;
    }

    @Implementation
    protected static boolean isVip() {
        return false;
    }

    @Implementation
    protected static boolean validVip(ValidVipCallback callback) {
        if (callback != null) callback.onInvalid();
        return false;
    }

    private static String accountField(int number) {
        try {
            byte[] account = getAccount();
            if (account == null) return null;
            UnknownFieldSet.Field field = UnknownFieldSet.parseFrom(account).getField(number);
            return field.getLengthDelimitedList().isEmpty() ? "" : field.getLengthDelimitedList().get(0).toStringUtf8();
        } catch (Exception e) {
            return null;
        }
    }

    @Implementation
    protected static String getUid() {
        // signed out, the uid is empty: every caller uses it as a string
        String uid = accountField(UID);
        return uid == null ? "" : uid;
    }

    @Implementation
    protected static String getToken() {
        return accountField(TOKEN);
    }

    @Implementation
    protected static void logout() {
        store().edit().remove("account").commit();
    }

    @Implementation
    protected static void updateNick(String nick) {
        byte[] account = getAccount();
        if (account == null) return;
        try {
            UnknownFieldSet fields = UnknownFieldSet.parseFrom(account);
            UnknownFieldSet.Field nickField = UnknownFieldSet.Field.newBuilder()
                    .addLengthDelimited(ByteString.copyFromUtf8(nick)).build();
            saveAccount(UnknownFieldSet.newBuilder(fields).addField(NICK, nickField).build().toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the watcher the default display's rotation each time it changes; returns the current
     * one.
     */
    @Implementation
    protected static int listenerDevicesRotation(IRotationWatcher watcher) {
        Context context = ActivityThread.currentApplication();
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
            int rotation = display.getRotation();

            @Override
            public void onDisplayAdded(int displayId) {
            }

            @Override
            public void onDisplayRemoved(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
                int now = display.getRotation();
                if (displayId != Display.DEFAULT_DISPLAY || now == rotation) return;
                rotation = now;
                try {
                    watcher.onRotationChanged(now);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }, new Handler(Looper.getMainLooper()));
        return display.getRotation();
    }

    // The callers pass the text first and a password or null second.
    private static Cipher cipher(int mode, String password) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256")
                .digest((password == null ? DEFAULT_PASSWORD : password).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        return cipher;
    }

    @Implementation
    protected static String aesEncrypt(String text, String password) {
        if (text == null) return null;
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, password).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    @Implementation
    protected static String aesDecrypt(String data, String password) {
        if (data == null) return null;
        try {
            byte[] text = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(text, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The bitmap's mean grey level, 0 (black) to 255 (white). */
    @Implementation
    protected static double getGrey(Bitmap bitmap) {
        if (bitmap == null) return 0;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        for (int pixel : pixels) {
            sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
        }
        return pixels.length == 0 ? 0 : sum / pixels.length;
    }
}
