/*
 * Keeps a content view above the soft keyboard by resizing it whenever the window's visible area
 * changes. assistActivity creates an instance that registers a global layout listener on the view.
 * On each layout pass the listener compares the visible height with the last value seen; on a
 * change it sets the view's layout height to either the shrunken visible area or the full parent
 * height. With immersive status on, the status bar height, read by reflection, is first taken off
 * the parent height.
 */
package com.lansavio.library.h5.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * Android软键盘弹出时遮挡键盘后的布局，提供的解决方式
 */
public class AndroidBug5497Workaround {
    
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    private static final String STATUSBAR_CLASS_NAME = "com.android.internal.R$dimen";
    private static final String STATUSBAR_FIELD_HEIGHT = "status_bar_height";
    public static void assistActivity(Activity activity, View mChildOfContent) {
        new AndroidBug5497Workaround(activity, mChildOfContent);
    }
    public static void assistActivity(Activity activity, View mChildOfContent, boolean isImmersionStatus) {
        new AndroidBug5497Workaround(activity, mChildOfContent,isImmersionStatus);
    }
    
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean isImmersionStatus;
    
    /**
     * Defaults isImmersionStatus to true, so the status bar height is subtracted.
     */
    private AndroidBug5497Workaround(Activity activity, View mChildOfContent) {

        this(activity,mChildOfContent,true);
    }
    
    private AndroidBug5497Workaround(Activity activity, View mChildOfContent, boolean isImmersionStatus) {
        // A null view falls back to the first child of the activity's android.R.id.content, so the
        // content view must already be set. The chosen view's layout params are cast to
        // FrameLayout.LayoutParams, so the cast throws unless they are of that type.
        if(mChildOfContent == null) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            this.mChildOfContent = content.getChildAt(0);
        }else{
            this.mChildOfContent = mChildOfContent;
        }
        this.isImmersionStatus = isImmersionStatus;
        frameLayoutParams = (FrameLayout.LayoutParams) this.mChildOfContent.getLayoutParams();
        // The listener runs on every layout pass and holds the only reference to this instance.
        this.mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());
    }
    
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always adjusts; later passes
        // do nothing until the visible height changes.
        if(usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = ((ViewGroup)mChildOfContent.getParent()).getHeight();
            if(isImmersionStatus) {
                int statusHeight = getStatusBarHeight(mChildOfContent.getContext());
                usableHeightSansKeyboard = usableHeightSansKeyboard - statusHeight;
            }
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the parent height counts as a keyboard. Example: a
            // 2000 px parent minus a 60 px status bar gives 1940. With 1100 px visible the gap is
            // 840, above 485, so the height becomes 1100; with 1900 visible the gap is 40 and the
            // height returns to 1940.
            if(heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
    
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Reads the platform's internal status_bar_height dimension id by reflection and converts it
     * to pixels. Any failure is printed and yields 0, so callers then subtract nothing.
     */
    public static int getStatusBarHeight(Context context){
        Class<?> c = null;  
        Object obj = null;  
        Field field = null;  
        int x = 0, statusBarHeight = 0;  
        try {  
            c = Class.forName(STATUSBAR_CLASS_NAME);  
            obj = c.newInstance();  
            field = c.getField(STATUSBAR_FIELD_HEIGHT);  
            x = Integer.parseInt(field.get(obj).toString());  
            statusBarHeight = context.getResources().getDimensionPixelSize(x);  
        } catch (Exception e1) {  
            e1.printStackTrace();  
        }  
        return statusBarHeight; 
    }
}
