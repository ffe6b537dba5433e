/*
 * Share targets: five social platforms, DingTalk, and BND_ in-app actions.
 */
package com.obrenex.slSdk.umeng;

/**
 * SDK 分享平台
 */
public enum SL_SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    DINGTALK,
    BND_IM,
    BND_CODE,
    BND_COPY_LINK,
    BND_SHARE_IMG,
    BND_SAVE_IMG
}
