/*
 * Starts the stub server and initializes the PlatformManager singleton with a listener that counts
 * invalid-token notices. Before each test it also resets the user to company C001. Each test puts
 * a token pair in place, triggers an asynchronous call, and polls with await until the stored
 * state changes; the counter shows whether the invalid-token path ran. The manager is a singleton,
 * so cleanUser and saveUserInfo in setUp keep one test's user from leaking into the next.
 */
package com.platform.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.platform.http.code.util.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.server.LibEndpoints;
import stubs.server.StubServer;

/** The platform session as the app starts it (init with the environment) and as RouteCreator uses it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {
    /**
     * Incremented only by the callback passed to init, so it stays 0 unless the manager reports an
     * invalid token.
     */
    private final AtomicInteger invalidTokens = new AtomicInteger();

    @Before
    public void setUp() {
        StubServer.start();
        PlatformManager.getInstance().init((Application) RuntimeEnvironment.getApplication(), 5, false, invalidTokens::incrementAndGet);
        PlatformManager.getInstance().cleanUser();
        PlatformManager.getInstance().saveUserInfo(GsonUtils.fromJson("{\"userId\":\"U001\",\"companyId\":\"C001\"}", User.class));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main
        // looper each round so callbacks posted there run. On timeout it returns silently and
        // leaves the following asserts to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void switchComUserOpenIdStoresTheGroupCompanyOpenId() throws Exception {
        // openPlatformSession registers a valid pair on the stub server. session[0] is the access
        // token and session[1] the refresh token.
        String[] session = LibEndpoints.openPlatformSession();
        PlatformManager.getInstance().saveToken(session[0], session[1]);

        PlatformManager.getInstance().switchComUserOpenId();
        await(() -> PlatformManager.getInstance().getUserInfo().getComUserOpenId() != null);

        // The expected open id carries the company id saved in setUp, and no invalid-token notice
        // fires on this path.
        assertEquals("bloc-open-C001", PlatformManager.getInstance().getUserInfo().getComUserOpenId());
        assertEquals(0, invalidTokens.get());
    }

    @Test
    public void anInvalidTokenAnswerTellsTheApp() throws Exception {
        // The stub never issued these tokens, so the call must end in exactly one invalid-token
        // notice and no open id.
        PlatformManager.getInstance().saveToken("pat-unknown", "prt-unknown");

        PlatformManager.getInstance().switchComUserOpenId();
        await(() -> invalidTokens.get() > 0);

        assertEquals(1, invalidTokens.get());
        assertEquals(null, PlatformManager.getInstance().getUserInfo().getComUserOpenId());
    }

    @Test
    public void continueTokenSwapsBothTokens() throws Exception {
        String[] session = LibEndpoints.openPlatformSession();
        PlatformManager.getInstance().saveToken(session[0], session[1]);

        PlatformManager.getInstance().continueToken();
        await(() -> !session[0].equals(PlatformManager.getInstance().getAccessToken()));

        String access = PlatformManager.getInstance().getAccessToken();
        // After the swap, the old access token is gone from the stub's session map, and the new
        // access token maps to the stored refresh token, so both halves were replaced together.
        assertFalse(LibEndpoints.PLATFORM_SESSIONS.containsKey(session[0]));
        assertEquals(PlatformManager.getInstance().getRefreshToken(), LibEndpoints.PLATFORM_SESSIONS.get(access));
        assertTrue(access.startsWith("pat-"));
    }
}
