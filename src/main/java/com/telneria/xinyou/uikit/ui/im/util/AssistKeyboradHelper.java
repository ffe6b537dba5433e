/*
 * Keeps the activity's content view sized to the visible part of its window, so the view shrinks
 * when that area shrinks, as when the soft keyboard opens. assistActivity creates a helper that
 * registers a global layout listener on the first child of android.R.id.content, and that listener
 * holds the helper, so callers keep no reference. On each layout pass the usable height is
 * recomputed and written into the child's layout params only when it changed. A separate static
 * check reports whether the device shows an on-screen navigation bar.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class AssistKeyboradHelper {


    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a nonzero height always writes it.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private WeakReference<Activity> mActivity;


    public static void assistActivity (Activity activity) {
       new AssistKeyboradHelper(activity);
    }

    private  AssistKeyboradHelper(Activity activity) {
        mActivity = new WeakReference<>(activity);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Precondition: the content has been set; with no child, getChildAt returns null and the
        // next line throws.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // requestLayout brings another layout pass and another call here, so this equality check
        // is what ends the chain.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mActivity.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 窗口可见区域的顶部偏移
        int top = r.top;
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        // SDK >= 19 时加上顶部偏移
        if (Build.VERSION.SDK_INT >= 19) {
            // Example: a visible frame from top 72 to bottom 1200 gives 1128 + 72 = 1200, so the
            // space above the frame is counted.
            return (rect.bottom - rect.top) + top;
        } else {
            return (rect.bottom - rect.top);
        }

    }

    /**
     * 判断设备是否有导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键，是手机屏幕外的按键)来确定是否有navigation bar
        boolean haveNav = false;
        Resources resources = context.getResources();
        // Looks up the framework's bool resource by name; an id of 0 means it is absent and
        // haveNav stays false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            haveNav = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The system property is read by reflection. "1" forces false, "0" forces true, and
            // any other value or a reflective failure keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                haveNav = false;
            } else if ("0".equals(navBarOverride)) {
                haveNav = true;
            }
        } catch (Exception e) {
        }
        return haveNav;
    }



}
