// Stand-in for the SL H5-service SDK backend (share codes, QR scan submission, event upload, cashier orders):
// state in memory, every answer computed from it. Answers are {status, message, data}; status 200 is success.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SlEndpoints {
    /** short code "¥…¥" → long command */
    public static final Map<String, String> COMMANDS = new LinkedHashMap<>();
    public static final List<Map<String, String>> EVENTS = new ArrayList<>();
    public static final List<Map<String, String>> SCANS = new ArrayList<>();
    public static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();

    private SlEndpoints() {
    }

    static void register(StubServer s) {
        s.on("/bnd-admin/common/v1/common/getCommand", r -> {
            Map<String, String> body = map(r);
            String longCommand = body.get("longCommand");
            if (longCommand == null || longCommand.isEmpty()) {
                return answer(400, "longCommand不能为空", null);
            }
            String code = null;
            for (Map.Entry<String, String> e : COMMANDS.entrySet()) {
                if (e.getValue().equals(longCommand)) {
                    code = e.getKey();
                }
            }
            if (code == null) {
                code = "¥" + Integer.toString(Math.abs(longCommand.hashCode() ^ COMMANDS.size()), 36).toUpperCase() + "¥";
                COMMANDS.put(code, longCommand);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shortCommand", code);
            return answer(200, "成功", data);
        });
        s.on("/bnd-admin/common/v1/common/getLongCommand", r -> {
            String longCommand = COMMANDS.get(map(r).get("shortCommand"));
            return longCommand == null ? answer(404, "口令不存在或已失效", null) : answer(200, "成功", longCommand);
        });
        s.on("/bnd-admin/common/v1/bigdata/upload", r -> {
            Map<String, String> event = map(r);
            if (event.get("eventId") == null) {
                return answer(400, "eventId不能为空", null);
            }
            event.put("sysUserId", r.headers.get("sysuserid"));
            EVENTS.add(event);
            return answer(200, "上报成功", EVENTS.size());
        });
        s.on("/bnd-admin/common/v1/qrcode/scan", r -> {
            Map<String, String> scan = map(r);
            if (scan.get("sourceUrl") == null) {
                return answer(400, "sourceUrl不能为空", null);
            }
            SCANS.add(scan);
            Map<String, Object> data = new LinkedHashMap<>(scan);
            data.put("scanId", SCANS.size());
            return answer(200, "成功", data);
        });
        s.on("/bnd-pay/sdk/v1/pay/unifiedOrder", r -> {
            JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
            if (r.headers.get("token") == null) {
                return answer(401, "token不能为空", null);
            }
            JsonObject entity = body.getAsJsonObject("objEntity");
            String orderNo = UUID.randomUUID().toString().replace("-", "");
            entity.addProperty("orderNo", orderNo);
            entity.addProperty("payState", "0");
            ORDERS.put(orderNo, entity);
            if ("1".equals(entity.has("payType") ? entity.get("payType").getAsString() : "")) {
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", "wx-local");
                wx.put("partnerid", "local");
                wx.put("prepayid", orderNo);
                wx.put("noncestr", orderNo.substring(0, 16));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("package", "Sign=WXPay");
                // The sign is only a hash of the order number, and the appid and partnerid are
                // fixed values; WeChat Pay's app payment parameters carry a signature made over
                // the other fields with the merchant's key, which WeChat checks before it pays.
                wx.put("sign", Integer.toHexString(orderNo.hashCode()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("rspCode", "0000");
                data.put("data", wx);
                return answer(200, "成功", data);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", "out_trade_no=" + orderNo + "&total_amount=" + (entity.has("amount") ? entity.get("amount").getAsString() : ""));
            return answer(200, "成功", data);
        });
    }

    private static Map<String, String> map(StubServer.Request r) {
        Map<String, String> out = new LinkedHashMap<>();
        JsonObject o = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        o.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        return out;
    }

    private static Map<String, Object> answer(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }
}
