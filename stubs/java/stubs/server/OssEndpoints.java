// Stand-in: Aliyun OSS, where the IM puts voice, images, files and group heads, on a loopback port of its
// own (the local environment's OSS endpoint; the SDK puts the bucket of an IP host in the path): a PUT of
// /<bucket>/<key> stores the body, a GET serves it back, signed with a key the STS issued (else 403
// AccessDenied, and 404 NoSuchKey for a key not stored). On the IM backend: the STS token
// (/file/upload/sts/token) and group creation (/reim-im/group/create, into ImContactsEndpoints' groups).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class OssEndpoints {
    public static final String URL = "http://127.0.0.1:18083";
    /** The stored objects by path, /<bucket>/<key>. */
    static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    /** The security token of each access key the STS issued. */
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    /** The object stored at the URL the app was given, or null. */
    public static byte[] object(String url) {
        return url.startsWith(URL) ? OBJECTS.get(url.substring(URL.length())) : null;
    }

    /** The group of the name, with its members and head, or null. */
    public static JsonObject group(String name) {
        return ImContactsEndpoints.GROUPS.stream().filter(g -> g.get("name").getAsString().equals(name)).findFirst().orElse(null);
    }

    static void register(StubServer s) {
        try {
            HttpServer oss = HttpServer.create(new InetSocketAddress("127.0.0.1", 18083), 0);
            oss.createContext("/", OssEndpoints::serve);
            oss.start();
        } catch (IOException e) {
            throw new IllegalStateException("OSS stand-in: port 18083", e);
        }
        s.on("/file/upload/sts/token", r -> ImContactsEndpoints.authed(r, (user, b) -> {
            JsonObject sts = new JsonObject();
            String id = "STS." + UUID.randomUUID().toString().replace("-", "");
            sts.addProperty("accessKeyId", id);
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString());
            sts.addProperty("securityToken", UUID.randomUUID().toString());
            sts.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).toString());
            KEYS.put(id, sts.get("securityToken").getAsString());
            return sts;
        }));
        s.on("/reim-im/group/create", r -> ImContactsEndpoints.authed(r, (user, b) -> {
            JsonObject g = b.getAsJsonObject("group");
            JsonArray members = b.getAsJsonArray("groupMembers");
            String[] others = new String[members.size()];
            int n = 0;
            for (JsonElement m : members) {
                String id = m.getAsJsonObject().get("userId").getAsString();
                if (!id.equals(user)) others[n++] = id;
            }
            JsonObject made = ImContactsEndpoints.group(ImContactsEndpoints.createGroup(user, g.get("name").getAsString(),
                    java.util.Arrays.copyOf(others, n)));
            made.add("headinfo", g.get("headinfo"));
            made.addProperty("groupType", g.get("groupType").getAsInt());
            JsonObject res = made.deepCopy();
            res.remove("members");
            res.addProperty("memberNum", n + 1);
            return res;
        }));
    }

    private static void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] in = x.getRequestBody().readAllBytes();
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String key = auth == null || !auth.startsWith("OSS ") ? "" : auth.substring(4, Math.max(4, auth.indexOf(':')));
        byte[] out = new byte[0];
        int status = 200;
        if (!KEYS.containsKey(key) || !KEYS.get(key).equals(x.getRequestHeaders().getFirst("x-oss-security-token"))) {
            status = 403;
            out = error("AccessDenied", "The OSS Access Key Id you provided does not exist in our records.");
        } else if ("PUT".equals(x.getRequestMethod())) {
            OBJECTS.put(path, in);
            x.getResponseHeaders().set("ETag", "\"" + java.util.HexFormat.of().withUpperCase().formatHex(md5(in)) + "\"");
        } else if (OBJECTS.containsKey(path)) {
            out = OBJECTS.get(path);
        } else {
            status = 404;
            out = error("NoSuchKey", "The specified key does not exist.");
        }
        x.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        x.getResponseHeaders().set("Content-Type", status == 200 ? "application/octet-stream" : "application/xml");
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] md5(byte[] in) {
        try {
            return java.security.MessageDigest.getInstance("MD5").digest(in);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }
}
