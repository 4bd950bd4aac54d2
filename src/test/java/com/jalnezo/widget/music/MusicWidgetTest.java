/*
 * Exercises the music widgets against a faked playing media session, and the music-app picker on
 * the design screen. The first test grants notification-listener access and registers a
 * MediaController whose shadow reports a playing track. For each widget variant it then registers
 * the class, saves a favorite, pins it to the desktop and polls until the variant's title view
 * shows the track. The play/pause click on the last variant's view is replayed through
 * AppCoreService, and ShadowPlayer records the media keys that reach the controller. The second
 * test opens the design activity, finds the music-app feature on its pages, feeds back a picked
 * package and then clears it.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import unnamed.DesignFragment;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicWidgetTest.ShadowPlayer.class)
public class MusicWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /** The player's side of its session: the media keys it is sent, released ones negative. */
    @Implements(MediaController.class)
    public static class ShadowPlayer extends ShadowMediaController {
        /**
         * Static, so every shadow instance adds to one list. The exact-list assertion expects only
         * the two entries from one click.
         */
        static final List<Integer> keys = new ArrayList<>();

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent event) {
            // Key-down stores the key code as is and any other action stores it negated, so one
            // press and release of pause reads [PAUSE, -PAUSE].
            keys.add(event.getAction() == KeyEvent.ACTION_DOWN ? event.getKeyCode() : -event.getKeyCode());
            // Reports every event as handled.
            return true;
        }
    }

    @Test
    public void musicWidgetsShowThePlayingTrackAndPlayPauseSendsTheMediaKey() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // the user has given the app notification access, and a player is playing
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
        MediaSession session = new MediaSession(app, "player");
        MediaController player = new MediaController(app, session.getSessionToken());
        // Package name, metadata and playback state are set on the shadow because no real player
        // stands behind the controller.
        shadowOf(player).setPackageName("com.example.player");
        // Title and subtitle. Variants that join them with " - " expect the joined text, while the
        // others expect the title alone.
        shadowOf(player).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, "Rain")
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, "Zhang").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        // Adding the controller to the session manager's shadow makes it appear among the active
        // sessions.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        // Creating the listener service runs its onCreate with the playing session already
        // registered.
        Robolectric.buildService(CommNotificationListenerService.class).create();

        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pinning is reported as supported so that createWidgetToDesktop's pin request can
        // succeed.
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        // each variant shows the playing track in its own title view
        Object[][] variants = {
                {MusicWidget.class, 42, R.id.music_title_tv, "Rain - Zhang"},
                {CardMusicWidget.class, 60, R.id.music_title_tv, "Rain - Zhang"},
                {StandardMusicWidget.class, 78, R.id.song_name, "Rain"},
                {SquareMusicWidget.class, 77, R.id.title, "Rain - Zhang"},
                {MusicStyle5Widget.class, 128, R.id.marquee_tv, "Rain"},
                {XiaomiMusic2x1Widget.class, 100, R.id.title, "Rain"},
        };
        // Declared outside the loop so the play button click after it hits the last variant's
        // view.
        View view = null;
        for (Object[] variant : variants) {
            // Raw Class cast, since the table holds Object values.
            center.register((Class) variant[0]);
            int widgetId = (Integer) variant[1];
            WidgetStyle style = new WidgetStyle();
            // The serial is built from the id, for example music-42, and the same serial goes to
            // createWidgetToDesktop.
            center.saveFavorite("music-" + widgetId, widgetId, style);
            assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                    widgetId, "music-" + widgetId, style, null));
            // Each variant gets a fresh system widget id. The loop then polls up to 400 rounds of
            // 50 ms, idling the main looper, until the title view holds the expected text.
            int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                view = launcher.getViewFor(id);
                TextView title = view.findViewById((Integer) variant[2]);
                if (title != null && variant[3].equals(title.getText().toString())) {
                    break;
                }
                Thread.sleep(50);
            }
            ConfigWidgetTest.settled();
            view = launcher.getViewFor(id);
            // The class name is the assertion message, so a failing variant names itself.
            assertEquals(variant[0].toString(), variant[3], ((TextView) view.findViewById((Integer) variant[2])).getText().toString());
        }

        // play/pause on a playing track sends the pause key, pressed and released
        view.findViewById(R.id.play_btn).performClick();
        Intent click;
        // Skips other started services until the first one whose action is action_widget_click.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Runs the click through AppCoreService with no flags and start id 1, which dispatches the
        // key to the controller.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        // The track is playing, so the click asks for pause: the shadow has seen a press, then a
        // release.
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PAUSE, -KeyEvent.KEYCODE_MEDIA_PAUSE), ShadowPlayer.keys);
    }

    @Test
    public void musicDesignTakesTheAppPickedOnTheMusicAppScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // 42 is the same id as MusicWidget's row in the first test.
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 42)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MusicAppFeature pick = null;
        // Scans every feature on every page of the fragment tagged design; if several match, the
        // last MusicAppFeature found is kept.
        for (WidgetDesign.PageBuilder page : ((DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design")).pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof MusicAppFeature) pick = (MusicAppFeature) feature;
            }
        }
        // The click starts the picker for a result, and the started intent is then checked and
        // answered.
        pick.vb.selectAction.performClick();
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MusicAppActivity.class.getName(), screen.getComponent().getClassName());
        // A result carrying the pkg extra stands for the user picking that app.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("pkg", "com.example.player"));
        shadowOf(Looper.getMainLooper()).idle();
        // The picked package ends up in the view model's style.
        assertEquals("com.example.player", MusicAppFeature.getLaunchPackageName(activity.designViewModel.style.getValue()));

        // clearing goes back to following whichever app plays
        pick.vb.clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the launch package is the empty string.
        assertEquals("", MusicAppFeature.getLaunchPackageName(activity.designViewModel.style.getValue()));
    }
}
