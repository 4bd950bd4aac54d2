/*
 * Subclass of the minidns iterative resolver base that overrides two hooks: one returns a flag
 * read from its second argument, and the other edits the outgoing message builder and hands it
 * back.
 */
package unnamed;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.edns.Edns;

public final class EdnsIterativeResolver extends org.minidns.iterative.u370 {
    public EdnsIterativeResolver(org.minidns.cache.u370 cache) {
        super(cache);
    }

    @Override
    public final boolean Ͳ(org.minidns.dnsmessage.u370 dnsMessage, org.minidns.dnsqueryresult.u371 byNsName) {
        return byNsName.Ͱ.Ͷ;
    }

    @Override
    public final DnsMessage.u370 ͳ(DnsMessage.u370 baseMessageBuilder) {
        baseMessageBuilder.Ϳ = false;
        // The Edns.u370 object is created only when the builder has none, so an existing one is
        // reused and only its Ͱ field is overwritten with 1024.
        if (baseMessageBuilder.ϩ == null) {
            baseMessageBuilder.ϩ = new Edns.u370();
        }

        Edns.u370 edns = baseMessageBuilder.ϩ;
        edns.Ͱ = 1024;

        return baseMessageBuilder;
    }
}
