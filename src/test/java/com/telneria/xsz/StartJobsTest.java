/*
 * Tests the start chain from the manifest's launcher activity: privacy consent, version check and
 * update download, auto login, SMS, password and one-tap login, password reset, joining a company
 * and the main shell. After those jobs come rules for no network, bad logins and expired tokens.
 * The server starts once for the class, while setUp gives each test fresh process state and reset
 * StartEndpoints. Tests set up state through StartEndpoints (publish, openSession,
 * expireAccessTokens), MMKV or RunMemoryCache, call launch, then follow started activities and
 * poll with waitFor. Outcomes are read from toasts, popup windows, started intents, LitePal rows
 * and RunMemoryCache.
 */
package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.bean.response.XszToken;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.view.XszUpdateDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StartEndpoints;
import stubs.server.StubServer;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.nextStarted;
import static com.telneria.xsz.StartSupport.texts;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windowWith;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the start chain, each from the launcher as the program joins it, against the stand-in
 * server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class StartJobsTest {
    /**
     * The account StartEndpoints answers for; loginMistakes uses a different number to get the
     * unknown-account answer.
     */
    static final String MOBILE = "13800000001";
    /**
     * The password that matches MOBILE for password login.
     */
    static final String PASSWORD = "abc12345";
    /**
     * Class names are kept as strings because follow matches activities by name.
     */
    static final String LOGIN = "com.telneria.model.login.ui.login.XszLoginActivity";
    static final String SEND_CODE = "com.telneria.model.login.ui.sendcode.XszSendCodeActivity";
    static final String MAIN = "com.telneria.model.home.ui.XszMainActivity";

    Application app;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
    }

    // ---- jobs ----

    @Test
    public void appStart_pointsTheProgramAtTheStandInAndRoutesTheLauncher() throws Exception {
        // HttpConfig.BASE_URL is read after setUp with no further setup, so the app's start has
        // already pointed it at StubServer.
        assertEquals(StubServer.BASE_URL, HttpConfig.BASE_URL);
        Postcard splash = ARouter.getInstance().build("/login/SplashActivity");
        // completion fills in the destination from ARouter's route tables, which ShadowDexFile
        // makes findable on the JVM class path.
        LogisticsCenter.completion(splash);
        assertEquals(launchIntent().getComponent().getClassName(), splash.getDestination().getName());
        // Marking the run as not the first skips the privacy popup, so the launcher goes straight
        // on to the login screen.
        notFirstRun();
        launch();
        assertNotNull(follow(LOGIN));
    }

    @Test
    public void privacyConsent_firstRunAsksOnceAndAgreeingGoesOn() throws Exception {
        launch();
        waitFor("privacy popup", () -> windowWith("同意") != null);
        // The popup is found by its agree button, and one of its texts must name the service
        // agreement.
        assertTrue(texts(windowWith("同意")).stream().anyMatch(t -> t.contains("《服务协议》")));
        find(windowWith("同意"), "同意").performClick();
        follow(LOGIN);
        // The flag is read with default true, so false proves that agreeing wrote it.
        assertFalse(MMKV.defaultMMKV().decodeBool("KEY_FIRST_OPEN_XSZ_APP", true));

        launch(); // the second launch asks no more
        follow(LOGIN);
        // The disagree button would only exist if the popup were shown again.
        assertNull(windowWith("不同意"));
    }

    @Test
    public void versionUpdate_aNewerReleaseIsOfferedAndLaterGoesOn() throws Exception {
        // A newer release is published on the server before launch, so the version check at start
        // finds it.
        StartEndpoints.publish("2.1.0", 0, "修复了若干问题");
        notFirstRun();
        launch();
        waitFor("update dialog", () -> windowWith("修复了若干问题") != null);
        View dialog = windowWith("修复了若干问题");
        assertTrue(texts(dialog).stream().anyMatch(t -> t.contains("2.1.0")));
        // The cancel button is the "later" choice, after which the chain goes on to the login
        // screen.
        dialog.findViewById(id("btnCancel")).performClick();
        follow(LOGIN);
    }

    @Test
    public void versionUpdate_updateNowDownloadsTheReleaseAndOpensTheInstaller() throws Exception {
        StartEndpoints.publish("2.1.0", 0, "修复了若干问题");
        notFirstRun();
        launch();
        waitFor("update dialog", () -> windowWith("修复了若干问题") != null);
        View dialog = windowWith("修复了若干问题");
        dialog.findViewById(id("btnDown")).performClick();
        // The downloading text and the visible progress bar are checked straight after the click,
        // before the download finishes.
        assertNotNull(find(dialog, "正在下载"));
        assertEquals(View.VISIBLE, dialog.findViewById(id("xsz_progressbar")).getVisibility());
        Intent[] install = new Intent[1];
        // Each waitFor pass takes the next started intent and keeps it in the array. Intents that
        // are not ACTION_VIEW are consumed and dropped until the installer appears.
        waitFor("the installer", () -> (install[0] = nextStarted()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file is found under the dialog's download path by the last path segment
        // of the installer's data URI.
        java.io.File apk = new java.io.File(XszUpdateDialog.getDownloadPath(app), install[0].getData().getLastPathSegment());
        assertArrayEquals(StartEndpoints.releasePackage(), java.nio.file.Files.readAllBytes(apk.toPath()));
        // the percentage the dialog shows is the share of the package's length fetched, as its progress bar
        String percent = ((TextView) dialog.findViewById(id("tvProgress"))).getText().toString();
        // The pattern allows 0% to 100% with no leading zero, so "7%", "42%" and "100%" pass and
        // "101%" or "007%" fail.
        assertTrue(percent, percent.matches("(100|[1-9]?[0-9])%"));
        // The text must equal the progress bar's value plus "%", so text and bar show the same
        // share.
        assertEquals(percent, ((android.widget.ProgressBar) dialog.findViewById(id("xsz_progressbar"))).getProgress() + "%");
    }

    @Test
    public void versionUpdate_aFailedDownloadAsksForTheStoragePermission() throws Exception {
        // The user logs in first, so the update is reached from the about screen and not at start.
        Activity main = GooutQuotaJobsTest.loggedIn(app);
        StartEndpoints.publish("2.1.0", 0, "修复了若干问题");
        // Withdrawing the package makes the download fail after the dialog has offered it.
        StartEndpoints.withdrawPackage();
        main.findViewById(id("tab_my")).performClick();
        waitFor("me tab", () -> main.findViewById(id("iv_white_setting")) != null);
        main.findViewById(id("iv_white_setting")).performClick();
        follow("com.telneria.model.me.ui.activity.XszSettingActivity").findViewById(id("tvSetting")).performClick();
        Activity about = follow("com.telneria.model.me.ui.activity.XszAboutActivity");
        // The new-version marker appears only after the about screen's check answers, so the
        // update button is clicked after it shows.
        waitFor("the new version", () -> about.findViewById(id("tvFindNewVersion")).getVisibility() == View.VISIBLE);
        about.findViewById(id("tvUpdate")).performClick();
        windowWith("修复了若干问题").findViewById(id("btnDown")).performClick();
        waitFor("the failure", () -> "【下载失败,请检查您是否开通读取存储权限!】".equals(lastToast()));
    }

    @Test
    public void autoLogin_theSavedRefreshTokenOpensTheMainScreen() throws Exception {
        // openSession returns the access token at index 0 and the refresh token at index 1.
        String[] session = StartEndpoints.openSession(MOBILE);
        RunMemoryCache.getInstance().setRefreshToken(session[1]); // as BaseApplication restores it from XszToken
        notFirstRun();
        reachedMain(launch());
        assertEquals("张三", RunMemoryCache.getInstance().getUserInfo().name);
        // The seeded user has two employee records, both loaded into RunMemoryCache by the auto
        // login.
        assertEquals(2, RunMemoryCache.getInstance().getEmployeeList().size());
        XszToken saved = LitePal.findLast(XszToken.class);
        // Logging in rotates the refresh token: the saved row's token differs from the one
        // restored, and memory holds the saved one.
        assertNotEquals(session[1], saved.refresh_token);
        assertEquals(saved.refresh_token, RunMemoryCache.getInstance().getRefreshToken());
    }

    @Test
    public void loginSms_theCodeFromTheTextLogsInAndTheNextStartNeedsNoLogin() throws Exception {
        Activity login = loginScreen();
        type(login, "xsz_login_ed_mobile_number", MOBILE);
        View getCode = login.findViewById(id("xsz_login_btn_get_code"));
        assertFalse(getCode.isEnabled()); // the agreement is not ticked yet
        login.findViewById(id("llLoginHint")).performClick();
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        Activity code = follow(SEND_CODE);
        // The code screen shows the number with a "+86 " prefix.
        assertEquals("+86 " + MOBILE, ((TextView) code.findViewById(id("xsz_login_tv_mobile_code"))).getText().toString());
        type(code, "xsz_login_ed_code", StartEndpoints.lastSmsCode(MOBILE));
        reachedMain(login);
        assertEquals(MOBILE, RunMemoryCache.getInstance().getUserInfo().mobileNumber);

        RunMemoryCache.getInstance().setRefreshToken(null); // the next process: its Application restores the saved row
        // initLitePalData is private, so it is reached by reflection and invoked on the
        // Application as a new process would run it.
        java.lang.reflect.Method restore = Class.forName("com.telneria.lib.common.module_base.base.BaseApplication").getDeclaredMethod("initLitePalData");
        restore.setAccessible(true);
        restore.invoke(app);
        assertNotNull(RunMemoryCache.getInstance().getRefreshToken());
        // With the restored token the launch reaches the main screen without the login screen.
        launch();
        follow(MAIN);
    }

    @Test
    public void loginPassword_theAgreementIsNeededThenThePasswordLogsIn() throws Exception {
        Activity login = loginScreen();
        // Switches the login screen to password mode before the fields are typed.
        login.findViewById(id("xsz_login_btn_pwd_login")).performClick();
        type(login, "xsz_login_ed_mobile_number", MOBILE);
        type(login, "xsz_login_ed_pwd", PASSWORD);
        View button = login.findViewById(id("xsz_login_btn_login"));
        // The button is enabled before the agreement is ticked; the agreement is only checked when
        // it is clicked.
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals("【请先阅读用户协议和隐私政策！】", lastToast()); // a local message
        login.findViewById(id("llLoginHint")).performClick();
        button.performClick();
        reachedMain(login);
        assertNotNull(LitePal.findLast(XszToken.class));
        // A password login stores the mobile number in MMKV under USER_NAME.
        assertEquals(MOBILE, MMKV.defaultMMKV().decodeString("USER_NAME"));
        // The tracking call is sent after login, so the wait polls the server's recorded events
        // for its name.
        waitFor("the tracked login", () -> StartEndpoints.events().contains("allocation_Android_login_password_click"));
    }

    @Test
    public void loginOneTap_theSimNumberLogsInWithoutTyping() throws Exception {
        // The SIM number is set before the login screen opens, so one-tap login reaches the main
        // screen without typing.
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(MOBILE);
        reachedMain(loginScreen());
        assertEquals(MOBILE, RunMemoryCache.getInstance().getUserInfo().mobileNumber);
    }

    @Test
    public void forgotPassword_aTextedCodeSetsANewPassword() throws Exception {
        Activity login = loginScreen();
        login.findViewById(id("xsz_login_btn_pwd_login")).performClick();
        login.findViewById(id("xsz_login_btn_forget_pwd")).performClick();
        Activity verify = follow("com.telneria.model.login.ui.code.XszVerificationCodeActivity");
        type(verify, "xsz_login_ed_mobile_number", MOBILE);
        verify.findViewById(id("xsz_login_next")).performClick();
        Activity code = follow(SEND_CODE);
        type(code, "xsz_login_ed_code", StartEndpoints.lastSmsCode(MOBILE));
        Activity set = follow("com.telneria.model.login.ui.setnewpwd.XszSetNewPwdActivity");
        type(set, "xsz_login_ed_pwd", "newpass99");
        type(set, "xsz_login_ed_pwd_again", "newpass98");
        set.findViewById(id("xsz_login_btn_submit")).performClick();
        // Two different passwords are refused on the device with a toast, before any request is
        // made.
        assertEquals("【密码不一致！】", lastToast()); // a local message
        type(set, "xsz_login_ed_pwd_again", "newpass99");
        set.findViewById(id("xsz_login_btn_submit")).performClick();
        // The reset is confirmed on the server by polling passwordIs, then by the success toast.
        waitFor("new password", () -> StartEndpoints.passwordIs(MOBILE, "newpass99"));
        waitFor("done", () -> "【修改成功！】".equals(lastToast()));
    }

    @Test
    public void forgotPassword_theCodeScreenIsNotLeftUnderItsLoadingDialog() throws Exception {
        Activity login = loginScreen();
        login.findViewById(id("xsz_login_btn_pwd_login")).performClick();
        login.findViewById(id("xsz_login_btn_forget_pwd")).performClick();
        Activity verify = follow("com.telneria.model.login.ui.code.XszVerificationCodeActivity");
        type(verify, "xsz_login_ed_mobile_number", MOBILE);
        verify.findViewById(id("xsz_login_next")).performClick();
        Activity code = follow(SEND_CODE);
        type(code, "xsz_login_ed_code", StartEndpoints.lastSmsCode(MOBILE));
        follow("com.telneria.model.login.ui.setnewpwd.XszSetNewPwdActivity");
        // The code screen stays under the new-password screen, and its loading dialog must be
        // closed so going back leaves it usable.
        assertFalse(((com.telneria.lib.common.module_base.base.ibase.IBaseView) code).getLoadingDialog().isShowing()); // back returns to a usable screen
    }

    @Test
    public void joinCompany_explainsAndOpensTheScanner() throws Exception {
        Activity login = loginScreen();
        login.findViewById(id("xsz_login_btn_join_company")).performClick();
        Activity join = follow("com.telneria.model.login.ui.joincompany.XszJoinCompanyActivity");
        assertTrue(((TextView) join.findViewById(id("tvGetMethod"))).getText().toString().contains("我的-邀请新同事"));
        join.findViewById(id("btnJoin")).performClick();
        // The join button starts the scanner, whose class name must end with XszCaptureActivity.
        Intent scan = nextStarted();
        assertTrue(scan.getComponent().getClassName().endsWith("XszCaptureActivity"));
    }

    @Test
    public void mainShell_threeTabsTheImConversationsAndTheUserOnMe() throws Exception {
        // A refresh token from a fresh session lets the launch go straight to the main screen.
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession(MOBILE)[1]);
        notFirstRun();
        launch();
        Activity main = follow(MAIN);
        assertNotNull(main.findViewById(id("tab_home")));
        main.findViewById(id("tab_IM")).performClick();
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        // The IM tab is shown once a fragment of that class name is found and visible.
        waitFor("IM tab", () -> HomeJobsTest.fragment(fm, "XYHomeFragment") != null && HomeJobsTest.fragment(fm, "XYHomeFragment").isVisible());
        main.findViewById(id("tab_my")).performClick();
        // The me tab counts as shown once the seeded user's name appears anywhere in the main
        // window.
        waitFor("me tab", () -> find(main.getWindow().getDecorView(), "张三") != null);
    }

    // ---- rules ----

    @Test
    public void noNetwork_aDialogAndNoRequest() throws Exception {
        // With no active network the launch must show the network dialog and not the privacy
        // popup.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The server's request count before launch; it must be unchanged after, so no request was
        // sent.
        int seen = StubServer.SEEN.size();
        launch();
        waitFor("dialog", () -> windowWith("当前网络不可用，请检查网络！") != null);
        assertNull(windowWith("同意"));
        assertEquals(seen, StubServer.SEEN.size());
    }

    @Test
    public void loginMistakes_areTold() throws Exception {
        Activity login = loginScreen();
        login.findViewById(id("llLoginHint")).performClick();
        // An 11-digit number starting with 12 is refused on the device before any code is asked
        // for.
        type(login, "xsz_login_ed_mobile_number", "12345678901");
        login.findViewById(id("xsz_login_btn_get_code")).performClick();
        assertEquals("【手机号输入有误，请重新输入】", lastToast()); // a local message
        login.findViewById(id("xsz_login_btn_pwd_login")).performClick();
        type(login, "xsz_login_ed_mobile_number", "13900000009");
        type(login, "xsz_login_ed_pwd", PASSWORD);
        login.findViewById(id("xsz_login_btn_login")).performClick();
        waitFor("unknown account", () -> "账号不存在或已停用!".equals(lastToast()));
        type(login, "xsz_login_ed_mobile_number", MOBILE);
        type(login, "xsz_login_ed_pwd", "wrongpass");
        login.findViewById(id("xsz_login_btn_login")).performClick();
        waitFor("wrong password", () -> "【账号或密码错误】".equals(lastToast()));
        // No main screen may have been started. nextStartedOf consumes every started intent it
        // reads.
        assertNull(nextStartedOf(MAIN));
    }

    @Test
    public void expiredToken_477to480and498and499RefreshIt_476LogsOut() throws Exception {
        Activity login = loginScreen();
        // CommonPresenter is built by reflection with the login activity as its view, so its
        // network calls and failure handling can be called directly.
        Object presenter = Class.forName("com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter")
                .getConstructor(Class.forName("com.telneria.lib.common.module_base.base.ibase.IBaseView")).newInstance(login);
        String[] session = StartEndpoints.openSession(MOBILE);
        RunMemoryCache.getInstance().setAccessToken(session[0]);
        RunMemoryCache.getInstance().setRefreshToken(session[1]);
        // Expiring the access tokens makes the next request with session[0] fail.
        StartEndpoints.expireAccessTokens();
        presenter.getClass().getMethod("netGetUserInfo").invoke(presenter); // the server answers 480
        waitFor("refresh after 480", () -> !session[1].equals(RunMemoryCache.getInstance().getRefreshToken()));
        // Each code is handed to failed directly. The wait compares the refresh token with its
        // value before that call, so each code must bring its own refresh.
        for (int code : new int[]{477, 478, 479, 498, 499}) {
            String before = RunMemoryCache.getInstance().getRefreshToken();
            ResponseBean bean = new ResponseBean();
            bean.setErrCode(code);
            presenter.getClass().getMethod("failed", ResponseBean.class).invoke(presenter, bean);
            waitFor("refresh after " + code, () -> !before.equals(RunMemoryCache.getInstance().getRefreshToken()));
        }
        StartEndpoints.openSession(MOBILE); // a login elsewhere: the tokens held here are replaced
        presenter.getClass().getMethod("netGetUserInfo").invoke(presenter);
        // A refresh with replaced tokens ends in XszError480Activity being started.
        waitFor("forced logout", () -> nextStartedOf("com.telneria.lib.common.module_base.base.XszError480Activity") != null);
    }

    // ---- helpers ----

    /** The login chain routes to the main screen and closes the screen it started from (LoginSuccess). */
    static Activity reachedMain(Activity from) throws Exception {
        Activity main = follow(MAIN);
        // The login chain closes the screen it started from, so the wait is on that screen
        // finishing, not on the main screen alone.
        waitFor("login done", from::isFinishing);
        return main;
    }

    Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    Activity launch() throws Exception {
        Intent launch = launchIntent();
        // The launcher class comes from the manifest's launch intent; setup takes it through
        // create, start and resume.
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    static void notFirstRun() {
        // Writes false under the key the privacy test reads with default true, so the popup is
        // skipped.
        MMKV.defaultMMKV().encode("KEY_FIRST_OPEN_XSZ_APP", false);
    }

    Activity loginScreen() throws Exception {
        notFirstRun();
        launch();
        return follow(LOGIN);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    void type(Activity a, String field, String text) {
        ((EditText) a.findViewById(id(field))).setText(text);
        // The condition is already true, so waitFor returns on its first check.
        waitFor("typing", () -> true);
    }

    static Intent nextStartedOf(String className) {
        Intent i;
        // Every started intent read here is consumed, including those that do not match. An intent
        // with no component is skipped, and null is returned once the queue is empty.
        while ((i = nextStarted()) != null) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view has no text of its own, so its view's texts are joined.
        // The result is null when there is no toast, or when a toast has neither text nor view.
        if (text == null && t.getView() != null) {
            text = String.join("", texts(t.getView()));
        }
        return text;
    }
}
