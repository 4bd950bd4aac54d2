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
import com.jalnezo.widget.check.in.CheckInAddFragment;
import com.jalnezo.widget.check.in.CheckInDetailFragment;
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

/**
 * Chooses one of several unrelated behaviours by the kind passed to the constructor, so one class
 * serves many dialog buttons and also acts as a version-check source.
 */
public final class UpdateDialogClickListener implements CommAlertDialog.ButtonClickListener, VersionCheckSource {
    public final int kind;

    public UpdateDialogClickListener(int i) {
        this.kind = i;
    }

    /**
     * Adds offset to the inclusive upper bound, e.g. a range 0..9 with offset 1 gives 10.
     */
    public static int endInclusivePlus(IntRange range, int offset) {
        return range.getEndInclusive().intValue() + offset;
    }

    public static RVTextView putLayoutAndCreateTextView(HashMap map, Integer key, RVFrameLayout layout, RVHost host, int viewId) {
        map.put(key, layout);
        return new RVTextView(host, viewId);
    }

    /**
     * Reads the unsigned element at index and hands it to the function boxed as a UInt, not as a
     * plain Int.
     */
    public static Object invokeWithElement(int[] array, int index, Function1 function) {
        return function.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(array, index)));
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends in the order prefix, first, middle, second, suffix, e.g. (3, "a", 4, "-", "!") gives
     * "a3-4!".
     */
    public static StringBuilder buildMessage(int first, String prefix, int second, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Kinds without a case, including 1, 2, 3, 7, 13 to 15, 19 and 21, fall through to the
        // default handler.
        switch (this.kind) {
            case 0:
                AddWgtStepCommDialog.dismissDialog(commAlertDialog, view);
                return;
            case 4:
                CheckInAddFragment.onCancelClick(commAlertDialog, view);
                return;
            case 5:
                CheckInDetailFragment.SettingsFragment.dismissTitleDialog(commAlertDialog, view);
                return;
            case 6:
                CheckInPickActivity.onItemDialogCancelClick(commAlertDialog, view);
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
                KaoGongTip4Feature.onCancelClick(commAlertDialog, view);
                return;
            case 17:
                LyricsCategoryFeature.dismissDialog(commAlertDialog, view);
                return;
            case 18:
                MainFavoriteFragment.onFavoriteDialogClick(commAlertDialog, view);
                return;
            case 20:
                MuYuRankingFragment.onCloseDialog(commAlertDialog, view);
                return;
            case 22:
                commAlertDialog.dismiss();
                return;
            case 23:
                RightTextContentFeature.onDialogClick(commAlertDialog, view);
                return;
            default:
                TestActivity.dismissDialog(commAlertDialog, view);
                return;
        }
    }

    /**
     * Emits at most one VersionMeta and always completes; lookup failures complete without an
     * error, while bad or empty answers emit an error first.
     */
    @Override
    public void subscribe(Emitter2 emitter) {
        DnsMessage.RESPONSE_CODE code;
        Set set;
        try {
            // The version metadata is published as a DNS TXT record.
            DnsClientHolder holder = DnsClientHolder.INSTANCE;
            DnsName name = DnsName.from("update-info.example");
            Record.TYPE type = Record.TYPE.getType(TXT.class);
            Question question = new Question(name, type);
            ReliableDnsClient client = holder.client;
            DnsMessage.Builder query = DnsMessage.builder();
            (query.questions = new ArrayList<>(1)).add(question);
            // DNS message ids are 16-bit, so the random value is masked to the range 0 to 65535.
            query.id = client.random.nextInt() & 0xffff;
            DnsQueryResult result = client.query(query);
            // A null result is turned into an exception so it reaches the same catch as any other
            // lookup failure.
            if (result == null) {
                DnsMessage.Builder failedQuery = DnsMessage.builder();
                (failedQuery.questions = new ArrayList<>(1)).add(question);
                DnsMessage message = new DnsMessage(failedQuery);
                throw new MiniDnsException.NullResultException(message);
            }
            DnsMessage message = result.response;
            code = message.responseCode;
            HashSet answers = message.getAnswersFor(question);
            if (answers == null) {
                // No answers becomes an empty set so the later isEmpty check covers both cases.
                set = Collections.EMPTY_SET;
            } else {
                set = Collections.unmodifiableSet(answers);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.error(th.getMessage());
            emitter.onComplete();
            return;
        }
        while (true) {
            if (code == DnsMessage.RESPONSE_CODE.NO_ERROR) {
                if (set.isEmpty()) {
                    emitter.onError(new Exception("无法获取新版本信息"));
                } else {
                    VersionMeta versionMeta = (VersionMeta) WidgetHelper.fromJson(VersionMeta.class,
                            ((TXT) set.iterator().next()).getText());
                    if (versionMeta == null) {
                        emitter.onError(new Exception("新版本数据解析异常"));
                    } else {
                        // If decoding the detail fails, the meta is still emitted with its detail
                        // left undecoded.
                        try {
                            byte[] decoded = ContentDecoder.decode(versionMeta.getDetail());
                            Charset charset = StandardCharsets.UTF_8;
                            versionMeta.setDetail(new String(decoded, charset));
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                        emitter.onNext(versionMeta);
                        // System time is never negative, so this branch does not run and the loop
                        // always exits after one pass.
                        if (0L > System.currentTimeMillis()) {
                            continue;
                        }
                    }
                }
            } else {
                emitter.onError(new Exception("检查新版本失败，服务异常"));
            }
            emitter.onComplete();
            break;
        }
    }
}
