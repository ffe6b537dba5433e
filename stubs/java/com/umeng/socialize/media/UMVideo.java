// Stand-in for UMeng share (com.umeng.socialize, not served): a host service. This device has none
// of the apps shared to (WeChat, QQ, Weibo, DingTalk), so a share reports onStart and then onError,
// as the SDK does when the target app is not installed. Media given by its URL.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    final String url;

    public UMVideo(String url) {
        this.url = url;
    }
}
