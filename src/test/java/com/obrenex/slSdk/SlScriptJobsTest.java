/*
 * Drives each job the SDK's H5 script bridge offers, by calling SLScript methods or SLSDK entry
 * points on a page opened with SlPage.open. It then checks the JavaScript handed back to the page,
 * the activities started, toasts, the clipboard, cookies, or the requests recorded by StubServer
 * and SlEndpoints. Answers to the page are matched by the form try{(name)( with the callback name
 * the test passed, plus a "status" of "1" for success or "0" for failure. Results of started
 * activities are fed back with receiveResult, and work through the server is awaited by polling
 * with short sleeps and main-looper idling. Most tests open a fresh page first, because
 * SlPage.open resets the SDK singletons.
 */
package com.obrenex.slSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.h5.SLScript;
import com.obrenex.slSdk.imagePicker.entity.LocalMedia;
import com.obrenex.slSdk.sonic.SlH5WebviewActivity;
import com.obrenex.slSdk.utils.SlSpUtil;
import com.obrenex.slSdk.utils.SlSpeechUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.SlEndpoints;
import stubs.server.StubServer;

/** Each job as a page calls it: the SLScript method, then the JavaScript the page is given back and the state changed. */
@RunWith(RobolectricTestRunner.class)
public class SlScriptJobsTest {
    /**
     * The Robolectric application, taken anew in setUp. Permissions, system services, the
     * clipboard and the package manager are all reached through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Grants at the application level through its shadow, so the SDK's checks see them as granted.
     * With the camera denied, the scan test shows SlPermissionActivity is started instead.
     */
    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /**
     * Pops the next activity the SDK page started for a result, with its intent and request code.
     * Each call consumes one entry and gives null when none is pending.
     */
    private ShadowActivity.IntentForResult started(SlPage page) {
        return shadowOf(page.activity).getNextStartedActivityForResult();
    }

