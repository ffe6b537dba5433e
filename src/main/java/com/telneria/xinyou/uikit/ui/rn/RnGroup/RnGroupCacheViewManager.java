/*
 * Keeps one React Native instance manager and four pre-started root views, so React screens open
 * without loading the bundle each time. init builds the manager once, and updateCache starts each
 * cached root view under the component name it is keyed by. getReactRootView hands a view out, and
 * onDestroy detaches it from its parent so it can be attached again. All state is static and
 * shared: the manager, its context and the activity that hosts the React screens, which the Java
 * module reads to launch and finish screens. setPreloadActivity calls into the manager, so init
 * has to run before it.
 */
package com.telneria.xinyou.uikit.ui.rn.RnGroup;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RnGroupCacheViewManager {

    /**
     * Root views keyed by the component name each was started with; updateCache puts four entries
     * here.
     */
    private static Map<String, ReactRootView> CACHE = new WeakHashMap<>();
    private static ReactInstanceManager mManager = null;
    /**
     * Taken once in updateCache, right after the manager is built; nothing else assigns it.
     */
    private static ReactContext mReactContext = null;
    //当前启动Activity
    private static Activity PreloadActivity = null;

    /**
     * Builds the manager and the cached views only on the first call; later calls, even from
     * another activity, leave everything as it is.
     */
    public static void init(Activity currentActivity) {
        if (mManager == null) {
            updateCache(currentActivity);

        }

    }

    /**
     * Pushes a named event and its map to JavaScript listeners through the device event emitter of
     * the given context.
     */
    public static void sendEvent(ReactContext reactContext,
                                 String eventName,
                                 WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    //预加载 module
    public static void updateCache(Activity currentActivity) {
        // Each call builds a new manager and puts four new views over the old entries.
        mManager = createReactInstanceManager(currentActivity);
        mReactContext = mManager.getCurrentReactContext();
        // Views are built on the application context rather than the activity, so a cached view is
        // not bound to the activity that first created it.
        CACHE.put("MyApp", new ReactRootView(currentActivity.getApplicationContext()));
        CACHE.put("UserSetting", new ReactRootView(currentActivity.getApplicationContext()));
        CACHE.put("GroupDetail", new ReactRootView(currentActivity.getApplicationContext()));
        CACHE.put("GroupNoticeList", new ReactRootView(currentActivity.getApplicationContext()));
        // Each view is started with the shared manager under a name that must match a component
        // the JavaScript bundle registers; null means the component gets no initial props.
        CACHE.get("MyApp").startReactApplication(mManager, "MyApp", null);
        CACHE.get("UserSetting").startReactApplication(mManager,"UserSetting",null);
        CACHE.get("GroupDetail").startReactApplication(mManager,"GroupDetail",null);
        CACHE.get("GroupNoticeList").startReactApplication(mManager,"GroupNoticeList",null);

    }

    //创建ReactInstanceManager
    private static ReactInstanceManager createReactInstanceManager(Activity currentActivity) {
        //要添加的自定义包
        List<ReactPackage> packages = new ArrayList<>();
        // MainReactPackage supplies the core native modules and views; the others add the custom
        // toast module and the listed community libraries.
        packages.add(new MainReactPackage());
        packages.add(new RnGroupCustomToastPackage());
        AsyncStoragePackage asp = new AsyncStoragePackage();
        packages.add(asp);
        packages.add(new RNGestureHandlerPackage());
        packages.add(new ReanimatedPackage());
        packages.add(new SafeAreaContextPackage());

        // The bundle is read from the app's assets with developer support off, so no development
        // server is used, and the instance starts in the resumed state.
        ReactInstanceManagerBuilder reactInstanceManagerBuilder = ReactInstanceManager.builder()
                .setApplication(currentActivity.getApplication())
                //js_bundle_name
                .setBundleAssetName("index.android.jsbundle")
                //js_bundle_file_path(path_tag)
                .setJSMainModulePath("index")
                .setCurrentActivity(currentActivity)
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED);

        return reactInstanceManagerBuilder.build();
    }

    public static ReactInstanceManager getReactInstanceManager() {
        return mManager;
    }

    //获取 RootView
    public static ReactRootView getReactRootView(Activity currentActivity,String mainComponentName) {
        // A name with no cached view triggers init, but init builds nothing once the manager
        // exists, so any name besides the four preloaded ones still returns null.
        if (CACHE.get(mainComponentName) == null) {
            init(currentActivity);
        }
        return CACHE.get(mainComponentName);
    }


    /**
     * Detaches the cached view from the ViewGroup holding it so the next screen can add it again;
     * any failure, such as no cached view for the name, is only printed.
     */
    public static void onDestroy(String mainComponentName) {
        try {
            ViewParent parent = getReactRootView(null,mainComponentName).getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(getReactRootView(null,mainComponentName));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * Called as a screen comes to the front: it becomes the preload activity and the manager's
     * current activity.
     */
    public static void setPreloadActivity(Activity activity){
        PreloadActivity = activity;
        mManager.onHostResume(activity);
    }
    /**
     * Called as a screen goes away, so neither this field nor the manager keeps it.
     */
    public static void releasePreloadActivity(Activity activity){
        // Only clears the field when it still points at this activity, so a screen that already
        // took over is not dropped by an older one going away.
        if (PreloadActivity == activity) {
            PreloadActivity = null;
        }
        if (mManager != null) {
            mManager.onHostDestroy(activity);
        }
    }
    /**
     * Expects a preload activity to be set; with none this throws, and the module's callers wrap
     * it in try blocks for that reason.
     */
    public static void finishPreloadActivity(){
        PreloadActivity.finish();
        PreloadActivity = null;
    }
    public static Activity getPreloadActivity(){
        return PreloadActivity;
    }
    public static ReactContext getReactContext(){
        return mReactContext;
    }

}
