// Stand-in for the app's MQTT broker (not part of the app, which cannot reach the real one): a small
// MQTT 3.1.1 broker on 127.0.0.1 for the app's courier connection. It takes any client, keeps the
// subscriptions of each, hands every published message on to the subscribers whose topic filters
// match ('+' and '#'), keeps the last retained message of each topic for later subscribers, and
// answers pings. QoS 0 and 1 go out as asked (QoS 2 is taken in and sent on at QoS 1). BackendStub starts one beside
// itself and publishes through it in-process (publish): the coin_reward of a coin credit.
//
// Run: java -cp classes backendstub.MqttStub   (port: -Dmqtt.port / MQTT_PORT, default 1883).
// In a test: MqttStub s = MqttStub.start(0); ... s.port() ...; s.stop();
package backendstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one daemon thread that accepts connections and one daemon thread per connected client.
 * route walks the filter table of every client in the set and sends at the lower of the message's
 * QoS and the highest QoS granted among that client's matching filters, so the in-process publish
 * and client PUBLISH packets take the same path. Retained payloads are kept per topic and replayed
 * to new subscriptions. stop closes the listening socket and then each client socket, which ends
 * their loops.
 */
public final class MqttStub {

    private final ServerSocket server;
    private final Set<Client> clients = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> retained = new ConcurrentHashMap<>();
    private volatile boolean running = true;
    private final AtomicInteger pings = new AtomicInteger();

    private MqttStub(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "mqtt-stub-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the broker on 127.0.0.1:port (0: any free port). */
    public static MqttStub start(int port) throws IOException {
        return new MqttStub(port);
    }

    /** How many PINGREQ packets the broker has answered. */
    public int pings() {
        return pings.get();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Hands a message to the subscribers of topic (QoS 1), as a client's PUBLISH would: the backend stand-in's link. */
    public void publish(String topic, byte[] payload) {
        route(topic, payload, 1);
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
    }

    public static void main(String[] args) throws Exception {
        String port = System.getProperty("mqtt.port", System.getenv().getOrDefault("MQTT_PORT", "1883"));
        MqttStub stub = start(Integer.parseInt(port));
        System.out.println("[mqtt-stub] listening on 127.0.0.1:" + stub.port());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                Client client = new Client(socket);
                clients.add(client);
                Thread t = new Thread(client::run, "mqtt-stub-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** MQTT topic filter matching: '+' is one level, a trailing '#' any number of levels. */
    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) return true;
            if (i >= t.length) return false;
            if (!f[i].equals("+") && !f[i].equals(t[i])) return false;
        }
        return f.length == t.length;
    }

    private void route(String topic, byte[] payload, int qos) {
        for (Client c : clients) {
            Integer granted = null;
            for (Map.Entry<String, Integer> s : c.subscriptions.entrySet()) {
                if (matches(s.getKey(), topic)) granted = Math.max(granted == null ? 0 : granted, s.getValue());
            }
            if (granted != null) c.publish(topic, payload, Math.min(qos, granted), false);
        }
    }

    private final class Client {
        private final Socket socket;
        private final Map<String, Integer> subscriptions = new ConcurrentHashMap<>();
        private final AtomicInteger nextId = new AtomicInteger(1);
        private OutputStream out;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = s.getOutputStream();
                while (running) {
                    int header = in.read();
                    if (header < 0) break;
                    int length = 0, multiplier = 1, b;
                    do {
                        b = in.readUnsignedByte();
                        length += (b & 0x7F) * multiplier;
                        multiplier *= 128;
                    } while ((b & 0x80) != 0);
                    byte[] body = new byte[length];
                    in.readFully(body);
                    if (!handle(header, body)) break;
                }
            } catch (EOFException ignored) {
            } catch (IOException ignored) {
            } finally {
                clients.remove(this);
            }
        }