    @Test
    public void loadH5_opensTheSdkPageOnTheUrl_andAPageWithoutUrlIsRefused() throws Exception {
        // The WebView must have loaded exactly the jumpUrl that SlPage.open put into the slLoadH5
        // event.
        SlPage page = SlPage.open("sl/h5/index.html");
        assertEquals(StubServer.BASE_URL + "sl/h5/index.html", shadowOf(page.webView).getLastLoadedUrl());
        assertNotNull(page.script);

        // A second load is made from a new host with an event holding only a title and no jumpUrl,
        // under the same "main" thread name as in SlPage.open.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName("main");
        SLSDK.getInstance().slLoadH5(host, new java.util.HashMap<>(Collections.singletonMap("title", "t")), "");
        Thread.currentThread().setName(name);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a URL nothing is started, and the refusal shows only as a toast.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("调转商品详情异常，异常信息：调转地址为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void init_refusesNoApplication_andTtsNeedsInit() throws Exception {
        // Cleared so that getInstance builds an uninitialised SDK. Init with a null application
        // must throw SLException, and initTTs before a successful init must throw as well.
        SLSDK.instance = null;
        try {
            SLSDK.getInstance().init(null, "", "", "");
            throw new AssertionError("init without application");
        } catch (com.obrenex.slSdk.exception.SLException e) {
            assertEquals("application不能空!", e.getMessage());
        }
        try {
            SLSDK.getInstance().initTTs(app);
            throw new AssertionError("tts before init");
        } catch (com.obrenex.slSdk.exception.SLException e) {
            assertEquals("请初始化SDK， 调用init初始化", e.getMessage());
        }
        // init returns the SDK, so initTTs chains onto it. The text is asked for before the engine
        // reports ready, and it must still be spoken once onInit(SUCCESS) arrives.
        SLSDK.getInstance().init(app, "", "", "").initTTs(app);
        SLSDK.getInstance().slTextBroadcast(app, "支付成功");
        // the engine reports ready after the text was asked for, as it does on a device
        shadowOf(ttsOf()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("支付成功", shadowOf(ttsOf()).getLastSpokenText());
        // pauseTTS must leave the same engine instance stopped.
        SLSDK.getInstance().pauseTTS();
        assertTrue(shadowOf(ttsOf()).isStopped());
    }

    /**
     * Reads SlSpeechUtil's private tts field by reflection. Its shadow holds the init listener,
     * the last spoken text and the stopped flag that the test checks.
     */
    private TextToSpeech ttsOf() throws Exception {
        java.lang.reflect.Field f = SlSpeechUtil.class.getDeclaredField("tts");
        f.setAccessible(true);
        return (TextToSpeech) f.get(SlSpeechUtil.getInstance());
    }

    @Test
    public void localStore_savesAndGainsThroughThePreferences_badJsonFails() throws Exception {
        SlPage page = SlPage.open("sl/h5/store.html");
        // Saving answers onSaved with status 1 and echoes the saved fields, with count kept as the
        // number 3.
        page.script.slSaveJson("{\"token\":\"t1\",\"count\":3}", "onSaved");
        assertTrue(page.js(), page.js().startsWith("try{(onSaved)("));
        assertTrue(page.js(), page.js().contains("\"status\":\"1\"") && page.js().contains("\"count\":3"));

        // Emptying the in-memory map means the token returned next must come from what was written
        // to the preferences, not from the map.
        SlSpUtil.LOCAL_JSON_DATA.clear();
        // Called with a null first argument, it still returns the whole saved object, including
        // token t1.
        page.script.slGainJson(null, "onGain");
        assertTrue(page.js(), page.js().startsWith("try{(onGain)(") && page.js().contains("\"token\":\"t1\""));

        // Text that is not JSON gets a failure message instead of a status 1 answer.
        page.script.slSaveJson("not json", "onSaved");
        assertTrue(page.js(), page.js().contains("\"msg\":\"获取失败\""));
    }

    @Test
    public void webNav_loadsUrl_clearsCookies_opensCustomPage_finishes() throws Exception {
        SlPage page = SlPage.open("sl/h5/nav.html");
        // The URL arrives inside JSON. The load is checked only after idling the main looper,
        // where it is expected to run.
        page.script.slNewWebToURLVC("{\"url\":\"" + StubServer.BASE_URL + "sl/h5/next.html\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StubServer.BASE_URL + "sl/h5/next.html", shadowOf(page.webView).getLastLoadedUrl());

        // A cookie set for the base URL must be gone after slClearWebCookie, and the page gets a
        // confirmation text.
        CookieManager.getInstance().setCookie(StubServer.BASE_URL, "sid=1");
        page.script.slClearWebCookie("onClear");
        assertNull(CookieManager.getInstance().getCookie(StubServer.BASE_URL));
        assertTrue(page.js(), page.js().contains("cookie已清除"));

        // The url and style 2 from the JSON must become the param_url and int param_style extras
        // of a new SlH5WebviewActivity.
        page.script.slToCustomizeWebview("{\"url\":\"" + StubServer.BASE_URL + "sl/h5/other.html\",\"title\":\"其他\",\"style\":2}");
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(SlH5WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StubServer.BASE_URL + "sl/h5/other.html", next.getStringExtra("param_url"));
        assertEquals(2, next.getIntExtra("param_style", -1));

        page.script.slFinish();
        assertTrue(page.activity.isFinishing());
    }

    /** The location page, with its permissions granted and a GPS fix at 31.23, 121.47. */
    private SlPage locationPageWithAFix() throws Exception {
        // The page is opened first, because SlPage.open clears LocationService's locationClient.
        // Permissions and the GPS fix are set up afterwards.
        SlPage page = SlPage.open("sl/h5/location.html");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given 31.23, 121.47 as its last known location, so the location
        // client has this fix to report.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return page;
    }

    @Test
    public void location_sendsTheFixWithItsAddress() throws Exception {
        SlPage page = locationPageWithAFix();
        Address a = new Address(Locale.CHINA);
        a.setCountryName("中国");
        a.setAdminArea("上海市");
        a.setLocality("上海市");
        a.setSubLocality("黄浦区");
        a.setAddressLine(0, "中国上海市黄浦区人民大道");
        a.setFeatureName("人民广场");
        // The geocoder is a private field of the LocationClient that LocationService holds. Its
        // shadow is given the one address above, so reverse geocoding the fix returns it.
        java.lang.reflect.Field geocoder = com.baidu.location.LocationClient.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((android.location.Geocoder) geocoder.get(com.obrenex.slSdk.location.LocationService.getInstance().locationClient))
                .setFromLocation(Collections.singletonList(a));

        // The answer must carry status 1, the latitude as the string "31.23", the district 黄浦区
        // taken from the address, and the feature name.
        page.script.slSingleLocationCallback(2000, true, "onLocation");
        String js = page.js();
        assertTrue(js, js.startsWith("try{(onLocation)("));
        assertTrue(js, js.contains("\"status\":\"1\"") && js.contains("\"lat\":\"31.23\"") && js.contains("\"district\":\"黄浦区\""));
        assertTrue(js, js.contains("人民广场"));
    }

    @Test
    public void location_aSingleRequestsListenerThatNothingElseHoldsStillGetsTheFix() throws Exception {
        SlPage page = locationPageWithAFix();

        // A one-element array lets the anonymous listener record the latitude. It stays 0.0 unless
        // onReceiveLocation runs, so the final check fails if the callback is lost.
        double[] got = new double[1];
        SLSDK.getInstance().slSingleLocation(page.activity, 2000, true, new com.obrenex.slSdk.listener.ISLLocationListener() {
            @Override
            public void onLocationStart() {
            }

            @Override
            public void onError(String errMsg) {
            }

            @Override
            public void onGetLocationTimeOut(com.baidu.location.BDLocation location) {
            }

            @Override
            public void onReceiveLocation(com.baidu.location.BDLocation location) {
                got[0] = location.getLatitude();
            }
        });
        // a collection before the fix comes, as may happen on a device
        java.lang.ref.WeakReference<Object> probe = new java.lang.ref.WeakReference<>(new Object());
        // Loops until the weakly held probe is cleared, which proves a collection has run. Nothing
        // in the test keeps a reference to the listener passed above, so only the SDK can still
        // hold it.
        while (probe.get() != null) {
            System.gc();
        }
        // The fix is delivered on the main looper after the collection, and it must reach the
        // listener as 31.23 within 0.0001.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31.23, got[0], 0.0001);
    }

    @Test
    public void scan_opensTheScannerAndSendsWhatWasRead_failureAndRefusedCamera() throws Exception {
        SlPage page = SlPage.open("sl/h5/scan.html");
        grant(Manifest.permission.CAMERA);
        // With the camera granted, QRCodeActivity is started for a result with request code 289.
        page.script.slQrCodeScanCallback("onScan");
        ShadowActivity.IntentForResult scan = started(page);
        assertEquals(289, scan.requestCode);
        assertEquals("com.obrenex.slSdk.qrCode.activity.QRCodeActivity", scan.intent.getComponent().getClassName());
        // result_type 1 together with result_string must reach onScan as a success that includes
        // the text read, here the item/7 URL.
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "https://shop.example/item/7");
        shadowOf(page.activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        assertTrue(page.js(), page.js().startsWith("try{(onScan)(") && page.js().contains("扫码成功") && page.js().contains("item/7"));

        page.script.slQrCodeScanCallback("onScan");
        scan = started(page);
        // result_type 2 with no string must answer status 0 with the scan-failure text.
        shadowOf(page.activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertTrue(page.js(), page.js().contains("\"status\":\"0\"") && page.js().contains("扫码失败"));

        // After the denial, the same call starts SlPermissionActivity rather than the scanner.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        page.script.slQrCodeScanCallback("onScan");
        Intent ask = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("com.obrenex.slSdk.permission.SlPermissionActivity", ask.getComponent().getClassName());
        Activity asking = Robolectric.buildActivity(com.obrenex.slSdk.permission.SlPermissionActivity.class, ask).setup().get();
        // Simulates the user refusing: request code 0x51 with grant result -1, which is
        // PackageManager.PERMISSION_DENIED. The SDK must then show a failure toast.
        asking.onRequestPermissionsResult(0x51, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授予权限失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void share_showsThePlatformsAndSharesTheChosenOne_emptyContentRefused() throws Exception {
        SlPage page = SlPage.open("sl/h5/share.html");
        umengStarted();
        // With a package named com.tencent.mm installed, the popup for platform WEIXIN is expected
        // to list exactly one entry.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        page.script.slNewUmShareCallback("{\"platform\":\"WEIXIN\",\"jumpUrl\":\"" + StubServer.BASE_URL
                + "sl/h5/goods.html\",\"title\":\"好物\",\"content\":\"推荐给你\"}", "onShare");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        // Lays out the popup content so the RecyclerView has a child view to click.
        layout(popup.getContentView());
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the entry must start a chooser whose wrapped EXTRA_INTENT carries the jumpUrl
        // in EXTRA_TEXT, and the page must get status 1.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("sl/h5/goods.html"));
        assertTrue(page.js(), page.js().startsWith("try{(onShare)(") && page.js().contains("\"status\":\"1\""));

        // The arguments use the string "undefined", as a page passes absent values. Content given
        // as "undefined" is refused with a toast.
        page.script.slUmShareCallback(new String[]{"WEIXIN"}, "undefined", "", "t", "undefined");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("content is null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void umengSharePopup_theMoreItemShares() throws Exception {
        SlPage page = SlPage.open("sl/h5/share.html");
        umengStarted();
        // The popup is built directly with only the MORE platform. Its single entry must still
        // start a chooser whose send intent holds the goods URL.
        com.obrenex.slSdk.umeng.share.UmengSharePopup popup = new com.obrenex.slSdk.umeng.share.UmengSharePopup(page.activity)
                .setShare(new com.obrenex.slSdk.umeng.share.UmengSharePopup.UmShare(new com.obrenex.slSdk.umeng.share.UmengSharePopup.ShareData(
                        "好物", "推荐给你", StubServer.BASE_URL + "img/1.png", StubServer.BASE_URL + "sl/h5/goods.html"),
                        new com.umeng.socialize.bean.SHARE_MEDIA[]{com.umeng.socialize.bean.SHARE_MEDIA.MORE}));
        popup.showPopupWindow();
        layout(popup.getContentView());
        popup.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("sl/h5/goods.html"));
    }

    /**
     * What SLSDK.init(app, appKey, ...) leaves behind once UMConfigure.init has run: the served Umeng common
     * SDK fails JVM bytecode verification (no stack map frames), so its init cannot run here.
     */
    private static void umengStarted() {
        com.obrenex.slSdk.umeng.UmengUtils.getInstance().setInitialized(true);
    }

    /**
     * Measures at an exact width of 1080 and a height of at most 1920, then lays out at the
     * measured height. A RecyclerView creates child views only on layout, so getChildAt(0) would
     * be null without this.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    @Test
    public void shareCode_getsACodeFromTheServerIntoTheClipboard() throws Exception {
        SlPage page = SlPage.open("sl/h5/code.html");
        umengStarted();
        String params = "{\"baseUrl\":\"http://127.0.0.1:" + StubServer.PORT + "\",\"jumpUrl\":\"" + StubServer.BASE_URL
                + "sl/h5/goods.html\",\"imageUrl\":\"" + StubServer.BASE_URL + "img/1.png\",\"skuId\":\"88\",\"serverLine\":\"2\",\"title\":\"【好物】水杯\",\"appName\":\"薪事\"}";
        String before = page.js();
        page.script.slShareCodeToClipboard(params, "onCode");
        String js = page.jsAfterServer(before);
        assertTrue(js, js.startsWith("try{(onCode)(") && js.contains("\"status\":\"1\""));
        String code = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Worked example: the title 【好物】水杯 with appName 薪事 gives clipboard text starting 好物水杯¥,
        // with the brackets dropped, and ending ¥【薪事】, with the server's code in between.
        assertTrue(code, code.startsWith("好物水杯¥") && code.endsWith("¥【薪事】"));
        // Exactly one command reached SlEndpoints, from the one successful call so far.
        assertEquals(1, SlEndpoints.COMMANDS.size());

        // Without serverLine the call is answered at once with status 0 and the
        // missing-business-line text, with no wait on the server.
        page.script.slShareCodeToClipboard(params.replace(",\"serverLine\":\"2\"", ""), "onCode");
        assertTrue(page.js(), page.js().contains("\"status\":\"0\"") && page.js().contains("业务线不能为空"));

        // Empty params get only a toast, not a callback.
        page.script.slShareCodeToClipboard("", "onCode");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void media_pickedPhotosComeBackAsBase64_emptySaveUrlRefused() throws Exception {
        SlPage page = SlPage.open("sl/h5/media.html");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The album pick is started for a result with code 274 as an ACTION_GET_CONTENT intent.
        page.script.slSelectPhotosFromAlbumCallback(2, "onPhotos");
        ShadowActivity.IntentForResult pick = started(page);
        assertEquals(274, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 4x4 PNG written to the cache dir serves as the picked file. Its file URI must reach
        // onPhotos as a data:image/png;base64 URL.
        File png = new File(app.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String before = page.js();
        shadowOf(page.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        String js = page.jsAfterServer(before);
        assertTrue(js, js.startsWith("try{(onPhotos)(") && js.contains("data:image/png;base64,"));

        // An empty save URL is refused in the answer to onSave.
        page.script.slSavePhotoCallback("", "onSave");
        assertTrue(page.js(), page.js().contains("图片链接为空"));
    }

    @Test
    public void imagePreview_aLocalFileIsOpenedThroughTheAppsFileProvider() throws Exception {
        SlPage page = SlPage.open("sl/h5/media.html");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A JSON array holding one cache-file path, at index 0. The view intent must use a content
        // URI with read permission granted, not a file URI.
        page.script.slImagePreview("[\"" + new File(app.getCacheDir(), "p.png").getPath() + "\"]", 0);
        Intent view = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void camera_theTakenPhotoComesBackFromTheObtainMethods() throws Exception {
        SlPage page = SlPage.open("sl/h5/media.html");
        SLSDK.getInstance().slOpenCamera(page.activity, 7);
        // The camera intent names its target file through EXTRA_OUTPUT.
        Uri output = started(page).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo to the file the provider's cache uri names
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), output.getLastPathSegment()))) {
            out.write(new byte[]{1, 2, 3});
        }
        // An empty Intent is passed, yet one path comes back, to the 3-byte file written above.
        // The result therefore comes from the output the SDK chose, not from the returned intent.
        List<String> paths = SLSDK.getInstance().obtainGalleryPathResult(page.activity, new Intent());
        assertEquals(1, paths.size());
        assertEquals(3, new File(paths.get(0)).length());
    }

    @Test
    public void localPreview_aPickedGalleryPhotoOpensItsContentUri() throws Exception {
        SlPage page = SlPage.open("sl/h5/media.html");
        SLSDK.getInstance().slSelectPhotosFromAlbum(page.activity, 1, 8, null);
        // Discards the album launch. The test feeds the pick straight to obtainGalleryResult
        // instead.
        shadowOf(page.activity).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/12");
        List<LocalMedia> media = SLSDK.getInstance().obtainGalleryResult(new Intent().setData(picked));
        SLSDK.getInstance().slLocalPicturePreview(page.activity, 0, "", media);
        // The preview must open the same content URI that was picked.
        assertEquals(picked, shadowOf(page.activity).getNextStartedActivity().getData());
    }

    @Test
    public void contactsAndCall_pickedContactIsSent_callDials() throws Exception {
        SlPage page = SlPage.open("sl/h5/contacts.html");
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        // Registers Contacts under ContactsContract.AUTHORITY, so the SDK's query of the picked
        // URI reaches the row below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        page.script.slGetContactsCallback("onContact");
        ShadowActivity.IntentForResult pick = started(page);
        assertEquals(305, pick.requestCode);
        // The returned URI names phone 1, but Contacts.query ignores its arguments, so any URI
        // gives the same row.
        shadowOf(page.activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        // The number "+86 138-0013-8000" must arrive as 13800138000, with the country prefix,
        // spaces and dashes removed.
        assertTrue(page.js(), page.js().startsWith("try{(onContact)(") && page.js().contains("王小明") && page.js().contains("13800138000"));

        // Calling up must only open the dialer, as ACTION_DIAL with tel:10086, not place a call.
        page.script.slCallUp("10086");
        Intent call = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    /** The contacts provider with one phone. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same single row for any URI, projection, selection or sort order.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"王小明", "+86 138-0013-8000"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void payCode_opensThePayCodeAndSendsItsResult_badJsonRefused() throws Exception {
        SlPage page = SlPage.open("sl/h5/pay.html");
        // agentNo and agentKey are both Base64 of AG001. NO_WRAP keeps a newline out of the JSON
        // string.
        String b64 = android.util.Base64.encodeToString("AG001".getBytes(), android.util.Base64.NO_WRAP);
        page.script.slFuLiPayCodeCallback("{\"agentNo\":\"" + b64 + "\",\"agentKey\":\"" + b64 + "\",\"baseUrl\":\""
                + StubServer.BASE_URL + "\",\"companyOpenId\":\"c1\",\"userOpenId\":\"u1\"}", "onPay");
        ShadowActivity.IntentForResult pay = started(page);
        // The pay-code page is started for a result with code 1013.
        assertEquals(1013, pay.requestCode);
        // payState "0" with amount 12.50 must reach onPay as the pending-payment text along with
        // the amount.
        Intent paid = new Intent().putExtra("payState", "0").putExtra("amount", "12.50");
        shadowOf(page.activity).receiveResult(pay.intent, Activity.RESULT_OK, paid);
        assertTrue(page.js(), page.js().startsWith("try{(onPay)(") && page.js().contains("待支付") && page.js().contains("12.50"));

        // Malformed JSON is answered on onPay2 with the parameter-format error.
        page.script.toPayCallback("{bad", "onPay2");
        assertTrue(page.js(), page.js().startsWith("try{(onPay2)(") && page.js().contains("h5参数格式不对"));
    }

    @Test
    public void payKeyboard_sendsTheEncryptedPassword_shortPasswordStaysOpen() throws Exception {
        SlPage page = SlPage.open("sl/h5/pwd.html");
        page.script.slOpenPayPwdKeyBoard("onPwd");
        // The dialog is read from SLScript's static field once slOpenPayPwdKeyBoard has shown it.
        com.obrenex.slSdk.keyBoard.SlLoadPayKeyboardDialog dialog = SLScript.payKeyboardDialog;
        assertTrue(dialog.isShowing());
        // Each digit goes to onKey as its char code, with a null second argument. Four digits and
        // confirm must raise the six-digit toast and keep the dialog open.
        for (char c : "1234".toCharArray()) {
            dialog.keyboardUtil.onKey(c, null);
        }
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("请输入六位密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Two more digits make six, so confirm closes the dialog and answers status 1.
        for (char c : "56".toCharArray()) {
            dialog.keyboardUtil.onKey(c, null);
        }
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        String js = page.js();
        assertTrue(js, js.startsWith("try{(onPwd)(") && js.contains("\"status\":\"1\""));
        // The plain digits 123456 must not appear in the script given to the page.
        assertFalse(js, js.contains("123456"));
    }

    @Test
    public void ticket_asksTheRegisteredLoginPageAndSendsTheTicket() throws Exception {
        SlPage page = SlPage.open("sl/h5/ticket.html");
        // Registers FragmentActivity as the login page. slGetTicketCallback must start it for a
        // result with code 306 and the channel extra.
        SLSDK.getInstance().registerLoginActivity(FragmentActivity.class);
        page.script.slGetTicketCallback("mall", "onTicket");
        ShadowActivity.IntentForResult login = started(page);
        assertEquals(306, login.requestCode);
        assertEquals("mall", login.intent.getStringExtra("channel"));
        // The ticket extra from the login result must reach onTicket.
        shadowOf(page.activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("ticket", "TK-1"));
        assertTrue(page.js(), page.js().startsWith("try{(onTicket)(") && page.js().contains("TK-1"));

        // An empty channel is refused by toast only.
        page.script.slGetTicketCallback("", "onTicket");
        assertEquals("业务线渠道不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routes_opensTheRegisteredDetailPage_unregisteredFails() throws Exception {
        SlPage page = SlPage.open("sl/h5/routes.html");
        // SlPage.open does not reset SlHandlerUtil, so the detail page is cleared here and the
        // first jump must fail with status 0.
        com.obrenex.slSdk.utils.SlHandlerUtil.getInstance(app).goodsDetailActivity = null;
        page.script.slJumpToDetailCallback("{\"type\":0,\"skuId\":\"9\",\"channelId\":\"c\"}", "onJump");
        assertTrue(page.js(), page.js().contains("\"status\":\"0\""));

        // Once a detail page is registered, the jump answers status 1 after idling and starts it
        // with skuId and channelId as params_sku and params_channel.
        SLSDK.getInstance().registerGoodsDetailActivity(FragmentActivity.class);
        page.script.slJumpToDetailCallback("{\"type\":0,\"skuId\":\"9\",\"channelId\":\"c\"}", "onJump");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.js(), page.js().contains("\"status\":\"1\""));
        Intent goods = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("9", goods.getStringExtra("params_sku"));
        assertEquals("c", goods.getStringExtra("params_channel"));
    }

    @Test
    public void statusAttr_colorsTheStatusBar() throws Exception {
        SlPage page = SlPage.open("sl/h5/misc.html");
        page.script.slSetStatusAttr("{\"color\":\"#336699\",\"mode\":\"light\"}");
        // #336699 must be applied as the opaque color 0xFF336699.
        assertEquals(0xFF336699, page.activity.getWindow().getStatusBarColor());
        // Mode "light" must set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view.
        assertTrue((page.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void cashier_showsTheOrderAndItsPayWays_payWithoutTokenRefused() throws Exception {
        SlPage page = SlPage.open("sl/h5/cashier.html");
        SLSDK.getInstance().slpayCash(page.activity, StubServer.BASE_URL, "0.01", "保温杯", "CH01", StubServer.BASE_URL + "notify",
                "2", "1", "ORD-1", "SL_WX,SL_ALI,UNKNOWN", null);
        ShadowActivity.IntentForResult cash = started(page);
        // The cashier is started for a result with code 0x3F2 and built from that intent.
        assertEquals(0x3F2, cash.requestCode);
        com.obrenex.slSdk.pay.SlPaymentActivity pay = Robolectric.buildActivity(com.obrenex.slSdk.pay.SlPaymentActivity.class, cash.intent).setup().get();
        assertEquals("¥ 0.01", pay.orderMoneyView.getText().toString());
        // Three channel codes are given, but only two pay ways are listed: UNKNOWN is left out.
        assertEquals(2, pay.payWaysList.getAdapter().getItemCount());
        // Paying without a token must be refused by toast before any order reaches
        // SlEndpoints.ORDERS.
        pay.goPayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("参数token不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(SlEndpoints.ORDERS.isEmpty());
    }

    @Test
    public void webPay_aChannelWithoutMethodFailsOnPay() throws Exception {
        SlPage page = SlPage.open("sl/h5/cashier.html");
        // This order has a channelType and requestUrl but no method key, so paying must be refused
        // with the invalid-method toast.
        java.util.Map<String, String> order = new java.util.HashMap<>();
        for (String[] kv : new String[][]{{"amount", "0.01"}, {"body", "保温杯"}, {"channelNo", "CH01"}, {"notifyUrl", StubServer.BASE_URL + "notify"},
                {"serviceLine", "2"}, {"type", "1"}, {"uniqueMark", "ORD-2"}, {"channelType", "SL_PAY"}, {"token", "t1"}, {"requestUrl", "pay"}}) {
            order.put(kv[0], kv[1]);
        }
        SLSDK.getInstance().slpayCash(page.activity, StubServer.BASE_URL, order, null);
        com.obrenex.slSdk.pay.SlPaymentActivity pay = Robolectric.buildActivity(com.obrenex.slSdk.pay.SlPaymentActivity.class, started(page).intent).setup().get();
        pay.goPayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("参数method不合法！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPay_theNextOrderSendsNoneOfTheLastOrdersParameters() throws Exception {
        SlPage page = SlPage.open("sl/h5/cashier.html");
        java.util.Map<String, String> order = new java.util.HashMap<>();
        // The first order carries couponId C-1 and uniqueMark ORD-3. The second drops couponId and
        // uses ORD-4 with otherwise the same values.
        for (String[] kv : new String[][]{{"amount", "0.01"}, {"body", "cup"}, {"channelNo", "CH01"}, {"serviceLine", "2"}, {"uniqueMark", "ORD-3"},
                {"channelType", "SL_PAY"}, {"token", "t1"}, {"requestUrl", "pay"}, {"method", "post"}, {"couponId", "C-1"}}) {
            order.put(kv[0], kv[1]);
        }
        // The base URL without its last character, since paths are appended to BASE_URL elsewhere
        // with no leading slash.
        String host = StubServer.BASE_URL.substring(0, StubServer.BASE_URL.length() - 1);
        SLSDK.getInstance().slpayCash(page.activity, host, order, null);
        order.remove("couponId");
        order.put("uniqueMark", "ORD-4");
        SLSDK.getInstance().slpayCash(page.activity, host, order, null);
        // Discards the first order's cashier launch, so the next call returns the second order's
        // intent.
        started(page);
        com.obrenex.slSdk.pay.SlPaymentActivity pay = Robolectric.buildActivity(com.obrenex.slSdk.pay.SlPaymentActivity.class, started(page).intent).setup().get();
        int toasts = ShadowToast.shownToastCount();
        pay.goPayButton.performClick();
        // the stand-in server has no such channel: its answer comes back as a failure toast
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.Map<String, String> sent = null;
        // Locked while iterating, since the server thread may add to SEEN at the same time.
        synchronized (StubServer.SEEN) {
            for (StubServer.Request r : StubServer.SEEN) {
                // Keeps the last request whose path ends in /pay, which is the second order's.
                sent = r.path.endsWith("/pay") ? r.headers : sent;
            }
        }
        // Header names are looked up in lower case. The request must carry ORD-4 and no couponid
        // left over from the first order.
        assertEquals("ORD-4", sent.get("uniquemark"));
        assertNull(sent.get("couponid"));
    }

    @Test
    public void flScript_isTheSecondScriptOnThePage() throws Exception {
        SlPage page = SlPage.open("sl/h5/fl.html");
        // A second SLScript interface is registered under FL_SLScript. It is a different object
        // from page.script, but answers the same way.
        SLScript fl = (SLScript) shadowOf(page.webView).getJavascriptInterface("FL_SLScript");
        assertTrue(fl != page.script);
        fl.toPayCallback("{bad", "onFlPay");
        assertTrue(page.js(), page.js().startsWith("try{(onFlPay)(") && page.js().contains("h5参数格式不对"));
    }

    @Test
    public void bigData_uploadsTheEventToTheSdkBackend_emptyEventIdDropped() throws Exception {
        SlPage.open("sl/h5/track.html");
        // EVENTS is counted first, so only the events added here are compared.
        int before = SlEndpoints.EVENTS.size();
        // The event with an empty id must be dropped, so exactly one event, E1, is expected.
        com.obrenex.slSdk.net.action.SlBigDataAction.getInstance().uploadEvent("", "click", "无id", "dev", null, "u1");
        com.obrenex.slSdk.net.action.SlBigDataAction.getInstance().uploadEvent("E1", "click", "点击", "dev", Collections.singletonMap("page", "home"), "u1");
        // Polls up to 100 times 50 ms for an event to arrive at SlEndpoints.
        for (int i = 0; i < 100 && SlEndpoints.EVENTS.size() == before; i++) {
            Thread.sleep(50);
        }
        // Exactly one event was added, and it carries eventId E1 and sysUserId u1.
        assertEquals(before + 1, SlEndpoints.EVENTS.size());
        assertEquals("E1", SlEndpoints.EVENTS.get(before).get("eventId"));
        assertEquals("u1", SlEndpoints.EVENTS.get(before).get("sysUserId"));
    }
}
