// Stand-in for Umeng share (not served): keeps the app keys each platform was configured with.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    /**
     * ShareAction here never reads these keys; it shares through Android's share sheet, not
     * platform SDKs.
     */
    public static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String id, String secret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{id, secret});
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{id, secret});
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        configs.put(SHARE_MEDIA.SINA, new String[]{key, secret, redirectUrl});
    }

    public static void setQQZone(String id, String key) {
        configs.put(SHARE_MEDIA.QQ, new String[]{id, key});
        configs.put(SHARE_MEDIA.QZONE, new String[]{id, key});
    }

    public static void setDing(String key) {
        configs.put(SHARE_MEDIA.DINGTALK, new String[]{key});
    }
}