        /** Handles one packet; false ends the connection. */
        private boolean handle(int header, byte[] body) throws IOException {
            int type = header >> 4;
            switch (type) {
                // Any CONNECT gets session-present 0 and return code 0, and its payload is not
                // read. An MQTT 3.1.1 broker checks the protocol name and level and may refuse
                // with a nonzero code; it also acts on the keep-alive, will and clean-session
                // flags, which this stub ignores.
                case 1: // CONNECT
                    send(0x20, new byte[] {0, 0});
                    return true;
                case 3: { // PUBLISH
                    int qos = (header >> 1) & 3;
                    boolean retain = (header & 1) != 0;
                    int topicLength = ((body[0] & 0xFF) << 8) | (body[1] & 0xFF);
                    String topic = new String(body, 2, topicLength, StandardCharsets.UTF_8);
                    int pos = 2 + topicLength;
                    int id = 0;
                    if (qos > 0) {
                        id = ((body[pos] & 0xFF) << 8) | (body[pos + 1] & 0xFF);
                        pos += 2;
                    }
                    byte[] payload = new byte[body.length - pos];
                    System.arraycopy(body, pos, payload, 0, payload.length);
                    if (qos == 1) send(0x40, new byte[] {(byte) (id >> 8), (byte) id});
                    if (qos == 2) send(0x50, new byte[] {(byte) (id >> 8), (byte) id});
                    if (retain) {
                        if (payload.length == 0) retained.remove(topic); else retained.put(topic, payload);
                    }
                    route(topic, payload, Math.min(qos, 1));
                    return true;
                }
                case 6: // PUBREL -> PUBCOMP
                    send(0x70, new byte[] {body[0], body[1]});
                    return true;
                case 8: { // SUBSCRIBE
                    ByteArrayOutputStream ack = new ByteArrayOutputStream();
                    ack.write(body[0]);
                    ack.write(body[1]);
                    int pos = 2;
                    java.util.List<String> added = new java.util.ArrayList<>();
                    while (pos < body.length) {
                        int n = ((body[pos] & 0xFF) << 8) | (body[pos + 1] & 0xFF);
                        String filter = new String(body, pos + 2, n, StandardCharsets.UTF_8);
                        // Every granted QoS is capped at 1 here, while an MQTT 3.1.1 broker may
                        // grant the QoS 2 a client asks for.
                        int qos = Math.min(body[pos + 2 + n] & 3, 1);
                        pos += 3 + n;
                        subscriptions.put(filter, qos);
                        added.add(filter);
                        ack.write(qos);
                    }
                    send(0x90, ack.toByteArray());
                    for (Map.Entry<String, byte[]> r : retained.entrySet()) {
                        for (String filter : added) {
                            if (matches(filter, r.getKey())) {
                                // A retained message goes out at the QoS of the filter it matched,
                                // because the stub stores no QoS with the retained payload. An
                                // MQTT 3.1.1 broker sends it at the lower of the QoS it was
                                // published with and the granted QoS.
                                publish(r.getKey(), r.getValue(), subscriptions.get(filter), true);
                                break;
                            }
                        }
                    }
                    return true;
                }
                case 10: { // UNSUBSCRIBE
                    int pos = 2;
                    while (pos < body.length) {
                        int n = ((body[pos] & 0xFF) << 8) | (body[pos + 1] & 0xFF);
                        subscriptions.remove(new String(body, pos + 2, n, StandardCharsets.UTF_8));
                        pos += 2 + n;
                    }
                    send(0xB0, new byte[] {body[0], body[1]});
                    return true;
                }
                case 12: // PINGREQ
                    pings.incrementAndGet();
                    send(0xD0, new byte[0]);
                    return true;
                case 14: // DISCONNECT
                    return false;
                default: // PUBACK, PUBREC, PUBCOMP from the client: nothing to answer
                    return true;
            }
        }

        void publish(String topic, byte[] payload, int qos, boolean retain) {
            byte[] t = topic.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(t.length >> 8);
            body.write(t.length);
            body.write(t, 0, t.length);
            if (qos > 0) {
                int id = nextId.getAndUpdate(i -> i >= 0xFFFF ? 1 : i + 1);
                body.write(id >> 8);
                body.write(id);
            }
            body.write(payload, 0, payload.length);
            try {
                send(0x30 | (qos << 1) | (retain ? 1 : 0), body.toByteArray());
            } catch (IOException e) {
                close();
            }
        }

        private synchronized void send(int header, byte[] body) throws IOException {
            if (out == null) return;
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(header);
            int length = body.length;
            do {
                int digit = length % 128;
                length /= 128;
                packet.write(length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            packet.write(body, 0, body.length);
            out.write(packet.toByteArray());
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
