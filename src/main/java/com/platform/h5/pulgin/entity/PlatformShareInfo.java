package com.platform.h5.pulgin.entity;

import java.io.Serializable;

/**
 * A share the H5 asks for: share 1 = WeChat moments (else chat); msgType 1 text, 2 image, 3 web, 4 other.
 */
public class PlatformShareInfo implements Serializable {
    private int share;
    private int msgType;
    private String msgContent;
    private String title;
    private String shareBusinessLinePic;
    private String shareBusinessLineDesc;

    public int getShare() {
        return share;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getTitle() {
        return title;
    }

    public String getShareBusinessLinePic() {
        return shareBusinessLinePic;
    }

    public String getShareBusinessLineDesc() {
        return shareBusinessLineDesc;
    }
}
