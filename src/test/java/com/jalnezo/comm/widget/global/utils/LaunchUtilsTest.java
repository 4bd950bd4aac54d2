/*
 * Runs tap-action command strings through LaunchUtils.launch from a bare activity and checks the
 * effect the shadows record: started VIEW intents and their data, toasts, keyguard state and the
 * music stream volume. Each command is a scheme-like prefix followed by a payload, and the wrap
 * helpers build such strings, so their round trip is checked by launching what they return. Order
 * matters, since each check reads the next started activity or the latest toast.
 */
package com.jalnezo.comm.widget.global.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchUtilsTest {

    private Activity caller;

    /**
     * Launches a command expected to start one activity, checks it is a VIEW intent and returns
     * its data string; getNextStartedActivity also takes the intent off the queue, and a command
     * that starts nothing leaves it null, so the action check throws.
     */
    private String launched(String cmd) {
        LaunchUtils.launch(caller, cmd);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void eachTapActionCommandDoesItsWork() {
        Application app = RuntimeEnvironment.getApplication();
        caller = Robolectric.buildActivity(Activity.class).setup().get();

        // quick-start item 2, mini apps, web pages and schemes open as VIEW intents
        assertEquals("alipays://platformapi/startapp?appId=20000056", launched("quickStart://2"));
        assertEquals("alipays://platformapi/startapp?appId=2021001", launched("alipayMiniApp://2021001"));
        assertEquals("https://example.org/a?b=1", launched("startWeb://https://example.org/a?b=1"));
        assertEquals("weixin://dl/scan", launched("customSchema://weixin://dl/scan"));
        // A scheme wrapped by wrapCustomScheme and launched again must open unchanged.
        assertEquals("orpheus://radio", launched(LaunchUtils.wrapCustomScheme("orpheus://radio").toString()));
        // The wrapped mini-app command must open the same URI that alipayMiniAppScheme builds for
        // the same id and page path.
        assertEquals(LaunchUtils.alipayMiniAppScheme("2021001", "pages/index").toString(),
                launched(LaunchUtils.wrapAlipayMiniAppScheme("2021001", "pages/index").toString()));
        // the WeChat mini program request goes to the WeChat SDK (not installed here: nothing opens)
        LaunchUtils.launch(caller, LaunchUtils.wrapWechatMiniAppScheme("gh_1", "pages/a").toString());
        // A null next activity shows that nothing opened, and that the earlier launches left no
        // intents in the queue.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a shortcut that no app declares is reported
        LaunchUtils.launch(caller, "appShortcut://com.example.none/s1");
        // The toast text is compared literally, so it has to match the resource-free string that
        // launch shows.
        assertEquals("找不到快捷方式", ShadowToast.getTextOfLatestToast());

        // locking needs the device admin; once it is active the screen locks
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        LaunchUtils.launch(caller, "lockScreen://");
        // Without an active admin the command shows the not-activated tip and the keyguard stays
        // unlocked.
        assertEquals(app.getString(R.string.device_not_activated_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(keyguard.isKeyguardLocked());
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Making DeviceReceiver the active admin is enough for the same command to lock the
        // keyguard.
        Shadows.shadowOf(dpm).setActiveAdmin(new ComponentName(app, DeviceReceiver.class));
        LaunchUtils.launch(caller, "lockScreen://");
        assertTrue(keyguard.isKeyguardLocked());

        // the media volume goes one step up and down
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5 leaves room both ways: one step up gives 6, two steps down give 4, so each
        // command moves the volume by exactly one.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        LaunchUtils.launch(caller, "volume_up://");
        assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        LaunchUtils.launch(caller, "volume_down://");
        LaunchUtils.launch(caller, "volume_down://");
        assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
