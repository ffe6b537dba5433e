/*
 * Keeps one process-wide manager that binds FloatingService once overlay permission is granted and
 * holds the binder it gets back for the rest of the module. Two public static lists,
 * recommendBeanList and cacheBitmapList, are shared with the service and the list dialog, which
 * read and remove entries by position. bindFloatService opens the overlay settings screen when
 * permission is missing. Otherwise it binds through the application context, and on connection it
 * stores the binder and tells the registered IFloatingServiceCallback. isServiceBind and
 * getFloatBinder both rest on that stored binder, which is cleared on disconnect or by
 * unBindFloatService.
 */
package com.telneria.model.floating;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;

import java.util.ArrayList;
import java.util.List;

public class FloatingManager {

    /**
     * Request code passed to startActivityForResult when the overlay permission screen is opened,
     * so the calling activity can match the result.
     */
    public static final int OVERLAY_PERMISSION_REQ_CODE = 0x110;
    private FloatingService.FloatBinder mFloatBinder;
    private ServiceConnection mConnection;
    /**
     * Read in parallel with cacheBitmapList: addFloatItem takes the bean and its drawable from the
     * same last index.
     */
    public static List<XszHomeRecommendCardBean> recommendBeanList = new ArrayList<>();
    public static List<Drawable> cacheBitmapList = new ArrayList<>();

    private FloatingManager() {
    }

    /**
     * The holder class delays creating the instance until getInstance is first called, and class
     * initialization makes sure it is created only once.
     */
    private static class SingletonHolder {
        private static FloatingManager sManager = new FloatingManager();
    }

    public static FloatingManager getInstance() {
        return SingletonHolder.sManager;
    }

    public void setServiceCallback(IFloatingServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    /**
     * Must be set before binding for onServiceConnected to report success; if it is null, that
     * notice is skipped.
     */
    private IFloatingServiceCallback serviceCallback;

    public void bindFloatService(Context context) {
        // Without overlay permission nothing is bound, and the caller has to call this again after
        // the user grants it on the settings screen.
        if (!canDrawOverlays(context)) {
            openFloatingActivity(context);
            return;
        }
        Intent serviceIntent = new Intent(context, FloatingService.class);
        serviceIntent.setPackage(context.getPackageName());
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast works because the service runs in this process and hands back its own
                // FloatBinder from onBind.
                mFloatBinder = (FloatingService.FloatBinder) service;
                if (serviceCallback != null) {
                    serviceCallback.onBindSuccess(true);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing both fields makes isServiceBind return false once the system drops the
                // connection.
                mFloatBinder = null;
                mConnection = null;
            }
        };
        // Binding through the application context ties the connection to the process rather than
        // to one activity, and BIND_AUTO_CREATE creates the service if it is not running.
        context.getApplicationContext().bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }


    public void unBindFloatService(Application application) {
        // Unbinds only while a binder is held, so calling this a second time does nothing.
        if (mFloatBinder != null) {
            mFloatBinder = null;
            if (getServiceConnection() != null)
                application.getApplicationContext().unbindService(getServiceConnection());
        }
    }

    /**
     * 判断 悬浮窗口权限是否打开
     *
     * @return true 允许  false禁止
     */
    public static boolean canDrawOverlays(Context context) {
        // Before API 23 overlay permission is granted at install time, so no check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // From API 27 on, Settings.canDrawOverlays alone decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                return Settings.canDrawOverlays(context);
            }
            if (Settings.canDrawOverlays(context)) {
                return true;
            }
            // On API 23 to 26, when canDrawOverlays says no, a zero-size overlay view is added and
            // removed at once; success counts as permission, and any exception counts as denied.
            try {
                WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (mgr == null) {
                    return false;
                }
                View viewToAdd = new View(context);
                WindowManager.LayoutParams params;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // TYPE_APPLICATION_OVERLAY exists only from API 26, so the older system
                    // overlay type is used below that.
                    params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
                } else {
                    params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
                }
                viewToAdd.setLayoutParams(params);
                mgr.addView(viewToAdd, params);
                mgr.removeView(viewToAdd);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public static void openFloatingActivity(Context context) {
        try {
            // The package URI opens this app's own overlay settings page; the context must be an
            // Activity, and if the cast fails, the exception is caught and only printed.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            ((Activity) context).startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FloatingService.FloatBinder getFloatBinder() {
        return mFloatBinder;
    }

    public ServiceConnection getServiceConnection() {
        return mConnection;
    }

    /**
     * 返回服务是否绑定
     */
    public boolean isServiceBind() {
        return mFloatBinder != null;
    }

    /**
     * 根据消息类型 获取 icon
     * XszHomeConst.MESSAGE_ALLOWANCE 补贴消息
     * XszHomeConst.MESSAGE_QUATO 个人额度
     * XszHomeConst.MESSAGE_SYNTHETICAL_INCOME_EXPEND 综合所得收据支出
     * XszHomeConst.INDIVIDUALTAX_NEWS 个税资讯
     */
    public static int getImgIdByMessageType(String type) {
        // Starts from the allowance icon, so a type that matches none of the four constants gets
        // that icon, while each matching check replaces it.
        int imgId = R.mipmap.xsz_icon_float_allowce;
        if (TextUtils.equals(type, XszHomeConst.MESSAGE_ALLOWANCE)) {
            imgId = R.mipmap.xsz_icon_float_allowce;
        }
        if (TextUtils.equals(type, XszHomeConst.MESSAGE_QUATO)) {
            imgId = R.mipmap.xsz_icon_float_quota;
        }
        if (TextUtils.equals(type, XszHomeConst.MESSAGE_SYNTHETICAL_INCOME_EXPEND)) {
            imgId = R.mipmap.xsz_icon_float_total_pay;
        }
        if (TextUtils.equals(type, XszHomeConst.INDIVIDUALTAX_NEWS)) {
            imgId = R.mipmap.xsz_icon_float_tax_info;
        }
        return imgId;
    }
}
