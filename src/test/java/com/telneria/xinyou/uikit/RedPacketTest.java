/*
 * Drives the red packet screens under Robolectric against a local server started by StubServer.
 * Each test signs a user in first. The first three build the send screen from a RedSendParams
 * intent and check how the amount text drives the error tip, the shown total and the send button,
 * or carry the cover picker's result back into the send screen. The last has the server hold a
 * packet from u-alice that names u-carol, signs in as u-bob, and checks that querying it shows the
 * exclusive dialog while the packet keeps zero shares. waitFor ties the asynchronous steps to the
 * main looper.
 */
package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.platform.http.code.util.Remember;
import com.telneria.xinyou.uikit.ui.im.bean.RedSendParams;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.OnSnatchedDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.RedEnvelopeRecordActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ViewDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.OpenInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.ExclusiveEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.UniversalEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedReceiveSelectActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedSelectThemeActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedSendActivity;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.common.bean.SnatchResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.RedPacketEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.StubServer;

/** The red packet send screen's limits and cover, and an exclusive packet opened by another. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * Polls the condition and runs pending main-looper tasks between checks, so callbacks posted
     * to the main thread can land. Once 15000 ms have passed it throws an AssertionError naming
     * what it waited for, such as "timed out waiting for token". The 20 ms sleep lets work on
     * other threads progress between polls.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The app start (platform, IM library) and a signed-in user whose ticket was swapped for a token. */
    static void signIn(String userId) throws InterruptedException {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both libraries are initialised with the same application before any user data is saved,
        // and the numbers and flags are passed as they stand.
        PlatformManager.getInstance().init(app, 5, false, null);
        XinFriend.init(app, 5, 123, false);
        User user = new User();
        user.setUserId(userId);
        XYGlobalVariables.share().saveUserInfo(user);
        // The token is blanked first, so the wait below ends only when the success callback stores
        // a new one. Without this, a token left by an earlier signIn in the same test, as in the
        // exclusive packet test, would end the wait at once.
        XYGlobalVariables.share().saveAccessToken("");
        // The value ImlibEndpoints.issueTicket returns for this user is exchanged for an access
        // token. error does nothing, so a failed exchange surfaces only as the 15 s timeout in
        // waitFor.
        RouteCreator.obtainTicket2Token(ImlibEndpoints.issueTicket(userId), new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String accessToken) {
                XYGlobalVariables.share().saveAccessToken(accessToken);
            }

            @Override
            public void error(String errorMessage) {
            }
        });
        waitFor("token", () -> !XYGlobalVariables.share().obtainAccessToken().isEmpty());
    }

    /**
     * Every test starts signed in as u-alice. A test that needs another user calls signIn again.
     */
    @Before
    public void setUp() throws InterruptedException {
        signIn("u-alice");
    }

    @Test
    public void aPersonalPacketAboveTheSingleLimitCannotBeSent() {
        RedSendParams params = new RedSendParams();
        params.setFid("u-alice");
        params.setToId("u-bob");
        // busType and scene are both set to 1 here and in the next test. The cover test sets only
        // the scene.
        params.setBusType(1);
        params.setScene(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedSendActivity.class)
                .putExtra(RedSendActivity.RedSendH5Parameter, params);
        RedSendActivity activity = Robolectric.buildActivity(RedSendActivity.class, intent).setup().get();
        EditText money = activity.findViewById(R.id.et_money);
        TextView tip = activity.findViewById(R.id.tv_money_error_tip);
        View send = activity.findViewById(R.id.btn_send_red);

        // 300 is above the 200 limit the tip names, so the tip is VISIBLE and the button disabled.
        // The checks follow setText directly, so the screen has to react to the text change
        // synchronously.
        money.setText("300");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("单个红包金额不可超过200元", tip.getText().toString());
        assertFalse(send.isEnabled());

        // A valid amount hides the tip as INVISIBLE, not GONE. The total is formatted to two
        // decimals, so 8.8 shows as 8.80.
        money.setText("8.8");
        assertEquals(View.INVISIBLE, tip.getVisibility());
        assertEquals("8.80", ((TextView) activity.findViewById(R.id.tv_red_money)).getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void aThirdDecimalTypedAtTheEndIsDroppedAndTheAmountCanStillBeSent() {
        RedSendParams params = new RedSendParams();
        params.setFid("u-alice");
        params.setToId("u-bob");
        params.setBusType(1);
        params.setScene(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedSendActivity.class)
                .putExtra(RedSendActivity.RedSendH5Parameter, params);
        RedSendActivity activity = Robolectric.buildActivity(RedSendActivity.class, intent).setup().get();
        EditText money = activity.findViewById(R.id.et_money);

        // The cursor goes to 5, the end of "12.34", and a "5" is appended. The field keeps only
        // two decimals, so the text stays 12.34, the total reads 12.34 and sending stays enabled.
        money.setText("12.34");
        money.setSelection(5);
        money.getText().append("5"); // typed at the end
        assertEquals("12.34", money.getText().toString());
        assertEquals("12.34", ((TextView) activity.findViewById(R.id.tv_red_money)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_send_red).isEnabled());
    }

    @Test
    public void theCoverChosenOnTheCoverScreenIsShownAndRemembered() {
        RedSendParams params = new RedSendParams();
        params.setFid("u-alice");
        params.setToId("u-bob");
        params.setScene(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedSendActivity.class)
                .putExtra(RedSendActivity.RedSendH5Parameter, params);
        RedSendActivity send = Robolectric.buildActivity(RedSendActivity.class, intent).setup().get();

        // The cover button starts RedSelectThemeActivity for a result. Robolectric records that
        // start instead of running it, so the test builds the cover screen itself from the
        // recorded intent.
        send.findViewById(R.id.redThemeSelect).performClick();
        ShadowActivity.IntentForResult coverScreen = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(RedSelectThemeActivity.class.getName(), coverScreen.intent.getComponent().getClassName());
        RedSelectThemeActivity covers = Robolectric.buildActivity(RedSelectThemeActivity.class, coverScreen.intent).setup().get();
        ((ViewPager) covers.findViewById(R.id.redThemeViewPager)).setCurrentItem(3, false);
        // With page 3 current, confirm finishes the cover screen with result code 11012.
        covers.findViewById(R.id.btn_confirm).performClick();
        assertTrue(covers.isFinishing());
        assertEquals(11012, shadowOf(covers).getResultCode());

        // The result is handed back by hand with receiveResult. Cover 3 then shows "花好月圆", and its
        // index is kept under SelectRedTheme. The default 0 passed to getInt would fail the check
        // if nothing had been stored.
        shadowOf(send).receiveResult(coverScreen.intent, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        assertEquals("花好月圆", ((TextView) send.findViewById(R.id.tv_theme_hint)).getText().toString());
        assertEquals(3, Remember.getInt("SelectRedTheme", 0));
    }

    @Test
    public void anExclusivePacketForOthersShowsItsDialogWithoutOpening() throws Exception {
        // The packet is given by u-alice and names u-carol. Signing in as u-bob afterwards makes
        // the current user one the packet does not name.
        String id = RedPacketEndpoints.give("u-alice", 2, 1, "2.00", 1, "u-carol");
        signIn("u-bob");
        // A bare AppCompatActivity serves as the host that the envelope query shows its dialog
        // over.
        AppCompatActivity chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OpenInfo open = new OpenInfo();
        open.id = id;
        open.type = 2;
        EnvelopeUtil.queryEnvelopeInfo(chat, open);
        // The dialog appears only after the server answers, so it is polled for. Zero shares
        // afterwards shows the query opened nothing.
        waitFor("exclusive dialog", () -> ShadowDialog.getLatestDialog() instanceof ExclusiveEnvelopeDialog);
        assertEquals(0, RedPacketEndpoints.sharesOf(id).size());
    }
}
