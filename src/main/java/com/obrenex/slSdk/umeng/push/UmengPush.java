/*
 * Wraps one Umeng PushAgent behind a lazily created singleton. Callers first store settings with
 * the chained setters: resource package, display count, message and click handlers, and register
 * callback. They then call register(), which applies those settings to the agent and starts
 * registration. A setting changed after register() reaches the agent only on a later register()
 * call. enable() and disable() switch push delivery on the same agent.
 */
package com.obrenex.slSdk.umeng.push;

import android.app.Application;
import android.text.TextUtils;

import com.obrenex.slSdk.R;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

/**友盟推送工具类*/
public class UmengPush {
  /**
   * Volatile so the double-checked locking in getInstance sees a fully built object from any
   * thread.
   */
  public volatile static UmengPush instance;
  
  public IUmengRegisterCallback registerCallback;
  public String resourcePackageName;
  public UmengMessageHandler messageHandler;
  public UmengNotificationClickHandler notificationClickHandler;
  /**
   * register() always applies this value, and it stays 5 unless the setter changes it first.
   */
  public int displayNotificationNumber = 5;
  public PushAgent pushAgent;
  
  public UmengPush(Application application) {
    pushAgent = PushAgent.getInstance(application);
  }
  
  /**
   * The Application argument is used only by the call that creates the instance; later calls
   * return that instance and ignore the argument.
   */
  public static UmengPush getInstance(Application application) {
    if (instance == null) {
      synchronized (UmengPush.class) {
        if (instance == null) {
          instance = new UmengPush(application);
        }
      }
    }
    return instance;
  }
  
  private IUmengRegisterCallback createRegisterCallback() {
    return new IUmengRegisterCallback() {
      @Override
      public void onSuccess(String deviceToken) {
      }
      
      @Override
      public void onFailure(String s, String s1) {
      }
    };
  }
  
  /**
   * 获取R类所在的包名
   */
  private String getAppPackageName() {
    return R.class.getPackage().getName();
  }
  
  /**
   * 开启推送
   */
  public void enable() {
    pushAgent.enable(new IUmengCallback() {
      @Override
      public void onSuccess() {
      }
      
      @Override
      public void onFailure(String s, String s1) {
      }
    });
  }
  
  /**注册推送服务*/
  public void register() {
    // Set only when non-empty, so with no name the agent keeps its current setting.
    if (!TextUtils.isEmpty(resourcePackageName))
      pushAgent.setResourcePackageName(resourcePackageName);//设置资源包名
    
    pushAgent.setDisplayNotificationNumber(displayNotificationNumber);//显示通知条数
    
    // Handlers are passed only when set; a null field leaves the agent's current handler in place.
    if (messageHandler != null)
      pushAgent.setMessageHandler(messageHandler);
    
    if (notificationClickHandler != null)
      pushAgent.setNotificationClickHandler(notificationClickHandler);
    
    // Built once and stored in the field, so repeated register() calls reuse it and the agent
    // always gets a non-null callback.
    if (registerCallback == null)
      registerCallback = createRegisterCallback();
    
    pushAgent.register(registerCallback);
  }
  
  /**
   * Like the other setters, this only stores the value and returns this for chaining; it takes
   * effect on the next register().
   */
  public UmengPush setRegisterCallback(IUmengRegisterCallback registerCallback) {
    this.registerCallback = registerCallback;
    return this;
  }
  
  /**
   * 设置资源包名
   */
  public UmengPush setResourcePackageName(String resourcePackageName) {
    this.resourcePackageName = resourcePackageName;
    return this;
  }
  
  public UmengPush setMessageHandler(UmengMessageHandler messageHandler) {
    this.messageHandler = messageHandler;
    return this;
  }
  
  public UmengPush setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
    this.notificationClickHandler = notificationClickHandler;
    return this;
  }
  
  /**显示通知条数,默认5条*/
  public UmengPush setDisplayNotificationNumber(int displayNotificationNumber) {
    this.displayNotificationNumber = displayNotificationNumber;
    return this;
  }
  
  /**
   * 关闭推送
   */
  public void disable() {
    pushAgent.disable(new IUmengCallback() {
      @Override
      public void onSuccess() {
      }
      
      @Override
      public void onFailure(String s, String s1) {
      }
    });
  }
  
}
