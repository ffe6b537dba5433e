// Stand-in for Aliyun's number-auth SDK (com.mobile.auth.gatewayauth, carrier one-tap sign-in; not
// served, and its carrier gateway can't be reached here). getLoginToken asks the carrier gateway
// stand-in (StubServer, "gateway/oneTap/token") for a token for the SIM's number
// (TelephonyManager.getLine1Number) and reports it with code 600000, as the SDK does once the user
// presses the one-tap button on its page; this stand-in draws no page. Without a SIM number it
// reports 600008 (no mobile network). The backend exchanges the token for the number.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();
    private String secret;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void quitLoginPage() {
    }

    public void getLoginToken(Context context, int timeout) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tm == null ? null : tm.getLine1Number();
        Handler main = new Handler(Looper.getMainLooper());
        TokenResultListener l = listener;
        if (number == null || number.isEmpty() || secret == null) {
            main.post(() -> l.onTokenFailed(result("600008", "移动网络未开启", null)));
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(StubServer.BASE_URL + "gateway/oneTap/token").openConnection();
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                JsonObject body = new JsonObject();
                body.addProperty("number", number);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    in.transferTo(buf);
                }
                String token = JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject().get("token").getAsString();
                main.post(() -> l.onTokenSuccess(result("600000", "获取token成功", token)));
            } catch (Exception e) {
                main.post(() -> l.onTokenFailed(result("600011", "获取token失败：" + e, null)));
            }
        }, "gatewayauth").start();
    }

    private static String result(String code, String msg, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("vendorName", "stand-in");
        if (token != null) {
            o.addProperty("token", token);
        }
        return o.toString();
    }
}
