// Stand-in for UMeng share (com.umeng.socialize, not served): a host service. This device has none
// of the apps shared to (WeChat, QQ, Weibo, DingTalk), so a share reports onStart and then onError,
// as the SDK does when the target app is not installed. No share is pending, so an activity result finishes nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
