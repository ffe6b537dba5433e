/*
 * Static helpers that start activities from a Context, each doing nothing when the context is
 * null. They differ in what they attach: an options Bundle, a "meetingNo", "obj" or "call" extra,
 * or a "list" extra sent with a result request.
 */
package com.norravia.trtc.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norravia.trtc.mvp.JoinMeetActivity;
import com.norravia.trtc.mvp.RTC_MeetDetailActivity;

import java.io.Serializable;
import java.util.List;

public final class ActivityHelp {

    /**
     * The Bundle goes to startActivity as its options argument, not as extras, so the target
     * activity cannot read its contents through getIntent().
     */
    public static void go(Context context, Class<?> cls, Bundle bundle) {
        if (context != null) {
            Intent i = new Intent(context, cls);
            context.startActivity(i, bundle);
        }
    }
    /**
     * Behaves the same as go with a Bundle: the bundle is used as activity options.
     */
    public static void goRTC(Context context, Class<?> cls, Bundle bundle) {
        if (context != null) {
            Intent i = new Intent(context, cls);
            context.startActivity(i, bundle);
        }
    }
    public static void goSetting(Context context, Class<?> cls, Bundle bundle) {
        if (context != null) {
            Intent i = new Intent(context, cls);
            if(bundle!=null)
                context.startActivity(i, bundle);
            else
                context.startActivity(i);

        }
    }

    /**
     * Only JoinMeetActivity is accepted as the class, and the bundle is again used as activity
     * options.
     */
    public static void goJoinMeet(Context context, Class<JoinMeetActivity> cls, Bundle bundle) {
        if (context != null) {
            Intent i = new Intent(context, cls);
            if(bundle!=null)
                context.startActivity(i, bundle);
            else
                context.startActivity(i);
        }
    }


    public static void goMainActivity(Context context, Class<?> cls, String meetingNo) {
        if (context != null) {
            Intent i = new Intent(context, cls);
                // A null meetingNo is still put, so the target reads null for this key.
                i.putExtra("meetingNo", meetingNo);
            context.startActivity(i);
        }
    }

    public static void go(Context context, Class<?> cls) {
        if (context != null) {
            context.startActivity(new Intent(context, cls));
        }
    }

    public static void goRTC_MeetVideoActivity(RTC_MeetDetailActivity activity, Class<?> cls, List<String> list) {
        if (activity!=null) {
            Intent intent = new Intent(activity, cls);
            // The cast throws ClassCastException unless the list's implementation is Serializable;
            // ArrayList, for example, is.
            intent.putExtra("list", (Serializable) list);
            // Request code 273 is the value the caller's onActivityResult receives for this
            // launch.
            activity.startActivityForResult(intent,273);
        }
    }

    public static void go(Context context, Class<?> cls, Serializable obj) {
        if (context!=null) {
            Intent intent = new Intent(context, cls);
            if(obj!=null)
                intent.putExtra("obj",obj);
            context.startActivity( intent);
        }
    }
    public static void go(Context context, Class<?> cls, Serializable obj,Serializable call) {
        if (context!=null) {
            Intent intent = new Intent(context, cls);
            if(obj!=null)
                intent.putExtra("obj",obj);
            if(call!=null){
                intent.putExtra("call",call);
                // setFlags replaces any flags already on the intent. NEW_TASK is set only when
                // call is present, and it also allows the launch from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity( intent);
        }
    }


}
