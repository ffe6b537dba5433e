// Stand-in: the common library's endpoints. Allocation backend: the company's employee directory
// paged and searched for the approver picker (the login and token endpoints are StartEndpoints').
// Platform (M1, envelope {code,msg,data}, 10200 = success): token refresh, user info and the group
// company's open id, each checking the Bearer token (an unknown one answers code 10011). State is
// kept in memory and every answer is computed from it.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LibEndpoints {
    /** The employee directory: {employeeCode, employeeName, employeeMobile, positionName, companyCode}. */
    static final List<String[]> EMPLOYEES = new ArrayList<>();
    /** The employee-page requests seen, in order. */
    public static final List<StubServer.Request> EMPLOYEE_PAGE_CALLS = new ArrayList<>();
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
        String[] names = {"张三", "李四", "王五", "赵六", "钱七"};
        for (int i = 0; i < names.length; i++) {
            EMPLOYEES.add(new String[]{"E00" + (i + 1), names[i], "1380000000" + (i + 1), i == 0 ? "经理" : "专员", "C001"});
        }
        s.on("/api/allocation-support/comEmployee/queryGroupEmployeePage", LibEndpoints::employeePage);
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

    /** {companyCode, keyword, pageNum, pageSize} (JSON body, or query on GET) to a MyBatis-Plus page. */
    private static synchronized Object employeePage(StubServer.Request r) {
        EMPLOYEE_PAGE_CALLS.add(r);
        Map<String, String> p = new LinkedHashMap<>(r.query);
        if (r.body != null && r.body.startsWith("{")) {
            r.json(JsonObject.class).entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
        }
        String keyword = p.getOrDefault("keyword", "");
        int pageNum = Integer.parseInt(p.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (String[] e : EMPLOYEES) {
            if (!e[4].equals(p.getOrDefault("companyCode", e[4]))) continue;
            if (!keyword.isEmpty() && !e[1].contains(keyword) && !e[2].endsWith(keyword)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("employeeCode", e[0]);
            m.put("employeeName", e[1]);
            m.put("employeeMobile", e[2]);
            m.put("positionName", e[3]);
            m.put("companyCode", e[4]);
            m.put("userCode", "U" + e[0]);
            found.add(m);
        }
        int from = Math.min((pageNum - 1) * pageSize, found.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", found.subList(from, Math.min(from + pageSize, found.size())));
        page.put("total", found.size());
        page.put("size", pageSize);
        page.put("current", pageNum);
        page.put("pages", (found.size() + pageSize - 1) / pageSize);
        return page;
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
