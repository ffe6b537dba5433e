// Stand-in for UMeng share (com.umeng.socialize, not served): a host service. This device has none
// of the apps shared to (WeChat, QQ, Weibo, DingTalk), so a share reports onStart and then onError,
// as the SDK does when the target app is not installed. Keeps the platform keys it is given.
package com.umeng.socialize;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String[]> KEYS = new LinkedHashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setDing(String appKey) {
        KEYS.put("DINGTALK", new String[]{appKey});
    }
}
