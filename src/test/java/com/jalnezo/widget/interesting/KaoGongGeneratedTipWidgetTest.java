/*
 * Checks that the generated-quiz widgets reveal the correct answer to the question they show. Each
 * widget is placed by saving a favourite and creating a 4x2 slot. The slot is bound with
 * bindWidget, then the test waits until next_tv renders. The test reads the question from the
 * view, computes the expected answer itself and taps next through the core service. The first tap
 * reveals the answer; on the arithmetic widget a second tap asks a new question.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.math.BigInteger;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class KaoGongGeneratedTipWidgetTest {

    private Application app;
    private ShadowAppWidgetManager launcher;
    private AppWidgetCenter center;

    /**
     * The serial is "kaogong-" plus the widgetId. bindWidget ties the already created slot to it
     * instead of pinning, and rendered waits for next_tv so the question is on screen before the
     * caller reads it.
     */
    private int place(int widgetId, WidgetStyle style) throws InterruptedException {
        center.saveFavorite("kaogong-" + widgetId, widgetId, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "kaogong-" + widgetId);
        ConfigWidgetTest.rendered(launcher, id, R.id.next_tv);
        return id;
    }

    private String text(int id, int viewId) {
        return ((TextView) launcher.getViewFor(id).findViewById(viewId)).getText().toString();
    }

    /** A tap on the next button, through the core service; waits until the slot is drawn again. */
    private void next(int id, Predicate<View> drawn) throws InterruptedException {
        // The click records a service intent; tapSent fetches it and center.invoke handles it
        // without building the service.
        launcher.getViewFor(id).findViewById(R.id.next_tv).performClick();
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        // Polls up to 300 rounds 50 ms apart; on timeout it falls through to settled and leaves
        // the assertions to fail.
        for (int i = 0; i < 300 && !drawn.test(launcher.getViewFor(id)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
    }

    private static boolean answerShown(View view) {
        // The cover over the answer is gone once the answer is revealed.
        return view.findViewById(R.id.answer_cover_tv).getVisibility() == View.GONE;
    }

    @Test
    public void nextRevealsTheRightAnswerThenAsksAnotherQuestion() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(KaoGongTip7Widget.class);
        center.register(KaoGongTip8Widget.class);
        center.register(KaoGongTip11Widget.class);
        center.register(KaoGongTip6Widget.class);
        center.register(KaoGongTip12Widget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));

        // quick arithmetic, of the multiplication type the style chose, in the user's font colour
        WidgetStyle style = new WidgetStyle();
        // The multiply type gives questions of the form "a × b", which the split below relies on.
        style.put("question_type", KaoGongTip7Widget.TYPE_MULTIPLY);
        style.put("font_color", 0xFF112233);
        int tip7 = place(175, style);
        // Before any tap the answer is covered and the question is drawn in the chosen font
        // colour.
        assertEquals(View.VISIBLE, launcher.getViewFor(tip7).findViewById(R.id.answer_cover_tv).getVisibility());
        assertEquals(0xFF112233, ((TextView) launcher.getViewFor(tip7).findViewById(R.id.question_tv)).getCurrentTextColor());
        String question = text(tip7, R.id.question_tv);
        String[] factors = question.split(" × ");
        next(tip7, v -> answerShown(v) && "下一题".equals(((TextView) v.findViewById(R.id.next_tv)).getText().toString()));
        // The expected product comes from the shown factors, e.g. "12 × 7" must reveal "= 84".
        assertEquals("= " + Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]), text(tip7, R.id.answer_tv));
        assertEquals("下一题", text(tip7, R.id.next_tv));
        // The second tap covers the answer again, brings back the reveal label and shows another
        // product question.
        next(tip7, v -> !answerShown(v) && "显示答案".equals(((TextView) v.findViewById(R.id.next_tv)).getText().toString()));
        assertEquals("显示答案", text(tip7, R.id.next_tv));
        assertTrue(text(tip7, R.id.question_tv).contains(" × "));

        // comparing fractions: the answer is the sign between them
        int tip8 = place(176, new WidgetStyle());
        // Each fraction is numerator over denominator from its own views, e.g. 2/3 ≈ 0.667 against
        // 3/5 = 0.6 expects ">".
        double left = Double.parseDouble(text(tip8, R.id.left_num_tv)) / Double.parseDouble(text(tip8, R.id.left_den_tv));
        double right = Double.parseDouble(text(tip8, R.id.right_num_tv)) / Double.parseDouble(text(tip8, R.id.right_den_tv));
        next(tip8, KaoGongGeneratedTipWidgetTest::answerShown);
        assertEquals(left > right ? ">" : "<", text(tip8, R.id.answer_tv));

        // least common multiple of three numbers
        WidgetStyle three = new WidgetStyle();
        // Asks for three numbers, which the question lists separated by commas.
        three.put("number_count", 3);
        int tip11 = place(180, three);
        BigInteger lcm = BigInteger.ONE;
        String[] numbers = text(tip11, R.id.question_tv).split(",");
        assertEquals(3, numbers.length);
        for (String n : numbers) {
            BigInteger b = new BigInteger(n.trim());
            // Folds the LCM pairwise as lcm × b / gcd(lcm, b); for 4, 6, 10 this runs 4, then 24 /
            // 2 = 12, then 120 / 2 = 60.
            lcm = lcm.multiply(b).divide(lcm.gcd(b));
        }
        next(tip11, KaoGongGeneratedTipWidgetTest::answerShown);
        assertEquals(lcm.toString(), text(tip11, R.id.answer_tv));
        // After the reveal the next button must still carry a label.
        assertNotEquals("", text(tip11, R.id.next_tv));

        // greatest common divisor of two numbers
        int tip12 = place(181, new WidgetStyle());
        // The two numbers are separated by " , " with the spaces included.
        String[] pair = text(tip12, R.id.question_tv).split(" , ");
        next(tip12, KaoGongGeneratedTipWidgetTest::answerShown);
        assertEquals(new BigInteger(pair[0]).gcd(new BigInteger(pair[1])).toString(), text(tip12, R.id.answer_tv));

        // divisibility: the divisors among 2, 3, 4, 5, 6, 8, 9, 10 and 11
        int tip6 = place(174, new WidgetStyle());
        int number = Integer.parseInt(text(tip6, R.id.question_tv));
        StringBuilder divisors = new StringBuilder();
        // The expected answer joins the divisors in ascending order with commas, e.g. 30 gives
        // "2,3,5,6,10".
        for (int d : new int[]{2, 3, 4, 5, 6, 8, 9, 10, 11}) {
            if (number % d == 0) divisors.append(divisors.length() == 0 ? "" : ",").append(d);
        }
        next(tip6, KaoGongGeneratedTipWidgetTest::answerShown);
        // When none of the divisors divides the number, the widget shows a fixed message instead
        // of a list.
        assertEquals(divisors.length() == 0 ? "不满足任何规则" : "被" + divisors + "整除", text(tip6, R.id.answer_tv));
    }
}
