/*
 * Shows a cached React Native view keyed "UserSetting" and sends the chat-settings values from the
 * launching Intent to JS as a "PeopleEventReminder" event. The event goes out at once if the
 * shared ReactInstanceManager already has a context; otherwise a one-shot listener sends it when
 * the context initializes. While resumed, the activity registers itself with
 * RnGroupCacheViewManager as the preload activity. On finishing, the view is released 200 ms after
 * onPause and again from onDestroy, and the isDestroyed flag makes only the first of these calls
 * act.
 */
package com.telneria.xinyou.uikit.ui.rn.RnPeople;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RnPeoplePreloadReactActivity extends AppCompatActivity {
    private boolean isDestroyed = false;//是否已经回收 避免多个调用报错
    private ReactInstanceManager.ReactInstanceEventListener mContextListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "env" extra yields 3, and missing "top" or "disturb" yield 0; the string
        // extras stay null when absent and are passed to JS as null.
        int env = getIntent().getIntExtra("env", 3);
        String token = getIntent().getStringExtra("token");
        String userId = getIntent().getStringExtra("userId");
        String sid = getIntent().getStringExtra("sid");
        String toId = getIntent().getStringExtra("toId");
        String userName = getIntent().getStringExtra("userName");
        String companyId = getIntent().getStringExtra("companyId");
        String rootCompanyId = getIntent().getStringExtra("rootCompanyId");
        String groupName = getIntent().getStringExtra("groupName");
        // getIntExtra returns a primitive int, so these boxed values are never null when unboxed
        // later in putInt.
        Integer top = getIntent().getIntExtra("top", 0);
        Integer disturb = getIntent().getIntExtra("disturb", 0);
        // The root view comes from the shared cache under "UserSetting", the same key released in
        // releaseReactView().
        setContentView(RnGroupCacheViewManager.getReactRootView(this, "UserSetting"));
        pushInitParams2Js(toId, token, env, userId, userName, companyId, groupName, top, disturb, sid, rootCompanyId);
        setStatusBarColor();
    }
    /* 单聊群信息的参数传递
     *@param toId 聊天界面的id
     *@param userId 自己的id
     *@param companyId 公司id
     *@param groupName 群组名称
     *@param disturb 消息免打扰状态
     * */
    private void pushInitParams2Js(String toId, String token, int env, String userId, String userName, String companyId, String groupName, Integer top, Integer disturb, String sid, String rootCompanyId) {
        WritableMap params = Arguments.createMap();
        params.putString("companyId", companyId);
        params.putString("userName", userName);
        params.putString("groupName", groupName);
        params.putString("toId", toId);
        params.putString("userId", userId);
        params.putString("sid", sid);
        params.putString("token", token);
        params.putString("rootCompanyId", rootCompanyId);
        params.putInt("top", top);
        params.putInt("disturb", disturb);
        params.putInt("env", env);

        // With no current React context there is nothing to emit through, so the event is deferred
        // until the context is created.
        if (RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext() == null) {
            mContextListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    // The listener unregisters itself and clears the field so the event is sent
                    // only once and onDestroy does not try to remove it again.
                    RnGroupCacheViewManager.getReactInstanceManager().removeReactInstanceEventListener(this);
                    mContextListener = null;
                    RnGroupCacheViewManager.sendEvent(reactContext, "PeopleEventReminder", params);
                }
            };
            RnGroupCacheViewManager.getReactInstanceManager().addReactInstanceEventListener(mContextListener);
        } else {
            RnGroupCacheViewManager.sendEvent(RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext(), "PeopleEventReminder", params);
        }
    }
    private void setStatusBarColor() {
        // The status bar is made translucent first, then switched to light mode so its icons
        // render dark.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
    @Override
    protected void onDestroy() {
        // A listener still set here means the context never initialized while this activity was
        // alive; removing it stops the event from being sent for a destroyed activity.
        if (mContextListener != null) {
            RnGroupCacheViewManager.getReactInstanceManager().removeReactInstanceEventListener(mContextListener);
            mContextListener = null;
        }
        releaseReactView();
        super.onDestroy();
    }
    /**
     * 释放缓存的 UserSetting 视图，只执行一次
     */
    private void releaseReactView() {
        // This method runs from both the delayed onPause task and onDestroy, whichever comes
        // first.
        if (isDestroyed) {
            return;
        }
        RnGroupCacheViewManager.releasePreloadActivity(this);
        RnGroupCacheViewManager.onDestroy("UserSetting");
        isDestroyed = true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume; releaseReactView hands the same activity back through
        // releasePreloadActivity.
        RnGroupCacheViewManager.setPreloadActivity(this);
    }
    //结束时延迟释放
    @Override
    protected void onPause() {
        super.onPause();
        // Only a finishing activity releases the view, not one that is merely covered by another
        // screen.
        if (isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseReactView();
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed()  {
        ReactInstanceManager mReactInstanceManager=RnGroupCacheViewManager.getReactInstanceManager();
        System.out.println("物理返回");
        // When the instance manager exists, back presses are routed to React Native instead of
        // closing the activity directly.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * 发送事件到js层
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        // reactContext must be non-null here, since the emitter module is looked up on it.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

}
