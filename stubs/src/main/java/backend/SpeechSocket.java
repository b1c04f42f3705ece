/*
 * Stand-in for the avatar driver's speech socket: the renderer's service at the wss_address that the
 * digital-human server hands out, which DigitalDriveSpeechCoordinator streams the speech PCM to. For
 * runs and tests on this machine only. It listens on 127.0.0.1, takes the WebSocket upgrade (RFC 6455)
 * that DriverRequestFactory's request makes, and keeps, per connection, its driver_session_id header and
 * each binary message in order, so a test can read what the app streamed. A close frame is answered and
 * ends the connection. It renders nothing.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public class SpeechSocket {
    /** One drive: the session it named and the binary messages it sent. */
    public static class Connection {
        public final String sessionId;
        public final List<byte[]> messages = Collections.synchronizedList(new ArrayList<>());
        public volatile boolean closed;

        Connection(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final List<Connection> connections = Collections.synchronizedList(new ArrayList<>());

    public SpeechSocket() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "speech-socket");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "speech-socket-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/drive";
    }

    /** Every connection so far, oldest first. */
    public List<Connection> connections() {
        synchronized (connections) {
            return new ArrayList<>(connections);
        }
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String key = null;
            String session = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (name.equals("sec-websocket-key")) key = value;
                if (name.equals("driver_session_id")) session = value;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Connection connection = new Connection(session);
            connections.add(connection);
            while (true) {
                int opcode = in.readUnsignedByte() & 0x0F;
                int second = in.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x2) {
                    connection.messages.add(payload);
                } else if (opcode == 0x9) {
                    frame(out, 0xA, payload);
                } else if (opcode == 0x8) {
                    frame(out, 0x8, payload);
                    connection.closed = true;
                    return;
                }
            }
        } catch (Exception e) {
            // The client went away.
        }
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        out.write(payload.length);
        out.write(payload);
        out.flush();
    }

    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) throw new IOException("closed");
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.US_ASCII.name());
    }
}
