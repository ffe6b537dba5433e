/*
 * Gives reflective callers two plain entry points. One forwards a conversation id to the route
 * manager's go2Conversation; the other opens the user info screen for uid and returns true.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.content.Context;

import com.telneria.xinyou.uikit.ui.UserInfoActivity;

/**
 * 查找引用，请不要混淆
 */
public class XYReflectRouter {

    public boolean go2Conversation(Context context, String id) {
        return XYBusinessRouteManager.getInstance().go2Conversation(context, id);
    }

    public boolean goXyPrivateChat(Context context, String uid, String channel, String extra) {
        UserInfoActivity.activityStart(context, uid);
        return true;
    }

}
