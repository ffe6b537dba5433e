// Stand-in: the meeting WebSocket (RFC 6455 text frames) on loopback, next to StubServer. Frames
// are {lwp, header, body}; /reg and /idle are answered, member and meeting changes update the
// meetings of TrtcEndpoints and go to everyone in the meeting, call signals go to the called user.
package stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accepts loopback connections on a daemon thread, with one further thread per connection. Each
 * connection is upgraded only after its bearer token matches a user, and its client frames are
 * then read and text frames passed to handle. CLIENTS maps each user to the output stream of that
 * user's latest connection, and send writes single unmasked frames through it under the CLIENTS
 * lock. handle takes the TrtcEndpoints lock and changes the meetings and members that the REST
 * handlers also read. The port opens only on the first start, which register calls.
 */
public final class TrtcSocket {
    public static final int PORT = Integer.getInteger("stub.trtc.ws.port", 18081);
    public static final String URL = "ws://127.0.0.1:" + PORT + "/im-call/websocket";
    private static final Map<String, OutputStream> CLIENTS = new LinkedHashMap<>();
    private static boolean sStarted;

    private TrtcSocket() {
    }

    static synchronized void start() {
        if (sStarted) {
            return;
        }
        sStarted = true;
        try {
            ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        Thread t = new Thread(() -> serve(socket), "trtc-socket");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "trtc-socket-accept");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            // the REST endpoints and the other stand-ins still serve
            System.err.println("meeting socket: port " + PORT + ": " + e);
        }
    }

    private static void serve(Socket socket) {
        String userId = null;
        OutputStream out = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = s.getOutputStream();
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String key = headers.get("sec-websocket-key");
            String auth = headers.getOrDefault("authorization", "");
            synchronized (TrtcEndpoints.class) {
                userId = TrtcEndpoints.TOKENS.get(auth.replace("Bearer ", ""));
            }
            if (key == null || userId == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            synchronized (CLIENTS) {
                CLIENTS.put(userId, out);
            }
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = in.readUnsignedShort();
                } else if (len == 127) {
                    len = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                // Only the close (8) and text (1) opcodes are acted on here. A close frame ends
                // the connection without a close frame being sent back, and a ping gets no pong,
                // whereas RFC 6455 has the server answer both.
                if (opcode == 8) {
                    return;
                } else if (opcode == 1) {
                    handle(userId, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // connection gone
        } finally {
            if (userId != null) {
                synchronized (CLIENTS) { // only this connection: a user's older one, closing late, leaves the newer
                    CLIENTS.remove(userId, out);
                }
            }
        }
    }

    /** Whether the user's meeting socket is connected (pushes reach it). */
    public static boolean isOnline(String userId) {
        synchronized (CLIENTS) {
            return CLIENTS.containsKey(userId);
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    static void send(String userId, String lwp, int code, Object body) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("code", code);
        frame.put("lwp", lwp);
        frame.put("body", body);
        byte[] data = StubServer.GSON.toJson(frame).getBytes(StandardCharsets.UTF_8);
        synchronized (CLIENTS) {
            OutputStream out = CLIENTS.get(userId);
            if (out == null) {
                return;
            }
            try {
                out.write(0x81);
                if (data.length < 126) {
                    out.write(data.length);
                } else {
                    out.write(126);
                    out.write(data.length >> 8);
                    out.write(data.length & 0xff);
                }
                out.write(data);
                out.flush();
            } catch (IOException e) {
                CLIENTS.remove(userId);
            }
        }
    }

    /** Everyone in the meeting (and the sender) gets the change. */
    private static void toMeeting(TrtcEndpoints.Meeting m, String sender, String lwp, Object body) {
        for (TrtcEndpoints.Member p : m.members.values()) {
            if (p.status == 1 || p.userId.equals(sender)) {
                send(p.userId, lwp, TrtcEndpoints.OK, body);
            }
        }
    }

    private static void handle(String userId, String text) {
        Map<?, ?> frame = StubServer.GSON.fromJson(text, Map.class);
        String lwp = String.valueOf(frame.get("lwp"));
        Map<?, ?> body = frame.get("body") instanceof Map ? (Map<?, ?>) frame.get("body") : new LinkedHashMap<>();
        synchronized (TrtcEndpoints.class) {
            TrtcEndpoints.Meeting m = TrtcEndpoints.MEETINGS.get(TrtcEndpoints.num(body.get("meetingId")));
            if ("/reg".equals(lwp) || "/idle".equals(lwp)) {
                send(userId, lwp, TrtcEndpoints.OK, null);
                return;
            }
            if (m == null) {
                send(userId, lwp, 10500, body);
                return;
            }
            int target = TrtcEndpoints.num(body.get("target"));
            int state = TrtcEndpoints.num(body.get("state"));
            TrtcEndpoints.Member who = m.members.get(String.valueOf(body.get("accepterId")));
            switch (lwp) {
                case "/call/changeParticipatorSettings": // the sender gets its answer, the others the new state
                    change(m, who, target, state, userId);
                    send(userId, lwp, TrtcEndpoints.OK, body);
                    for (TrtcEndpoints.Member p : m.members.values()) {
                        if (p.status == 1 && !p.userId.equals(userId)) {
                            send(p.userId, "/call/changeState", TrtcEndpoints.OK, body);
                        }
                    }
                    break;
                case "/call/changeMeetingSettings":
                    if (target == 1) {
                        m.lock = state;
                    } else if (target == 5) {
                        m.forbid = state;
                    }
                    toMeeting(m, userId, lwp, body);
                    break;
                case "/call/leaveMeeting":
                    TrtcEndpoints.Member leaving = m.members.get(String.valueOf(body.get("userId")));
                    if (leaving != null) {
                        leaving.status = 0;
                    }
                    toMeeting(m, userId, lwp, body);
                    if (m.type != 1 || m.members.values().stream().noneMatch(p -> p.status == 1)) {
                        end(m);
                    }
                    break;
                case "/call/endMeeting":
                    toMeeting(m, userId, lwp, body);
                    end(m);
                    break;
                case "/call/callMessage":
                    send(String.valueOf(body.get("accepterId")), lwp, TrtcEndpoints.OK, body);
                    if (state != 5) {
                        end(m);
                    }
                    break;
                default:
                    send(userId, lwp, 10500, body);
            }
        }
    }

    private static void change(TrtcEndpoints.Meeting m, TrtcEndpoints.Member who, int target, int state, String userId) {
        switch (target) {
            case 1:
                if (who != null) {
                    who.status = 0;
                }
                break;
            case 2:
                if (who != null) {
                    who.camera = state;
                }
                break;
            case 4:
                if (who != null) {
                    who.cameraAuthority = state;
                }
                break;
            case 5:
                if (who != null) {
                    who.voice = state;
                }
                break;
            case 7:
                if (who != null) {
                    who.voiceAuthority = state;
                }
                break;
            case 9:
                if (who != null) {
                    m.members.values().forEach(p -> p.host = 0);
                    who.host = 1;
                }
                break;
            case 8:
                m.members.values().forEach(p -> p.host = p.initiator);
                break;
            case 11: // state 0 mutes everyone but the host, 1 lifts it
                m.members.values().forEach(p -> {
                    if (p.host == 0) {
                        p.voice = state == 0 ? 0 : p.voice;
                        p.voiceAuthority = state == 0 ? 0 : 1;
                    }
                });
                break;
            case 12:
                if (state == 1 && m.videoRecord == 0) {
                    m.videoRecord = 1;
                    m.recordStart = System.currentTimeMillis();
                } else if (state == 0) {
                    stopRecord(m);
                }
                break;
            default:
                break;
        }
    }

    private static void stopRecord(TrtcEndpoints.Meeting m) {
        if (m.videoRecord == 1) {
            m.videoRecord = 0;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("videoUrl", StubServer.BASE_URL + "im-call/replay/" + m.meetingNo + "-" + (m.records.size() + 1) + ".mp4");
            record.put("duration", (System.currentTimeMillis() - m.recordStart) / 1000);
            m.records.add(record);
        }
    }

    static void end(TrtcEndpoints.Meeting m) {
        if (m.state == 1) {
            stopRecord(m);
            m.state = 0;
            m.endTime = System.currentTimeMillis();
            m.members.values().forEach(p -> p.status = 0);
        }
    }
}
