/*
 * Drives the pay, H5-service and wallet SDK entry points from a logged-in main screen. setUp
 * clears process state and the start endpoints, then logs in through GooutQuotaJobsTest.loggedIn.
 * Tests open a web page and take a JavaScript interface from the Robolectric WebView shadow, then
 * call it directly as page script would; bridge goes through JsBridgeNative with the fixed
 * callback id cb_1. order builds the JSON order these scripts take, signed or not, and checkout
 * waits until PaymentActivity lists channels and shows the amount. Answers sent back to a page are
 * read from the WebView's last evaluated JavaScript, so each check polls that string.
 */
package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.constant.SLConst;
import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.pay.SlPaymentActivity;
import com.obrenex.slSdk.utils.SlCheckParamsUtil;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.xscpay.SLH5Script;
import com.telneria.xsz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/**
 * The pay, H5-service and wallet SDKs reached as the program reaches them, from a logged-in main screen: the me tab's
 * wallet, the web pages' bridges and scripts. Nothing here initialises an SDK: App's start does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class PayWalletJobsTest {
    /**
     * The pay SDK's activity package, joined with simple class names for follow and Class.forName.
     */
    static final String PAY = "com.drasafen.android.";
    Application app;
    Activity main;

    @BeforeClass
    public static void server() {
        // The server is started once for the class; each test's setUp only resets the start
        // endpoints and process state.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Process state is cleared before the endpoints are reset and before the login, so each
        // test logs in from nothing.
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        main = GooutQuotaJobsTest.loggedIn(app);
    }

    int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt id makes the lookup that uses
        // it find no view.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The page's script calls a native bridge handler, which runs. */
    static void bridge(WebView web, String handler, String data) throws Exception {
        // The interface object's class is not visible here, so send is looked up by reflection and
        // made accessible before it is invoked.
        Object b = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method send = b.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // "cb_1" is the callback id the handler answers with; the cancelled-checkout test waits
        // for a responseId of cb_1.
        send.invoke(b, handler, data, "cb_1");
        // Handlers are posted to the main looper, so it is idled for them to run before the caller
        // checks anything.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the bridge runs handlers on the main thread
    }

    /** An order of the seeded merchant as a page hands it over: keys in Base64, signed with the merchant's key when asked. */
    static String order(String amount, String baseUrl, boolean signed) throws Exception {
        return order(amount, baseUrl, signed, "");
    }

    static String order(String amount, String baseUrl, boolean signed, String channelType) throws Exception {
        // A HashMap holds every key, including an empty channelType, and the whole map is both
        // signed and serialised.
        Map<String, String> m = new HashMap<>();
        m.put("amount", amount);
        // nanoTime gives each order its own trade number within a run.
        m.put("outTradeNo", "T" + System.nanoTime());
        // The merchant and agent ids and keys go in Base64, while the company and user open ids
        // stay plain.
        m.put("merchantId", b64("M2001"));
        m.put("merSignKey", b64("mer-sign-key"));
        m.put("agentNo", b64("A1001"));
        m.put("agentSignKey", b64("agent-sign-key"));
        m.put("companyOpenId", "C4001");
        m.put("userOpenId", "U3001");
        m.put("channelType", channelType);
        m.put("baseUrl", baseUrl);
        if (signed) {
            // The signature is computed before "sign" is added, over the ten keys, with the key in
            // its Base64 form as the map holds it.
            m.put("sign", SlCheckParamsUtil.generateSign(m, m.get("merSignKey"), "md5"));
        }
        return new JSONObject(m).toString();
    }

    static String b64(String s) {
        // NO_WRAP keeps the output on one line with no trailing newline, so the value in the JSON
        // and in the signature is exactly the encoding.
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /** The checkout opened for the amount, its channels listed by the stand-in pay backend. */
    void checkout(String amount) throws Exception {
        Activity pay = follow(PAY + "PaymentActivity");
        // The channel list fills in from the pay backend asynchronously, so the amount is only
        // read once it has entries.
        waitFor("channels", () -> ((ListView) pay.findViewById(id("lv_channel"))).getCount() > 0);
        // The text must equal the amount string as passed, so "3.00" matches and "3" would not.
        assertEquals(amount, ((TextView) pay.findViewById(id("tv_amount"))).getText().toString());
    }

    /** slLoadH5 checks that it runs on the thread a device names "main". */
    static void onMain(Runnable r) {
        // The thread's name is restored in finally, so a failing runnable does not leave the test
        // thread named "main".
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName("main");
        try {
            r.run();
        } finally {
            Thread.currentThread().setName(name);
        }
    }

    @Test
    public void meTab_walletOpensAnSdkPageWhosePayIsSignCheckedOrTyped() throws Exception {
        main.findViewById(id("tab_my")).performClick();
        // The package item only exists once the me tab's content has been built, so the click
        // waits for it.
        waitFor("me tab", () -> main.findViewById(id("tv_my_package")) != null);
        main.findViewById(id("tv_my_package")).performClick();
        Activity wallet = follow("com.lansavio.library.h5.ui.H5JSWebViewActivity");
        WebView web = (WebView) ((com.github.lzyzsd.jsbridge.BridgeWebView) wallet.findViewById(id("web_view"))).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // The wallet URL must carry a ticket that is not empty, so it has to start with the ticket
        // prefix and may not end with "=".
        assertTrue(url, url.startsWith(StubServer.BASE_URL + "ewallet/#/?isWebImmersive=1&ticket=") && !url.endsWith("="));

        String sl = StubServer.BASE_URL + "sl/h5/pay.html";
        // The bridge call goes through onMain because this handler opens the SDK page through
        // slLoadH5. The Runnable cannot throw checked exceptions, so a failure is rethrown as an
        // AssertionError.
        onMain(() -> {
            try {
                bridge(web, "fuliH5OpenOtherWeb", "{\"style\":3,\"url\":\"" + sl + "\"}");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Activity page = follow("com.obrenex.slSdk.sonic.SlH5WebviewActivity");
        // The SDK page holds its WebView as the first child of its H5 container.
        WebView slWeb = (WebView) ((FrameLayout) page.findViewById(id("slsdk_h5_container"))).getChildAt(0);
        assertEquals(sl, shadowOf(slWeb).getLastLoadedUrl());
        SLScript script = (SLScript) shadowOf(slWeb).getJavascriptInterface("SLScript");
        // A signed order sent through this page's SLScript must end in the sign-check toast the
        // wait below expects.
        script.toPayCallback(order("12.50", "http://127.0.0.1:18080", true), "onPay");
        waitFor("the sign check", () -> "签名校验不通过！".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        script.toPayCallback(order("0", "http://127.0.0.1:18080", false), "onPay"); // no amount: the payer types it
        // The amount-entry screen is reached only by the unsigned order whose amount is "0".
        follow(PAY + "qrcode.AmountEditActivity");
    }

    /** The chat's business page (its route web page) for the seeded shop. */
    Activity business;

    /**
     * The route tag is JSON carrying the shop URL, a title, the ticket TK1 and style 2. The opened
     * activity is kept in business because the share and cashier test needs an activity to pay
     * from.
     */
    WebView businessPage() throws Exception {
        String tag = "{\"url\":\"" + StubServer.BASE_URL + "biz/shop\",\"title\":\"商城\",\"ticket\":\"TK1\",\"style\":2}";
        // The route manager picks the web activity class itself, which follow then expects to be
        // RouteH5Activity.
        XYBusinessRouteManager.getInstance().go2ExternalBusiness(main, tag, XYBusinessRouteManager.obtainRouteWebviewClazz());
        business = follow("com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity");
        return (WebView) ((com.github.lzyzsd.jsbridge.BridgeWebView) business.findViewById(id("imBridgeWebView"))).getView();
    }

    @Test
    public void businessPage_platformPayScriptPayAndPayCodeOpenTheSdksPages() throws Exception {
        WebView web = businessPage();
        bridge(web, "toPayCallback", order("3.00", "", false)); // the platform bridge: XyPolyPayment
        follow("com.telneria.xinyou.uikit.ui.im.xlpay.XyPolyPayment");
        checkout("3.00");

        SLH5Script fl = (SLH5Script) shadowOf(web).getJavascriptInterface("FL_SLScript");
        fl.toPayCallback(order("8.00", "http://127.0.0.1:18080", false), "onPay"); // unsigned: the page gets the refusal
        // The page is answered by evaluating script that starts with its callback name wrapped in
        // try, so the wait checks that prefix.
        waitFor("the refusal", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("try{(onPay)({"));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The answer must carry status "0" and the refusal text. It may not contain
        // "nameValuePairs", which would mean an org.json object had been serialised by its fields
        // and not as its own JSON.
        assertTrue(answer, answer.contains("\"msg\":\"签名校验不通过！\"") && answer.contains("\"status\":\"0\"") && !answer.contains("nameValuePairs"));
        // The same amount, now signed, is accepted and reaches the checkout.
        fl.toPayCallback(order("8.00", "http://127.0.0.1:18080", true), "onPay");
        checkout("8.00");
        fl.toPayCallback(order("6.00", "http://127.0.0.1:18080", true, "WECHATPAY"), "onPay"); // the app's WeChat id goes with it
        checkout("6.00");

        // The pay-code request names its key agentKey, not agentSignKey as the order does, and
        // sends it in Base64 like the agent number.
        JSONObject code = new JSONObject().put("agentNo", b64("A1001")).put("agentKey", b64("agent-sign-key"))
                .put("baseUrl", StubServer.BASE_URL).put("companyOpenId", "C4001").put("userOpenId", "U3001");
        ((SLScript) shadowOf(web).getJavascriptInterface("SLScript")).slFuLiPayCodeCallback(code.toString(), "onCode");
        Activity codePage = follow(PAY + "qrcode.PayCodeActivity");
        // The code has been drawn only when the image view holds a BitmapDrawable, so the wait
        // checks the drawable's type.
        waitFor("the code", () -> ((android.widget.ImageView) codePage.findViewById(id("pay_qr_code_image"))).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void businessPage_payLackingTheMerchantOrEndingWithoutAResultIsAnsweredAndClosed() throws Exception {
        WebView web = businessPage();
        JSONObject noMerchant = new JSONObject(order("8.00", "http://127.0.0.1:18080", false));
        // The merchant id is removed after the order is built, so the rest of the order stays as
        // order writes it.
        noMerchant.remove("merchantId");
        ((SLH5Script) shadowOf(web).getJavascriptInterface("FL_SLScript")).toPayCallback(noMerchant.toString(), "onPay");
        waitFor("the answer", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("try{(onPay)({"));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"msg\":\"缺少商户号参数\"") && answer.contains("\"status\":\"0\""));

        bridge(web, "toPayCallback", order("3.00", "", false));
        Activity poly = follow("com.telneria.xinyou.uikit.ui.im.xlpay.XyPolyPayment");
        checkout("3.00");
        // the checkout is left without handing back any result
        shadowOf(poly).receiveResult(new Intent(poly, Class.forName(PAY + "PaymentActivity")), Activity.RESULT_CANCELED, null);
        // The answer is tied to the bridge call by its responseId, cb_1 from bridge.
        waitFor("the answer", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"responseId\":\"cb_1\""));
        assertTrue(poly.isFinishing());
    }

    @Test
    public void businessPage_shareSheetHasWeChat_andWeChatsPayResultReachesTheCashier() throws Exception {
        WebView web = businessPage();
        ((SLScript) shadowOf(web).getJavascriptInterface("SLScript")).slNewUmShareCallback("{\"platform\":\"WEIXIN\",\"jumpUrl\":\""
                + StubServer.BASE_URL + "biz/goods\",\"title\":\"好物\",\"content\":\"推荐给你\"}", "onShare");
        // The share sheet is shown from a main-looper task, so the looper is idled before the
        // latest popup window is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.widget.PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        // The sheet must list exactly one share target.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) sheet.getContentView().findViewById(id("recyclerView"))).getAdapter().getItemCount());

        // Payment starts from the business activity kept by businessPage, with a 0.01 amount, a
        // notify URL on the server and null as the last argument.
        SLSDK.getInstance().slpayCash(business, StubServer.BASE_URL, "0.01", "保温杯", "CH01", StubServer.BASE_URL + "notify",
                "2", "1", "ORD-1", "SL_WX", null);
        // The cashier is built from the intent the business activity just started. setup takes it
        // through create, start and resume.
        ActivityController<SlPaymentActivity> cashier = Robolectric.buildActivity(SlPaymentActivity.class,
                shadowOf(business).getNextStartedActivity()).setup();
        // WeChat pays and hands the result to the app's pay entry, as its SDK sends it
        Bundle result = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The response's fields are written into the bundle as the pay SDK reads them back, with
        // errCode 0.
        resp.toBundle(result);
        result.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        // The content URI carries the app id from SLConst, which the receiving entry activity gets
        // along with the bundle.
        args.content = "weixin://sendresp?appid=" + SLConst.APP_ID;
        args.bundle = result;
        // send returns true only if the message reached the named entry activity.
        assertTrue(MMessageActV2.send(app, args));
        // The entry activity finishes itself once it has handled the response.
        assertTrue(follow(WXPayEntryActivity.class).isFinishing());
        // Pausing and resuming the cashier lets its resume step run again after the response, and
        // the check below expects the result text on screen.
        cashier.pause().resume();
        assertEquals("支付成功", ((TextView) cashier.get().findViewById(id("slsdk_pay_result_tv"))).getText().toString());
    }

    @Test
    public void h5Page_itsSlScriptAnswersThePage() throws Exception {
        // The page is opened with request code 1 through H5WebActivity's own start method.
        H5WebActivity.start(new DynamicsAppSample.Builder().setUrl(StubServer.BASE_URL + "sl/h5/store.html").setTitle("页面").builder(), 1);
        Activity page = follow(H5WebActivity.class);
        WebView web = (WebView) ((com.github.lzyzsd.jsbridge.BridgeWebView) page.findViewById(id("webview"))).getView();
        ((SLScript) shadowOf(web).getJavascriptInterface("SLScript")).slSaveJson("{\"token\":\"t1\"}", "onSaved");
        // The answer is script starting with the onSaved callback, evaluated in the page's
        // WebView.
        waitFor("the answer", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("try{(onSaved)("));
    }
}
