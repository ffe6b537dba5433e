/*
 * Shows custom-layout toasts through one shared, lazily created instance. Each toast call is
 * posted to a main-looper handler, which cancels the previous toast, inflates R.layout.view_toast
 * and fills its text and optional icon. The toast is shown after a further 100 ms, through
 * showSystemToast when the device brand is "motorola". The l overloads use LENGTH_LONG and the s
 * overloads LENGTH_SHORT, and their isSuccess forms choose a success or failure icon. Overloads
 * without a Context use BaseApplication's context, and any failure falls back to a plain
 * Toast.makeText.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtils {
    private static ToastUtils instance;
    /**
     * The most recently built toast; each toast call replaces it, and cancel clears it.
     */
    private Toast toast;
    private ImageView messageImageView;
    private TextView messageTextView;
    /**
     * Bound to the main looper, so building and showing happen on the UI thread whichever thread
     * calls toast.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on first use; later calls return that same object.
     */
    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                instance = new ToastUtils();
            }
        }
        return instance;
    }

    /**
     * Always shows the default icon, so the toast is centred.
     */
    public void toast(Context context, String content, int duration) {
        toast(context, content, R.mipmap.icon_toast, duration);
    }

    /**
     * A res of 0 means no icon; any other value is shown as the toast's image.
     */
    public void toast(Context context,String msg,int res,int duration) {
        handler.post(() -> {
            try {
                // A null context or an empty message does nothing at all.
                if (context != null && !TextUtils.isEmpty(msg)) {
                    // Dropping the previous toast means the block below builds a fresh Toast and
                    // view on every call.
                    if (toast != null) {
                        toast.cancel();
                        toast =null;
                    }
                    if (toast == null) {
                        // The Toast uses the application context, while the layout is inflated
                        // through the caller's context.
                        toast = new Toast(context.getApplicationContext());
                        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflate.inflate(R.layout.view_toast, null);
                        messageTextView = (TextView) v.findViewById(R.id.toast_text);
                        messageImageView = (ImageView) v.findViewById(R.id.toast_image);
                        toast.setView(v);
                    }
                    messageTextView.setText(msg);
                    // 有图用中间，无图用下面
                    if (res != 0) {
                        messageImageView.setImageResource(res);
                        messageImageView.setVisibility(View.VISIBLE);
                        toast.setGravity(Gravity.CENTER, 0 , 0);
                    }else {
                        messageImageView.setVisibility(View.GONE);
                        toast.setGravity(Gravity.BOTTOM, 0 , CompatUtils.dp2px(context,50f));
                    }
                    // Show the toast
                    toast.setDuration(duration);
                    // The Toast is read from the field when this runs, 100 ms later, not when it
                    // was posted.
                    handler.postDelayed(() -> {
                        try{
                            if (TextUtils.equals(android.os.Build.BRAND, "motorola")) {
                                showSystemToast(toast);
                            } else {
                                toast.show();
                            }
                        }catch (Exception e2){
                            e2.printStackTrace();
                            L.e("Toast 显示异常，" + e2.getMessage());
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.e("Toast 显示异常1，" + e.getMessage());
                try{
                    handler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
                }catch (Exception e1){
                }
            }
        });
    }

    /**
     * Holds the real notification service after the first showSystemToast. Once it is non-null,
     * the proxy is already installed and later calls go straight to show.
     */
    private static Object iNotificationManagerObj = null;

    /**
     * 弹出系统Toast
     */
    private static void showSystemToast(Toast toast) {
        try {
            Method getServiceMethod = Toast.class.getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            //Toast对应的服务只获取并代理一次
            if (iNotificationManagerObj == null) {
                //① 反射到Toast中名字叫getService的方法
                iNotificationManagerObj = getServiceMethod.invoke(null);

                //②真正的原理就是用动态代理和反射去创建接口后面的假的实现类
                Class<?> iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                //③创建代理对象，来代理iNotificationManagerObj
                Object iNotificationManagerProxy = Proxy.newProxyInstance(
                        toast.getClass().getClassLoader(),
                        new Class<?>[]{iNotificationManagerCls},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                // Calls to any other method go to the real service with their
                                // arguments unchanged.
                                if ("enqueueToast".equals(method.getName()) || "enqueueToastEx".equals(method.getName())) {
                                    args[0] = "android";//替换包名
                                }
                                // ④ iNotificationManagerObj对象的enqueueToast方法，参数换成“android”包名
                                return method.invoke(iNotificationManagerObj, args);
                            }
                        });

                // ⑤ 替换Toast中的sService字段，偷梁换柱
                Field iNotificationManagerField = Toast.class.getDeclaredField("sService");
                iNotificationManagerField.setAccessible(true);
                // The target is null because sService is a static field.
                iNotificationManagerField.set(null, iNotificationManagerProxy);
            }
            toast.show();//执行toast，Toast.java的show方法通过sService.enqueueToast方法把toast发送。
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels and forgets the current toast, so the next toast call starts without one.
     */
    public void cancel() {
        if(toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Resolves the string resource against the given context; a null context returns before the
     * lookup.
     */
    public void l(Context context, int resOd) {
        if (context == null) {
            return;
        }
        toast(context, context.getString(resOd), Toast.LENGTH_LONG);
    }

    public void l(Context context, String content) {
        if (context == null) {
            return;
        }
        toast(context, content, Toast.LENGTH_LONG);
    }

    /**
     * The context-free overloads need BaseApplication's instance and context to be available when
     * they are called.
     */
    public void l(int resOd) {
        l(BaseApplication.getInstance().getContext(),
                BaseApplication.getInstance().getContext().getString(resOd));
    }

    public void l(String content) {
        l(BaseApplication.getInstance().getContext(), content);
    }

    public void l(int resOd, boolean isSuccess) {
        l(BaseApplication.getInstance().getContext(),
                BaseApplication.getInstance().getContext().getString(resOd), isSuccess);
    }

    public void l(String content, boolean isSuccess) {
        l(BaseApplication.getInstance().getContext(), content, isSuccess);
    }

    public void l(Context context, int resOd, boolean isSuccess) {
        if (context == null) {
            return;
        }
        l(context, context.getString(resOd), isSuccess);
    }

    /**
     * The long form with a success or failure icon, so the toast is centred.
     */
    public void l(Context context, String content, boolean isSuccess) {
        if (context == null) {
            return;
        }
        toast(context, content, isSuccess ? R.mipmap.icon_toast_suc : R.mipmap.icon_toast_failed, Toast.LENGTH_LONG);
    }


    public void s(Context context, int resOd) {
        if (context == null) {
            return;
        }
        s(context, context.getString(resOd));
    }

    public void s(Context context, String content) {
        if (context == null) {
            return;
        }
        // This goes through the three-argument toast with duration 0, which equals
        // Toast.LENGTH_SHORT, so the default icon is shown centred.
        toast(context, content, 0);
    }

    public void s(Context context, int resOd, boolean isSuccess) {
        if (context == null) {
            return;
        }
        s(context, context.getString(resOd), isSuccess);
    }

    /**
     * The short form with a success or failure icon, so the toast is centred.
     */
    public void s(Context context, String content, boolean isSuccess) {
        if (context == null) {
            return;
        }
        toast(context, content, isSuccess ? R.mipmap.icon_toast_suc : R.mipmap.icon_toast_failed, Toast.LENGTH_SHORT);
    }

    public void s(String content) {
        s(BaseApplication.getInstance().getContext(), content);
    }

    public void s(int resOd) {
        s(BaseApplication.getInstance().getContext(),
                BaseApplication.getInstance().getContext().getString(resOd));
    }

    public void s(String content, boolean isSuccess) {
        s(BaseApplication.getInstance().getContext(), content, isSuccess);
    }

    public void s(int resOd, boolean isSuccess) {
        // Resolves the string first and then goes through s(String, boolean).
        s(BaseApplication.getInstance().getContext().getString(resOd), isSuccess);
    }
}
