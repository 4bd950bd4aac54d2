/*
 * Drives the idiom screens (manage list, edit and detail), each hosted by SDKFunctionActivity,
 * against the word store reached through HowIdiomWordHelper. open launches a fragment the way the
 * app does and builds the recorded activity. waitFor polls a RecyclerView until it holds a given
 * count, then lays it out so its rows exist. The tests add, search, edit and delete an idiom,
 * check that a non-VIP user cannot hide one, and read the bundled protobuf data.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.interesting.fragment.HotWordEditFragment;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotWordScreensTest {

    /** The screen as the app opens it: SDKFunctionActivity with the fragment and the word. */
    private Activity open(Class<?> fragment, String word) {
        Application app = RuntimeEnvironment.getApplication();
        CyIntent intent = new CyIntent();
        // A null word opens the screen with no word chosen; the edit screen then adds a new idiom
        // instead of editing one.
        intent.putExtra("word", word);
        // launchFragment starts an activity, which Robolectric records. The recorded intent is
        // then used to build and set up the real activity.
        SDKFunctionActivity.Companion.launchFragment(app, intent, (Class) fragment);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SDKFunctionActivity.class, started).setup().get();
    }

    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 200 rounds of 20 ms until the adapter exists and reports the count; it
        // returns quietly on timeout.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at 1000 by 4000 makes the list bind its rows, so getChildAt
        // finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addSearchEditAndDeleteAnIdiom() throws Exception {
        // the list opens on the seeded idioms
        Activity manage = open(HotWordManageFragment.class, null);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // The list starts with five seeded idioms.
        waitFor(list, 5);
        assertEquals(5, list.getAdapter().getItemCount());

        // add: the edit screen without a word saves a new one, its fields stored encrypted
        Activity add = open(HotWordEditFragment.class, null);
        type(add, R.id.word_edit_text, "举一反三");
        type(add, R.id.pinyin_edit_text, "jǔ yī fǎn sān");
        type(add, R.id.explanation_edit_text, "从一件事类推而知道其他许多事。");
        add.findViewById(R.id.add_button).performClick();
        // The pinyin ends up encrypted in the stored word's link field; decrypting it with a null
        // key must give back the typed text.
        assertEquals("jǔ yī fǎn sān",
                com.jalnezo.jni.RaccoonComm.aesDecrypt(HowIdiomWordHelper.Companion.findByWord("举一反三").link, null));

        // search: the list's search finds it by a part of the word
        ShadowDialog.reset();
        ((androidx.appcompat.widget.Toolbar) manage.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_btn, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_et)).setText("反三");
        // secondly_btn confirms the search dialog; the list then narrows to the single word
        // containing the typed part.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        waitFor(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("举一反三", ((TextView) list.getChildAt(0).findViewById(R.id.word_tv)).getText().toString());

        // edit: the edit screen with the word saves the changed explanation
        Activity edit = open(HotWordEditFragment.class, "举一反三");
        // Opening with an existing word fills the fields from the store.
        assertEquals("jǔ yī fǎn sān", ((EditText) edit.findViewById(R.id.pinyin_edit_text)).getText().toString());
        type(edit, R.id.explanation_edit_text, "善于类推。");
        edit.findViewById(R.id.add_button).performClick();
        Activity detail = open(HotWordDetailFragment.class, "举一反三");
        assertEquals("善于类推。", ((TextView) detail.findViewById(R.id.explanation)).getText().toString());

        // delete: the detail screen removes an added word, not a built-in one
        detail.findViewById(R.id.delete_img).performClick();
        // After delete, the added word is no longer found in the store.
        assertNull(HowIdiomWordHelper.Companion.findByWord("举一反三"));
        Activity builtIn = open(HotWordDetailFragment.class, "画蛇添足");
        builtIn.findViewById(R.id.delete_img).performClick();
        // A built-in idiom is still found after the same delete click.
        assertEquals("画蛇添足", HowIdiomWordHelper.Companion.findByWord("画蛇添足").title);
    }

    @Test
    public void aUserWhoIsNotVipCannotHideAnIdiom() throws Exception {
        Activity manage = open(HotWordManageFragment.class, null);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        waitFor(list, 5);
        String word = ((TextView) list.getChildAt(0).findViewById(R.id.word_tv)).getText().toString();
        // For a non-VIP user the show toggle on the first row only raises the VIP toast, and the
        // stored heightCells stays 0.
        list.getChildAt(0).findViewById(R.id.show_img).performClick();
        assertEquals(manage.getString(R.string.vip_feature_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, HowIdiomWordHelper.Companion.findByWord(word).heightCells);
    }

    @Test
    public void theParsedIdiomsReadTheirFieldsByDescriptor() throws Exception {
        PbData.IdiomWordCollection words = PbData.IdiomWordCollection.parseFrom(
                RuntimeEnvironment.getApplication().getAssets().open("pb_iw_data"));
        // Counting words through the descriptor's field name must equal the generated count, so
        // the parsed message's descriptor matches its accessors.
        assertEquals(words.getWordsCount(),
                words.getRepeatedFieldCount(PbData.IdiomWordCollection.getDescriptor().findFieldByName("words")));
        PbData.IdiomWord word = words.getWords(0);
        // getAllFields maps the descriptor's word field to the same value the getter returns.
        assertEquals(word.getWord(), word.getAllFields().get(PbData.IdiomWord.getDescriptor().findFieldByName("word")));
    }
}
