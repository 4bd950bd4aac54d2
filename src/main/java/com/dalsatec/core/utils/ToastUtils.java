/*
 * Shows a short toast through the application context from AppContextHolder, at once on the main
 * thread, or otherwise by posting the same call to a handler on the main looper. The resource
 * overloads turn the id into text with getText first, and every other entry point forwards to one
 * of the two show methods.
 */
package com.dalsatec.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import unnamed.AppContextHolder;

/**
 * Short toasts on the application context; callable from any thread, shown on the main thread.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so calls posted from any thread run on the
     * main thread in the order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Context context = AppContextHolder.getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(@StringRes int resId) {
        // The text is looked up on the calling thread before any post, so an unknown id throws
        // here, in the caller, and never on the main thread.
        show(AppContextHolder.getContext().getText(resId));
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        show(resId);
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }

    public static void showResource(@StringRes int resId) {
        show(resId);
    }
}
