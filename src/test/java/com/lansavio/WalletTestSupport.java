package com.lansavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lansavio.library.FuliRedEnvelopeHelper;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.LansavioEndpoints;
import stubs.server.StubServer;

/** The wallet SDK as the app starts it (env 1, the stand-in server), a host page, and waiting for replies. */
public final class WalletTestSupport {

    static AppCompatActivity host() {
        StubServer.start();
        LansavioEndpoints.reset();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FuliRedEnvelopeHelper.getInstance().init(null, FuliRedEnvelopeHelper.ENV_DEV, "ak", "sk");
        return host;
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The page calls a native bridge handler, as its script does. */
    public static void pageCalls(BridgeWebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("JsBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the HYL keyboard page sends for the digits: Base64 of the digits XOR the random key. */
    public static String keyboardPassword(String digits, String key) {
        byte[] b = new byte[digits.length()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (digits.charAt(i) ^ key.charAt(i % key.length()));
        String pwd = java.util.Base64.getEncoder().encodeToString(b);
        return "{\"value\":\"{\\\"password\\\":\\\"" + pwd + "\\\",\\\"randomKey\\\":\\\"" + key + "\\\"}\"}";
    }

    /** The message of the SDK's prompt dialog once it shows. */
    static android.widget.TextView dialogMessage() {
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lansavio.base.R.id.view_dialog_message) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lansavio.base.R.id.view_dialog_message);
    }

    /** The text of the SDK's last toast (its own toast view). */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        android.view.View v = toast.getView() == null ? null : toast.getView().findViewById(com.lansavio.base.R.id.toast_text);
        return v == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : ((android.widget.TextView) v).getText().toString();
    }

    static String lastLoadedUrl(BridgeWebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /** What the native side last sent to the page. */
    static String lastSentToPage(BridgeWebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastEvaluatedJavascript();
    }

    /** Starts the page the activity asked for, set up. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
