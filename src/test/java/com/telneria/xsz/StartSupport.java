package com.telneria.xsz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the start tests and the start host share: waiting on the program, following its Intents, reading its screens. */
final class StartSupport {
    private StartSupport() {
    }

    /**
     * Robolectric creates a new Application for each test in the one JVM, where static state outlives it: ARouter
     * stays bound to the first Application (its init runs once a process), and the session cache and the key-value store keep
     * the last test's tokens and flags, and the IM store stays open on the last test's files. This puts them where a fresh
     * process would have them.
     */
    static void freshProcess(android.app.Application app) throws Exception {
        // as a device does, a bound service the manifest declares is created and hands over its own binder
        System.setProperty("robolectric.bindRealServices", "true");
        // the device's storage reports the free space of the disk the app's files are on (FileDownloader checks it)
        File disk = app.getFilesDir();
        int block = org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE;
        org.robolectric.shadows.ShadowStatFs.registerStats("/", (int) (disk.getTotalSpace() / block), (int) (disk.getFreeSpace() / block), (int) (disk.getUsableSpace() / block));
        oneProcessDownloader();
        clickGuardsAsStarted();
        reactCacheAsStarted();
        for (Class<?> c : new Class<?>[]{com.alibaba.android.arouter.launcher.ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            java.lang.reflect.Field f = c.getDeclaredField("hasInit");
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        com.telneria.lib.common.module_base.utils.CommonUtils.logOut();
        com.tencent.mmkv.MMKV.defaultMMKV().clearAll();
        // the IM store is opened once a process: a write the last test's link started before its tearDown released the
        // store (its fetch of recent messages) opens it again in that test's files, and this test would read that test's
        // last-fetch record there and start the link at launch, before it has its IM token
        com.telneria.xinyoulib.db.XinYouDatabase.releaseDatabase();
        // the device's running tasks list the app's task, named by its launcher activity
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
        task.numActivities = 1;
        Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(new ArrayList<>(List.of(task)));
    }

    /**
     * FileDownloader's service runs in a process of its own on a device (":filedownloader"), with its own copy of the
     * library's message flow; in the JVM's one process that service would take the app's messages back without end. So
     * the host runs it as FileDownloader runs in one process (its non-separate mode): up in the app's process, where it
     * connects the library itself. The host's main-looper clock stands still while a test waits, so the library hands
     * its messages to the screen at once rather than in 10 ms batches.
     */
    private static void oneProcessDownloader() throws Exception {
        com.liulishuo.filedownloader.FileDownloader.setGlobalPost2UIInterval(0);
        Object properties = com.liulishuo.filedownloader.util.FileDownloadProperties.getImpl();
        java.lang.reflect.Field nonSeparate = properties.getClass().getField("processNonSeparate");
        nonSeparate.setAccessible(true);
        nonSeparate.setBoolean(properties, true);
        Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    /**
     * The program's click guards keep the time of the last tap in statics, which outlive each test's Application. They
     * read the wall clock (the program's classes are not instrumented, so Robolectric's per-test clock is not theirs): a
     * test's first tap less than a guard's window after the last tap of the test before was dropped as a double click.
     * utilcode's global debounce is enabled again by a message on the main looper, which the host clears between tests.
     * This puts each guard as its class starts it in a fresh process.
     */
    private static void clickGuardsAsStarted() throws Exception {
        Object[][] guards = {
                {com.telneria.xinyou.uikit.ui.im.util.MoreClickUtil.class, "jumpH5Time", 0L},
                {com.telneria.xinyou.uikit.ui.im.util.MoreClickUtil.class, "imDoubleClickTime", 0L},
                {com.lansavio.base.utils.ButtonUtils.class, "lastClickTime", 0L},
                {com.lansavio.base.utils.ButtonUtils.class, "lastViewId", 0},
                {com.obrenex.slSdk.utils.SlPhoneUtil.class, "lastClickTime", 0L},
                {com.telneria.model.goout.utils.FastClickUtils.class, "lastClickTime", 0L},
                {com.telneria.lib.common.module_base.utils.fastclick.FastClick.class, "mQueue",
                        new com.telneria.lib.common.module_base.utils.fastclick.LimitQueue<>(20)},
                {com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener.class, "mEnabled", true}};
        setStatics(guards);
    }

    /** Sets each static field (class, name, value). */
    private static void setStatics(Object[][] fields) throws Exception {
        for (Object[] g : fields) {
            java.lang.reflect.Field f = ((Class<?>) g[0]).getDeclaredField((String) g[1]);
            f.setAccessible(true);
            f.set(null, g[2]);
        }
    }

    /**
     * The group screens' React views, their manager and the screen that shows them are kept in statics, which outlive
     * each test's Application (a view still in an earlier test's screen, a manager bound to its activity). A fresh
     * process starts them empty.
     */
    private static void reactCacheAsStarted() throws Exception {
        Class<?> cache = com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager.class;
        setStatics(new Object[][]{{cache, "CACHE", new java.util.WeakHashMap<>()}, {cache, "mManager", null},
                {cache, "mReactContext", null}, {cache, "PreloadActivity", null}});
    }

    /**
     * The device's network: its proxy is this machine's, which reaches AMap's web service (the stand-in), and it trusts
     * that service's certificate, as a test device does. Set before the app starts: the process's first TLS connection
     * fixes the certificates it trusts.
     */
    static void deviceNetwork() throws Exception {
        java.security.KeyStore trusted = java.security.KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("web-service", stubs.server.AmapEndpoints.certificate());
        File store = File.createTempFile("device-trust", ".p12");
        store.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trusted.store(out, "device".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "device");
        System.setProperty("https.proxyHost", java.net.InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(stubs.server.AmapEndpoints.PROXY_PORT));
    }

    /** Where the device is: its GPS fix (WGS84 latitude, longitude). */
    static final double[] DEVICE_FIX = {39.9087, 116.3975};

    /** The device's GPS: it has a fix ({@link #DEVICE_FIX}) and reports it to each listener that asks for updates. */
    @Implements(android.location.LocationManager.class)
    public static class DeviceLocationManager extends org.robolectric.shadows.ShadowLocationManager {
        @Implementation
        protected void requestLocationUpdates(String provider, long minTimeMs, float minDistanceM, android.location.LocationListener listener,
                                              android.os.Looper looper) {
            super.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, looper);
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(DEVICE_FIX[0]);
            fix.setLongitude(DEVICE_FIX[1]);
            fix.setAltitude(44);
            fix.setAccuracy(5);
            android.os.Bundle extras = new android.os.Bundle();
            extras.putInt("satellites", 9); // as the platform's GPS provider tells
            fix.setExtras(extras);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            simulateLocation(fix);
        }
    }

    /** The device's camera: the picture it takes is of what is held before it (a JPEG, see {@link #holdBeforeCamera}). */
    @Implements(android.hardware.Camera.class)
    public static class DeviceCamera extends org.robolectric.shadows.ShadowCamera {
        static volatile byte[] before;
        @RealObject
        android.hardware.Camera camera;

        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                                   android.hardware.Camera.PictureCallback jpeg) {
            super.takePicture(shutter, raw, null);
            if (jpeg != null) {
                jpeg.onPictureTaken(before, camera);
            }
        }
    }

    /** Holds a picture (JPEG bytes) before the device's camera. */
    static void holdBeforeCamera(byte[] jpeg) {
        DeviceCamera.before = jpeg;
    }

    /**
     * The device's surfaces: each SurfaceView under the view gets its surface, as when its window shows (its holder's
     * callbacks hear surfaceCreated). A shadow of SurfaceView would clash with the GLSurfaceView shadow the map uses.
     */
    static void surfacesMade(View v) {
        if (v instanceof android.view.SurfaceView) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((android.view.SurfaceView) v).getFakeSurfaceHolder();
            for (android.view.SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
                c.surfaceCreated(holder);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                surfacesMade(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Runs the main looper until the condition holds (requests go to the stand-in server on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next Activity the program started (from any context), or null. */
    static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the program to start an activity of the named class, then creates it from that Intent. */
    static Activity follow(String className) throws ClassNotFoundException {
        return follow(Class.forName(className).asSubclass(Activity.class));
    }

    /** Waits for the program to start an activity of the class, then creates it from that Intent. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        ActivityController<T> c = Robolectric.buildActivity(type, found[0]).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** The root views of the windows now shown (activities, dialogs, popups), the last opened last. */
    static List<View> windows() {
        List<View> out = new ArrayList<>();
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            out.add(g.getRootView(name));
        }
        return out;
    }

    /** The shown window whose texts include the text, the last opened first; null if none. */
    static View windowWith(String text) {
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (find(all.get(i), text) != null) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The visible view in the tree that shows the text (or starts with it). */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The texts a view tree shows, in drawing order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (((TextView) v).getHint() != null) {
                out.add("[" + ((TextView) v).getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Writes what the view shows to target/start/<name>.txt and .png. */
    static void record(String name, View root) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        try (PrintWriter w = new PrintWriter(new File(dir, name + ".txt"), StandardCharsets.UTF_8)) {
            for (String t : texts(root)) {
                w.println(t);
            }
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
