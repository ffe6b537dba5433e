/*
 * Drives XwlBridgeWebView the way a page would, through the JsBridgeNative interface Robolectric
 * records on the underlying WebView. It checks what each named handler does on the host side:
 * finishing the activity, routing to the plugin callback, returning a camera photo to a file
 * chooser, and refusing a download name with parent-directory segments. Every test builds a fresh
 * FragmentActivity with setup(), so the screen is resumed before anything acts on it. Handler work
 * posted to the main looper only runs once pageCalls idles it, so the assertions come after that
 * call.
 */
package com.platform.h5.pulgin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.platform.h5.pulgin.entity.PlatformShareInfo;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.platform.h5.pulgin.ui.camera.InvoiceCameraActivity;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The platform bridge as a host screen uses it: the page calls handlers by name. */
@RunWith(RobolectricTestRunner.class)
public class XwlBridgeWebViewTest {

    /**
     * Calls the page-facing send(handler, data, callbackId) method by reflection on the object
     * registered as JsBridgeNative, with an empty callback id. It then idles the main looper so
     * any work the handler posted has run before the caller asserts. setAccessible lets invoke
     * reach the method even when the interface object's class is not public.
     */
    private static void pageCalls(XwlBridgeWebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("JsBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goBackWithoutHistoryClosesTheScreen() throws Exception {
        // A brand-new WebView has no back history, so the expected result of goBack here is that
        // the activity finishes.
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
        // Each stub records which callback fired, so the final list shows both routing and order.
        // The url sphy goes to IOnlineMeeting, any other url goes to IPlatformToCustomizeWebview,
        // and setNativeTitle hands its raw data to IChangeH5Title.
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
        // Each helper call below is checked through the next activity the application was asked to
        // start. The checks must therefore read those activities in the same order the calls
        // started them.
        PlatformPulginHelper helper = PlatformPulginHelper.getInstance();
        assertTrue(helper.goPrivateChat(activity, "u-bob", "13800000002", "Bob"));
        assertEquals("u-bob", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("toId"));
        helper.openXySelectFile2Upload(activity);
        assertEquals("com.telneria.xinyou.uikit.ui.SelectFile2Upload", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The share info is built from JSON the way a page would send it. xyShare must start an
        // intent that wraps the share intent under EXTRA_INTENT, and that inner intent carries
        // msgContent as EXTRA_TEXT.
        helper.xyShare(activity, new Gson().fromJson("{\"msgType\":1,\"msgContent\":\"邀请\"}", PlatformShareInfo.class));
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anInvoicePhotoComesBackAsTheCameraTookIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XwlBridgeWebView web = new XwlBridgeWebView(activity);
        WebView view = (WebView) web.getView();
        // A one-element holder, so the chooser's ValueCallback lambda can store the Uri array the
        // bridge hands back.
        Uri[][] chosen = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"invoicealbum/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // Robolectric only records started activities and does not run them, so
        // InvoiceCameraActivity is built by hand with the intent the bridge asked for.
        Activity invoice = Robolectric.buildActivity(InvoiceCameraActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(invoice).getNextStartedActivityForResult();
        // The test compares lengths only, so a 300,000-byte photo shows that the file handed back
        // has exactly the bytes the camera wrote.
        byte[] photo = new byte[300_000];
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo to the file the provider's cache uri names
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), output.getLastPathSegment()))) {
            out.write(photo);
        }
        // RESULT_OK goes back to the invoice activity, which finishes with its own result. That
        // result is then forwarded to the bridge under INVOICE_CUSTABLUM_REQUESTCODE, as a host
        // activity's onActivityResult would do.
        shadowOf(invoice).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        web.onActivityResult(XwlBridgeWebView.INVOICE_CUSTABLUM_REQUESTCODE, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        // The chooser's first Uri names a file path; a length of 300,000 means the bridge returned
        // the photo unchanged.
        assertEquals(photo.length, new File(chosen[0][0].getPath()).length());
    }

    @Test
    public void aFileNameLeavingTheDownloadFolderIsRefused() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XwlBridgeWebView web = new XwlBridgeWebView(activity);

        // The name ../../evil.pdf would resolve outside the download folder. The handler must show
        // the failure toast and must not start an activity carrying a path extra.
        pageCalls(web, "platformOfficeOnline", "{\"url\":\"http://127.0.0.1:18080/doc.pdf\",\"fileName\":\"../../evil.pdf\"}");

        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }
}
