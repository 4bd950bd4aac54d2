/*
 * A Robolectric end-to-end run of the four-quadrant to-do widget, from the launcher slot through
 * its dialogs, list factory, database and design screens. The first test binds favourite 101 under
 * serial quad-serial to a 4x4 slot. It then drives one item through add, tick and rename, with
 * each step checked in the DAO. It then retitles and reorders the quadrants on the design, pushes
 * that style back to the widget and waits for auto-delete to remove the finished item. The second
 * test opens the search picker for a slot and follows the VIP offer dialog into the purchase
 * screen.
 */
package com.jalnezo.widget.todo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RemoteViewsService;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.weather.WeatherWidgetTest;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.QuadrantItem;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class QuadrantWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    private static Intent itemClick(int id, int listView, int viewId, String itemId) {
        return new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 101)
                .putExtra("_widget_serial_id", "quad-serial").putExtra("_listview", listView)
                .putExtra("_view_id", viewId).putExtra("_pos", 0).putExtra("id", itemId);
    }

    /**
     * Call this right after the tap that starts SDKFunctionActivity, because
     * getNextStartedActivity consumes the queued intent. Idling the main looper lets the activity
     * post and show its dialog. The latest shown dialog is returned, or null if none was shown.
     */
    private static Dialog openDialog(Application app) {
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aToDoAddedInAQuadrantIsListedTickedRenamedAndDroppedLaterAndTheQuadrantsAreRetitledAndMovedOnTheDesign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The centre must be started, and its rendering set up, before the favourite is saved and
        // the slot is bound. Every later step goes through this same center.
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // Every later intent, list query and design screen finds this widget by the serial
        // quad-serial, so it must match throughout.
        center.saveFavorite("quad-serial", 101, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x4Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "quad-serial");
        // The rendered call is given right_top_title, the view that the first two asserts read.
        View widget = ConfigWidgetTest.rendered(launcher, id, R.id.right_top_title);
        // These are the default-style titles; after the reorder below, the right-top title appears
        // in the left-top cell.
        assertEquals("重要且紧急", ((TextView) widget.findViewById(R.id.right_top_title)).getText().toString());
        assertEquals("重要不紧急", ((TextView) widget.findViewById(R.id.left_top_title)).getText().toString());

        // tapping the left-top quadrant opens the add dialog on that quadrant
        widget.findViewById(R.id.wrap_left_top).performClick();
        // performClick alone does not run the tap in this setup; the intent it sent is handed to
        // the centre through invoke, and that starts the function activity which openDialog picks
        // up.
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        Dialog add = openDialog(app);
        View content = add.findViewById(R.id.txt_et).getRootView();
        // Tapping the left-top cell preselects spinner position 1, and the item is later read back
        // with getQuadrantItems(1, …), so index 1 is the left-top quadrant in both places.
        assertEquals(1, findSpinner(content).getSelectedItemPosition());
        ((EditText) add.findViewById(R.id.txt_et)).setText("读完一本书");
        add.findViewById(R.id.secondly_btn).performClick();

        // Builds the same extras a launcher uses to bind the left_top list, so the factory serves
        // that quadrant of serial quad-serial.
        Intent list = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "quad-serial")
                .putExtra("_listview", R.id.left_top_list).putExtra("_adapter_name", "left_top");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(list);
        factory.onCreate();
        // The factory reads its rows in onDataSetChanged, which is why it is called again after
        // the tick before any row is read.
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        // The item's generated id comes from the DAO, because the tap intents below must carry it.
        QuadrantItem item = WidgetTodoDatabase.getInstance().quadrantTodoDao().getQuadrantItems(1, "quad-serial").get(0);
        assertEquals("读完一本书", item.title);

        // ticking its box finishes it: struck through
        center.invoke(app, itemClick(id, R.id.left_top_list, R.id.todo_item_status_icon, item.id));
        assertEquals(1, WidgetTodoDatabase.getInstance().quadrantTodoDao().getItemById(item.id).status);
        factory.onDataSetChanged();
        // getViewAt returns RemoteViews, so it is inflated into a throwaway FrameLayout to inspect
        // del_line_tv.
        View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, row.findViewById(R.id.del_line_tv).getVisibility());

        // tapping its text opens the edit dialog, where it is renamed
        center.invoke(app, itemClick(id, R.id.left_top_list, R.id.todo_content_layout, item.id));
        Dialog edit = openDialog(app);
        ((EditText) edit.findViewById(R.id.txt_et)).setText("读完两本书");
        edit.findViewById(R.id.secondly_btn).performClick();
        assertEquals("读完两本书", WidgetTodoDatabase.getInstance().quadrantTodoDao().getItemById(item.id).title);

        // on the design, the quadrant row opens the editor, whose first row retitles the right-top quadrant
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", "quad-serial")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) findText(design.getWindow().getDecorView(), "象限标题与位置").getParent()).performClick();
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(QuadrantEditActivity.class.getName(), editIntent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(QuadrantEditActivity.class, editIntent).setup().get();
        RecyclerView rows = editor.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would be null. Row 0 holds the right-top quadrant, titled 重要且紧急.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.title_wrap).performClick();
        Activity titleEditor = Robolectric.buildActivity(QuadrantTitleEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText title = titleEditor.findViewById(R.id.txt_et);
        assertEquals("重要且紧急", title.getText().toString());
        title.setText("马上做");
        ((Toolbar) titleEditor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.quadrant_title_save, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("马上做", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // its handle drags it below the second row; leaving by the back arrow saves the order
        View handle = rows.getChildAt(0).findViewById(R.id.sort_btn);
        // An exact 1080x1920 measure gives the rows their real positions, which the touch
        // coordinates below depend on.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        rows.getLocationInWindow(origin);
        // The touch point sits 5 px inside the handle's top-left corner, in the list's own
        // coordinates (the handle's window position minus the list's), because dispatchTouchEvent
        // expects coordinates relative to the list.
        float x = at[0] - origin[0] + 5, y = at[1] - origin[1] + 5;
        int rowHeight = rows.getChildAt(1).getTop() - rows.getChildAt(0).getTop();
        long now = SystemClock.uptimeMillis();
        // The drag is a down on the handle, then six moves of a quarter row each, idling after
        // each so the drag handling can swap rows as it passes them. For example, with a 200 px
        // row the moves reach y+50 through y+300, and the up lands at y+300, 1.5 rows down, which
        // is below the second row.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 6; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + step * rowHeight / 4f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + 1.5f * rowHeight, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = editor.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which here is how the back arrow gets
        // pressed. Leaving this way is what writes the new order into the design style.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        // The order [1,0,2,3] means the first two quadrants swapped and the other two stayed put.
        // The default of null would fail the array compare if no order had been saved.
        assertArrayEquals(new int[]{1, 0, 2, 3}, design.designViewModel.style.getValue().get(null, int[].class, "sort"));

        // the widget, given the designed style, shows the quadrants swapped and the new title; with
        // auto-delete on, the next update drops what was finished before today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        QuadrantItem done = WidgetTodoDatabase.getInstance().quadrantTodoDao().getItemById(item.id);
        // The timestamp is moved back two days: 2*24*3600 is 172800 in int, and multiplying by
        // 1000L gives 172,800,000 ms as a long. That places the finished item before today.
        done.time = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        WidgetTodoDatabase.getInstance().quadrantTodoDao().update(done);
        // Picking after_del_rb sets quadrant_auto_del to 1 in the design style, which the next
        // line checks. Default 0 is passed so an unset key fails.
        design.findViewById(R.id.after_del_rb).performClick();
        WidgetStyle style = design.designViewModel.style.getValue();
        assertEquals(1, (int) style.get(0, int.class, "quadrant_auto_del"));
        // Writes the designed style into the centre's data store under the serial, so the provider
        // update below renders with the new order, title and auto-delete setting.
        center.getDataStore().setStyle(style, "quad-serial");
        new AppWidget4x4Provider().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
        TextView leftTop = null;
        // The update renders off the main looper, so this polls up to 200 times with 50 ms sleeps
        // (about 10 s) until the left-top title changes.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            leftTop = launcher.getViewFor(id).findViewById(R.id.left_top_title);
            // With order [1,0,…], the retitled quadrant, formerly right-top, now shows in the
            // left-top cell, and the old left-top title moves to the right.
            if ("马上做".contentEquals(leftTop.getText())) {
                break;
            }
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        leftTop = launcher.getViewFor(id).findViewById(R.id.left_top_title);
        assertEquals("马上做", leftTop.getText().toString());
        assertEquals("重要不紧急", ((TextView) launcher.getViewFor(id).findViewById(R.id.right_top_title)).getText().toString());
        // Auto-delete also finishes asynchronously, so this polls the DAO for up to about 10 s
        // until the item is gone.
        for (int i = 0; i < 200 && WidgetTodoDatabase.getInstance().quadrantTodoDao().getItemById(item.id) != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(null, WidgetTodoDatabase.getInstance().quadrantTodoDao().getItemById(item.id));
    }

    @Test
    public void pickedForASlotBySomeoneWithoutVipItOffersUnlockingOrATrial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 gives the server any free port. The system property points the app's API base at
        // it, and the finally block stops the server and clears the property.
        AppServer server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        try {
            // The search and the VIP check below run under the account this signs in on the local
            // server.
            WeatherWidgetTest.signIn(server);
            // Opening search with action_set_widget and slot 7 makes a picked result go to that
            // slot, which triggers the VIP check.
            Intent pick = new Intent(app, SearchActivity.class).putExtra("_action", "action_set_widget").putExtra("_system_widget_id", 7);
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
            EditText input = search.findViewById(R.id.input);
            RecyclerView results = search.findViewById(R.id.recycler_view);
            input.setText("四象限");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Results arrive asynchronously, so this polls up to 200 times with 20 ms sleeps until
            // an adapter is set.
            for (int i = 0; i < 200 && results.getAdapter() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, results.getAdapter().getItemCount());
            // Measure and layout are needed to create row 0 before its click_layout can be
            // clicked.
            results.measure(0, 0);
            results.layout(0, 0, 1080, 1920);
            results.getChildAt(0).findViewById(R.id.click_layout).performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.on_trial_widget_vip_tips), ((TextView) offer.findViewById(R.id.msg)).getText().toString());
            // first_btn is the unlock choice; it must start PurchaseActivity from the search
            // activity.
            offer.findViewById(R.id.first_btn).performClick();
            assertEquals(PurchaseActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
            System.clearProperty("raccoon.api.base");
        }
    }

    /**
     * A depth-first, pre-order search that returns the first Spinner found under view, or null if
     * there is none.
     */
    private static Spinner findSpinner(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Spinner found = findSpinner(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A depth-first search for the first TextView whose text equals the given string;
     * contentEquals compares the CharSequence, including styled text. Returns null if no view
     * matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
