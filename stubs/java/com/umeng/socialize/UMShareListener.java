// Stand-in for UMeng share (com.umeng.socialize, not served): a host service. This device has none
// of the apps shared to (WeChat, QQ, Weibo, DingTalk), so a share reports onStart and then onError,
// as the SDK does when the target app is not installed.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
