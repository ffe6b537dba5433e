/*
 * Shows and hides the Android soft keyboard through InputMethodManager, for an Activity's focused
 * view, for the decor view's window, for a list of views or for one EditText. It can also stop an
 * EditText from opening the keyboard on focus. Every method is static and stands alone, with no
 * shared state.
 */
package com.telneria.lib.common.module_base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.List;

public class SoftKeyboardUtil {

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide against, so nothing happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void hideSoftKeyboard(Context context,List<View> list) {
        if(list==null){
            return ;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : list) {
            // Each view's window token is tried in turn, so one call can cover several windows;
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly in place.
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftKeyboard(Context context, EditText et) {
        if (et != null && context != null) {
            // Focus comes first because showSoftInput acts on the view that holds input focus.
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard1(Activity activity) {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token is used instead of a focused view, so this works even when
        // nothing has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    /**
     * 禁用软件盘显示
     * @param editText
     */
    public static void disableShowInput(EditText editText) {
        try {
            // setShowSoftInputOnFocus is found by reflection and called with false, so focusing
            // the field no longer raises the keyboard; any failure is swallowed and leaves the
            // field as it was.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

}
