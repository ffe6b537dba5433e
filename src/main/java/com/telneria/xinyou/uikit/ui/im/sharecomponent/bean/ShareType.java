/*
 * Fixed share actions, each pairing an icon resource id with its Chinese label, which are read
 * through the two getters.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

import com.telneria.xinyou.uikit.R;

public enum ShareType {
    TRANSOP(R.mipmap.xy_share_icons_zhuafa, "转发联系人"),
    CVLINK(R.mipmap.xy_share_icons_copyline, "复制链接"),
    WEIXIN(R.mipmap.xy_share_icons_wechat, "微信"),
    SAVE(R.mipmap.xy_icons_save, "保存到手机"),
    OPEN_BROWSER(R.mipmap.xy_share_icons_browser, "浏览器打开"),
    ;

    ShareType(int resID, String des) {
        mResDrwableID = resID;
        mDes = des;
    }

    private String mDes;

    private int mResDrwableID;

    public String getDes() {
        return mDes;
    }

    public int getResDrwableID() {
        return mResDrwableID;
    }
}
