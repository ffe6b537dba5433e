/*
 * Exercises what the web bridge starts from two hosts: a RouteH5Activity carrying a business page
 * built from an H5NavEntity, and the ImActivity group page that a business page opens through
 * platformEnterGroupChat. Each test calls a named bridge handler with JSON, as the page's script
 * would, through the WebView's JsBridgeNative interface. It then follows the dialog shown or the
 * screen started, using Robolectric shadows to read started intents, the latest dialog, loaded
 * URLs and evaluated JavaScript. Stub endpoints supply red packets, coupons, wallets and tickets,
 * and setUp signs in u-bob before each test.
 */
package com.telneria.xinyou.uikit;

import static com.telneria.xinyou.uikit.RedPacketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.mvp.RTC_MainActivity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.XYStartShareActivity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.hybrid.ImActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.OnSnatchedDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.DiscountCouponDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.EnterpriseEnvolopeDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.UniversalEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.route.RouteBaseWebviewFragment;
import com.telneria.xinyou.uikit.ui.im.route.RouteBussinessFragment;
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity;
import com.telneria.xinyou.uikit.ui.im.widget.webview.XYImWebView;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

import stubs.server.RedPacketEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.StubServer;

/** What web pages start through the bridge: a business page (RouteH5Activity) and the IM group page (ImActivity). */
@RunWith(RobolectricTestRunner.class)
public class ImPageTest {

    @Before
    public void setUp() throws InterruptedException {
        RedPacketTest.signIn("u-bob");
    }

    /**
     * Builds the business page the way a route does: the entity goes into a bundle under H5_ENITY,
     * and the intent names RouteBussinessFragment by canonical class name as the fragment to host.
     */
    static RouteH5Activity businessPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteBaseWebviewFragment.H5_ENITY, new H5NavEntity(StubServer.BASE_URL + "biz/article", "文章", "#FFFFFF", true, false, true, true, "m-1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteH5Activity.class)
                .putExtra("route_fragment", RouteBussinessFragment.class.getCanonicalName())
                .putExtra("route_bundle", bundle);
        return Robolectric.buildActivity(RouteH5Activity.class, intent).setup().get();
    }

    static WebView web(Activity page) {
        // The layout's imBridgeWebView wraps the real view; getView returns it, and the cast to
        // WebView lets shadowOf read its interfaces, loaded URL and evaluated script.
        return (WebView) ((XYImWebView) page.findViewById(R.id.imBridgeWebView)).getView();
    }

    /** The page calls a native bridge handler, as its script does. */
    public static void pageCalls(Activity page, String handler, String data) throws Exception {
        // Looked up by the name the page's script uses, from the interfaces Robolectric records on
        // the shadow WebView.
        Object bridge = shadowOf(web(page)).getJavascriptInterface("JsBridgeNative");
        // Reflection is used because the bridge object's class is not known here; setAccessible
        // also lets the method of a non-public class be called.
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // cb_1 is the callback id; a handler that answers the page sends it back as responseId,
        // which the red packet test waits for.
        send.invoke(bridge, handler, data, "cb_1");
        // Runs the main-looper tasks the handler posted, so dialogs or started screens exist
        // before the caller looks.
        ShadowLooper.idleMainLooper();
    }

