// Stand-in: the go-out (trip detail, trip dates, subsidy check) and quota (quota types, orders,
// invoices, usage applications and their records) endpoints of the allocation backend. Trips are the
// ones HomeEndpoints keeps from submitTripRegister; orders, invoices (made out to a user by the invoice
// platform, or recorded with an order) and usage records with their approval flow are kept here in
// memory per employee, and every answer is computed from them.
package stubs.server;

import static stubs.server.HomeEndpoints.body;
import static stubs.server.HomeEndpoints.num;
import static stubs.server.HomeEndpoints.page;
import static stubs.server.HomeEndpoints.str;
import static stubs.server.HomeEndpoints.today;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GooutQuotaEndpoints {
    private static final String API = "/api/allocation-elaboration/";
    /** Days of go-out subsidy an employee may take in one month. */
    static final int MONTH_DAYS = 22;
    /** Quota types of every company: code, name, monthly quota. */
    static final String[][] TYPES = {{"Q01", "餐饮额度", "800"}, {"Q02", "交通额度", "500"}};
    /** The orders recorded (saveOrderAndBill), newest first, each with its userCode and employeeCode. */
    static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    /** The invoices recorded with the orders. */
    static final List<Map<String, Object>> INVOICES = new ArrayList<>();
    /** Companies that ask for a photo with each meal allowance application. */
    static final java.util.Set<String> IMAGE_COMPANIES = new java.util.HashSet<>();
    /** Users whose quotas are frozen (status 1 of queryQuotaType). */
    static final java.util.Set<String> FROZEN = new java.util.HashSet<>();
    /** The invoice dictionaries: ticket types (quotaOrder/v1/type), consume types (v1/consumeType); code, name. */
    static final String[][][] INVOICE_DICTS = {{{"10", "增值税电子普通发票"}, {"04", "增值税普通发票"}}, {{"1", "餐饮"}, {"2", "交通"}}};
    /** The quota usage applications (submitApply), newest first. */
    public static final List<Map<String, Object>> RECORDS = new ArrayList<>();

    private GooutQuotaEndpoints() {
    }

    /** The company asks for a photo with each meal allowance application. */
    public static synchronized void askForImages(String companyCode) {
        IMAGE_COMPANIES.add(companyCode);
    }

    public static synchronized void reset() {
        ORDERS.clear();
        INVOICES.clear();
        RECORDS.clear();
        FROZEN.clear();
        IMAGE_COMPANIES.clear();
    }

    /** The invoice platform delivers an invoice made out to a user. */
    public static synchronized void addInvoice(String userCode, String employeeCode, String seller, String content, double amount) {
        Map<String, Object> inv = new LinkedHashMap<>();
        inv.put("userCode", userCode);
        inv.put("employeeCode", employeeCode);
        inv.put("invoiceId", "INV" + (INVOICES.size() + 1));
        inv.put("invoiceNum", "0" + (31000000 + INVOICES.size()));
        inv.put("type", "01");
        inv.put("consumeType", INVOICE_DICTS[1][0][1]);
        inv.put("typeCn", INVOICE_DICTS[0][0][1]);
        inv.put("seller", seller);
        inv.put("invoiceContent", content);
        inv.put("taxTotalAmount", amount);
        inv.put("invoiceDate", today(0));
        inv.put("isUsed", 0);
        INVOICES.add(0, inv);
    }

    /** The company freezes a user's quotas. */
    public static synchronized void freeze(String userCode) {
        FROZEN.add(userCode);
    }

    static Map<String, Object> trip(String tripCode) {
        for (List<Map<String, Object>> trips : HomeEndpoints.TRIPS.values()) {
            for (Map<String, Object> t : trips) {
                if (t.get("tripCode").equals(tripCode)) return t;
            }
        }
        return null;
    }

    /** The order type each quota type takes. */
    static Map<String, Object> orderType(String[] type) {
        return Map.of("code", type[0] + "-1", "name", type[1].substring(0, 2) + "订单");
    }

    static String emp(JsonObject b) {
        return str(b, "employeeCode");
    }

    /** The rows of the requesting user: by userCode where the request names one, else by employeeCode. */
    static List<Map<String, Object>> mine(List<Map<String, Object>> rows, JsonObject b) {
        String key = str(b, "userCode").isEmpty() ? "employeeCode" : "userCode";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) if (str(b, key).equals(m.get(key))) out.add(m);
        return out;
    }

    static Map<String, Object> owned(JsonObject b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCode", str(b, "userCode"));
        m.put("employeeCode", emp(b));
        return m;
    }

    /** Quota of one type used by a user: the amounts of the records not withdrawn. */
    static double used(JsonObject b, String type) {
        double sum = 0;
        for (Map<String, Object> r : mine(RECORDS, b)) {
            if (type.equals(r.get("quotaTypeCode")) && !Integer.valueOf(3).equals(r.get("status"))) sum += (Double) r.get("changeQuota");
        }
        return sum;
    }

    /** Each quota type with what the user has left of it this month. */
    static synchronized List<Map<String, Object>> quotas(JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : TYPES) {
            double total = Double.parseDouble(t[2]), left = total - used(b, t[0]);
            list.add(Map.of("quotaTypeCode", t[0], "quotaTypeName", t[1], "quotaAmount", total, "validQuota", left, "surplusQuota", left,
                    "availableQuota", left, "orderTypeInfoList", List.of(orderType(t))));
        }
        return list;
    }

    static List<Map<String, Object>> dict(String[][] d) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] e : d) out.add(Map.of("code", e[0], "name", e[1]));
        return out;
    }

    static void register(StubServer s) {
        s.on(API + "tripRegister/v1/queryTravelDetail", r -> {
            JsonObject b = body(r);
            synchronized (HomeEndpoints.class) {
                Map<String, Object> t = trip(str(b, "tripCode"));
                if (t == null) throw new StubServer.Fail(400, "外出记录不存在");
                Map<String, Object> out = new LinkedHashMap<>(t);
                out.put("travelTime", t.get("plannedTravelTime"));
                out.put("departureCityNew", t.get("departureCity"));
                out.put("destinationCityNew", t.get("destinationCity"));
                out.put("travelAllowance", HomeEndpoints.DAILY[6] * (Integer) t.get("plannedTravelTime"));
                return out;
            }
        });
        s.on(API + "tripRegister/v1/queryTravelDateList", r -> {
            JsonObject b = body(r);
            String from = str(b, "createStartTime"), to = str(b, "createEndTime");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (List<Map<String, Object>> trips : HomeEndpoints.TRIPS.values()) {
                    for (Map<String, Object> t : trips) {
                        String begin = String.valueOf(t.get("plannedTravelStartTime"));
                        if (!emp(b).equals(t.get("employeeCode")) || List.of("4", "5").contains(t.get("approveType"))) continue;
                        if (!from.isEmpty() && begin.compareTo(from) < 0 || !to.isEmpty() && begin.compareTo(to + "~") > 0) continue;
                        Map<String, Object> m = new LinkedHashMap<>(t);
                        m.put("travelTime", begin.length() >= 10 ? begin.substring(0, 10) : begin);
                        out.add(m);
                    }
                }
            }
            return out;
        });
        s.on(API + "allowanceConfig/v1/checkSubsidy", r -> {
            JsonObject b = body(r);
            int days = 0;
            synchronized (HomeEndpoints.class) {
                for (List<Map<String, Object>> trips : HomeEndpoints.TRIPS.values()) {
                    for (Map<String, Object> t : trips) {
                        if (emp(b).equals(t.get("employeeCode")) && !List.of("4", "5").contains(t.get("approveType"))
                                && String.valueOf(t.get("plannedTravelStartTime")).startsWith(str(b, "yearMonth"))) {
                            days += (Integer) t.get("plannedTravelTime");
                        }
                    }
                }
            }
            boolean ok = days < MONTH_DAYS;
            return Map.of("success", ok, "message", ok ? "" : "本月外出补贴天数已满" + MONTH_DAYS + "天");
        });

        s.on(API + "allowanceConfig/v1/checkNeedUploadImg", r -> String.valueOf(IMAGE_COMPANIES.contains(str(body(r), "companyCode"))));
        s.on(API + "quotaTypeLimitMonthly/v1/queryEmployeeQuotaList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : quotas(body(r))) {
                if (str(body(r), "orderType").isEmpty() || str(body(r), "orderType").equals(q.get("quotaTypeCode") + "-1")) out.add(q);
            }
            return out;
        });
        s.on(API + "quotaOrder/v1/type", r -> dict(INVOICE_DICTS[0]));
        s.on(API + "quotaOrder/v1/consumeType", r -> dict(INVOICE_DICTS[1]));
        s.on(API + "quotaTypeLimitMonthly/v1/queryQuotaType", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> list = quotas(b);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", FROZEN.contains(str(b, "userCode")) ? 1 : 0);
            out.put("dataType", num(b, "dataType", 1));
            out.put("data", list);
            out.put("isShowModel", 1);
            out.put("userQuotaTypeList", list);
            out.put("list", list);
            return out;
        });
        s.on(API + "quotaTypeOfCompany/v1/getQuotaTypeByCompanyCode", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : TYPES) out.add(Map.of("quotaTypeCode", t[0], "quotaTypeName", t[1]));
            return out;
        });
        s.on(API + "quotaRememberOrder/v2/saveOrderAndBill", r -> {
            JsonObject b = body(r);
            if (str(b, "money").isEmpty() || str(b, "quotaTypeCode").isEmpty()) throw new StubServer.Fail(400, "金额和额度科目不能为空");
            synchronized (GooutQuotaEndpoints.class) {
                String code = "OD" + (ORDERS.size() + 1);
                Map<String, Object> o = owned(b);
                o.put("orderCode", code);
                o.put("orderNo", code);
                o.put("orderAmount", Double.parseDouble(str(b, "money")));
                o.put("payAmount", Double.parseDouble(str(b, "money")));
                o.put("name", str(b, "orderTitle"));
                o.put("orderTitle", str(b, "orderTitle"));
                o.put("sellerName", str(b, "sellerName"));
                o.put("mrchName", str(b, "sellerName"));
                o.put("orderType", str(b, "orderType"));
                o.put("quotaTypeCode", str(b, "quotaTypeCode"));
                o.put("orderTime", str(b, "orderTime").isEmpty() ? today(0) : str(b, "orderTime"));
                o.put("payTime", o.get("orderTime"));
                o.put("isUsed", 0);
                o.put("invoiceCount", 0);
                o.put("isBigInvoice", 0);
                if (b.has("invoiceNumList") && b.get("invoiceNumList").isJsonArray()) {
                    for (JsonElement e : b.getAsJsonArray("invoiceNumList")) {
                        Map<String, Object> inv = StubServer.GSON.fromJson(e, Map.class);
                        INVOICES.removeIf(i -> inv.get("invoiceId") != null && inv.get("invoiceId").equals(i.get("invoiceId")));
                        inv.putAll(owned(b));
                        inv.put("orderCode", code);
                        inv.put("isUsed", 0);
                        INVOICES.add(0, inv);
                    }
                    o.put("invoiceCount", b.getAsJsonArray("invoiceNumList").size());
                }
                ORDERS.add(0, o);
                return o;
            }
        });
        s.on("/api/allocation-support/baseData/v1/queryStringDictionaryByKey/", r -> {
            if (!r.path.endsWith("/BUSINESS_ORDER_TYPE")) throw new StubServer.Fail(400, "no dictionary " + r.path);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : TYPES) out.add(orderType(t));
            return out;
        });
        s.on(API + "quotaOrder/v1/queryAllEmployeeOrderList", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (GooutQuotaEndpoints.class) {
                for (Map<String, Object> o : mine(ORDERS, b)) {
                    double amount = (Double) o.get("orderAmount");
                    if (!str(b, "quotaTypeCode").isEmpty() && !str(b, "quotaTypeCode").equals(o.get("quotaTypeCode"))) continue;
                    if (!str(b, "isUsed").isEmpty() && !str(b, "isUsed").equals(String.valueOf(o.get("isUsed")))) continue;
                    if (!str(b, "keywords").isEmpty() && !String.valueOf(o.get("name")).contains(str(b, "keywords"))
                            && !String.valueOf(o.get("sellerName")).contains(str(b, "keywords"))) continue;
                    if (!str(b, "minAmount").isEmpty() && amount < Double.parseDouble(str(b, "minAmount"))) continue;
                    if (!str(b, "maxAmount").isEmpty() && amount > Double.parseDouble(str(b, "maxAmount"))) continue;
                    out.add(o);
                }
            }
            int size = str(b, "rows").isEmpty() ? 20 : Integer.parseInt(str(b, "rows"));
            Map<String, Object> p = page(out, str(b, "page").isEmpty() ? 1 : Integer.parseInt(str(b, "page")), size);
            p.put("list", p.get("records"));
            p.put("pageNum", p.get("current"));
            return p;
        });
        s.on(API + "quotaOrder/v1/queryEmployeeNoUsedInvoiceByOrderNo", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (GooutQuotaEndpoints.class) {
                for (Map<String, Object> i : mine(INVOICES, b)) {
                    if (Integer.valueOf(0).equals(i.get("isUsed")) || Double.valueOf(0).equals(i.get("isUsed"))) out.add(i);
                }
            }
            return out;
        });
        s.on(API + "quotaOrder/v1/queryUserAllInvoiceList", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> all;
            synchronized (GooutQuotaEndpoints.class) {
                all = new ArrayList<>(mine(INVOICES, b));
            }
            int size = str(b, "rows").isEmpty() ? 20 : Integer.parseInt(str(b, "rows"));
            return page(all, num(b, "page", 1), size);
        });
        s.on(API + "quotaConsumeRecord/v8/submitApply", r -> {
            JsonObject b = body(r);
            if (!b.has("orderList") || b.getAsJsonArray("orderList").isEmpty()) throw new StubServer.Fail(400, "请选择订单");
            synchronized (GooutQuotaEndpoints.class) {
                double sum = 0;
                List<Map<String, Object>> orders = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("orderList")) {
                    String code = e.getAsJsonObject().get("orderCode").getAsString();
                    for (Map<String, Object> o : mine(ORDERS, b)) {
                        if (o.get("orderCode").equals(code)) {
                            if (Integer.valueOf(1).equals(o.get("isUsed"))) throw new StubServer.Fail(400, "订单已使用：" + code);
                            sum += (Double) o.get("orderAmount");
                            orders.add(o);
                        }
                    }
                }
                double left = 0;
                for (String[] t : TYPES) if (t[0].equals(str(b, "quotaTypeCode"))) left = Double.parseDouble(t[2]) - used(b, t[0]);
                if (sum > left) throw new StubServer.Fail(400, "无剩余可用额度");
                for (Map<String, Object> o : orders) o.put("isUsed", 1);
                for (JsonElement e : b.getAsJsonArray("orderList")) {
                    JsonElement invs = e.getAsJsonObject().get("invoiceList");
                    if (invs == null || !invs.isJsonArray()) continue;
                    for (JsonElement i : invs.getAsJsonArray()) {
                        for (Map<String, Object> inv : INVOICES) if (i.isJsonObject() && str(i.getAsJsonObject(), "invoiceId").equals(inv.get("invoiceId"))) inv.put("isUsed", 1);
                    }
                }
                // the approval flow: the applicant, the approvers named, the end; and the users copied
                List<Object> flow = new ArrayList<>();
                flow.add(Map.of("title", "发起申请", "subTitle", str(b, "employeeName"), "time", today(0), "taskState", 1));
                if (b.has("approvalNodes") && b.get("approvalNodes").isJsonArray()) {
                    for (JsonElement n : b.getAsJsonArray("approvalNodes")) {
                        // each node and its approvers carry a state: the first node is with its approvers (1), the later ones wait (0)
                        Map<String, Object> node = StubServer.GSON.fromJson(n, Map.class);
                        node.put("taskState", flow.size() == 1 ? 1 : 0);
                        if (!(node.get("empList") instanceof List)) node.put("empList", new ArrayList<>());
                        for (Object e : (List<?>) node.get("empList")) ((Map<String, Object>) e).put("taskState", node.get("taskState"));
                        flow.add(node);
                    }
                }
                flow.add(Map.of("title", "结束", "empList", List.of()));
                List<Object> copy = new ArrayList<>();
                if (b.has("copytoUser") && b.get("copytoUser").isJsonArray()) {
                    for (JsonElement c : b.getAsJsonArray("copytoUser")) {
                        copy.add(Map.of("ccUserId", str(c.getAsJsonObject(), "userId"), "ccUserName", str(c.getAsJsonObject(), "userName"), "isRead", 0));
                    }
                }
                Map<String, Object> rec = owned(b);
                rec.put("qcrecordCode", "QC" + (RECORDS.size() + 1));
                rec.put("employeeName", str(b, "employeeName"));
                rec.put("quotaTypeCode", str(b, "quotaTypeCode"));
                rec.put("quotaTypeName", str(b, "quotaTypeName"));
                rec.put("applyCause", str(b, "applyCause"));
                rec.put("validQuota", left);
                rec.put("changeQuota", sum);
                rec.put("keepAccountsAmount", sum);
                rec.put("data", Map.of("state", 1, "activityList", flow, "copyto", copy));
                rec.put("afterQuota", left - sum);
                rec.put("status", 1);
                rec.put("statusName", "审批中");
                rec.put("orderCount", orders.size());
                rec.put("orderList", orders);
                rec.put("createTime", today(0));
                rec.put("updateTime", today(0));
                RECORDS.add(0, rec);
                return Map.of("respStatus", "1", "respTime", System.currentTimeMillis(), "expandData", rec.get("qcrecordCode"));
            }
        });
        s.on(API + "quotaConsumeRecord/v1/queryRecordDetail", r -> {
            String code = str(body(r), "qcrecordCode");
            synchronized (GooutQuotaEndpoints.class) {
                for (Map<String, Object> rec : RECORDS) if (rec.get("qcrecordCode").equals(code)) return rec;
            }
            throw new StubServer.Fail(400, "记录不存在");
        });
        s.on(API + "quotaConsumeRecord/v1/queryPageByEmpCode", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (GooutQuotaEndpoints.class) {
                for (Map<String, Object> rec : mine(RECORDS, b)) {
                    if (str(b, "quotaTypeCode").isEmpty() || str(b, "quotaTypeCode").equals(rec.get("quotaTypeCode"))) out.add(rec);
                }
            }
            return page(out, num(b, "pageNum", 1), num(b, "row", 20));
        });
        s.on(API + "quotaConsumeRecord/v1/repealProcess", r -> {
            String code = str(body(r), "qcrecordCode");
            synchronized (GooutQuotaEndpoints.class) {
                for (Map<String, Object> rec : RECORDS) {
                    if (rec.get("qcrecordCode").equals(code)) {
                        rec.put("status", 3);
                        rec.put("statusName", "已撤回");
                        for (Object o : (List<?>) rec.get("orderList")) ((Map<String, Object>) o).put("isUsed", 0);
                        return true;
                    }
                }
            }
            throw new StubServer.Fail(400, "记录不存在");
        });
        s.on(API + "quotaTypeLimitMonthly/v1/queryQuotaTotal", r -> {
            JsonObject b = body(r);
            double total = 0, used = 0;
            synchronized (GooutQuotaEndpoints.class) {
                for (String[] t : TYPES) {
                    if (str(b, "quotaTypeCode").isEmpty() || str(b, "quotaTypeCode").equals(t[0])) {
                        total += Double.parseDouble(t[2]);
                        used += used(b, t[0]);
                    }
                }
            }
            // The quota tab reads the sums under data (XszQuotaQueryQuotaTotalResponse).
            return Map.of("data", Map.of("totalQuota", total, "useQuota", used, "availableQuota", total - used, "frozenQuota", 0.0,
                    "status", FROZEN.contains(str(b, "userCode")) ? 1 : 0));
        });
    }
}
