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
    /** Per user (or access token): pending approvals. */
    static final Map<String, List<Map<String, Object>>> TODOS = new LinkedHashMap<>();
    /** Per user: collected message codes by collection type. */
    static final Map<String, Map<String, List<String>>> COLLECTIONS = new LinkedHashMap<>();
    /** Bills searchable by keyword (user, name, amount, time). */
    static final List<Map<String, Object>> BILLS = new ArrayList<>();
    /** Search counts per word: the hot words are the most searched. */
    static final Map<String, Integer> SEARCHES = new LinkedHashMap<>();
    /** Per user and company ("userCode/companyCode"): the home cards, newest first. */
    static final Map<String, List<Map<String, Object>>> CARDS = new LinkedHashMap<>();
    /** The last card number given out. */
    static int cardSeq;
    /** Trips registered (submitTripRegister), per user. */
    static final Map<String, List<Map<String, Object>>> TRIPS = new LinkedHashMap<>();
    /** Tax news: id, title, source, views, collections. */
    static final List<Map<String, Object>> NEWS = new ArrayList<>();
    /** Cities of the company's subsidy tiers: tier -> province -> cities. */
    static final Map<String, Map<String, List<String>>> TIERS = new LinkedHashMap<>();
    /** The index letter of each province in the tier lists. */
    static final Map<String, String> LETTERS = Map.of("北京市", "B", "上海市", "S", "浙江省", "Z", "江苏省", "J");
    /** Per company: its allowance config's travelRegister ("1" it registers trips, "0" its staff apply to go out). */
    static final Map<String, String> TRAVEL_REGISTER = new LinkedHashMap<>();
    /** Per company and business type ("C001/13"): the approvers of its approval flow. */
    /** Daily allowance by tier, yuan. */
    static final int[] DAILY = {0, 150, 120, 100, 80, 60, 50};

    private HomeEndpoints() {
    }

    public static synchronized void reset() {
        MY_CHANNELS.clear();
        TODOS.clear();
        COLLECTIONS.clear();
        BILLS.clear();
        SEARCHES.clear();
        CARDS.clear();
        cardSeq = 0;
        TRIPS.clear();
        NEWS.clear();
        TIERS.clear();
        TRAVEL_REGISTER.clear();
        TRAVEL_REGISTER.put("C001", "1");
        TRAVEL_REGISTER.put("C002", "0");
        LibEndpoints.FLOWS.put("13", new Object[]{0, List.of("E002"), List.of()}); // go-out: 李四 approves
        addNews("个税专项附加扣除填报指南", "国家税务总局", 320);
        addNews("年度汇算清缴常见问题", "税务服务", 210);
        addNews("住房租金扣除标准说明", "税务服务", 95);
        TIERS.put("1", new LinkedHashMap<>(Map.of("北京市", List.of("北京市"))));
        TIERS.get("1").put("上海市", List.of("上海市"));
        TIERS.put("2", new LinkedHashMap<>(Map.of("浙江省", List.of("杭州市", "宁波市"))));
        TIERS.put("3", new LinkedHashMap<>(Map.of("江苏省", List.of("苏州市", "无锡市"))));
        for (String w : new String[]{"打车", "火车票", "差旅"}) {
            SEARCHES.put(w, 1);
        }
        addBill("打车费用", 32.5, "2026-12-01 09:30:00");
        addBill("火车票预订", 268.0, "2026-12-03 14:10:00");
    }

    /** Sets whether the company registers trips ("1") or lets its staff apply to go out ("0"). */
    public static synchronized void travelRegister(String company, String value) {
        TRAVEL_REGISTER.put(company, value);
    }

    static synchronized void addBill(String name, double amount, String time) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("orderCode", "B" + (BILLS.size() + 1));
        b.put("businessTypeName", name);
        b.put("goodsName", name);
        b.put("payAmount", amount);
        b.put("payAmountReal", amount);
        b.put("orderPayTime", time);
        b.put("tradeFlowType", 1); // the bill screens' flow: 1 = expense, 2 = income
        b.put("incomeType", 0);
        b.put("businessTypeCode", name.contains("火车") ? "TRAIN_RESERVATION" : "TAXI");
        b.put("dataType", "EXPENSE");
        BILLS.add(b);
    }

    static synchronized void addNews(String title, String source, int views) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", NEWS.size() + 1);
        n.put("planId", 100 + NEWS.size());
        n.put("title", title);
        n.put("source", source);
        n.put("pureText", title);
        n.put("images", List.of());
        n.put("publishTimestamp", System.currentTimeMillis() - NEWS.size() * 86_400_000L);
        n.put("viewCount", views);
        n.put("shareCount", 0);
        n.put("collectionCount", 0);
        n.put("isCollection", 0);
        NEWS.add(n);
    }

    static String today(int plusDays) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, plusDays);
        return String.format("%tF", c);
    }

    static String str(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
    }

    static int num(JsonObject b, String key, int dflt) {
        return b.has(key) && !b.get(key).isJsonNull() && !b.get(key).getAsString().isEmpty() ? b.get(key).getAsInt() : dflt;
    }

    /** The user's cards in the company: an LBS trip found by location today, and this month's bill summary. */
    static synchronized List<Map<String, Object>> cards(String user, String company) {
        return CARDS.computeIfAbsent(user + "/" + company, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            Map<String, Object> travel = new LinkedHashMap<>();
            travel.put("departureCity", "上海市");
            travel.put("departureCityCode", "310100");
            travel.put("destinationCity", "杭州市");
            travel.put("destinationCityCode", "330100");
            travel.put("destCityList", List.of(Map.of("destCityName", "杭州市", "destCityCode", "330100")));
            travel.put("beginDate", today(0));
            travel.put("endDate", today(0));
            travel.put("travelDays", 1);
            travel.put("allowanceType", 2);
            l.add(card(user, company, "SUBSIDY_LBS", "LBS", "检测到您今日在杭州市", travel));
            Map<String, Object> bill = card(user, company, "INCOME_EXPEND_BILL", "BILL", "本月收支", null);
            double income = 0, spend = 0;
            for (Map<String, Object> x : BILLS) {
                if (Integer.valueOf(2).equals(x.get("tradeFlowType"))) income += (double) x.get("payAmount");
                else spend += (double) x.get("payAmount");
            }
            Map<String, Object> sums = new LinkedHashMap<>();
            sums.put("incomeAmount", String.valueOf(income));
            sums.put("expenditureAmount", String.valueOf(spend));
            sums.put("num", String.valueOf(BILLS.size()));
            sums.put("cumulativeReceivable", String.valueOf(income));
            bill.put("extendInfo", Map.of("extendMap", sums));
            l.add(bill);
            return l;
        });
    }

    /** Adds a tax-service card ("type" 2) of that message type atop a user's feed in a company; gives its message code. */
    public static synchronized String addTaxCard(String user, String company, String messageType) {
        Map<String, Object> c = card(user, company, messageType, "TAX", messageType, null);
        c.put("type", "2");
        cards(user, company).add(0, c);
        return (String) c.get("messageCode");
    }

    static Map<String, Object> card(String user, String company, String type, String source, String title, Map<String, Object> travel) {
        Map<String, Object> c = new LinkedHashMap<>();
        int n = ++cardSeq;
        c.put("id", n);
        c.put("messageCode", "MSG" + n);
        c.put("messageType", type);
        c.put("sourceType", source);
        c.put("messageTitle", title);
        c.put("messageTime", System.currentTimeMillis());
        c.put("userCode", user);
        c.put("companyCode", company);
        c.put("isUsed", 0);
        c.put("isCollection", 0);
        c.put("thirdCode", "");
        if (travel != null) {
            c.put("messageTravelInfo", travel);
        }
        return c;
    }

    static Map<String, Object> page(List<?> all, int page, int size) {
        Map<String, Object> out = new LinkedHashMap<>();
        int from = Math.min(all.size(), Math.max(0, page - 1) * size);
        out.put("records", all.subList(from, Math.min(all.size(), from + size)));
        out.put("total", all.size());
        out.put("current", page);
        out.put("pages", (all.size() + size - 1) / size);
        return out;
    }

    /** Adds a pending approval for a user (the flows that create them live elsewhere). */
    public static synchronized void addTodo(String userCode, String title) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("title", title);
        TODOS.computeIfAbsent(userCode, k -> new ArrayList<>()).add(t);
    }

    /** Sets the user's own channels in the company, in order, as updateMyChannelSort does. */
    public static synchronized void myChannels(String userCode, String companyCode, String... ids) {
        MY_CHANNELS.put(userCode + "/" + companyCode, List.of(ids));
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
            String user = StartEndpoints.user(r).userCode;
            synchronized (HomeEndpoints.class) { // AssistantMeEndpoints files them under the access token
                all = new ArrayList<>(TODOS.getOrDefault(user, TODOS.getOrDefault(r.headers.getOrDefault("access_token", ""), List.of())));
            }
            int page = b.has("page") ? b.get("page").getAsInt() : 1;
            int size = b.has("size") ? b.get("size").getAsInt() : 10;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total", all.size());
            out.put("pages", (all.size() + size - 1) / size);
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
                List<Map<String, Object>> cards = cards(user(b), str(b, "companyCode"));
                for (String code : COLLECTIONS.getOrDefault(user(b), new LinkedHashMap<>())
                        .getOrDefault(str(b, "collectionType"), new ArrayList<>())) {
                    for (Map<String, Object> c : cards) {
                        if (code.equals(c.get("messageCode"))) {
                            Map<String, Object> m = new LinkedHashMap<>(c);
                            m.put("isCollection", 1);
                            out.add(m);
                        }
                    }
                    for (Map<String, Object> n : NEWS) {
                        if (code.equals(String.valueOf(n.get("id")))) {
                            Map<String, Object> map = new LinkedHashMap<>(n);
                            map.put("imageList", n.get("images"));
                            Map<String, Object> m = new LinkedHashMap<>();
                            m.put("messageType", "TAX_INFORMATION");
                            m.put("type", "2");
                            m.put("messageTitle", n.get("title"));
                            m.put("isCollection", 1);
                            m.put("extendInfo", Map.of("extendMap", map));
                            out.add(m);
                        }
                    }
                }
            }
            return page(out, num(b, "pageNum", 1), num(b, "row", 10));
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
                        Map<String, Object> hit = new LinkedHashMap<>(bill);
                        hit.put("tradeFlowType", "EXPENSE".equals(bill.get("dataType")) ? 1 : 2); // the search centre's flow: 1 = expense
                        hits.add(hit);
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
            List<Map<String, Object>> trips = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> t : TRIPS.getOrDefault(user(b), List.of())) {
                    if (!kw.isEmpty() && String.valueOf(t.get("destinationCity")).contains(kw)) {
                        Map<String, Object> hit = new LinkedHashMap<>(t);
                        hit.put("subsidiesCode", "SB" + t.get("tripCode"));
                        trips.add(hit);
                    }
                }
            }
            if (!trips.isEmpty()) {
                out.add(Map.of("moduleCode", "allowance", "moduleName", "旅补", "total", trips.size(), "pages", 1, "data", trips, "keyword", kw));
            }
            return out;
        });
        registerCards(s);
        registerTabs(s);
    }

    static void registerCards(StubServer s) {
        s.on(API + "allocation-elaboration/userMessage/v1/queryHomeCard", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> all = cards(user(b), str(b, "companyCode"));
            synchronized (HomeEndpoints.class) {
                return new ArrayList<>(all.subList(0, Math.min(10, all.size())));
            }
        });
        s.on(API + "allocation-elaboration/userMessage/v1/queryCardPage", r -> {
            JsonObject b = body(r);
            List<String> shown = strings(b, "neMessageCodeList");
            List<Map<String, Object>> rest = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> c : cards(user(b), str(b, "companyCode"))) {
                    if (!shown.contains(c.get("messageCode")) && (str(b, "messageType").isEmpty() || str(b, "messageType").equals(c.get("messageType")))) {
                        rest.add(c);
                    }
                }
            }
            return page(rest, num(b, "pageNum", 1), num(b, "row", 10));
        });
        s.on(API + "allocation-elaboration/tripRegister/v3/submitTripRegister", r -> {
            JsonObject b = body(r);
            Map<String, Object> trip = new LinkedHashMap<>();
            synchronized (HomeEndpoints.class) {
                List<Map<String, Object>> trips = TRIPS.computeIfAbsent(user(b), k -> new ArrayList<>());
                String code = "TR" + (TRIPS.values().stream().mapToInt(List::size).sum() + 1);
                for (String k : new String[]{"userCode", "companyCode", "employeeCode", "departureCity", "destinationCity",
                        "plannedTravelStartTime", "plannedTravelEndTime", "travelReason", "messageCode", "registerSource"}) {
                    trip.put(k, str(b, k));
                }
                trip.put("plannedTravelTime", num(b, "plannedTravelTime", 1));
                trip.put("allowanceType", num(b, "allowanceType", 2));
                trip.put("tripCode", code);
                trip.put("approveId", "AP" + code);
                // 2 审批中 while the flow's approvers are to act, else 1 待补贴申领
                trip.put("approveType", b.has("approvalNodes") && b.get("approvalNodes").isJsonArray() && b.getAsJsonArray("approvalNodes").size() > 0 ? "2" : "1");
                trip.put("referenceId", str(b, "referenceId"));
                trip.put("createTime", today(0));
                trips.add(0, trip);
                for (Map<String, Object> c : cards(user(b), str(b, "companyCode"))) {
                    if (c.get("messageCode").equals(str(b, "messageCode"))) {
                        c.put("isUsed", 1);
                        c.put("thirdCode", code);
                    }
                }
            }
            // The go-out apply screen reads createTime as a number (XszDataSubmitTripRegisterBean).
            Map<String, Object> reply = new LinkedHashMap<>(trip);
            reply.put("createTime", System.currentTimeMillis());
            return reply;
        });
        s.on(API + "allocation-elaboration/travelSubsidies/pc/v1/queryTravelTime", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> t : TRIPS.getOrDefault(user(b), List.of())) {
                    out.add(Map.of("plannedTravelStartTime", t.get("plannedTravelStartTime"), "plannedTravelEndTime", t.get("plannedTravelEndTime")));
                }
            }
            return out;
        });
        s.on(API + "allocation-elaboration/allowanceConfig/v1/getAlloeanceQuota", r -> {
            JsonObject b = body(r);
            String city = str(b, "actualDestinationCityName");
            int days = num(b, "actualTravelDuration", 1);
            int tier = 6;
            synchronized (HomeEndpoints.class) {
                for (Map.Entry<String, Map<String, List<String>>> t : TIERS.entrySet()) {
                    for (List<String> cities : t.getValue().values()) {
                        if (cities.contains(city)) tier = Integer.parseInt(t.getKey());
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("allowanceTypeName", "出差补助");
            out.put("allowanceAmount", DAILY[tier] * days);
            out.put("cityTier", String.valueOf(tier));
            return out;
        });
        s.on(API + "allocation-elaboration/allowanceConfig/queryAllowanceCompanyConfig", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("companyCode", str(body(r), "companyCode"));
            synchronized (HomeEndpoints.class) {
                out.put("travelRegister", TRAVEL_REGISTER.getOrDefault(str(body(r), "companyCode"), "0"));
            }
            return out;
        });
        s.on(API + "allocation-support/weather/v1/getZhwnlXmlWeather", r -> {
            JsonObject b = body(r);
            String city = str(b, "city");
            // The temperature here comes only from the city name's hash, 10 to 24 degrees (the
            // remainder mod 15 lies in -14..14 before Math.abs), and the wind, humidity, sun times
            // and forecast types are fixed, whereas the backend's weather endpoint reports the
            // actual weather for the city.
            int base = 10 + Math.abs(city.hashCode() % 15);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("city", city);
            w.put("updatetime", "08:00");
            w.put("wendu", String.valueOf(base));
            w.put("fengli", "2级");
            w.put("shidu", "60%");
            w.put("fengxiang", "东南风");
            w.put("sunrise_1", "06:50");
            w.put("sunset_1", "17:05");
            List<Map<String, Object>> forecast = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("date", today(i));
                f.put("high", "高温 " + (base + 4 + i % 2) + "℃");
                f.put("low", "低温 " + (base - 3) + "℃");
                f.put("day", Map.of("type", i % 2 == 0 ? "晴" : "多云", "fengxiang", "东南风", "fengli", "2级"));
                f.put("night", Map.of("type", "多云", "fengxiang", "东风", "fengli", "1级"));
                forecast.add(f);
            }
            w.put("forecast", forecast);
            w.put("yesterday", Map.of("date_1", today(-1), "high_1", "高温 " + (base + 3) + "℃", "low_1", "低温 " + (base - 4) + "℃",
                    "day_1", Map.of("type_1", "阴", "fx_1", "东风", "fl_1", "2级"), "night_1", Map.of("type_1", "多云", "fx_1", "东风", "fl_1", "1级")));
            w.put("zhishus", List.of(
                    Map.of("name", "穿衣指数", "value", base < 15 ? "较冷" : "舒适", "detail", base < 15 ? "建议穿厚外套" : "建议穿薄外套"),
                    Map.of("name", "感冒指数", "value", "少发", "detail", "无明显降温")));
            return w;
        });
        s.on(API + "allocation-elaboration/area/v1/queryCompanyAreaInfoList", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> provinces = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map.Entry<String, List<String>> p : TIERS.getOrDefault(str(b, "cityTier"), Map.of()).entrySet()) {
                    List<Map<String, Object>> districts = new ArrayList<>();
                    for (String c : p.getValue()) districts.add(Map.of("name", c));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", p.getKey());
                    m.put("foreignName", LETTERS.getOrDefault(p.getKey(), "#"));
                    m.put("districts", districts);
                    provinces.add(m);
                }
            }
            return List.of(Map.of("foreignList", provinces));
        });
    }

    static void registerTabs(StubServer s) {
        s.on("/h5/news", r -> {
            StringBuilder html = new StringBuilder("<html><body><h3>资讯</h3><ul>");
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> n : NEWS) html.append("<li>").append(n.get("title")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.on(API + "allocation-elaboration/userMessage/v1/queryMessagePage", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> c : cards(user(b), str(b, "companyCode"))) {
                    if (c.containsKey("messageTravelInfo") && (str(b, "isUsedString").isEmpty() || str(b, "isUsedString").contains(String.valueOf(c.get("isUsed"))))) {
                        out.add(c);
                    }
                }
            }
            return page(out, 1, num(b, "row", 10));
        });
        s.on(API + "allocation-elaboration/travelSubsidies/pc/v1/queryTravelSubsAll", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> t : TRIPS.getOrDefault(user(b), List.of())) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("trTripCode", t.get("tripCode"));
                    m.put("trUserCode", t.get("userCode"));
                    m.put("trDepartureCity", t.get("departureCity"));
                    m.put("trDestinationCity", t.get("destinationCity"));
                    m.put("trplannedTravelStartTime", t.get("plannedTravelStartTime"));
                    m.put("trplannedTravelEndTime", t.get("plannedTravelEndTime"));
                    m.put("trPlannedTravelTime", String.valueOf(t.get("plannedTravelTime")));
                    m.put("trTravelReason", t.get("travelReason"));
                    m.put("trApproveType", t.get("approveType"));
                    m.put("trApproveId", t.get("approveId"));
                    m.put("trCreateTime", t.get("createTime"));
                    m.put("taAllowanceType", String.valueOf(t.get("allowanceType")));
                    if (str(b, "trApproveType").isEmpty() || str(b, "trApproveType").equals(t.get("approveType"))) out.add(m);
                }
            }
            return page(out, num(b, "pageNum", 1), num(b, "pageSize", 20));
        });
        s.on(API + "allocation-elaboration/tripRegister/v1/loadCopyUsers", r -> {
            JsonObject b = body(r);
            synchronized (HomeEndpoints.class) {
                for (List<Map<String, Object>> trips : TRIPS.values()) {
                    for (Map<String, Object> t : trips) {
                        if (t.get("tripCode").equals(str(b, "tripCode"))) {
                            t.put("approveType", "5"); // the record tables' 5: 已撤回
                            return Map.of("success", true);
                        }
                    }
                }
            }
            throw new StubServer.Fail(400, "no trip " + str(b, "tripCode"));
        });
        s.on(API + "allocation-elaboration/individualTax/v1/recommendHotNews", r -> {
            List<Map<String, Object>> hot;
            synchronized (HomeEndpoints.class) {
                hot = new ArrayList<>(NEWS);
            }
            hot.sort((x, y) -> (Integer) y.get("viewCount") - (Integer) x.get("viewCount"));
            return hot.subList(0, Math.min(num(body(r), "size", 10), hot.size()));
        });
        s.on(API + "allocation-elaboration/individualTax/v1/recommendNews", r -> {
            synchronized (HomeEndpoints.class) {
                return new ArrayList<>(NEWS.subList(0, Math.min(num(body(r), "size", 10), NEWS.size())));
            }
        });
        s.on(API + "allocation-elaboration/individualTaxUser/v1/queryCodeByUser", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userName", user(body(r)));
            out.put("selfCheck", "0");
            return out;
        });
        s.on(API + "allocation-service/billBusinessConfig/pc/v1/queryBusinessTypeList", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            types.add(Map.of("businessTypeName", "出行", "businessTypeCode", "TRAVEL", "incomeType", 0,
                    "children", List.of(Map.of("businessTypeCode", "TAXI", "children", List.of()),
                            Map.of("businessTypeCode", "TRAIN_RESERVATION", "children", List.of()))));
            return Map.of("data", types);
        });
        s.on(API + "allocation-service/tradingBill/app/v1/queryTradingBillPage", r -> {
            JsonObject b = body(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> bill : BILLS) {
                    String day = String.valueOf(bill.get("orderPayTime")).substring(0, 10);
                    String from = str(b, "startTime"), to = str(b, "endTime");
                    if ((from.isEmpty() || day.compareTo(from) >= 0)
                            && (to.isEmpty() || day.substring(0, Math.min(10, to.length())).compareTo(to) <= 0)
                            && (str(b, "tradeFlowType").isEmpty() || str(b, "tradeFlowType").equals(String.valueOf(bill.get("tradeFlowType"))))
                            && (str(b, "businessTypeCode").isEmpty() || str(b, "businessTypeCode").equals(bill.get("businessTypeCode")))) {
                        Map<String, Object> m = new LinkedHashMap<>(bill);
                        m.put("orderPayTime", java.sql.Timestamp.valueOf(String.valueOf(bill.get("orderPayTime"))).getTime());
                        rows.add(m);
                    }
                }
            }
            int page = num(b, "page", 1), size = num(b, "rows", 100);
            int from = Math.min(rows.size(), (page - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rows", rows.subList(from, Math.min(rows.size(), from + size)));
            out.put("hasNextPage", from + size < rows.size());
            return out;
        });
        s.on(API + "allocation-service/tradingBill/app/v1/queryTradingBillList", r -> {
            JsonObject b = body(r);
            double sum = 0;
            synchronized (HomeEndpoints.class) {
                for (Map<String, Object> bill : BILLS) {
                    if (String.valueOf(bill.get("orderPayTime")).startsWith(str(b, "startTime"))
                            && (str(b, "tradeFlowType").isEmpty() || str(b, "tradeFlowType").equals(String.valueOf(bill.get("tradeFlowType"))))) {
                        sum += (Double) bill.get("payAmountReal");
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("summary", sum);
            out.put("Status", "1");
            return out;
        });
    }
}
