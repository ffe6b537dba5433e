// Stand-in: the home, channel, collection and search endpoints of the allocation backend. State is
// kept in memory per user (channel order, to-dos, collections, bills, hot words) and every answer is
// computed from it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeEndpoints {
    private static final String API = "/api/";

    /** Per user and company ("userCode/companyCode"): the ids of "my channels" in the user's order. */
    static final Map<String, List<String>> MY_CHANNELS = new LinkedHashMap<>();
    /** Per signed-in user (the access token the request carries): pending approvals. */
    static final Map<String, List<Map<String, Object>>> TODOS = new LinkedHashMap<>();
    /** Per user: collected message codes by collection type. */
    static final Map<String, Map<String, List<String>>> COLLECTIONS = new LinkedHashMap<>();
    /** Bills searchable by keyword (user, name, amount, time). */
    static final List<Map<String, Object>> BILLS = new ArrayList<>();
    /** Search counts per word: the hot words are the most searched. */
    static final Map<String, Integer> SEARCHES = new LinkedHashMap<>();

    private HomeEndpoints() {
    }

    static synchronized void reset() {
        MY_CHANNELS.clear();
        TODOS.clear();
        COLLECTIONS.clear();
        BILLS.clear();
        SEARCHES.clear();
        for (String w : new String[]{"打车", "火车票", "差旅"}) {
            SEARCHES.put(w, 1);
        }
        addBill("打车费用", 32.5, "2026-12-01 09:30:00");
        addBill("火车票预订", 268.0, "2026-12-03 14:10:00");
    }

    static synchronized void addBill(String name, double amount, String time) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("orderCode", "B" + (BILLS.size() + 1));
        b.put("businessTypeName", name);
        b.put("goodsName", name);
        b.put("payAmount", amount);
        b.put("payAmountReal", amount);
        b.put("orderPayTime", time);
        b.put("tradeFlowType", 2);
        b.put("dataType", "EXPENSE");
        BILLS.add(b);
    }

    /** Adds a pending approval for the user of a token (the flows that create them live elsewhere). */
    public static synchronized void addTodo(String accessToken, String title) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("title", title);
        TODOS.computeIfAbsent(accessToken, k -> new ArrayList<>()).add(t);
    }

    static String user(JsonObject body) {
        return body.has("userCode") && !body.get("userCode").isJsonNull() ? body.get("userCode").getAsString() : "";
    }

    static JsonObject body(StubServer.Request r) {
        JsonElement e = r.body == null || r.body.isEmpty() ? null : StubServer.GSON.fromJson(r.body, JsonElement.class);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<String> strings(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /**
     * The company's channel list (queryChannelList, served by StartEndpoints) as the user arranged it
     * with updateMyChannelSort: my channels first in the saved order, the others after them.
     */
    public static synchronized List<Map<String, Object>> ordered(String userCode, String companyCode, List<Map<String, Object>> channels) {
        List<String> mine = MY_CHANNELS.get(userCode + "/" + companyCode);
        if (mine == null) {
            return channels;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int others = mine.size();
        for (Map<String, Object> c : channels) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            int pos = mine.indexOf(String.valueOf(c.get("id")));
            m.put("myChannel", pos >= 0);
            m.put("sort", pos >= 0 ? pos : others++);
            out.add(m);
        }
        return out;
    }

    public static void register(StubServer s) {
        reset();
        s.on(API + "allocation-support/channelManage/app/v1/updateMyChannelSort", r -> {
            JsonObject b = body(r);
            synchronized (HomeEndpoints.class) {
                MY_CHANNELS.put(user(b) + "/" + (b.has("companyCode") && !b.get("companyCode").isJsonNull() ? b.get("companyCode").getAsString() : ""), strings(b, "validIds"));
            }
            return "true";
        });
        s.on(API + "allocation-service/assistant/app/v1/getAllAplPendingList", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> all;
            synchronized (HomeEndpoints.class) {
                all = new ArrayList<>(TODOS.getOrDefault(r.headers.getOrDefault("access_token", ""), new ArrayList<>()));
            }
            int page = b.has("page") ? b.get("page").getAsInt() : 1;
            int size = b.has("size") ? b.get("size").getAsInt() : 10;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total", all.size());
            int from = Math.min(all.size(), (page - 1) * size);
            out.put("records", all.subList(from, Math.min(all.size(), from + size)));
            return out;
        });
        s.on(API + "allocation-elaboration/userMessageCollection/v1/save", r -> {
            JsonObject b = body(r);
            synchronized (HomeEndpoints.class) {
                List<String> l = COLLECTIONS.computeIfAbsent(user(b), k -> new LinkedHashMap<>())
                        .computeIfAbsent(b.get("collectionType").getAsString(), k -> new ArrayList<>());
                String code = b.get("messageCode").getAsString();
                if (!l.contains(code)) {
                    l.add(0, code);
                }
            }
            return "true";
        });
        s.on(API + "allocation-elaboration/userMessageCollection/v1/delete", r -> {
            JsonObject b = body(r);
            synchronized (HomeEndpoints.class) {
                Map<String, List<String>> byType = COLLECTIONS.getOrDefault(user(b), new LinkedHashMap<>());
                List<String> l = byType.getOrDefault(b.has("collectionType") ? b.get("collectionType").getAsString() : "", new ArrayList<>());
                if (b.has("isDeleteAll") && "1".equals(b.get("isDeleteAll").getAsString())) {
                    l.clear();
                } else {
                    l.removeAll(strings(b, "messageCodes"));
                }
            }
            return "true";
        });
        s.on(API + "allocation-elaboration/userMessageCollection/v1/collectionPage", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (String code : COLLECTIONS.getOrDefault(user(b), new LinkedHashMap<>())
                        .getOrDefault(b.get("collectionType").getAsString(), new ArrayList<>())) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("messageCode", code);
                    m.put("isCollection", 1);
                    out.add(m);
                }
            }
            return out;
        });
        s.on(API + "allocation-elaboration/searchCenter/app/v1/hotSearch", r -> {
            JsonObject b = body(r);
            int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 5;
            List<Map.Entry<String, Integer>> words;
            synchronized (HomeEndpoints.class) {
                words = new ArrayList<>(SEARCHES.entrySet());
            }
            words.sort((x, y) -> y.getValue() - x.getValue());
            JsonArray records = new JsonArray();
            for (int i = 0; i < Math.min(size, words.size()); i++) {
                JsonObject w = new JsonObject();
                w.addProperty("serialNumber", i + 1);
                w.addProperty("hotWord", words.get(i).getKey());
                w.addProperty("fieryDegree", words.get(i).getValue());
                records.add(w);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", words.size());
            out.addProperty("current", 1);
            out.addProperty("pages", 1);
            out.add("records", records);
            return out.toString();
        });
        s.on(API + "allocation-elaboration/searchCenter/app/v1/keywordSearch", r -> {
            JsonObject b = body(r);
            String kw = b.has("keyWords") ? b.get("keyWords").getAsString() : "";
            int page = b.has("page") ? Integer.parseInt(b.get("page").getAsString()) : 1;
            int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 10;
            List<Map<String, Object>> hits = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                SEARCHES.merge(kw, 1, Integer::sum);
                for (Map<String, Object> bill : BILLS) {
                    if (!kw.isEmpty() && String.valueOf(bill.get("businessTypeName")).contains(kw)) {
                        hits.add(bill);
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            if (!hits.isEmpty()) {
                Map<String, Object> module = new LinkedHashMap<>();
                module.put("moduleCode", "bill");
                module.put("moduleName", "账单");
                module.put("total", hits.size());
                module.put("pages", (hits.size() + size - 1) / size);
                int from = Math.min(hits.size(), (page - 1) * size);
                module.put("data", hits.subList(from, Math.min(hits.size(), from + size)));
                module.put("keyword", kw);
                out.add(module);
            }
            return out;
        });
    }
}
