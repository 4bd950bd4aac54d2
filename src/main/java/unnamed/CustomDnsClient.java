/*
 * Subclasses a minidns client built on a cache. Ͳ returns exactly the superclass answer, and ͳ
 * runs the superclass step on the builder but returns the same builder it was given.
 */
package unnamed;

import org.minidns.dnsmessage.DnsMessage;

public final class CustomDnsClient extends org.minidns.u370 {
    @Override
    public final boolean Ͳ(org.minidns.dnsmessage.u370 question, org.minidns.dnsqueryresult.u371 result) {
        if (super.Ͳ(question, result)) {
            return true;
        }
        return false;
    }

    @Override
    public final DnsMessage.u370 ͳ(DnsMessage.u370 builder) {
        super.ͳ(builder);
        return builder;
    }

    public CustomDnsClient(org.minidns.cache.u370 cache) {
        super(cache);
    }
}
