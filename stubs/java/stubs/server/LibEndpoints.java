// Stand-in: the common library's endpoints. Allocation backend: token refresh (an unknown refresh
// token answers HTTP 480, as the backend does for an expired session). Platform (M1, envelope
// {code,msg,data}, 10200 = success): token refresh, user info and the group company's open id, each
// checking the Bearer token (an unknown one answers code 10011). Sessions are kept in memory.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class LibEndpoints {
    /** Platform sessions: access token -> refresh token. */
    public static final Map<String, String> PLATFORM_SESSIONS = new LinkedHashMap<>();
    /** Platform: company id -> the group company's open id. */
    static final Map<String, String> BLOC_IDS = new LinkedHashMap<>();

    private LibEndpoints() {
    }


    /** A signed-in platform session: returns {access, refresh}. */
    public static synchronized String[] openPlatformSession() {
        String access = "pat-" + UUID.randomUUID();
        String refresh = "prt-" + UUID.randomUUID();
        PLATFORM_SESSIONS.put(access, refresh);
        return new String[]{access, refresh};
    }

    static void register(StubServer s) {
        BLOC_IDS.put("C001", "bloc-open-C001");
        s.on("/oauth2-zt/oauth/refresh", r -> {
            String refresh = r.form().get("refresh_token");
            synchronized (LibEndpoints.class) {
                String old = null;
                for (Map.Entry<String, String> e : PLATFORM_SESSIONS.entrySet()) {
                    if (e.getValue().equals(refresh)) old = e.getKey();
                }
                if (old == null) return envelope(10009, "refresh_token无效", null);
                PLATFORM_SESSIONS.remove(old);
                String[] tokens = openPlatformSession();
                JsonObject data = new JsonObject();
                data.addProperty("access_token", tokens[0]);
                data.addProperty("refresh_token", tokens[1]);
                return envelope(10200, "成功", data);
            }
        });
        s.on("/user/jcmh/app/ztAppSysUserInfoController/getUserInfo", r -> {
            if (!signedIn(r)) return envelope(10011, "登录已失效", null);
            JsonObject user = new JsonObject();
            user.addProperty("userId", "U001");
            user.addProperty("userName", "测试用户");
            user.addProperty("companyId", "C001");
            return envelope(10200, "成功", user);
        });
        s.on("/platform-user-center/platform/companyInfo/getBlocIdByCompId", r -> {
            if (!signedIn(r)) return envelope(10011, "登录已失效", null);
            String bloc = BLOC_IDS.get(r.query.get("compId"));
            return bloc == null ? envelope(10404, "企业不存在", null) : envelope(10200, "成功", bloc);
        });
    }

    private static synchronized boolean signedIn(StubServer.Request r) {
        String auth = r.headers.get("authorization");
        return auth != null && auth.startsWith("Bearer ") && PLATFORM_SESSIONS.containsKey(auth.substring(7));
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }

}
