package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import stubs.server.StartEndpoints;
import stubs.server.StubServer;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.record;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windowWith;

/**
 * The start command (mvn -q test -Dtest=StartHost): starts the stand-in server, lets Robolectric
 * create the Application the manifest names, opens the launcher activity and walks the first run
 * as a user would: privacy popup, login by SMS code with the stand-in's user, main screen. Each
 * screen's texts and picture go to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    static final String MOBILE = "13800000001";

    @Test
    public void start() throws Exception {
        StubServer.start();
        StartEndpoints.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartSupport.freshProcess(app);
        File dir = new File("target/start");
        dir.mkdirs();
        try (PrintWriter w = new PrintWriter(new File(dir, "0-application.txt"), StandardCharsets.UTF_8)) {
            w.println(app.getClass().getName());
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper();
        record("1-splash", splash.getWindow().getDecorView());

        // first run: the service and privacy agreement
        waitFor("privacy popup", () -> windowWith("同意") != null);
        View popup = windowWith("同意");
        record("2-privacy", popup);
        find(popup, "同意").performClick();

        // version check, no session yet: the login screen
        Activity login = follow("com.telneria.model.login.ui.login.XszLoginActivity");
        record("3-login", login.getWindow().getDecorView());
        ((EditText) login.findViewById(id(app, "xsz_login_ed_mobile_number"))).setText(MOBILE);
        login.findViewById(id(app, "llLoginHint")).performClick();
        login.findViewById(id(app, "xsz_login_btn_get_code")).performClick();

        Activity code = follow("com.telneria.model.login.ui.sendcode.XszSendCodeActivity");
        record("4-send-code", code.getWindow().getDecorView());
        ((EditText) code.findViewById(id(app, "xsz_login_ed_code"))).setText(StartEndpoints.lastSmsCode(MOBILE));

        // the main screen
        Activity main = follow("com.telneria.model.home.ui.XszMainActivity");
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        record("5-main", main.getWindow().getDecorView());
    }

    static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
