/*
 * Holds a ReliableDnsClient whose network source is wrapped so that every query can be sent
 * elsewhere. The property is read again on each query, so setting or clearing it changes the next
 * lookup without rebuilding the client.
 */
package unnamed;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.StandardDnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.source.NetworkDataSource;

import java.io.IOException;
import java.net.InetAddress;

/**
 * The app's one DNS client. The setting raccoon.dns.server ("host:port") sends every lookup to the
 * name server at that address instead of the system's.
 */
public final class DnsClientHolder {
    public static final DnsClientHolder INSTANCE = new DnsClientHolder();
    public final ReliableDnsClient client = new ReliableDnsClient();

    private DnsClientHolder() {
        client.setDataSource(new NetworkDataSource() {
            @Override
            public StandardDnsQueryResult query(DnsMessage message, InetAddress address, int port) throws IOException {
                String server = System.getProperty("raccoon.dns.server");
                if (server != null) {
                    int colon = server.lastIndexOf(':');
                    address = InetAddress.getByName(server.substring(0, colon));
                    port = Integer.parseInt(server.substring(colon + 1));
                }
                // With the property unset, the address and port the client chose pass through
                // unchanged.
                return super.query(message, address, port);
            }
        });
    }
}
