/*
 * Fetches version metadata with one DNS TXT lookup through the shared ReliableDnsClient and emits
 * it to an Observable. The text of the first TXT answer is parsed as JSON into VersionMeta. Its
 * detail is then decoded by ContentDecoder and read as UTF-8 before emission. A failed lookup ends
 * the stream with completion only. A non-success response code, an empty answer set or unparsable
 * JSON end it with an error.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import org.minidns.MiniDnsException;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Record;
import org.minidns.record.TXT;

/**
 * The newest published version, read from a DNS TXT record for NewVersionChecker (moved here from
 * the dispatcher UpdateDialogClickListener, which held it).
 */
public final class VersionMetaSource implements ObservableOnSubscribe<VersionMeta> {

    @Override
    public void subscribe(ObservableEmitter<VersionMeta> emitter) {
        DnsMessage.RESPONSE_CODE code;
        Set set;
        try {
            // The version metadata is published as a DNS TXT record.
            DnsClientHolder holder = DnsClientHolder.INSTANCE;
            DnsName name = DnsName.from("update-info.example");
            Record.TYPE type = Record.TYPE.getType(TXT.class);
            Question question = new Question(name, type);
            ReliableDnsClient client = holder.client;
            DnsQueryResult result = client.query(question);
            // A null result is turned into a NullResultException so it takes the same catch path
            // as other lookup failures.
            if (result == null) {
                DnsMessage message = DnsMessage.builder().setQuestion(question).build();
                throw new MiniDnsException.NullResultException(message);
            }
            DnsMessage message = result.response;
            code = message.responseCode;
            Set answers = message.getAnswersFor(question);
            // No answers for the question becomes an empty set, which is reported below as an
            // error.
            if (answers == null) {
                set = Collections.EMPTY_SET;
            } else {
                set = Collections.unmodifiableSet(answers);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.error(th.getMessage());
            // Lookup failures are only logged and the stream completes without a value, so
            // subscribers see no error.
            emitter.onComplete();
            return;
        }
        while (true) {
            if (code == DnsMessage.RESPONSE_CODE.NO_ERROR) {
                if (set.isEmpty()) {
                    emitter.onError(new Exception("无法获取新版本信息"));
                } else {
                    // Only one TXT record is read: the first one the set's iterator returns.
                    VersionMeta versionMeta = (VersionMeta) WidgetHelper.fromJson(VersionMeta.class,
                            ((TXT) set.iterator().next()).getText());
                    if (versionMeta == null) {
                        emitter.onError(new Exception("新版本数据解析异常"));
                    } else {
                        try {
                            byte[] decoded = ContentDecoder.decode(versionMeta.getDetail());
                            Charset charset = StandardCharsets.UTF_8;
                            versionMeta.setDetail(new String(decoded, charset));
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                        emitter.onNext(versionMeta);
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
