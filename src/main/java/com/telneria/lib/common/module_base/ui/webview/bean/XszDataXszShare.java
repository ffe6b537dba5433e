package com.telneria.lib.common.module_base.ui.webview.bean;

import java.io.Serializable;
import java.util.List;

public class XszDataXszShare implements Serializable {

    public String content;
    public String url;
    public String title;
    public String imageUrl;
    // 分享平台标识： 微信好友: WEIXIN   微信朋友圈: WEIXIN_CIRCLE   IM: ZTIM
    public List<String> platforms;
}
