// Stand-in: the common library's endpoints. Allocation backend: the company's employee directory
// paged and searched for the approver picker, the regions by initial letter with the hot cities
// (the city picker), and the signed-in user's quota left in each of their companies (the
// switch-company dialog), the subsidy rule sheet (where an employee lives and works, the company's
// allowance per city tier and its switch between one rate and rates by tier), form templates and
// approval flows by type, shares counted per item, and the service, privacy and order-detail pages as plain pages; the login and token endpoints are StartEndpoints'.
// Platform (M1, envelope {code,msg,data}, 10200 = success): token refresh, user info and the group
// company's open id, each checking the Bearer token, the platform's or the /oauth2-zt ticket exchange's (an unknown one answers code 10011). State is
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

    /** Regions: {id, parentId, name, sname, initials}; provinces have parentId 0. */
    static final List<Object[]> REGIONS = new ArrayList<>();
    static final List<Integer> HOT_CITIES = new ArrayList<>();
    /** Quota left per company: companyCode -> {consume, subsidy}. */
    public static final Map<String, double[]> QUOTAS = new LinkedHashMap<>();

    /** Where each employee lives and works: employeeCode -> {province, city, station province, station city}. */
    static final Map<String, String[]> POSTS = new LinkedHashMap<>();
    /** Allowance per city tier: companyCode -> {cityTier, meal per day, travel per day, in force}. */
    static final Map<String, List<String[]>> ALLOWANCES = new LinkedHashMap<>();
    /** The subsidy rule switch (SETUP_BTJSGZ) per company: "1" one rate for all cities, "2" rates by tier. */
    static final Map<String, String> PERSONALIZED = new LinkedHashMap<>();
    /** Form templates by type: each field {name, type, titleVal, required, numMin} and, if given, numMax and len (else 20). */
    public static final Map<String, List<Object[]>> TEMPLATES = new LinkedHashMap<>();
    /** Approval flows by business type: {customFlow, approver employee codes, copied employee codes}. */
    public static final Map<String, Object[]> FLOWS = new LinkedHashMap<>();
    /** Shares counted per recommended item id. */
    public static final Map<String, Integer> SHARES = new LinkedHashMap<>();

    private LibEndpoints() {
    }

    private static void region(int id, int parentId, String name, String sname, String initials) {
        REGIONS.add(new Object[]{id, parentId, name, sname, initials});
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
        BLOC_IDS.put("c-1", "bloc-open-c-1"); // the IM users' company (ImlibEndpoints)
        String[] names = {"张三", "李四", "王五", "赵六", "钱七"};
        for (int i = 0; i < names.length; i++) {
            EMPLOYEES.add(new String[]{"E00" + (i + 1), names[i], "1380000000" + (i + 1), i == 0 ? "经理" : "专员", "C001"});
        }
        s.on("/api/allocation-support/comEmployee/queryGroupEmployeePage", LibEndpoints::employeePage);
        region(11, 0, "北京市", "北京", "B");
        region(32, 0, "江苏省", "江苏", "J");
        region(33, 0, "浙江省", "浙江", "Z");
        region(1101, 11, "北京市", "北京", "B");
        region(3201, 32, "南京市", "南京", "N");
        region(3205, 32, "苏州市", "苏州", "S");
        region(3301, 33, "杭州市", "杭州", "H");
        region(3302, 33, "宁波市", "宁波", "N");
        HOT_CITIES.add(1101);
        HOT_CITIES.add(3301);
        QUOTAS.put("C001", new double[]{1200.5, 300});
        QUOTAS.put("C002", new double[]{8000, 0});
        s.on("/api/allocation-support/region/v1/getRegionAlphabetAndHotCities", LibEndpoints::regions);
        s.on("/api/allocation-elaboration/quotaTypeLimitMonthly/v1/queryUserOtherCompanyQuota", r -> {
            synchronized (StartEndpoints.class) {
                StartEndpoints.User u = StartEndpoints.user(r);
                List<Map<String, Object>> list = new ArrayList<>();
                for (StartEndpoints.Employee e : StartEndpoints.employees.getOrDefault(u.userCode, List.of())) {
                    double[] q = QUOTAS.getOrDefault(e.companyCode, new double[2]);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("companyCode", e.companyCode);
                    m.put("companyName", StartEndpoints.companies.get(e.companyCode)[0]);
                    m.put("consumeQuota", Map.of("companyCode", e.companyCode, "available", q[0], "dataType", "1"));
                    m.put("subsidyQuota", Map.of("companyCode", e.companyCode, "available", q[1], "dataType", "2"));
                    list.add(m);
                }
                return list;
            }
        });
        POSTS.put("E1001", new String[]{"江苏省", "南京市", "浙江省", "杭州市"});
        POSTS.put("E2001", new String[]{"浙江省", "宁波市", "", ""});
        ALLOWANCES.put("C001", List.of(new String[]{"2", "60", "180", "true"}, new String[]{"1", "80", "240", "true"},
                new String[]{"empty", "50", "150", "true"}, new String[]{"3", "40", "120", "false"}));
        PERSONALIZED.put("C001", "2");
        TEMPLATES.put("13", List.of(new Object[]{"peers", "text", "同行人", false, null}, new Object[]{"budget", "money", "预计费用", false, "10"}));
        FLOWS.put("13", new Object[]{1, List.of(), List.of()});
        FLOWS.put("14", new Object[]{0, List.of("E002"), List.of("E003")});
        s.on("/api/allocation-elaboration/allowanceConfig/v1/getSubsidyDescription", r -> {
            JsonObject b = r.json(JsonObject.class);
            String[] p = POSTS.get(b.get("employeeCode").getAsString());
            if (p == null) throw new StubServer.Fail(400, "员工不存在");
            return Map.of("companyResidentProvince", p[0], "companyResidentCity", p[1], "stationProvince", p[2], "stationCity", p[3], "allowanceFlowType", 1);
        });
        s.on("/api/allocation-support/personalizedSetting/v1/queryAllList", r -> {
            JsonObject b = r.json(JsonObject.class);
            String value = PERSONALIZED.get(b.get("companyCode").getAsString());
            return value == null ? List.of() : List.of(Map.of("moduleCode", b.get("moduleCode").getAsString(), "personalizedValue", value));
        });
        s.on("/api/allocation-elaboration/allowanceConfig/queryEmployeeAllowanceConfig", r -> {
            String company;
            synchronized (StartEndpoints.class) {
                company = StartEndpoints.user(r).currentCompany;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : ALLOWANCES.getOrDefault(company, List.of())) {
                list.add(Map.of("companyCode", company, "cityTier", a[0], "mealAmountPerDay", a[1], "travelAmountPerDay", a[2], "allowanceConfigStatus", a[3]));
            }
            return list;
        });
        s.on("/api/allocation-support/approval/template/v1/queryTemplate", r -> {
            List<Map<String, Object>> fields = new ArrayList<>();
            for (Object[] f : TEMPLATES.getOrDefault(r.json(JsonObject.class).get("templateType").getAsString(), List.of())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("key", fields.size() + 1);
                m.put("name", f[0]);
                m.put("type", f[1]);
                m.put("titleVal", f[2]);
                m.put("placeholderVal", "请输入" + f[2]);
                m.put("required", f[3]);
                m.put("numMin", f[4]);
                if (f.length > 5) m.put("numMax", f[5]);
                m.put("len", f.length > 6 ? f[6] : 20);
                fields.add(m);
            }
            return Map.of("templateContentList", fields);
        });
        s.on("/api/allocation-elaboration/approvalProcess/pc/v1/queryProcessInfo", r -> {
            Object[] flow = FLOWS.get(r.json(JsonObject.class).get("businessType").getAsString());
            if (flow == null) throw new StubServer.Fail(400, "未配置审批流程");
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (Object code : (List<?>) flow[1]) {
                nodes.add(Map.of("title", "审批人", "empList", people((List<?>) List.of(code))));
            }
            return Map.of("approvalConfig", Map.of("customFlow", flow[0], "ccCustom", flow[0]), "approvalNodes", nodes, "copytoUser", people((List<?>) flow[2]));
        });
        s.on("/api/allocation-elaboration/recommendInformationStatistic/v1/statisticShareCount/", r -> {
            synchronized (SHARES) {
                return SHARES.merge(r.path.substring(r.path.lastIndexOf('/') + 1), 1, Integer::sum);
            }
        });
        s.on("/service.html", r -> "<html><body><h1>服务协议</h1></body></html>");
        s.on("/private.html", r -> "<html><body><h1>隐私政策</h1></body></html>");
        s.on("/galaxy-h5/notes/detail-notes", r -> {
            String no = r.query.getOrDefault("orderNo", r.query.get("orderCode"));
            synchronized (GooutQuotaEndpoints.class) {
                for (Map<String, Object> o : GooutQuotaEndpoints.ORDERS) {
                    if (o.get("orderNo").equals(no)) return "<html><body><h1>详情</h1><p>" + o.get("name") + " ¥" + o.get("payAmount") + "</p></body></html>";
                }
            }
            throw new StubServer.Fail(404, "订单不存在");
        });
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

    /** The directory's people with these employee codes, as approval lists name them. */
    private static List<Map<String, Object>> people(List<?> codes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] e : EMPLOYEES) {
            if (codes.contains(e[0])) out.add(Map.of("empCode", e[0], "empName", e[1], "userId", "U" + e[0]));
        }
        return out;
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

    /** level "1": the provinces and the hot cities; "2": the cities; each grouped by initial letter. */
    private static synchronized Object regions(StubServer.Request r) {
        String level = r.json(JsonObject.class).get("level").getAsString();
        Map<String, List<Map<String, Object>>> byInitials = new java.util.TreeMap<>();
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Object[] g : REGIONS) {
            boolean province = (int) g[1] == 0;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g[0]);
            m.put("parentId", g[1]);
            m.put("name", g[2]);
            m.put("sname", g[3]);
            m.put("initials", g[4]);
            if (!province) {
                Object[] p = REGIONS.stream().filter(x -> x[0].equals(g[1])).findFirst().get();
                m.put("mername", "中国," + p[2] + "," + g[2]);
            }
            if (province == "1".equals(level)) {
                byInitials.computeIfAbsent((String) g[4], k -> new ArrayList<>()).add(m);
            }
            if (!province && HOT_CITIES.contains((int) g[0])) {
                hot.add(m);
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        byInitials.forEach((k, v) -> groups.add(Map.of("initials", k, "regionVOList", v)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("regionInitialsVOList", groups);
        answer.put("hotCities", hot);
        return answer;
    }

    /** A platform session's token, or one the /oauth2-zt ticket exchange gave (the IM login's, TrtcEndpoints). */
    private static boolean signedIn(StubServer.Request r) {
        String auth = r.headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return false;
        synchronized (TrtcEndpoints.class) {
            if (TrtcEndpoints.TOKENS.containsKey(auth.substring(7))) return true;
        }
        synchronized (LibEndpoints.class) {
            return PLATFORM_SESSIONS.containsKey(auth.substring(7));
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }
}
