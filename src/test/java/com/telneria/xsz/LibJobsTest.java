/*
 * Robolectric tests that open the common library's screens, dialogs and H5 bridge handlers the way
 * the app's own screens open them, then check what the user or the page gets back. The server is
 * started once for the class. Each setUp then stores a refresh token, builds the launcher activity
 * and waits until sign-in has filled the employee list, so every test starts signed in. Tests
 * reach screens through ARouter routes or clicks, find popup windows by a view id they contain,
 * and pass activity results back by hand with receiveResult. Bridge handlers are invoked through
 * pageCalls, and the page's answer is read from the last JavaScript the WebView evaluated. Static
 * maps in LibEndpoints are shared across tests, so tests that change them put the old value back.
 */
package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.platform.http.code.PlatformManager;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszHitCompanyQuotaDialog;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubs.server.HomeEndpoints;
import stubs.server.LibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common library's jobs, opened as the screens open them, for a user the program has signed in from its
 * launcher: pickers and dialogs; the go-out form's city picker, subsidy sheet, approval flow with its employee
 * picker and template form; the real-name card's photo sheet; the H5 container the about screen opens, with the
 * platform bridge its page calls; the platform session of the login's IM token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class LibJobsTest {
    /**
     * Set in setUp and read by id() to turn view names into resource ids for this package.
     */
    Application app;

    /**
     * JUnit runs this once, before the first setUp, so the server is up before setUp opens a
     * session against it.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        LibEndpoints.FLOWS.put("13", new Object[]{1, List.of(), List.of()}); // go-out: the applicant picks the approvers
        // Element 1 of the pair openSession returns becomes the refresh token in RunMemoryCache
        // before the launcher is built, so the launch has a token to sign in with.
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession("13800000001")[1]);
        // Written before the launcher activity is built so that the launch already sees this
        // value.
        MMKV.defaultMMKV().encode("KEY_FIRST_OPEN_XSZ_APP", false);
        // The launcher class comes from the package's launch intent rather than a fixed name;
        // setup() takes it through create, start and resume.
        Robolectric.buildActivity(Class.forName(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName()).asSubclass(Activity.class)).setup();
        // waitFor polls until the condition holds; a non-null employee list in RunMemoryCache
        // marks sign-in as finished, which every test depends on.
        waitFor("auto login", () -> RunMemoryCache.getInstance().getEmployeeList() != null);
        XszApprovalUtils.getInstall().onDestroy(); // as the last test's go-out form would have on closing
    }

    @Test
    public void hotCityPicker_theGoOutFormsStartCityIsPickedByProvinceThenCityAndTheRegionsAreKeptForADay() throws Exception {
        Activity apply = gooutApply(new Bundle());
        // Tapping the start-city field opens the picker as a separate window, found below by a
        // view id only it contains.
        apply.findViewById(id("tvGooutApplyStartCityValue")).performClick();
        View picker = window("recycler_province");
        RecyclerView provinces = picker.findViewById(id("recycler_province"));
        waitFor("provinces", () -> provinces.getAdapter().getItemCount() == 4); // the head and 3 provinces
        click(provinces, 2); // 江苏省
        assertEquals("江苏省", ((TextView) picker.findViewById(id("tv_city_province"))).getText().toString());
        // Position 2 of the city list is picked; the chosen name is written back into the form's
        // start-city field, not only the picker.
        click(picker.findViewById(id("recycler_city")), 2);
        assertEquals("苏州市", ((TextView) apply.findViewById(id("tvGooutApplyStartCityValue"))).getText().toString());

        // The request count is taken before the second picker opens, so the check below compares
        // counts rather than relying on an absolute number.
        int asked = StubServer.seenCount("getRegionAlphabetAndHotCities");
        // A new form instance opens the picker again; the hot-city list should now come from the
        // cache.
        gooutApply(new Bundle()).findViewById(id("tvGooutApplyStartCityValue")).performClick();
        RecyclerView hot = window("recycler_hot_city").findViewById(id("recycler_hot_city"));
        waitFor("hot cities", () -> hot.getAdapter().getItemCount() == 3);
        assertEquals(asked, StubServer.seenCount("getRegionAlphabetAndHotCities")); // read from the cache
    }

    @Test
    public void switchCompany_theHomeCardOfACompanyWithoutQuotaListsEachCompanysQuotaAndATapMakesItCurrent() throws Exception {
        LibEndpoints.QUOTAS.put("C001", new double[2]); // nothing left in the current company
        XszHitCompanyQuotaDialog.isTriggerChangeCompany = false; // as in a fresh process
        // follow returns the main screen that sign-in started.
        View main = follow(StartJobsTest.MAIN).getWindow().getDecorView();
        waitFor("the card", () -> find(main, "本公司额度不足") != null);
        ((View) find(main, "本公司额度不足").getParent()).findViewById(id("tv_change_company")).performClick();
        RecyclerView list = window("recyclerView_company_quota").findViewById(id("recyclerView_company_quota"));
        waitFor("companies", () -> list.getAdapter().getItemCount() == 2);
        // The adapter can report its count before rows are laid out, so the test waits separately
        // for the row's view holder.
        waitFor("rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        View other = list.findViewHolderForAdapterPosition(1).itemView;
        // Only the end of the quota text is checked, so any prefix before the amount is allowed.
        assertTrue(((TextView) other.findViewById(id("tv_quota"))).getText().toString().endsWith("8000.00"));
        other.findViewById(id("con_company")).performClick();
        // The switch is seen through the company code RunMemoryCache holds, not through the
        // dialog.
        waitFor("company switched", () -> "C002".equals(RunMemoryCache.getInstance().getCompanyCode()));
        // window returns null once no shown window holds the list, which is how the dialog's
        // closing is checked.
        assertNull(window("recyclerView_company_quota"));
        // Restores the C001 quota that other tests read, since QUOTAS is static and shared across
        // tests.
        LibEndpoints.QUOTAS.put("C001", new double[]{1200.5, 300});
    }

    @Test
    public void subsidyRules_theGoOutFormsRuleButtonShowsWhereTheEmployeeWorksAndTheRatesInForceByTier() throws Exception {
        Activity apply = gooutApply(new Bundle());
        // The rule button is found by its visible text because the test looks it up by label, not
        // by id.
        find(apply.getWindow().getDecorView(), "补贴规则").performClick();
        View sheet = window("tv_location");
        TextView office = sheet.findViewById(id("tv_office_address"));
        // The office address fills in after the sheet opens, so the test waits for any text before
        // comparing both cities.
        waitFor("the employee's cities", () -> office.getText().length() > 0);
        assertEquals("江苏省 南京市", ((TextView) sheet.findViewById(id("tv_location"))).getText().toString());
        assertEquals("浙江省 杭州市", office.getText().toString());
        RecyclerView rates = sheet.findViewById(id("recyclerView_subsidies"));
        waitFor("rates", () -> rates.getAdapter().getItemCount() == 2); // by tier, in force: tiers 1 and 2
        waitFor("rows", () -> rates.findViewHolderForAdapterPosition(0) != null);
        View first = rates.findViewHolderForAdapterPosition(0).itemView;
        // The first rate row carries the tier name in one view and the daily amount in another.
        assertEquals("一线城市", ((TextView) first.findViewById(id("tv_details1"))).getText().toString());
        assertEquals("240元/天", ((TextView) first.findViewById(id("tv_details2"))).getText().toString());
    }

    @Test
    public void approvalFlow_aCustomFlowTakesTheApproversPickedFromTheCompanysEmployees() throws Exception {
        Activity apply = gooutApply(new Bundle());
        // The add-approver row appears only once the go-out flow from FLOWS has loaded.
        waitFor("the flow", () -> find(apply.getWindow().getDecorView(), "添加审批人") != null);
        ((View) find(apply.getWindow().getDecorView(), "添加审批人").getParent()).findViewById(id("ivAdd")).performClick();
        Activity picker = follow("com.telneria.lib.common.module_base.approval.ui.activity.XszCommonQueryGroupEmployeePageActivity");
        RecyclerView people = picker.findViewById(id("recyclerView"));
        // Five rows must be present before position 1 is picked.
        waitFor("the employees", () -> people.getAdapter().getItemCount() == 5);
        click(people, 1);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        // Confirming ends the picker with its result set.
        assertTrue(picker.isFinishing());
        // Robolectric doesn't hand results back by itself, so the picker's result code and intent
        // are passed to the form here.
        shadowOf(apply).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // This text fragment appears on the form only after the picked approver has been added.
        waitFor("the approver", () -> find(apply.getWindow().getDecorView(), "人上级或签") != null);
    }

    @Test
    public void templateForm_theGoOutFormsMoneyFieldRefusesLessThanItsMinimum() throws Exception {
        XszGoOutApplyRequestBean card = new XszGoOutApplyRequestBean(); // as the LBS card hands it on
        card.setDepartureCity("上海市");
        card.setDestinationCity("杭州市");
        // Start and end are both today in yyyy-MM-dd, with a planned duration of 1, so the form
        // accepts the trip and shows its template.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        card.setPlannedTravelStartTime(today);
        card.setPlannedTravelEndTime(today);
        card.setPlannedTravelTime(1);
        card.setBusinessSource("LBS");
        Bundle extras = new Bundle();
        // The bean travels as a Serializable extra under the key the form reads.
        extras.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", card);
        Activity apply = gooutApply(extras);
        RecyclerView form = apply.findViewById(id("recycler_goout_apply_template"));
        // Waits for both the adapter and row 1 to exist, since row 1 holds the money field.
        waitFor("the template", () -> form.getAdapter() != null && form.getLayoutManager().findViewByPosition(1) != null);
        ((EditText) form.getLayoutManager().findViewByPosition(1).findViewById(id("edText"))).setText("5");
        apply.findViewById(id("btnApplyGoOutCommit")).performClick();
        // The refusal shows as a toast, read through StartJobsTest.lastToast.
        assertEquals("【最小金额为10】", StartJobsTest.lastToast());
    }

    @Test
    public void templateForm_aDatePickedOnTheGoOutFormsSecondDateRowFillsThatRow() throws Exception {
        // The current template is saved so the finally block can put it back even if an assertion
        // fails.
        List<Object[]> fields = LibEndpoints.TEMPLATES.get("13");
        // Two date rows replace the template, so a date landing in the wrong row would be visible.
        LibEndpoints.TEMPLATES.put("13", List.of(new Object[]{"leave", "date", "出发日期", false, null},
                new Object[]{"back", "date", "返回日期", false, null}));
        try {
            Activity apply = gooutApply(new Bundle());
            RecyclerView form = apply.findViewById(id("recycler_goout_apply_template"));
            waitFor("the template", () -> form.getAdapter() != null && form.getLayoutManager().findViewByPosition(1) != null);
            TextView leave = form.getLayoutManager().findViewByPosition(0).findViewById(id("tvContent"));
            TextView back = form.getLayoutManager().findViewByPosition(1).findViewById(id("tvContent"));
            // Only the second row is tapped, opening the date wheels.
            back.performClick();
            window("tv_sure").findViewById(id("tv_sure")).performClick(); // the wheels open on today
            // The expected text uses yyyy-M-d, so month and day have no leading zeros.
            assertEquals(new java.text.SimpleDateFormat("yyyy-M-d").format(new java.util.Date()), back.getText().toString());
            // The first row stays empty, showing the picked date fills only the tapped row.
            assertEquals("", leave.getText().toString());
        } finally {
            LibEndpoints.TEMPLATES.put("13", fields);
        }
    }

    @Test
    public void templateForm_aPointTypedFirstInTheGoOutFormsNumberFieldStays() throws Exception {
        List<Object[]> fields = LibEndpoints.TEMPLATES.get("13");
        // A single number field makes it row 0 of the form.
        LibEndpoints.TEMPLATES.put("13", List.<Object[]>of(new Object[]{"distance", "number", "预计里程", false, null, "1000"}));
        try {
            Activity apply = gooutApply(new Bundle());
            RecyclerView form = apply.findViewById(id("recycler_goout_apply_template"));
            waitFor("the template", () -> form.getAdapter() != null && form.getLayoutManager().findViewByPosition(0) != null);
            EditText distance = form.getLayoutManager().findViewByPosition(0).findViewById(id("edText"));
            distance.setText("."); // the first key of ".5"
            // The lone point is kept as typed rather than cleared or rejected.
            assertEquals(".", distance.getText().toString());
        } finally {
            LibEndpoints.TEMPLATES.put("13", fields);
        }
    }

    @Test
    public void templateForm_theGoOutFormsTextFieldWithNoLengthCapTakesText() throws Exception {
        List<Object[]> fields = LibEndpoints.TEMPLATES.get("13");
        // A single text field replaces the template so row 0 is the field under test.
        LibEndpoints.TEMPLATES.put("13", List.<Object[]>of(new Object[]{"peers", "text", "同行人", false, null, null, 0}));
        try {
            Activity apply = gooutApply(new Bundle());
            RecyclerView form = apply.findViewById(id("recycler_goout_apply_template"));
            waitFor("the template", () -> form.getAdapter() != null && form.getLayoutManager().findViewByPosition(0) != null);
            EditText peers = form.getLayoutManager().findViewByPosition(0).findViewById(id("edText"));
            // Non-ASCII text must be kept in full by the field.
            peers.setText("张三");
            assertEquals("张三", peers.getText().toString());
        } finally {
            LibEndpoints.TEMPLATES.put("13", fields);
        }
    }

    @Test
    public void h5Container_theAboutScreensServiceLinkLoadsThePageWhoseBridgeCallsAreAnswered() throws Exception {
        // Opens the H5 container from the about screen's link, as a user would.
        Activity h5 = servicePage();
        WebView web = web(h5);
        assertEquals(HttpConfig.BASE_URL + "service.html", shadowOf(web).getLastLoadedUrl());
        // getCompanyId is called with callback id cb_1; the answer carries the company code in
        // responseData.
        pageCalls(web, "getCompanyId", "", "cb_1");
        // The evaluated script is also the assertion message, so a failure shows what the page
        // received.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("\"responseData\":\"C001\""));
        pageCalls(web, "platformToCustomizeWebview", "{\"url\":\"" + HttpConfig.BASE_URL + "private.html\",\"title\":\"隐私政策\"}", "");
        // follow(h5.getClass()) returns a second container instance, the one the page asked to
        // open.
        assertEquals(HttpConfig.BASE_URL + "private.html", shadowOf(web(follow(h5.getClass()))).getLastLoadedUrl());
        // Only one platform is listed, so the share sheet hides the others.
        pageCalls(web, "xszShare", "{\"title\":\"服务协议\",\"url\":\"" + HttpConfig.BASE_URL + "service.html\",\"platforms\":[\"WEIXIN_CIRCLE\"]}", "");
        View sheet = window("tv_circle");
        assertEquals(View.GONE, sheet.findViewById(id("tv_wechat")).getVisibility());
        sheet.findViewById(id("tv_circle")).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT; its text ends with the shared
        // page's address.
        assertTrue(((Intent) StartSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("service.html"));
        pageCalls(web, "platformPop", "", "");
        // platformPop finishes the container the page runs in.
        assertTrue(h5.isFinishing());
    }

    @Test
    public void h5Container_theTokenGoesToTheAppsOwnPageButNotToAnOutsidePageItOpens() throws Exception {
        Activity h5 = servicePage();
        WebView web = web(h5);
        // The token is read before any page call so the answers can be checked for it.
        String token = RunMemoryCache.getInstance().getAccessToken();
        pageCalls(web, "getAccessToken", "", "cb_1");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains(token));
        // This page lies outside BASE_URL, so the container opened for it must not hand out the
        // token.
        pageCalls(web, "platformToCustomizeWebview", "{\"url\":\"https://page.example/a\",\"title\":\"活动\"}", "");
        WebView outside = web(follow(h5.getClass()));
        pageCalls(outside, "getAccessToken", "", "cb_1");
        String answer = shadowOf(outside).getLastEvaluatedJavascript();
        // The outside page still gets an answer to cb_1, but one without the token.
        assertTrue(answer, answer.contains("\"responseId\":\"cb_1\"") && !answer.contains(token));
    }

    @Test
    public void bridgeCapture_aSignatureDrawnOnThePadGoesBackToThePageAsAPng() throws Exception {
        Activity h5 = servicePage();
        WebView web = web(h5);
        // platformSign opens the signature pad; its answer should come back under cb_2.
        pageCalls(web, "platformSign", "", "cb_2");
        Activity pad = follow("com.platform.h5.pulgin.ui.SignPadActivity");
        // The drawing view is the first child of the first child of the activity's content view.
        View padView = ((android.view.ViewGroup) ((android.view.ViewGroup) pad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // A down at (10,10) then a move to (80,40) draws one stroke, so the pad has something to
        // save.
        padView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        padView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_MOVE, 80, 40, 0));
        find(pad.getWindow().getDecorView(), "确定").performClick();
        // The pad's result is passed back by hand, after which the container answers the page.
        shadowOf(h5).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"responseId\":\"cb_2\",\"responseData\":\"iVBOR"));
    }

    @Test
    public void bridgeCapture_theIdCardSidesTheFaceAndAnAlbumPictureGoBackToThePage() throws Exception {
        // Camera and storage are granted up front so none of the capture screens stop at a
        // permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity h5 = servicePage();
        WebView web = web(h5);
        // Each of the three handlers opens its capture screen and should send the picture back
        // under its own handler name.
        for (String shot : new String[]{"frontPic", "backPic", "FaceLiving"}) {
            pageCalls(web, shot, "", "");
            // FaceLiving has its own activity; both ID-card sides share the card camera activity.
            Activity camera = follow(shot.equals("FaceLiving") ? "com.platform.h5.pulgin.ui.FaceLivingActivity" : "com.wildma.idcardcamera.camera.CameraActivity");
            // The capture screen first gets a camera result holding the bitmap under "data", then
            // its own result goes to the container.
            shadowOf(camera).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", picture()));
            shadowOf(h5).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            // Slashes appear as \/ in the JSON the container evaluates, so the expected prefix is
            // escaped the same way.
            assertTrue(shot, shadowOf(web).getLastEvaluatedJavascript().contains("\"handlerName\":\"" + shot + "\",\"data\":\"\\/9j\\/"));
        }
        pageCalls(web, "platformCamera", "", "cb_3");
        // The album request is taken from the started intents so its own intent can be answered.
        Intent album = StartJobsTest.nextStartedOf("com.luck.picture.lib.PictureSelectorActivity");
        File photo = new File(app.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A JPEG at quality 90 of the blank bitmap is written to the cache, giving the album
            // result a real file to read.
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia picked = new LocalMedia();
        // The compress path points the container at the file just written.
        picked.setCompressPath(photo.getPath());
        // PictureSelector.putIntentResult builds the result intent the container reads the picked
        // media from.
        shadowOf(h5).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(picked))));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"responseId\":\"cb_3\",\"responseData\":\"\\/9j\\/"));
    }

    @Test
    public void bridgeFiles_aDocumentOpensThePreviewScreenAndAVideoAsksForThePlayer() throws Exception {
        WebView web = web(servicePage());
        String file = StubServer.BASE_URL + "im-files/rules.pdf";
        pageCalls(web, "platformOfficeOnline", "{\"url\":\"" + file + "\",\"fileName\":\"规则\"}", "");
        // The preview screen receives the document's address unchanged in its "path" extra.
        assertEquals(file, follow("com.lansavio.library.h5.ui.FilePreviewActivity").getIntent().getStringExtra("path"));
        pageCalls(web, "platformFullScreenPlay", "{\"videoUrl\":\"" + StubServer.BASE_URL + "im-files/intro.mp4\"}", "");
        // Without a ready player the video request ends in this toast instead of a player screen.
        assertEquals("视频播放器未准备好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bridgeFiles_aDownloadThePageAsksForRunsToItsEndAndThePageGetsTheSavedFile() throws Exception {
        WebView web = web(servicePage());
        pageCalls(web, "platformDownloadFile", "{\"fileUrl\":\"" + StubServer.BASE_URL + "im-files/handbook.pdf\"}", "cb_4");
        // The download is expected under file_documents in external storage, named after the file.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "file_documents/handbook.pdf");
        // The download finishes later, so the test waits for the cb_4 answer; String.valueOf
        // guards against null before any script has run.
        waitFor("the answer", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"responseId\":\"cb_4\""));
        // The saved path appears in the answer with slashes escaped as \/.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(saved.getPath().replace("/", "\\/")));
        // The saved bytes must be the whole body the server sent.
        assertEquals("file handbook.pdf", new String(java.nio.file.Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void platformSession_theLoginsImTokenGetsTheGroupCompany_anInvalidTokenEndsAtTheLoginScreen() throws Exception {
        String error480 = "com.telneria.lib.common.module_base.base.XszError480Activity";
        // The platform session is ready once its user info carries the group company's open id.
        waitFor("the group company", () -> PlatformManager.getInstance().getUserInfo() != null
                && "bloc-open-c-1".equals(PlatformManager.getInstance().getUserInfo().getComUserOpenId()));
        // No expired-session screen should have started during a normal sign-in.
        assertNull(StartJobsTest.nextStartedOf(error480));
        PlatformManager.getInstance().invalidToken(); // as the platform's interceptor does on an answer 10011
        // Confirming the expired-session screen leads to the login screen.
        follow(error480).findViewById(id("sure")).performClick();
        follow("com.telneria.model.login.ui.login.XszLoginActivity");
        // The refresh token is cleared, so the next launch can't sign in again with it.
        assertNull(RunMemoryCache.getInstance().getRefreshToken());
    }

    @Test
    public void shareDialog_aCardSharedFromItsMenuToWeChatCountsItsShare() throws Exception {
        // addTaxCard returns the key SHARES counts this card's shares under.
        String card = HomeEndpoints.addTaxCard("U1001", "C001", "CALCULATING_TEST");
        Activity main = follow(StartJobsTest.MAIN);
        waitFor("the card", () -> main.findViewById(id("tv_test")) != null);
        ((View) main.findViewById(id("tv_test")).getParent()).findViewById(id("iv_delete")).performClick();
        window("tv_share").findViewById(id("tv_share")).performClick();
        window("tv_wechat").findViewById(id("tv_wechat")).performClick();
        // getOrDefault treats a card never counted as 0, so the wait ends only on the first
        // counted share.
        waitFor("counted", () -> LibEndpoints.SHARES.getOrDefault(card, 0) == 1);
        // The share sheet closes after sharing.
        assertNull(window("tv_wechat"));
    }

    @Test
    public void bridgeMap_choosingAMapAppThatIsNotInstalledSaysSo() throws Exception {
        // The map selector gets a place name with latitude and longitude; its choice window opens
        // later, hence the wait.
        pageCalls(web(servicePage()), "xclAlertMapSelector", "{\"name\":\"园区\",\"latitude\":30.27,\"longitude\":120.15}", "");
        waitFor("the choice", () -> window("tnGaoDeN") != null);
        window("tnGaoDeN").findViewById(id("tnGaoDeN")).performClick();
        // With no such map app installed, the choice ends in a toast instead of a started
        // activity.
        assertEquals("请先安装高德地图再使用此功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoDialog_theRealNameCardsChoosePictureOpensTheAlbum() throws Exception {
        // The route opens the real-name screen, found next by its class name.
        ARouter.getInstance().build("/me/realName").navigation();
        Activity real = follow("com.telneria.model.me.ui.activity.XszRealNameActivity");
        // Tapping the face image opens the photo sheet.
        real.findViewById(id("iv_face")).performClick();
        window("tv_photo_select").findViewById(id("tv_photo_select")).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(real).getNextStartedActivity().getComponent().getClassName());
    }

    /** The last shown window holding a view of that id, or null. */
    View window(String viewId) {
        // windows() is scanned in order and reduce keeps the last match, so the most recently
        // shown window wins; null if none matches.
        return windows().stream().filter(w -> w.findViewById(id(viewId)) != null).reduce((a, b) -> b).orElse(null);
    }

    /**
     * A blank 64 by 40 ARGB bitmap, used as every camera and album picture.
     */
    static Bitmap picture() {
        return Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
    }

    WebView web(Activity h5) {
        // The bridge view wraps the real WebView, which getView returns for Robolectric's shadow
        // to inspect.
        return (WebView) ((XwlBridgeWebView) h5.findViewById(id("webview"))).getView();
    }

    /** The about screen's 服务协议 link, opening the H5 container. */
    Activity servicePage() throws Exception {
        // The about screen is fully set up before its link is tapped; follow then returns the
        // container the tap started.
        Robolectric.buildActivity(Class.forName("com.telneria.model.me.ui.activity.XszAboutActivity").asSubclass(Activity.class))
                .setup().get().findViewById(id("tv_service")).performClick();
        return follow("com.telneria.lib.common.module_base.ui.webview.H5WebActivity");
    }

    /** The page's bridge script calling a handler by name, as window.WebViewJavascriptBridge.callHandler does. */
    static void pageCalls(WebView web, String handler, String data, String callbackId) throws Exception {
        // The bridge object registered on the WebView under JsBridgeNative receives the handler,
        // data and callback id the page would send.
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets the reflective call go through even where the bridge class isn't
        // public.
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        // Ends with waitFor on an already-true condition, as click does, so every call goes
        // through waitFor once after sending.
        waitFor(handler, () -> true);
    }

    Activity gooutApply(Bundle extras) throws Exception {
        // The extras reach the form through the route; an empty Bundle opens a blank form.
        ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(extras).navigation();
        return follow("com.telneria.model.goout.ui.apply.XszGooutApplyActivity");
    }

    static void click(RecyclerView list, int position) {
        // Waits for the row's holder, since a row can be missing until the list lays it out.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor("click", () -> true);
    }

    int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a mistyped id finds no view and window
        // returns null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
