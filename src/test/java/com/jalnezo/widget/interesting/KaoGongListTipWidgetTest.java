/*
 * Robolectric tests for the exam-tip widgets. The first test places each widget on a shadow
 * launcher through AppWidgetCenter, taps its views and checks the question, answer and button
 * label it draws after each tap. The second test opens the design screen and checks that questions
 * the user adds or unticks are written into the design's style. place, tap and text work only
 * after the first test has started the center and set the app, center and launcher fields. Every
 * tap runs through center.invoke and then polls the main looper until a predicate sees the new
 * drawing.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetInfo;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class KaoGongListTipWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    private Application app;
    private ShadowAppWidgetManager launcher;
    private AppWidgetCenter center;

    /**
     * Saves the style as a favourite under the serial "kaogong-" plus widgetId (142 gives
     * "kaogong-142") and binds a new 4x2 slot to that serial. It returns the launcher's slot id,
     * not widgetId. The render wait looks for next_tv, so this helper fits only layouts that have
     * that view.
     */
    private int place(int widgetId, WidgetStyle style) throws InterruptedException {
        center.saveFavorite("kaogong-" + widgetId, widgetId, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "kaogong-" + widgetId);
        ConfigWidgetTest.rendered(launcher, id, R.id.next_tv);
        return id;
    }

    /**
     * The view is cast to TextView, so viewId must name a text view in the slot's current drawing.
     */
    private String text(int id, int viewId) {
        return ((TextView) launcher.getViewFor(id).findViewById(viewId)).getText().toString();
    }

    /** A tap on the next button, through the core service; waits until the slot is drawn again. */
    private void next(int id, Predicate<View> drawn) throws InterruptedException {
        tap(id, R.id.next_tv, drawn);
    }

    /**
     * Clicking the view alone redraws nothing here; center.invoke delivers the tap that tapSent
     * reads back. The poll runs at most 300 rounds of 50 ms, about 15 seconds, and does not fail
     * on timeout, so the asserts that follow catch a slot that never redrew.
     */
    private void tap(int id, int viewId, Predicate<View> drawn) throws InterruptedException {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        for (int i = 0; i < 300 && !drawn.test(launcher.getViewFor(id)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
    }

    /**
     * The answer counts as shown once its cover is GONE; the first test treats a VISIBLE cover as
     * a hidden answer.
     */
    private static boolean answerShown(View view) {
        return view.findViewById(R.id.answer_cover_tv).getVisibility() == View.GONE;
    }

    /**
     * contentEquals compares against the CharSequence directly, without calling toString on the
     * view's text.
     */
    private static boolean nextLabel(View view, String label) {
        return label.contentEquals(((TextView) view.findViewById(R.id.next_tv)).getText());
    }

    /** "a^n" worked out. */
    private static double power(String question) {
        // The caret is escaped because split takes a regex. For example, "16^2" splits into 16 and
        // 2 and gives 256.0. A question without a caret makes p[1] throw.
        String[] p = question.split("\\^");
        return Math.pow(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
    }

    @Test
    public void nextRevealsTheRightAnswerThenAsksAnotherQuestion() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        // The raw Class cast lets each element of the Class<?> array go to register unchecked.
        for (Class<?> c : new Class<?>[]{KaoGongTip1Widget.class, KaoGongTip2Widget.class, KaoGongTip3Widget.class,
                KaoGongTip4Widget.class, KaoGongTip5Widget.class, KaoGongTip10Widget.class, KaoGongTip9Widget.class}) {
            center.register((Class) c);
        }
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));

        // special fractions, every question picked: the percentage asks for its fraction
        int tip1 = place(142, new WidgetStyle());
        assertEquals(View.VISIBLE, launcher.getViewFor(tip1).findViewById(R.id.answer_cover_tv).getVisibility());
        String percent = text(tip1, R.id.question_tv);
        next(tip1, KaoGongListTipWidgetTest::answerShown);
        String[] fraction = text(tip1, R.id.answer_tv).split("/");
        assertEquals(Double.parseDouble(percent.replace("%", "")),
                100 * Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]), 0.1);
        assertEquals("下一题", text(tip1, R.id.next_tv));
        next(tip1, v -> !answerShown(v));
        assertEquals("显示答案", text(tip1, R.id.next_tv));
        assertNotEquals(percent, text(tip1, R.id.question_tv));

        // squares, only the question the user picked, in the user's font colour
        WidgetStyle squares = new WidgetStyle();
        // With this pick set, the widget must show "16^2", and the font_color value must reach the
        // question's text colour unchanged.
        squares.put("pingfang_num_questions", "5");
        squares.put("font_color", 0xFF112233);
        int tip2 = place(151, squares);
        assertEquals("16^2", text(tip2, R.id.question_tv));
        assertEquals(0xFF112233, ((TextView) launcher.getViewFor(tip2).findViewById(R.id.question_tv)).getCurrentTextColor());
        next(tip2, KaoGongListTipWidgetTest::answerShown);
        assertEquals(256, Integer.parseInt(text(tip2, R.id.answer_tv)));

        // cubes and yearly growth powers
        int tip3 = place(171, new WidgetStyle());
        String cube = text(tip3, R.id.question_tv);
        next(tip3, KaoGongListTipWidgetTest::answerShown);
        // Cubes must match exactly, with a delta of 0. Growth powers allow 0.001 because the shown
        // answer is a rounded decimal.
        assertEquals(power(cube), Double.parseDouble(text(tip3, R.id.answer_tv)), 0);
        int tip4 = place(172, new WidgetStyle());
        String growth = text(tip4, R.id.question_tv);
        next(tip4, KaoGongListTipWidgetTest::answerShown);
        assertEquals(power(growth), Double.parseDouble(text(tip4, R.id.answer_tv)), 0.001);

        // parity: the answer fills the blank of the rule
        int tip5 = place(173, new WidgetStyle());
        // Here the wait goes by the button label rather than the answer cover. After the tap, the
        // question text itself must change: the blank "□□" is gone and one of the three words
        // fills its place.
        String blank = text(tip5, R.id.question_tv);
        assertTrue(blank, blank.contains("□□"));
        next(tip5, v -> nextLabel(v, "下一题"));
        String rule = text(tip5, R.id.question_tv);
        assertFalse(rule.contains("□□"));
        // The blank question is quoted literally, and its "□□" is swapped for \E(奇数|偶数|任意)\Q, so
        // everything else must match exactly. For example, "A□□B" becomes \QA\E(奇数|偶数|任意)\QB\E.
        assertTrue(rule, Pattern.matches(Pattern.quote(blank).replace("□□", "\\E(奇数|偶数|任意)\\Q"), rule));
        next(tip5, v -> nextLabel(v, "显示答案"));
        assertTrue(text(tip5, R.id.question_tv).contains("□□"));

        // formulas: a question the user added and picked
        WidgetStyle formulas = new WidgetStyle();
        formulas.put("data_analysis_formulas_custom_questions", "平均数=总数 ÷ 个数");
        // The pick index is the custom list's last position, so the widget shows only the formula
        // added here: the part before "=" as the question and the part after it as the answer.
        formulas.put("data_analysis_formulas_questions",
                String.valueOf(KaoGongTip10Feature.Companion.getCustom(formulas).length - 1));
        int tip10 = place(178, formulas);
        assertEquals("平均数", text(tip10, R.id.question_tv));
        next(tip10, KaoGongListTipWidgetTest::answerShown);
        assertEquals("总数 ÷ 个数", text(tip10, R.id.answer_tv));

        // high-frequency idioms: a word of the idiom table with its pinyin and explanation decrypted;
        // refresh moves on to another word (a random pick, so it may take a few taps)
        center.saveFavorite("kaogong-177", 177, new WidgetStyle());
        int tip9 = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(tip9, "kaogong-177");
        ConfigWidgetTest.rendered(launcher, tip9, R.id.word_tv);
        String word = text(tip9, R.id.word_tv);
        WidgetInfo idiom = HowIdiomWordHelper.Companion.findByWord(word);
        // The table entry's link and pubDate hold the encrypted pinyin and explanation. Once
        // decrypted, they must match the drawn text, with the pinyin wrapped in "[ " and " ]".
        assertEquals("[ " + RaccoonComm.aesDecrypt(idiom.link, null) + " ]", text(tip9, R.id.pinyin_tv));
        assertEquals(RaccoonComm.aesDecrypt(idiom.pubDate, null), text(tip9, R.id.explanation));
        // At most 20 refresh taps are made. Each tap waits for the word plus show_num_tv text to
        // change, so a tap that draws the same word again still ends its wait.
        for (int i = 0; i < 20 && word.equals(text(tip9, R.id.word_tv)); i++) {
            String shown = text(tip9, R.id.word_tv) + text(tip9, R.id.show_num_tv);
            tap(tip9, R.id.refresh_img, v -> !shown.equals(((TextView) v.findViewById(R.id.word_tv)).getText().toString()
                    + ((TextView) v.findViewById(R.id.show_num_tv)).getText()));
        }
        assertNotEquals(word, text(tip9, R.id.word_tv));
        assertTrue(HowIdiomWordHelper.Companion.findByWord(text(tip9, R.id.word_tv)).widthCells > 0);
    }

    /**
     * Walks every page of the fragment tagged "design" and returns the first feature of the given
     * type. If there is none, it throws an AssertionError naming the type.
     */
    @SuppressWarnings("unchecked")
    private <T extends BaseFeature> T feature(WidgetDesignActivity design, Class<T> type) {
        for (unnamed.WidgetDesign.PageBuilder page : ((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).pages) {
            for (BaseFeature feature : page.features) {
                if (type.isInstance(feature)) return (T) feature;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private WidgetDesignActivity design(int widgetId) {
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
        // setup runs the activity through create, start and resume. The idle afterwards runs work
        // the screen posted to the main looper.
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return design;
    }

    @Test
    public void ownQuestionsAreAddedOnTheDesignAndAddingWaitsForVipOnTip1() {
        app = RuntimeEnvironment.getApplication();
        // the formulas' add dialog stores the user's formula among the questions
        WidgetDesignActivity tip10 = design(178);
        feature(tip10, KaoGongTip10Feature.class).vb.textContent.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pre_edit)).setText("平均数");
        ((EditText) dialog.findViewById(R.id.suf_edit)).setText("总数 ÷ 个数");
        // secondly_btn saves the two edits as one "question=answer" entry at the end of the
        // style's custom list.
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[][] custom = KaoGongTip10Feature.Companion.getCustom(tip10.designViewModel.style.getValue());
        assertEquals("平均数=总数 ÷ 个数", String.join("=", custom[custom.length - 1]));
        // unticking the first formula leaves the others, the added one among them, to be shown
        feature(tip10, KaoGongTip10Feature.class).vb.flowLayout.getChildAt(0).findViewById(R.id.cb_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> picked = java.util.Arrays.asList(unnamed.ContextIntentFactory.split(
                KaoGongTip10Feature.Companion.getPickIndex(tip10.designViewModel.style.getValue())));
        assertFalse(picked.contains("0"));
        assertTrue(picked.contains(String.valueOf(custom.length - 1)));
        // a comma in an own formula stays in that formula
        feature(tip10, KaoGongTip10Feature.class).vb.textContent.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pre_edit)).setText("增长量");
        ((EditText) dialog.findViewById(R.id.suf_edit)).setText("现期 - 基期, 或 基期 × 增长率");
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        custom = KaoGongTip10Feature.Companion.getCustom(tip10.designViewModel.style.getValue());
        // The ASCII comma typed in the answer is stored as a full-width comma, so the entry stays
        // one formula with a single "=".
        assertEquals("增长量=现期 - 基期， 或 基期 × 增长率", String.join("=", custom[custom.length - 1]));
        // on the special fractions, adding a question opens nothing for a user who is not VIP
        WidgetDesignActivity tip1 = design(142);
        feature(tip1, KaoGongTip1Feature.class).vb.textContent.performClick();
        // Reference equality with the last dialog shows that no new dialog opened for tip1.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }
}
