// Stand-in for UMeng share (com.umeng.socialize, not served): a host service. This device has none
// of the apps shared to (WeChat, QQ, Weibo, DingTalk), so a share reports onStart and then onError,
// as the SDK does when the target app is not installed. The platforms the program names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN("微信", "umeng_socialize_wechat"),
    WEIXIN_CIRCLE("朋友圈", "umeng_socialize_wxcircle"),
    QQ("QQ", "umeng_socialize_qq"),
    QZONE("QQ空间", "umeng_socialize_qzone"),
    SINA("新浪微博", "umeng_socialize_sina"),
    DINGTALK("钉钉", "umeng_socialize_ding"),
    MORE("更多", "umeng_socialize_more");

    private final String showWord;
    private final String icon;

    SHARE_MEDIA(String showWord, String icon) {
        this.showWord = showWord;
        this.icon = icon;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        p.mIcon = icon;
        p.mKeyword = name().toLowerCase();
        p.mPlatform = this;
        return p;
    }
}
