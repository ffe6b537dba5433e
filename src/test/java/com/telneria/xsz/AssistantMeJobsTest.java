/*
 * Runs the assistant and me screens under Robolectric, reaching each through the app's own
 * navigation. The assistant opens through its router path; the other screens open through the main
 * screen's me tab and the entries below it. The local server starts once for the class. Before
 * each test the process state and the StartEndpoints, HomeEndpoints and AssistantMeEndpoints data
 * are reset and a user is logged in. Each test therefore seeds its own server data, then taps
 * through screens reached with follow and checks them with find, windowWith and waitFor from
 * StartSupport.
 */
package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AssistantMeEndpoints;
import stubs.server.HomeEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/**
 * The assistant and me jobs, each opened the way the program opens it (the assistant's route, the main
 * screen's me tab and its entries) against the stand-in server. The screens are named, not imported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the card's picture is turned and cut as pixels; one sandbox for the class, whose stand-in binds its port once
public class AssistantMeJobsTest {
    /**
     * Package prefix of the me screens. follow and Class.forName receive the full class name built
     * from it.
     */
    static final String ME = "com.telneria.model.me.ui.activity.";

    /**
     * Both are set anew before each test. main is the logged-in main screen that meTab and the
     * settings tests tap.
     */
    Application app;
    Activity main;

    /**
     * Called once for the whole class; the per-test resets in setUp clear the server's data
     * instead.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The process state is reset, then the server data, then the login runs against that fresh
        // data; its main screen becomes main.
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        HomeEndpoints.reset();
        AssistantMeEndpoints.reset();
        main = GooutQuotaJobsTest.loggedIn(app);
    }

    /**
     * Resolves a view id from its resource name in the app's package at run time. getIdentifier
     * returns 0 for an unknown name.
     */
    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Opens the assistant through its router path, not an explicit intent. follow then waits for
     * the named activity and returns it.
     */
    Activity assistant() throws Exception {
        ARouter.getInstance().build("/assistant/XszAssistantMainActivity").navigation();
        return follow("com.telneria.model.assistant.base.XszAssistantMainActivity");
    }

    /** The me tab of the main screen. */
    View meTab() throws Exception {
        // The wait holds until tv_user_name is found, so callers get a tab already in place. The
        // whole decor view is returned because entries are searched across the window.
        main.findViewById(id("tab_my")).performClick();
        waitFor("me tab", () -> main.findViewById(id("tv_user_name")) != null);
        return main.getWindow().getDecorView();
    }

    @Test
    public void assistantChat_aHelpTopicShowsItsQuestions() throws Exception {
        Activity a = assistant();
        View screen = a.getWindow().getDecorView();
        View help = a.findViewById(id("rvlvAssistantMainHelpCenter"));
        // Topics come from the server, so the list is polled until the "外出补贴" text appears. The
        // click goes to the text's parent, the topic's row.
        waitFor("help topics", () -> find(help, "外出补贴") != null);
        ((View) find(help, "外出补贴").getParent()).performClick(); // the topic's row

        waitFor("answers", () -> find(screen, "外出补贴怎么申请？") != null);
    }

    @Test
    public void assistantTodos_theCardCountsThePendingApprovals() throws Exception {
        // To-dos are stored under the logged-in user's access token and added before the assistant
        // opens. With the two added, the card must show the count of 2 and "1/1".
        String token = RunMemoryCache.getInstance().getAccessToken();
        AssistantMeEndpoints.addTodo(token, "goout", "李四", "外出申请");
        AssistantMeEndpoints.addTodo(token, "quota", "王五", "额度使用");
        Activity a = assistant();
        View screen = a.getWindow().getDecorView();
        waitFor("to-do card", () -> find(screen, "目前有2条待办事项") != null && find(screen, "1/1") != null);
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void taxSelfTest_aQuestionIsAskedAndClosingEndsIt() throws Exception {
        Activity a = assistant();
        View screen = a.getWindow().getDecorView();
        assertFalse(a.findViewById(id("btnAssistantMainTestYes")).isShown()); // the bar waits for 汇算测一测
        // Tapping the test button shows the answer bar. Closing it must put "结束测算" on screen and
        // leave the start button shown.
        a.findViewById(id("btnAssistantMainTest")).performClick();
        waitFor("test bar", () -> a.findViewById(id("btnAssistantMainTestYes")).isShown());
        a.findViewById(id("tvAssitantMainTestClose")).performClick();
        waitFor("closed", () -> find(screen, "结束测算") != null);
        assertTrue(a.findViewById(id("btnAssistantMainTest")).isShown());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void taxSelfTest_theFirstQuestionOffersOnlyYesAndNo() throws Exception {
        Activity a = assistant();
        a.findViewById(id("btnAssistantMainTest")).performClick();
        waitFor("test bar", () -> a.findViewById(id("btnAssistantMainTestYes")).isShown());
        assertTrue(a.findViewById(id("btnAssistantMainTestFalse")).isShown());
        assertFalse(a.findViewById(id("btnAssistantMainTestUnknow")).isShown()); // 不清楚 belongs to three-answer questions
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void meTab_showsTheUserAndCompany() throws Exception {
        View tab = meTab();
        View header = tab.findViewById(id("constraint_user_info"));
        // The name and company come from the server and are polled for. Each entry label below is
        // then looked up once without waiting, so all must already be on the tab.
        waitFor("name", () -> find(header, "张三") != null && find(header, "星河科技") != null);
        assertTrue(header.getHeight() > 0); // the header is there to be tapped
        for (String entry : new String[]{"收入签收", "我的钱包", "我的收藏", "邀请新同事", "薪助手"}) {
            assertTrue(entry, find(tab, entry) != null);
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void quickEntries_goOutApplyOpensTheEmptyFormThatAsksForACity() throws Exception {
        // The travel registration is set for the logged-in user's company before the assistant
        // opens.
        HomeEndpoints.travelRegister(RunMemoryCache.getInstance().getCompanyCode(), "0"); // the company registers no trips
        Activity a = assistant();
        View entry = a.findViewById(id("clAssistantMainEntrance"));
        // tapped again until the company's config has come in and the menu offers 外出申请
        waitFor("外出申请", () -> {
            entry.performClick();
            return windowWith("我的收藏") != null && find(windowWith("我的收藏"), "外出申请") != null;
        });
        find(windowWith("我的收藏"), "外出申请").performClick();
        Activity apply = follow("com.telneria.model.goout.ui.apply.XszGooutApplyActivity");
        // Committing the untouched form must be refused with a toast, read back through
        // StartJobsTest.lastToast.
        apply.findViewById(id("btnApplyGoOutCommit")).performClick();
        assertEquals("请选择出发城市", StartJobsTest.lastToast());
    }

    @Test
    public void settings_aMismatchedNewPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        meTab();
        main.findViewById(id("iv_white_setting")).performClick();
        // Each follow waits for the named screen and returns it. The test thus walks settings,
        // then the change-password screen, the way the taps lead.
        Activity settings = follow(ME + "XszSettingActivity");
        settings.findViewById(id("tvMeChangePwd")).performClick();
        Activity pwd = follow(ME + "XszModifyPwdActivity");
        ((EditText) pwd.findViewById(id("edOriginalPwd"))).setText(StartJobsTest.PASSWORD);
        ((EditText) pwd.findViewById(id("edNewPwd"))).setText("newpass99");
        ((EditText) pwd.findViewById(id("edNewAgainPwd"))).setText("newpass98");
        // The two new passwords differ, newpass99 against newpass98, so the change is refused with
        // a toast. After the second field is corrected, the same button goes through.
        pwd.findViewById(id("btnSureModify")).performClick();
        assertEquals("【两次输入的新密码不一致！】", StartJobsTest.lastToast());
        ((EditText) pwd.findViewById(id("edNewAgainPwd"))).setText("newpass99");
        pwd.findViewById(id("btnSureModify")).performClick();
        follow(StartJobsTest.LOGIN); // logged out, to log in again with the new password
        // The server must hold newpass99 for MOBILE, so the change is checked where it was stored,
        // not only on screen.
        assertTrue(StartEndpoints.passwordIs(StartJobsTest.MOBILE, "newpass99"));
    }

    @Test
    public void permissionSettings_listsThePermissionGroups() throws Exception {
        meTab();
        main.findViewById(id("iv_white_setting")).performClick();
        // Settings leads to the about screen, which leads to the permission settings. The list is
        // polled for two of its group labels.
        follow(ME + "XszSettingActivity").findViewById(id("tvSetting")).performClick();
        follow(ME + "XszAboutActivity").findViewById(id("tv_permission_setting")).performClick();
        View list = follow(ME + "XszSystemPermissionSettingsActivity").getWindow().getDecorView();
        waitFor("groups", () -> find(list, "允许薪助手访问位置信息") != null && find(list, "允许薪助手使用相机") != null);
    }

    @Test
    public void inviteColleague_showsTheInviteLink() throws Exception {
        meTab();
        main.findViewById(id("tv_invite_new_colleague")).performClick();
        Activity invite = follow(ME + "XszInviteNewColleagueActivity");
        // The link arrives after the button is tapped, so the check polls until tvLinkShapeContent
        // contains "invite/".
        invite.findViewById(id("btnLink")).performClick();
        waitFor("link", () -> find(invite.getWindow().getDecorView(), "邀请") != null
                && ((android.widget.TextView) invite.findViewById(id("tvLinkShapeContent"))).getText().toString().contains("invite/"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void inviteApprovals_anAdminPassesAnApplication() throws Exception {
        // Admin rights and one pending application are set on the server before the me tab loads.
        // The invite screen must then report one item to review.
        AssistantMeEndpoints.makeAdmin(RunMemoryCache.getInstance().getUserInfo().userCode);
        AssistantMeEndpoints.addApply(RunMemoryCache.getInstance().getCompanyCode(), "赵六", "13900000009", "330100199001010011");
        meTab();
        main.findViewById(id("tv_invite_new_colleague")).performClick();
        Activity invite = follow(ME + "XszInviteNewColleagueActivity");
        waitFor("pending count", () -> find(invite.getWindow().getDecorView(), "目前有1项待审核") != null);
        invite.findViewById(id("rlNum")).performClick();
        Activity approvals = follow(ME + "XszInviteNewColleagueApprovalActivity");
        waitFor("application", () -> find(approvals.getWindow().getDecorView(), "赵六的信息") != null);
        assertEquals("全部", ((android.widget.TextView) approvals.findViewById(id("btnAll"))).getText().toString()); // the filters' labels
        assertEquals("默认通过", ((android.widget.TextView) approvals.findViewById(id("btnNormalPast"))).getText().toString());
        // Passing opens a confirm window, found by its text, whose tv_sure button confirms. The
        // row's tvState is then polled until it reads "已通过".
        approvals.findViewById(id("btnPast")).performClick();
        waitFor("confirm", () -> windowWith("确定通过赵六的申请？") != null);
        windowWith("确定通过赵六的申请？").findViewById(id("tv_sure")).performClick();
        waitFor("passed", () -> "已通过".contentEquals(((android.widget.TextView) approvals.findViewById(id("tvState"))).getText()));
    }

    @Test
    public void userInfo_showsMyProfileAndMyVerifiedCard() throws Exception {
        meTab();
        // Tapping the header opens the user info screen. For this verified user, tvRealName leads
        // to the verified-card screen.
        main.findViewById(id("constraint_user_info")).performClick();
        Activity info = follow(ME + "XszUserInfoActivity");
        View screen = info.getWindow().getDecorView();
        waitFor("profile", () -> find(screen, "张三") != null && find(screen, StartJobsTest.MOBILE) != null);
        info.findViewById(id("tvRealName")).performClick();
        Activity verified = follow(ME + "XszRealNameSuccActivity");
        assertEquals("张三", ((android.widget.TextView) verified.findViewById(id("tvUseName"))).getText().toString());
    }

    /** real-name: each side of the card, photographed on the camera screen, is uploaded and read; then the user is verified. */
    @Test
    public void realName_theCardPhotographedOnBothSidesIsReadAndVerifiesTheUser() throws Exception {
        // Camera and phone-state permissions are granted before the camera screen is reached.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // The user is marked unverified on the server, and the login is repeated so the new main
        // screen reflects that state; the one from setUp was built while the user was still
        // verified.
        AssistantMeEndpoints.unverified(StartJobsTest.MOBILE);
        main = GooutQuotaJobsTest.loggedIn(app); // signed in again, now unverified
        meTab();
        main.findViewById(id("constraint_user_info")).performClick();
        Activity info = follow(ME + "XszUserInfoActivity");
        find(info.getWindow().getDecorView(), "未实名").performClick();
        Activity real = follow(ME + "XszRealNameActivity");
        assertTrue(find(real.getWindow().getDecorView(), "请拍摄/上传张三本人的二代身份证") != null);
        // Submit starts disabled. Both sides are photographed before it is tapped, and a verified
        // card is then expected.
        assertFalse(real.findViewById(id("btnSubmit")).isEnabled());
        photograph(real, "iv_face", "idcard-front.jpg", "btnResetFaceIv");
        photograph(real, "iv_national_emblem", "idcard-back.jpg", "btnResetEmblemIv");
        real.findViewById(id("btnSubmit")).performClick();
        Activity verified = follow(ME + "XszRealNameSuccActivity");
        assertEquals("张三", ((android.widget.TextView) verified.findViewById(id("tvUseName"))).getText().toString());
    }

    /** Takes a side of the card on the camera screen the side's button opens; the screen's result goes back to the real-name screen. */
    void photograph(Activity real, String side, String card, String done) throws Exception {
        assertEquals(View.GONE, real.findViewById(id(done)).getVisibility()); // shown once the side is read
        real.findViewById(id(side)).performClick();
        // The side's click opens a dialog whose tv_photo starts the camera screen for a result.
        // That start is only recorded, so the camera screen is built here from the recorded
        // intent.
        ShadowDialog.getLatestDialog().findViewById(id("tv_photo")).performClick();
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(real).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(Class.forName(ME + "XszTakePhotoActivity").asSubclass(Activity.class), shot.intent).setup().get();
        // The camera screen's surfaces are prepared and the card image is read from a test
        // resource named by card. Its bytes are handed to StartSupport before the shot is taken.
        StartSupport.surfacesMade(camera.getWindow().getDecorView());
        try (java.io.InputStream in = getClass().getResourceAsStream(card)) {
            StartSupport.holdBeforeCamera(in.readAllBytes());
        }
        camera.findViewById(id("ivUpload")).performClick(); // the shot
        camera.findViewById(id("ivUpload")).performClick(); // its upload
        // The camera screen finishes after the upload, and its result is passed back to the
        // real-name screen by hand. The side's reset button becoming VISIBLE then shows the side
        // was read.
        waitFor("uploaded", camera::isFinishing);
        Shadows.shadowOf(real).receiveResult(shot.intent, Shadows.shadowOf(camera).getResultCode(), Shadows.shadowOf(camera).getResultIntent());
        waitFor("the side read", () -> real.findViewById(id(done)).getVisibility() == View.VISIBLE);
    }

}
