// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): the share platforms.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Only seven platforms here; Umeng's enum lists many more, such as FACEBOOK.
 */
public enum SHARE_MEDIA {
    WEIXIN("wechat", "umeng_socialize_wechat"),
    WEIXIN_CIRCLE("wxcircle", "umeng_socialize_wxcircle"),
    QQ("qq", "umeng_socialize_qq"),
    QZONE("qzone", "umeng_socialize_qzone"),
    SINA("sina", "umeng_socialize_sina"),
    DINGTALK("dingtalk", "umeng_socialize_ding"),
    MORE("more", "umeng_socialize_more");

    private final String name;
    private final String icon;

    SHARE_MEDIA(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform p = new SnsPlatform();
        p.mKeyword = name;
        p.mIcon = icon;
        p.mPlatform = this;
        return p;
    }
}