    static Intent started(Activity from) throws InterruptedException {
        // peek leaves the intent queued while polling; getNextStartedActivity then takes it off,
        // so each call returns the next screen started.
        waitFor("a screen started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * g-7 is not in the local conversation repository, so entering it from the business page
     * starts ImActivity, whose intent is then built into the page returned.
     */
    static Activity imGroupPage() throws Exception {
        RouteH5Activity page = businessPage();
        pageCalls(page, "platformEnterGroupChat", "{\"groupId\":\"g-7\",\"groupName\":\"项目组\"}");
        Intent im = started(page);
        assertEquals(ImActivity.class.getName(), im.getComponent().getClassName());
        return Robolectric.buildActivity(ImActivity.class, im).setup().get();
    }

    @Test
    public void aPageOpensAGroupUnknownHereAsTheImGroupPageWhoseRedPacketIsOpenedAndTheResultAnswered() throws Exception {
        // The test later expects 3.00 received from this 6.00 packet given by u-alice.
        String id = RedPacketEndpoints.give("u-alice", 1, 1, "6.00", 2);
        RedPacketEndpoints.wallet("u-bob", "0.00");
        Activity im = imGroupPage();
        assertEquals("项目组", ((TextView) im.findViewById(R.id.tv_title)).getText().toString());
        // The group page must load a URL carrying a ticket query parameter and groupId=g-7.
        String url = shadowOf(web(im)).getLastLoadedUrl();
        assertTrue(url, url.contains("?ticket=") && url.contains("groupId=g-7"));

        pageCalls(im, "platformRedpacketOpen", "{\"id\":\"" + id + "\",\"type\":1,\"scene\":2,\"toId\":\"g-7\",\"mid\":\"m-1\"}");
        waitFor("packet dialog", () -> ShadowDialog.getLatestDialog() instanceof UniversalEnvelopeDialog);
        // Opening the envelope starts OnSnatchedDetailActivity with the SnatchResult under
        // "result", and answers the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open_envolope).performClick();
        Intent snatched = started(im);
        assertEquals(OnSnatchedDetailActivity.class.getName(), snatched.getComponent().getClassName());
        // Doubles are compared within 0.0001, so 3.00 passes despite binary rounding.
        assertEquals(3.00, ((SnatchResult.DataBean) snatched.getSerializableExtra("result")).receiveAmount, 0.0001);
        // String.valueOf turns a null last script into the text "null", so polling before any
        // answer does not throw.
        waitFor("the page answered", () -> String.valueOf(shadowOf(web(im)).getLastEvaluatedJavascript()).contains("\"responseId\":\"cb_1\""));
        assertTrue(shadowOf(web(im)).getLastEvaluatedJavascript().contains("10200"));
    }

    @Test
    public void aMeetingOpenedFromTheImPageSharesItsCardToTheImWhenTheMeetingAsks() throws Exception {
        Activity im = imGroupPage();
        pageCalls(im, "platformVideoConference", "{\"ticket\":\"" + ImlibEndpoints.issueTicket("u-bob") + "\"}");
        // The platformVideoConference handler starts RTC_MainActivity with the ticket issued for
        // u-bob.
        assertEquals(RTC_MainActivity.class.getName(), started(im).getComponent().getClassName());
        // the meeting screen's share button hands its card to the listener the page registered
        RTC.getShareListener().onShare("{\"bodyVo\":{\"title\":\"薪友\",\"desc\":\"[视频会议]邀请你参加视频会议\",\"outerUrl\":\"https://meet/?meetingNo=8\"}}", im);
        // The card's outerUrl becomes the share info's message content, and the share is started
        // from the IM page passed to onShare.
        Intent share = started(im);
        assertEquals(XYStartShareActivity.class.getName(), share.getComponent().getClassName());
        ImShareInfo info = share.getParcelableExtra(IMShareRoute.IM_SHARE_OBJ);
        assertEquals(23, info.getSubType());
        assertEquals("https://meet/?meetingNo=8", info.getMsgContent());
    }

    @Test
    public void aCallAskedForByTheImPageOpensTheDialerWithTheNumber() throws Exception {
        // Granted before the page is built, so the call handler runs with CALL_PHONE held; the
        // test then expects an ACTION_DIAL intent with tel:10086.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity im = imGroupPage();
        pageCalls(im, "platformCallPhone", "{\"phoneNum\":\"10086\"}");
        Intent call = started(im);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void aPageEntersAGroupKnownHereInItsChat() throws Exception {
        // A stored group conversation for g-5 makes the same enter-group call open ChatActivity
        // with that conversation instead of ImActivity.
        XYConversationRepository.getInstance().insert(
                XYConversation.createC2GroupConversation(2, "g-5", null, "销售组", "", System.currentTimeMillis(), 0, 0));
        RouteH5Activity page = businessPage();
        pageCalls(page, "platformEnterGroupChat", "{\"groupId\":\"g-5\",\"groupName\":\"销售组\"}");
        Intent chat = started(page);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g-5", ((XYConversation) chat.getParcelableExtra("conversation")).getToId());
    }

    @Test
    public void aCouponFromTheImPageIsTakenOnceAndShown() throws Exception {
        String id = RedPacketEndpoints.coupon("满100减20", 0, 20, 100, 5);
        Activity im = imGroupPage();
        // The test expects a DiscountCouponDialog showing the coupon's title and its threshold
        // text, and the stub must record u-bob as having taken the coupon.
        pageCalls(im, "platformCouponOpen", "{\"couponId\":\"" + id + "\",\"judgeGain\":1}");
        waitFor("coupon dialog", () -> ShadowDialog.getLatestDialog() instanceof DiscountCouponDialog);
        assertEquals("满100减20", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_coupon_type)).getText().toString());
        assertEquals("满100可用", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_instruction)).getText().toString());
        assertTrue(RedPacketEndpoints.took(id, "u-bob"));
    }

    @Test
    public void aCompanyPacketFromTheImPageOpensTheSalarySigningPage() throws Exception {
        Activity im = imGroupPage();
        pageCalls(im, "platformWorkRedpacketOpen", "{\"compName\":\"星河科技\",\"amount\":\"800.00\"}");
        waitFor("company packet", () -> ShadowDialog.getLatestDialog() instanceof EnterpriseEnvolopeDialog);
        assertEquals("星河科技", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_company)).getText().toString());
        // Accepting the company packet starts H5JSWebViewActivity, the salary signing page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept).performClick();
        assertEquals(H5JSWebViewActivity.class.getName(), started(im).getComponent().getClassName());
    }

    @Test
    public void aRewarderWithoutAWalletIsAskedToOpenOneInsteadOfPaying() throws Exception {
        RouteH5Activity page = businessPage();
        // No wallet is set for u-dan in this test, and the handler shows the open-account prompt
        // instead of the reward dialog.
        pageCalls(page, "platformReward", "{\"rewardId\":\"u-dan\",\"receiverId\":\"u-alice\",\"businessType\":1,\"businessTypeId\":\"a-2\"}");
        // btn_sure tells the prompt apart from any other latest dialog; its content must match the
        // app's verify string.
        waitFor("open-account prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        assertEquals(page.getString(R.string.xy_award_send_user_verify_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(H5JSWebViewActivity.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void aCustomRewardTypedPastTwoDecimalsKeepsItsAmountAndCanBeSent() throws Exception {
        RedPacketEndpoints.wallet("u-bob", "50.00");
        RedPacketEndpoints.wallet("u-alice", "0.00");
        RouteH5Activity page = businessPage();
        pageCalls(page, "platformReward", "{\"rewardId\":\"u-bob\",\"receiverId\":\"u-alice\",\"businessType\":1,\"businessTypeId\":\"a-2\"}");
        waitFor("reward dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_money) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        // A preset amount is chosen first, then the custom field is edited.
        reward.findViewById(R.id.btn_award_money5).performClick();
        EditText money = reward.findViewById(R.id.et_money);
        money.setText("12.34");
        // Position 5 is just after the last character of 12.34, so the appended 5 lands at the
        // end, where a third decimal would go.
        money.setSelection(5);
        money.getText().append("5"); // typed at the end: the third decimal is cut off
        assertEquals("12.34", money.getText().toString());
        // The amount label follows the field's kept value, and sending stays enabled.
        assertEquals("12.34", ((TextView) reward.findViewById(R.id.tv_award_money)).getText().toString());
        assertTrue(reward.findViewById(R.id.btn_award_send).isEnabled());
    }
}
