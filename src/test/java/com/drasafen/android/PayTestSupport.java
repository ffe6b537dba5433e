package com.drasafen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.drasafen.android.beans.Charge;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The pay SDK set up as the app sets it up (local environment), a host page, and waiting for replies. */
final class PayTestSupport {
    private static int seq;

    static Activity host() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PayApi.init(new SDKInitConfig.Builder().Application(app).packageName(app.getPackageName())
                .setRuntimeEnv(PayApi.EnvType.ENV_LOCAL).build());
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
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Starts the page the given activity asked for (and returns it set up). */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
