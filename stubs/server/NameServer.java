package server;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.record.Record;
import org.minidns.record.TXT;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the name server that publishes the app's update record (the TXT record that
 * VersionMetaSource looks up): a UDP server on 127.0.0.1 that answers TXT questions with the text
 * a run publishes under that name, and no answer for any other. Point the app at it with
 * -Draccoon.dns.server=127.0.0.1:port; tests start it with NameServer.start(0).
 */
public final class NameServer {
    private final DatagramSocket socket;
    private final Map<String, String> texts = new ConcurrentHashMap<>();

    private NameServer(DatagramSocket socket) {
        this.socket = socket;
    }

    public static NameServer start(int port) throws IOException {
        NameServer server = new NameServer(new DatagramSocket(port, InetAddress.getLoopbackAddress()));
        Thread thread = new Thread(server::serve, "name-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** What the TXT record of name holds from now on. */
    public void publish(String name, String text) {
        texts.put(name, text);
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[1500];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                DnsMessage query = new DnsMessage(java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
                DnsMessage.Builder answer = query.asBuilder().setQrFlag(true).setRecursionAvailable(true)
                        .setResponseCode(DnsMessage.RESPONSE_CODE.NO_ERROR);
                for (Question question : query.questions) {
                    // Names match exactly, case included, though DNS names are case-insensitive.
                    // An unpublished name gets NO_ERROR here, where a real server answers
                    // NXDOMAIN.
                    String text = texts.get(question.name.ace);
                    if (question.type == Record.TYPE.TXT && text != null) {
                        // Time to live 0: every lookup reads what is published now.
                        answer.addAnswer(new Record<>(question.name, Record.TYPE.TXT, Record.CLASS.IN, 0, new TXT(characterStrings(text)), false));
                    }
                }
                byte[] out = answer.build().toArray();
                socket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** TXT data is a run of strings of at most 255 bytes, each after its length. */
    private static byte[] characterStrings(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 255) {
            int length = Math.min(255, bytes.length - i);
            out.write(length);
            out.write(bytes, i, length);
        }
        return out.toByteArray();
    }
}
