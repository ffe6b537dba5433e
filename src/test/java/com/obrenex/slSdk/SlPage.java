package com.obrenex.slSdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.sonic.SlH5WebviewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import stubs.server.StubServer;

/** The SDK's own H5 page opened the way the host opens it (SLSDK.slLoadH5), with its SLScript and WebView. */
final class SlPage {
    final SlH5WebviewActivity activity;
    final WebView webView;
    final SLScript script;

    private SlPage(SlH5WebviewActivity activity) {
        this.activity = activity;
        this.webView = (WebView) ((FrameLayout) activity.findViewById(R.id.slsdk_h5_container)).getChildAt(0);
        this.script = (SLScript) shadowOf(webView).getJavascriptInterface(SLScript.JS_LABEL);
    }

    /** Starts the stand-in server, initialises the SDK as the host does, and opens a page served by it. */
    static SlPage open(String path) throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // each test is a fresh process: the SDK's singletons start empty
        SLSDK.instance = null;
        com.obrenex.slSdk.location.LocationService.getInstance().locationClient = null;
        // FileProvider keeps the roots it read, which hold the last test's data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SLSDK.getInstance().init(app, "", "", "");
        // the host's H5 bridge (lansavio H5JSBridgeHandler) calls slLoadH5 from its own activity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, Object> event = new HashMap<>();
        event.put("jumpUrl", StubServer.BASE_URL + path);
        event.put("title", "SL");
        event.put("type", 1);
        // on a device the UI thread is named "main", which slLoadH5 checks
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName("main");
        try {
            SLSDK.getInstance().slLoadH5(host, event, "");
        } finally {
            Thread.currentThread().setName(name);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<SlH5WebviewActivity> c = Robolectric.buildActivity(SlH5WebviewActivity.class, started).setup();
        return new SlPage(c.get());
    }

    /** The last script the page was given to run. */
    String js() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** Waits for an answer from the stand-in server to reach the main thread. */
    String jsAfterServer(String before) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String js = js();
            if (js != null && !js.equals(before)) {
                return js;
            }
            Thread.sleep(50);
        }
        return js();
    }
}
