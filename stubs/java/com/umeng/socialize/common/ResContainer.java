// Stand-in for UMeng share (com.umeng.socialize, not served): a host service. This device has none
// of the apps shared to (WeChat, QQ, Weibo, DingTalk), so a share reports onStart and then onError,
// as the SDK does when the target app is not installed. Looks up the app's resources by name.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {
    public static int getResourceId(Context context, String type, String name) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            throw new RuntimeException("no resource " + type + "/" + name);
        }
        return id;
    }
}
