package com.platform.h5.pulgin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.platform.h5.pulgin.entity.PlatformShareInfo;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The platform bridge as a host screen uses it: the page calls handlers by name. */
@RunWith(RobolectricTestRunner.class)
public class XwlBridgeWebViewTest {

    private static void pageCalls(XwlBridgeWebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("JsBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goBackWithoutHistoryClosesTheScreen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XwlBridgeWebView web = new XwlBridgeWebView(activity);

        pageCalls(web, "goBack", "");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void customizeWebviewGoesToTheMeetingOnlyForSphy() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XwlBridgeWebView web = new XwlBridgeWebView(activity);
        List<String> calls = new ArrayList<>();
        web.initImpPulgin(new PlatformJSBridgePulginCallback() {
            public void IChangeH5Title(String data, CallBackFunction f) { calls.add("title:" + data); }
            public void IToPayCallback(String data, CallBackFunction f) { calls.add("pay"); }
            public void IPlatformTransmitMsg(String data, CallBackFunction f) { calls.add("transmit"); }
            public void IEnterGroupChat(String data, CallBackFunction f) { calls.add("group"); }
            public void IOnlineMeeting(String data, CallBackFunction f) { calls.add("meeting"); }
            public void IPlatformToCustomizeWebview(String data, CallBackFunction f) { calls.add("webview"); }
            public void ILocation(String data, CallBackFunction f) { calls.add("location"); }
        });

        pageCalls(web, "platformToCustomizeWebview", "{\"url\":\"sphy\"}");
        pageCalls(web, "platformToCustomizeWebview", "{\"url\":\"https://page.example/a\"}");
        pageCalls(web, "setNativeTitle", "账单");

        assertEquals(List.of("meeting", "webview", "title:账单"), calls);
    }

    /** PlatformPulginHelper has no caller in the tree: called as a host would, it reaches the IM module by class name. */
    @Test
    public void theHelperOpensAPrivateChatTheUploadPickerAndAWeChatShareByClassName() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlatformPulginHelper helper = PlatformPulginHelper.getInstance();
        assertTrue(helper.goPrivateChat(activity, "u-bob", "13800000002", "Bob"));
        assertEquals("u-bob", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("toId"));
        helper.openXySelectFile2Upload(activity);
        assertEquals("com.telneria.xinyou.uikit.ui.SelectFile2Upload", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        helper.xyShare(activity, new Gson().fromJson("{\"msgType\":1,\"msgContent\":\"邀请\"}", PlatformShareInfo.class));
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFileNameLeavingTheDownloadFolderIsRefused() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XwlBridgeWebView web = new XwlBridgeWebView(activity);

        pageCalls(web, "platformOfficeOnline", "{\"url\":\"http://127.0.0.1:18080/doc.pdf\",\"fileName\":\"../../evil.pdf\"}");

        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }
}
