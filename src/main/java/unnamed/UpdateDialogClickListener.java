/*
 * Dismisses a CommAlertDialog when one of its buttons is clicked, whatever kind the listener was
 * built with. The class also carries static helpers. One reads an IntRange end, one stores a
 * layout in a map and creates a remote text view, and the rest join values with StringBuilder. No
 * helper reads kind or any other state.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature;
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment;
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.minidns.MiniDnsException;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Record;
import org.minidns.record.TXT;

public final class UpdateDialogClickListener implements CommAlertDialog.ButtonClickListener {
    /**
     * Selects a switch case in onClick, but every case does the same thing.
     */
    public final int kind;

    public UpdateDialogClickListener(int i) {
        this.kind = i;
    }

    /**
     * Unboxes the range's inclusive end and adds offset; range 1..10 with offset 2 gives 12, and
     * int overflow wraps.
     */
    public static int endInclusivePlus(IntRange range, int offset) {
        return range.getEndInclusive().intValue() + offset;
    }

    /**
     * The layout is stored under the key before the text view is created for host and viewId.
     */
    public static RVTextView putLayoutAndCreateTextView(HashMap map, Integer key, RVFrameLayout layout, RemoteContext host, int viewId) {
        map.put(key, layout);
        return new RVTextView(host, viewId);
    }

    /**
     * The prefix comes first despite the parameter order; concatLong(42, "id=") gives "id=42".
     */
    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * A null first string throws from the StringBuilder constructor; later nulls are appended as
     * "null".
     */
    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The order is prefix, first, middle, second, suffix, so (3, "page ", 10, " of ", "") gives
     * "page 3 of 10"; the builder is returned unfinished so callers can keep appending.
     */
    public static StringBuilder buildMessage(int first, String prefix, int second, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Appends to the caller's builder in place and returns nothing.
     */
    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Every kind's button (the screens' cancel and close buttons) dismisses its dialog; kinds
        // without a case, including 1, 2, 3, 7, 13 to 15, 19 and 21, fall through to the default.
        switch (this.kind) {
            case 0:
                commAlertDialog.dismiss();
                return;
            case 4:
                commAlertDialog.dismiss();
                return;
            case 5:
                commAlertDialog.dismiss();
                return;
            case 6:
                commAlertDialog.dismiss();
                return;
            case 8:
                commAlertDialog.dismiss();
                return;
            case 9:
                commAlertDialog.dismiss();
                return;
            case 10:
                commAlertDialog.dismiss();
                return;
            case 11:
                commAlertDialog.dismiss();
                return;
            case 12:
                commAlertDialog.dismiss();
                return;
            case 16:
                commAlertDialog.dismiss();
                return;
            case 17:
                commAlertDialog.dismiss();
                return;
            case 18:
                commAlertDialog.dismiss();
                return;
            case 20:
                commAlertDialog.dismiss();
                return;
            case 22:
                commAlertDialog.dismiss();
                return;
            case 23:
                commAlertDialog.dismiss();
                return;
            // Negative kinds and kinds above 23 also reach this branch.
            default:
                commAlertDialog.dismiss();
                return;
        }
    }
}
