package com.drasafen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.drasafen.android.beans.Charge;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The pay SDK set up as the app sets it up (local environment), a host page, and waiting for replies. */
final class PayTestSupport {
    private static int seq;

    static Activity host() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PayApi.init(new SDKInitConfig.Builder().Application(app).packageName(app.getPackageName())
                .setRuntimeEnv(PayApi.EnvType.ENV_LOCAL).showNetworkmonitorDialog(true).build());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A charge as a host (H5 pay callback) hands it over: the seeded merchant and user. */
    static Charge.Builder charge(String amount, String userOpenId) {
        return new Charge.Builder().amount(amount).agentNo("A1001").agentSignKey("agent-sign-key")
                .merchantId("M2001").merSignKey("mer-sign-key").companyOpenId("C4001").userOpenId(userOpenId)
                .outTradeNo("T" + System.nanoTime() + (++seq)).body("午餐").notifyUrl("http://notify.example/pay");
    }

    /** Lets the main looper run the replies of the stand-in server until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The text of the SDK's last toast (its own toast view; the host app's plain toasts have none). */
    static String toastText() {
        java.util.List<android.widget.Toast> shown = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.view.View view = shown.get(i).getView();
            android.widget.TextView desc = view == null ? null : view.findViewById(R.id.tv_toast_desc);
            if (desc != null) {
                return desc.getText().toString();
            }
        }
        return null;
    }

    /** The H5 page calls a native handler over the bridge, as its script does. */
    static void pageCalls(com.github.lzyzsd.jsbridge.BridgeWebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
    }

    static void pageCalls(com.github.lzyzsd.jsbridge.BridgeWebView web, String handler) throws Exception {
        pageCalls(web, handler, "");
    }

    /** Starts the page the given activity asked for (and returns it set up). */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
